/*
 * Builds the invite dialog: a balance row with a currency icon, the stored invite text, a row of
 * share buttons, and, above the panel, a banner with a boy image plus a close button. The icon and
 * balance depend on GameState.userProfile: PayPal users see dollars converted from stored cents,
 * Paytm users see the stored Paytm value unchanged, and any other user gets an empty balance and
 * no icon. createButton sizes each share button and appends it to the row, and createShareCallback
 * shares to WhatsApp once a storage permission request succeeds. layoutUi reads the atlas and
 * metrics that buildUi sets, so buildUi must run first.
 */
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

public class InviteAndEarnScreen extends BaseMenu {
    private TextureAtlas atlas;
    private ScreenMetrics metrics;

    public InviteAndEarnScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        atlas = Assets.getInstance().createAtlas("invite", "textures/atlas/invite.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        Table content = getContentTable();
        Table root = new Table();
        root.top();

        Texture background = Assets.getInstance().dialogBackground;
        float contentW = metrics.screenWidth * 0.90f;
        float contentH = contentW * background.getHeight() / background.getWidth();
        root.setBackground(ImageFactory.createImage(background, contentW, contentH));
        float pad = contentW * 0.05f;
        root.pad(pad);

        Table titleRow = new Table();
        // The rupee icon is the default and is swapped for the dollar icon only for PayPal users;
        // either icon is drawn only for PayPal or Paytm users.
        TextureRegion currencyIcon = Assets.getInstance().commonAtlas.findRegion("rupees_white");
        if (GameState.userProfile.isPaypalUser()) {
            currencyIcon = Assets.getInstance().commonAtlas.findRegion("dollar_white");
        }


        FontFactory balanceFont = FontFactory.create(Fonts.grobFont, 36f);
        balanceFont.withBorder(0.1f, Color.BLACK).withShadow(0.1f, 0.1f, Color.BLACK);
        // The icon is as tall as the font's getCapHeight() value, and its width keeps the region's aspect
        // ratio.
        float iconHeight = balanceFont.getCapHeight();
        float iconWidth = iconHeight * currencyIcon.getRegionWidth() / currencyIcon.getRegionHeight();

        Label.LabelStyle balanceStyle = new Label.LabelStyle();
        balanceStyle.font = balanceFont;
        balanceStyle.fontColor = Color.WHITE;

        String balance = "";
        if (GameState.userProfile.isPaytmUser()) {
            balance = SettingsStore.getInstance().getInvitePayTmCash();
        } else if (GameState.userProfile.isPaypalUser()) {
            // the stored dollar amount is in cents
            String storedCents = SettingsStore.getInstance().getInvitePayPalCash();
            // A stored value that is not a number makes parseFloat throw, and the dialog is not
            // built.
            Float dollars=Float.parseFloat(storedCents)/100;
            String formatted = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dollars);
            // Locale.US fixes '.' as the decimal separator so Float.valueOf can parse the
            // formatted text. For example, "1250" gives 12.5 and shows "12.5", while "1000"
            // formats to "10" and shows "10.0".
            balance = ""+Float.valueOf(formatted);
        }

        if (GameState.userProfile.isPaypalUser()||GameState.userProfile.isPaytmUser()) {
            titleRow.add(new Image(currencyIcon)).width(iconWidth).height(iconHeight).padRight(iconWidth * 0.2f);
        }
        Label balanceLabel = new Label(balance, balanceStyle);

        titleRow.add(balanceLabel).row();
        root.add(titleRow).row();

        FontFactory messageFont = FontFactory.create(Fonts.normalFont, 14f);
        Label.LabelStyle messageStyle = new Label.LabelStyle();
        messageStyle.font = messageFont;
        messageStyle.fontColor = Color.WHITE;
        // Both user types read the same invite text, and any other user gets an empty message
        // label.
        String message = "";
        if (GameState.userProfile.isPaytmUser()) {
            message = SettingsStore.getInstance().getInviteDisplayText();
        } else if (GameState.userProfile.isPaypalUser()) {
            message = SettingsStore.getInstance().getInviteDisplayText();
        }

        Label messageLabel = new Label(message, messageStyle);
        messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.left);
        root.add(messageLabel).width(contentW * 0.80f).expandY().row();


        TextureAtlas.AtlasRegion textBackgroundRegion = atlas.findRegion("bg_text");
        // The 5-pixel borders of the nine-patch keep the corners unstretched while the share row
        // grows to its cell width.
        NinePatchDrawable textBackground = new NinePatchDrawable(new NinePatch(textBackgroundRegion, 5, 5, 5, 5));
        Table shareButtons = new Table();
        shareButtons.setBackground(textBackground);

        shareButtons.pad(8 * metrics.density);

        TextureAtlas.AtlasRegion facebook = atlas.findRegion("btn_facebook");

        // Each button is 17% of contentW, so four buttons take about 68% of a row that is 80%
        // wide; a 1000-wide screen gives 153 each.
        float buttonWidth = (metrics.screenWidth * 0.9f) * 0.17f;

        // createButton appends to shareButtons, so the call order sets the order of the buttons in the
        // row: Facebook, WhatsApp, Messenger if available, then share.
        ImageButton facebookButton = createButton(facebook, buttonWidth, shareButtons);

        TextureRegion whatsApp = atlas.findRegion("btn_whatsapp");
        ImageButton whatsAppButton = createButton(whatsApp, buttonWidth, shareButtons);

        TextureRegion messenger = atlas.findRegion("btn_messenger");
        // The Messenger button is added only when the app reports it is installed, and its
        // listener is attached at once because no reference to it is kept.
        if (game.screenManager.isMessengerInstalled()) {
            createButton(messenger, buttonWidth, shareButtons).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    game.screenManager.shareOnMessenger();
                }
            });
        }

        TextureRegion share = atlas.findRegion("btn_share");
        ImageButton shareButton = createButton(share, buttonWidth, shareButtons);

        facebookButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                game.screenManager.shareOnFacebook(0);
            }
        });

        whatsAppButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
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

        shareButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();

                game.screenManager.shareInviteText(0);

            }
        });


        // fillX stretches the nine-patch background across the full 80% width, not just around the
        // buttons.
        root.add(shareButtons).width(contentW * 0.80f).padBottom(contentW * 0.03f).fillX().row();
        TextureRegion bannerRegion = atlas.findRegion("banner_invite");
        float bannerWidth = metrics.screenWidth * 0.98f;
        float bannerHeight = bannerRegion.getRegionHeight() * bannerWidth / bannerRegion.getRegionWidth();
        float topMargin = bannerHeight * 0.90f;
        // Replaces the earlier uniform pad with a top margin of 90% of the banner height, which
        // leaves room inside the panel under the banner that overlaps its top.
        root.pad(topMargin, pad, pad, pad);

        TextureRegion boyRegion = atlas.findRegion("img_boy");
        float inviteWidth = contentW * 0.35f;
        float inviteHeight = boyRegion.getRegionHeight() * inviteWidth / boyRegion.getRegionWidth();
        Stack overlayContainer = new Stack();
        Table rootHolder = new Table();
        Cell rootCell = rootHolder.add(root);
        // Pushing the panel down by 85% of the boy image's height lets the image, drawn in a later
        // Stack layer, overlap the panel's top edge.
        float rootOffset = 0.85f * inviteHeight;
        rootCell.padTop(rootOffset);
        Stack bannerAndInvite = new Stack();
        Table banner = new Table();
        banner.bottom();
        banner.add(new Image(bannerRegion)).width(bannerWidth).height(bannerHeight);
        Table invite = new Table();
        // The bottom pad of 75% of the banner height lifts the boy above the bottom-aligned
        // banner, so only its lower part covers the banner.
        invite.add(new Image(boyRegion)).width(inviteWidth).height(inviteHeight).padBottom(bannerHeight * 0.75f);
        bannerAndInvite.add(banner);
        bannerAndInvite.add(invite);
        Table bannerAndInviteWrapper = new Table();
        bannerAndInviteWrapper.top();
        bannerAndInviteWrapper.add(bannerAndInvite);
        Table closeButtonHolder = new Table();
        closeButtonHolder.top().right();
        TextureRegion closeRegion = atlas.findRegion("btn_close");
        // The close button is 60% of the banner height, and its width keeps the region's aspect
        // ratio.
        float closeHeight = bannerHeight * 0.60f;
        float closeWidth = closeRegion.getRegionWidth() * closeHeight / closeRegion.getRegionHeight();
        TextureRegionDrawable closeImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);
        ImageButton closeButton = new ImageButton(closeImage, closeImage, closeImage);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                dismiss();
            }
        });
        // padTop puts the button's centre on the panel's top edge: with rootOffset 170 and
        // closeHeight 60, it spans 140 to 200.
        closeButtonHolder.add(closeButton).width(closeWidth).height(closeHeight).padTop(rootOffset - 0.5f * closeHeight);
        // Stack layers follow add order, so the panel is at the bottom, the banner and boy sit
        // above it, and the close button is on top.
        overlayContainer.add(rootHolder);
        overlayContainer.add(bannerAndInviteWrapper);
        overlayContainer.add(closeButtonHolder);
        content.add(overlayContainer);
    }

    /**
     * Builds a button as wide as buttonWidth, with its height from the region's aspect ratio, and
     * adds it to row. All three states use the same image.
     */
    private ImageButton createButton(TextureRegion region, float buttonWidth, Table row) {
        // For example, a 200x100 region at width 153 gives height 76.5.
        float buttonHeight = region.getRegionHeight() * buttonWidth / region.getRegionWidth();

        TextureRegionDrawable backgroundImage = ImageFactory.createImage(region, buttonWidth, buttonHeight);
        ImageButton button = new ImageButton(backgroundImage, backgroundImage, backgroundImage);


        // expandX gives each cell an equal share of the row's spare width, so the buttons spread
        // evenly whatever their number.
        row.add(button).width(buttonWidth).height(buttonHeight).expandX();

        return button;
    }

    /**
     * Each call returns a new callback. Only onSuccess acts, by sharing to WhatsApp, so a refused
     * or failed request leaves the dialog unchanged.
     */
    private ResultCallback<String> createShareCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                game.screenManager.shareOnWhatsApp(0);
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
