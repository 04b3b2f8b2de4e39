package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
    private ScreenMetrics metrics;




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
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        background = assets.dialogBackground;
        // This sets filtering on the Assets instance's dialogBackground itself, so every other
        // screen drawing that texture sees the change too.
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        atlas = assets.dialogAtlas;

    }

    @Override
    public void layoutUi() {
        float imageWidth = metrics.screenWidth * 0.9f;
        // For example, screenWidth 1000 gives imageWidth 900. The profile image is 40% of the
        // derived image height.
        float imageHeight = background.getHeight() * imageWidth / background.getWidth();
        TextureRegionDrawable backgroundImage = ImageFactory.createImage(background, imageWidth, imageHeight);
        Table dialogRow = new Table();
        dialogRow.setBackground(backgroundImage);

        dialogRow.top();
        dialogRow.pad(imageWidth * 0.05f);

        float profile_image_size = imageHeight*0.4f;
        Image profileImage = new Image();
        ImageLoader.loadImage(GameState.popupImageUrl, profileImage);
        dialogRow.add(profileImage).width(profile_image_size).height(profile_image_size).padBottom(metrics.density * 4f).row();

        FontFactory userFont = FontFactory.create(Fonts.normalFont, 12.0f);
        Label.LabelStyle userNameStyle = new Label.LabelStyle();
        userNameStyle.font = userFont;
        userNameStyle.fontColor = Color.WHITE;

        Label userNameLabel = new Label(GameState.popupMessage, userNameStyle);
        userNameLabel.setWrap(true);
        userNameLabel.setAlignment(1);

        dialogRow.add(userNameLabel).width(imageWidth * 0.88f).expandY().row();

        FontFactory disableFont = FontFactory.create(Fonts.normalFont, 16.0f);
        NinePatchDrawable up = new RoundRectBuilder(10f, 10f)
                .setFillColor(Color.valueOf("66B3CC"))
                .setBorder(2f, Color.LIGHT_GRAY)
                .setCornerRadius(4f)
                .build();

        NinePatchDrawable down = new RoundRectBuilder(10f, 10f)
                .setFillColor(Color.valueOf("378FA4"))
                .setBorder(2f, Color.DARK_GRAY)
                .setCornerRadius(4f)
                .build();

        up.setLeftWidth(disableFont.getLineHeight());
        up.setRightWidth(disableFont.getLineHeight());



        down.setLeftWidth(disableFont.getLineHeight());
        down.setRightWidth(disableFont.getLineHeight());

        TextButton.TextButtonStyle styleButton = new TextButton.TextButtonStyle();
        styleButton.font = disableFont;
        styleButton.fontColor = Color.WHITE;
        styleButton.downFontColor = Color.LIGHT_GRAY;
        styleButton.up = up;
        styleButton.down = down;

        TextButton menuButton = new TextButton(GameState.popupButtonText, styleButton);
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                GameHelper.applyDefaultVolume();

                // String.matches must match the whole string, so for these plain literals it acts
                // as an exact comparison. "APP" does nothing and leaves the dialog open. Any
                // unlisted value falls through to the URL branch.
                if (GameState.popupType.matches("APP")) {
                    // no action
                } else if (GameState.popupType.matches("APK_DOWNLOAD")) {
                    //Download apk


                    if (resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                        // The download starts at once only when both permissions are held.
                        // Otherwise one permission is requested, and the callback starts the
                        // download on success. When both are missing, only storage is requested
                        // here.
                        downloadApk();
                    } else if (resources.hasReadStoragePermission() && !resources.hasWriteStoragePermission()) {
                        resources.requestWriteStoragePermission(apkDownloadCallback());
                    } else if (!resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                        resources.requestReadStoragePermission(apkDownloadCallback());
                    } else {
                        resources.requestReadStoragePermission(apkDownloadCallback());
                    }


                } else if (GameState.popupType.matches("DREAM_CRICKET_APK_DOWNLOAD")) {
                    //Download dream cricket apk

                    if (resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                        downloadDreamApk();
                    } else if (resources.hasReadStoragePermission() && !resources.hasWriteStoragePermission()) {
                        resources.requestWriteStoragePermission(dreamApkDownloadCallback());
                    } else if (!resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                        resources.requestReadStoragePermission(dreamApkDownloadCallback());
                    } else {
                        resources.requestReadStoragePermission(dreamApkDownloadCallback());
                    }
                } else {
                    //Update Url from web
                    if (GameState.popupActionUrl != null && (GameState.popupActionUrl.startsWith("market://") || GameState.popupActionUrl.startsWith("Market://"))) {
                        game.screenManager.openStore();
                    } else {
                        game.screenManager.openUrl(GameState.popupActionUrl);
                        close();
                    }
                }
            }
        });

        dialogRow.add(menuButton).padBottom(metrics.density * 8f);

        TextureRegion closeImage = atlas.findRegion("btn_close");
        float buttonWidth = imageWidth * 0.15f;
        float buttonHeight = closeImage.getRegionHeight() * buttonWidth / closeImage.getRegionWidth();
        TextureRegionDrawable closeButtonImage = ImageFactory.createImage(closeImage, buttonWidth, buttonHeight);
        ImageButton closeButton = new ImageButton(closeButtonImage);

        Table closeButtonRow = new Table();
        closeButtonRow.top().right();

        // The close button is added and wired only for the exact text "true". The spacing below
        // still uses its height when it is hidden.
        if (GameState.popupCancelable.matches("true")){
            closeButtonRow.add(closeButton).width(buttonWidth).height(buttonHeight);
            closeButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    close();
                }
            });
        }

        Table dialog = new Table();
        dialog.add(dialogRow).padTop(buttonHeight * 0.5f).padLeft(metrics.screenWidth * 0.05f).padRight(metrics.screenWidth * 0.05f);

        Stack container = new Stack();
        container.add(dialog);
        container.add(closeButtonRow);
        getContentTable().add(container);
    }

    /**
     * Starts the platform download and polls every 500 ms on a separate thread.
     * GameState.hourlyLeagueId is read as the percent done, and the loop ends only when it equals
     * exactly 100.
     */
    private void downloadApk() {
        final ProcessingDialog dialog = new ProcessingDialog(screen, "0% downloaded");

        dialog.show(getStage());
        game.screenManager.downloadCashApk(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Any exception, including an interrupt during sleep, ends polling silently and
                // skips the close below, so the dialog stays open.
                try {
                    // Poll the download progress until it reaches 100%
                    while (GameState.downloadProgress != 100) {
                        Thread.sleep(500);
                        // Each tick hands the message update to Gdx.app.postRunnable rather than touching the
                        // dialog from the polling thread.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(GameState.downloadProgress + "% downloaded..");
                            }
                        });
                    }
                    Gdx.app.postRunnable(new Runnable() {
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
        game.screenManager.downloadGameApk(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Poll the download progress until it reaches 100%
                    while (GameState.downloadProgress != 100) {
                        Thread.sleep(500);
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(GameState.downloadProgress + "% downloaded..");
                            }
                        });
                    }
                    Gdx.app.postRunnable(new Runnable() {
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
     * Success re-enters createStyle through Gdx.app.postRunnable. Failure and error do nothing, leaving the
     * prompt as it was.
     */
    private ResultCallback<String> apkDownloadCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        downloadApk();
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
                Gdx.app.postRunnable(new Runnable() {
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
