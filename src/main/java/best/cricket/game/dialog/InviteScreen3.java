package best.cricket.game.dialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * Invite dialog: shows the player's balance and invite message, share buttons, and a banner and
 * picture that overlap the top of the content panel.
 */
public class InviteAndEarnScreen extends BaseMenu {
    private TextureAtlas atlas;
    private ScreenMetrics metrics;

    public InviteAndEarnScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        // layoutUi reads atlas and metrics, so this must run before it.
        atlas = Assets.getInstance().createAtlas("invite", "textures/atlas/invite.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        Table table = getContentTable();
        Table root = new Table();
        root.top();

        Texture background = Assets.getInstance().dialogBackground;
        float contentW = metrics.screenWidth * 0.90f;
        // Keeps the background's aspect ratio. A 1000 px screen gives contentW 900; a 600x400
        // background then gives contentH 600.
        float contentH = contentW * background.getHeight() / background.getWidth();
        root.setBackground(ImageFactory.createImage(background, contentW, contentH));
        float pad = contentW * 0.05f;
        root.pad(pad);

        Table titleRow = new Table();
        // Rupee icon is the default; the dollar icon replaces it only for dollar sessions.
        TextureRegion amountIcon = Assets.getInstance().commonAtlas.findRegion("rupees_white");
        if (GameState.userProfile.isPaypalUser()) {
            amountIcon = Assets.getInstance().commonAtlas.findRegion("dollar_white");
        }


        FontFactory balanceFont = FontFactory.create(Fonts.grobFont, 36f);
        balanceFont.withBorder(0.1f, Color.BLACK).withShadow(0.1f, 0.1f, Color.BLACK);
        // The icon is as tall as the font's getCapHeight() value, and its width keeps the region's aspect
        // ratio.
        float iconH = balanceFont.getCapHeight();
        float iconW = iconH * amountIcon.getRegionWidth() / amountIcon.getRegionHeight();

        Label.LabelStyle balanceStyle = new Label.LabelStyle();
        balanceStyle.font = balanceFont;
        balanceStyle.fontColor = Color.WHITE;

        // Stays empty when the session uses neither currency, and then no icon is added either.
        String amount_ = "";
        if (GameState.userProfile.isPaytmUser()) {
            amount_ = SettingsStore.getInstance().getInvitePayTmCash();
        } else if (GameState.userProfile.isPaypalUser()) {
            // the stored dollar amount is in cents
            String amount1 = SettingsStore.getInstance().getInvitePayPalCash();
            // Throws if the stored value is null or not numeric. Example: "1234" cents becomes
            // 12.34.
            Float inr=Float.parseFloat(amount1)/100;
            // Locale.US keeps '.' as the decimal separator, so Float.valueOf can parse the result
            // back.
            String amount2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(inr);
            // Round-tripping through Float changes the text: 1200 cents shows "12.0" and 1230
            // shows "12.3". At 10^7 or more it switches to exponent form, e.g. "1.0E7".
            amount_ = ""+Float.valueOf(amount2);
        }

        if (GameState.userProfile.isPaypalUser()||GameState.userProfile.isPaytmUser()) {
            titleRow.add(new Image(amountIcon)).width(iconW).height(iconH).padRight(iconW * 0.2f);
        }
        Label balanceLabel1 = new Label(amount_, balanceStyle);

        titleRow.add(balanceLabel1).row();
        root.add(titleRow).row();

        FontFactory balanceFont__ = FontFactory.create(Fonts.normalFont, 14f);
        Label.LabelStyle balanceStyle__ = new Label.LabelStyle();
        balanceStyle__.font = balanceFont__;
        balanceStyle__.fontColor = Color.WHITE;
        String amount_2 = "";
        // Both currencies show the same message; any other session gets an empty label.
        if (GameState.userProfile.isPaytmUser()) {
            amount_2 = SettingsStore.getInstance().getInviteDisplayText();
        } else if (GameState.userProfile.isPaypalUser()) {
            amount_2 = SettingsStore.getInstance().getInviteDisplayText();
        }

        Label amountLabel = new Label(amount_2, balanceStyle__);
        amountLabel.setWrap(true);
        amountLabel.setAlignment(Align.left);
        Cell undoCell = root.add(amountLabel);
        undoCell.width(contentW * 0.80f).expandY().row();


        TextureAtlas.AtlasRegion bgButton = atlas.findRegion("bg_text");
        // The 5 px borders keep the corners of the text background from stretching.
        NinePatchDrawable bgSkinButton = new NinePatchDrawable(new NinePatch(bgButton, 5, 5, 5, 5));
        Table table1 = new Table();
        table1.setBackground(bgSkinButton);

        table1.pad(8 * metrics.density);

        TextureAtlas.AtlasRegion fb = atlas.findRegion("btn_facebook");

        // Same as contentW * 0.17, e.g. 153 px on a 1000 px screen; every share button shares this
        // width.
        float faceW = (metrics.screenWidth * 0.9f) * 0.17f;

        // createButton appends to table1, so the call order sets the order of the buttons in the
        // row: Facebook, WhatsApp, Messenger if available, then share.
        ImageButton fbBtn11 = createButton(fb, faceW, table1);

        TextureRegion wa = atlas.findRegion("btn_whatsapp");
        ImageButton waBtn11 = createButton(wa, faceW, table1);

        TextureRegion sms = atlas.findRegion("btn_messenger");
        // The Messenger button exists only when the platform reports it available.
        if (game.screenManager.isMessengerInstalled()) {
            createButton(sms, faceW, table1).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent actor, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    game.screenManager.shareOnMessenger();
                }
            });
        }

        TextureRegion more = atlas.findRegion("btn_share");
        ImageButton moreBtn11 = createButton(more, faceW, table1);

        fbBtn11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                game.screenManager.shareOnFacebook(0);
            }
        });

        waBtn11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // share right away only when both states are set, otherwise complete them first
                if (resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                    game.screenManager.shareOnWhatsApp(0);
                } else if (resources.hasReadStoragePermission() && !resources.hasWriteStoragePermission()) {
                    resources.requestWriteStoragePermission(createShareCallback());
                } else if (!resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                    resources.requestReadStoragePermission(createShareCallback());
                } else {
                    resources.requestReadStoragePermission(createShareCallback());
                }
            }
        });

        moreBtn11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();

                game.screenManager.shareInviteText(0);

            }
        });


        root.add(table1).width(contentW * 0.80f).padBottom(contentW * 0.03f).fillX().row();
        TextureRegion bannerImg = atlas.findRegion("banner_invite");
        float bannerWidth = metrics.screenWidth * 0.98f;
        float bannerHeight = bannerImg.getRegionHeight() * bannerWidth / bannerImg.getRegionWidth();
        // The content starts at 90% of the banner's height, so the overlapping banner does not
        // cover it.
        float topMargin = bannerHeight * 0.90f;
        root.pad(topMargin, pad, pad, pad);

        TextureRegion img_invite = atlas.findRegion("img_boy");
        float inviteWidth = contentW * 0.35f;
        float inviteHeight = img_invite.getRegionHeight() * inviteWidth / img_invite.getRegionWidth();
        Stack overlayContainer = new Stack();
        Table rootHolder = new Table();
        Cell rootCell = rootHolder.add(root);
        // Taken from the picture's height so the panel sits below the overlay. Example:
        // inviteHeight 200 gives 170.
        float rootOffset = 0.85f * inviteHeight;
        rootCell.padTop(rootOffset);
        Stack bannerAndInvite = new Stack();
        Table banner = new Table();
        banner.bottom();
        banner.add(new Image(bannerImg)).width(bannerWidth).height(bannerHeight);
        Table invite = new Table();
        invite.add(new Image(img_invite)).width(inviteWidth).height(inviteHeight).padBottom(bannerHeight * 0.75f);
        bannerAndInvite.add(banner);
        bannerAndInvite.add(invite);
        Table bannerAndInviteWrapper = new Table();
        bannerAndInviteWrapper.top();
        bannerAndInviteWrapper.add(bannerAndInvite);
        Table closeButtonHolder = new Table();
        closeButtonHolder.top().right();
        TextureRegion btn_close = atlas.findRegion("btn_close");
        float closeHeight = bannerHeight * 0.60f;
        float closeWidth = btn_close.getRegionWidth() * closeHeight / btn_close.getRegionHeight();
        TextureRegionDrawable closeBtn = ImageFactory.createImage(btn_close, closeWidth, closeHeight);
        ImageButton closeBtn2 = new ImageButton(closeBtn, closeBtn, closeBtn);
        closeBtn2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        // Passes half the close height less than rootOffset. Example: rootOffset 170 and
        // closeHeight 60 give 140.
        closeButtonHolder.add(closeBtn2).width(closeWidth).height(closeHeight).padTop(rootOffset - 0.5f * closeHeight);
        // A Stack draws children in the order added. The banner and picture go over the panel, and
        // the close button is on top so it gets touches first.
        overlayContainer.add(rootHolder);
        overlayContainer.add(bannerAndInviteWrapper);
        overlayContainer.add(closeButtonHolder);
        table.add(overlayContainer);
    }

    /**
     * Builds a button as wide as faceW, with its height from the region's aspect ratio, and adds
     * it to table1. All three states use the same image.
     */
    private ImageButton createButton(TextureRegion imageindex, float faceW, Table table1) {
        float faceH;
        faceH = imageindex.getRegionHeight() * faceW / imageindex.getRegionWidth();

        TextureRegionDrawable backgroundImage = ImageFactory.createImage(imageindex, faceW, faceH);
        ImageButton fbBtn1 = new ImageButton(backgroundImage, backgroundImage, backgroundImage);


        table1.add(fbBtn1).width(faceW).height(faceH).expandX();

        return fbBtn1;
    }

    /**
     * Callback for WhatsApp login or verify: shares on success; failures and errors are ignored.
     */
    private ResultCallback<String> createShareCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                game.screenManager.shareOnWhatsApp(0);
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onError(String s) {
            }
        };
    }


}
