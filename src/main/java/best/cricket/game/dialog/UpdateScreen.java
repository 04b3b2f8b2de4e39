package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.f.a.c.e_2;
import com.badlogic.gdx.f.a.c.j;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Update prompt showing the user's image and text and one action button. Its behaviour depends on
 * GameState.msisdnNumber, and a close button appears only when shareText is "true".
 */
public class UpdateScreen extends BaseMenu {


    private Assets assets;
    private Texture background;
    private TextureAtlas atlas;
    private ScreenMetrics settings;




    /**
     * With no back button, the dialog can only be left through the close button or the action
     * button.
     */
    public UpdateScreen(BaseScreen screen) {
        super(screen);
        showBackButton(false);
    }

    @Override
    public void buildUi() {
        settings = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        background = assets.dialogBackground;
        // This sets filtering on the Assets instance's dialogBackground itself, so every other
        // screen drawing that texture sees the change too.
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        atlas = assets.dialogAtlas;

    }

    @Override
    public void layoutUi() {
        float imageWidth = settings.screenWidth * 0.9f;
        // For example, screenWidth 1000 gives imageWidth 900. The profile image is 40% of the
        // derived image height.
        float imageHeight = background.getHeight() * imageWidth / background.getWidth();
        com.badlogic.gdx.f.a.c.n backgroundImage = ImageFactory.createImage(background, imageWidth, imageHeight);
        n dialogRow = new n();
        dialogRow.a(backgroundImage);

        dialogRow.W();
        dialogRow.b(imageWidth * 0.05f);

        float profile_image_size = imageHeight*0.4f;
        com.badlogic.gdx.f.a.b.e_2 profileImage = new com.badlogic.gdx.f.a.b.e_2();
        ImageLoader.loadImage(GameState.userId, profileImage);
        dialogRow.a(profileImage).a(profile_image_size).b(profile_image_size).h(settings.density * 4f).j();

        FontFactory userFont = FontFactory.create(Fonts.normalFont, 12.0f);
        h.a_2 userNameStyle = new h.a_2();
        userNameStyle.a = userFont;
        userNameStyle.b = Color.WHITE;

        h userNameLabel = new h(GameState.deviceToken, userNameStyle);
        userNameLabel.a(true);
        userNameLabel.a(1);

        dialogRow.a(userNameLabel).a(imageWidth * 0.88f).g().j();

        FontFactory disableFont = FontFactory.create(Fonts.normalFont, 16.0f);
        j up = new RoundRectBuilder(10f, 10f)
                .setFillColor(Color.valueOf("66B3CC"))
                .setBorder(2f, Color.LIGHT_GRAY)
                .setCornerRadius(4f)
                .build();

        j down = new RoundRectBuilder(10f, 10f)
                .setFillColor(Color.valueOf("378FA4"))
                .setBorder(2f, Color.DARK_GRAY)
                .setCornerRadius(4f)
                .build();

        up.a(disableFont.getLineHeight());
        up.b(disableFont.getLineHeight());



        down.a(disableFont.getLineHeight());
        down.b(disableFont.getLineHeight());

        p.a_2 styleButton = new p.a_2();
        styleButton.s = disableFont;
        styleButton.t = Color.WHITE;
        styleButton.u = Color.LIGHT_GRAY;
        styleButton.a = up;
        styleButton.b = down;

        p menuButton = new p(GameState.fbUserId, styleButton);
        menuButton.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                super.a(event, x, y);

                GameHelper.applyDefaultVolume();

                // String.matches must match the whole string, so for these plain literals it acts
                // as an exact comparison. "APP" does nothing and leaves the dialog open. Any
                // unlisted value falls through to the URL branch.
                if (GameState.msisdnNumber.matches("APP")) {
                    // no action
                } else if (GameState.msisdnNumber.matches("APK_DOWNLOAD")) {
                    //Download apk


                    if (resources.isVideoReady() && resources.isNetworkAvailable()) {
                        // The download starts at once only when both permissions are held.
                        // Otherwise one permission is requested, and the callback starts the
                        // download on success. When both are missing, only storage is requested
                        // here.
                        createStyle();
                    } else if (resources.isVideoReady() && !resources.isNetworkAvailable()) {
                        resources.requestUserInfo(apkDownloadCallback());
                    } else if (!resources.isVideoReady() && resources.isNetworkAvailable()) {
                        resources.requestToken(apkDownloadCallback());
                    } else {
                        resources.requestToken(apkDownloadCallback());
                    }


                } else if (GameState.msisdnNumber.matches("DREAM_CRICKET_APK_DOWNLOAD")) {
                    //Download dream cricket apk

                    if (resources.isVideoReady() && resources.isNetworkAvailable()) {
                        downloadDreamApk();
                    } else if (resources.isVideoReady() && !resources.isNetworkAvailable()) {
                        resources.requestUserInfo(dreamApkDownloadCallback());
                    } else if (!resources.isVideoReady() && resources.isNetworkAvailable()) {
                        resources.requestToken(dreamApkDownloadCallback());
                    } else {
                        resources.requestToken(dreamApkDownloadCallback());
                    }
                } else {
                    //Update Url from web
                    if (GameState.inviteText != null && (GameState.inviteText.startsWith("market://") || GameState.inviteText.startsWith("Market://"))) {
                        game.screenManager.openStore();
                    } else {
                        game.screenManager.showMessage(GameState.inviteText);
                        close();
                    }
                }
            }
        });

        dialogRow.a(menuButton).h(settings.density * 8f);

        TextureRegion closeImage = atlas.findRegion("btn_close");
        float buttonWidth = imageWidth * 0.15f;
        float buttonHeight = closeImage.getRegionHeight() * buttonWidth / closeImage.getRegionWidth();
        com.badlogic.gdx.f.a.c.n closeButtonImage = ImageFactory.createPositionedImage(closeImage, buttonWidth, buttonHeight);
        f_2 closeButton = new f_2(closeButtonImage);

        n closeButtonRow = new n();
        closeButtonRow.W().a_();

        // The close button is added and wired only for the exact text "true". The spacing below
        // still uses its height when it is hidden.
        if (GameState.shareText.matches("true")){
            closeButtonRow.a(closeButton).a(buttonWidth).b(buttonHeight);
            closeButton.a(new e_2() {
                @Override
                public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    close();
                }
            });
        }

        n dialog = new n();
        dialog.a(dialogRow).f(buttonHeight * 0.5f).g(settings.screenWidth * 0.05f).i(settings.screenWidth * 0.05f);

        com.badlogic.gdx.f.a.b.m container = new com.badlogic.gdx.f.a.b.m();
        container.a(dialog);
        container.a(closeButtonRow);
        getContentTable().a(container);
    }

    /**
     * Starts the platform download and polls every 500 ms on a separate thread.
     * GameState.hourlyLeagueId is read as the percent done, and the loop ends only when it equals
     * exactly 100.
     */
    private void createStyle() {
        final ProcessingDialog dialog = new ProcessingDialog(screen, "0% downloaded");

        dialog.show(getStage());
        game.screenManager.setNotifications(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Any exception, including an interrupt during sleep, ends polling silently and
                // skips the close below, so the dialog stays open.
                try {
                    // Poll the download progress until it reaches 100%
                    while (GameState.hourlyLeagueId != 100) {
                        Thread.sleep(500);
                        // Each tick hands the message update to Gdx.app.a rather than touching the
                        // dialog from the polling thread.
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(GameState.hourlyLeagueId + "% downloaded..");
                            }
                        });
                    }
                    Gdx.app.a(new Runnable() {
                        @Override
                        public void run() {
                            dialog.close();
                        }
                    });

                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Same polling as createStyle but starts the dream APK download. It reads the same
     * GameState.hourlyLeagueId value as its progress.
     */
    private void downloadDreamApk() {
        final ProcessingDialog dialog = new ProcessingDialog(screen, "0% downloaded");

        dialog.show(getStage());
        game.screenManager.setVibration(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Poll the download progress until it reaches 100%
                    while (GameState.hourlyLeagueId != 100) {
                        Thread.sleep(500);
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(GameState.hourlyLeagueId + "% downloaded..");
                            }
                        });
                    }
                    Gdx.app.a(new Runnable() {
                        @Override
                        public void run() {
                            dialog.close();
                        }
                    });

                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Success re-enters createStyle through Gdx.app.a. Failure and error do nothing, leaving the
     * prompt as it was.
     */
    private ResultCallback<String> apkDownloadCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gdx.app.a(new Runnable() {
                    @Override
                    public void run() {
                        createStyle();
                    }
                });
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onError(String result) {

            }
        };
    }


    /**
     * Same as apkDownloadCallback, but success starts downloadDreamApk.
     */
    private ResultCallback<String> dreamApkDownloadCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gdx.app.a(new Runnable() {
                    @Override
                    public void run() {
                        downloadDreamApk();
                    }
                });
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onError(String result) {

            }
        };
    }
}
