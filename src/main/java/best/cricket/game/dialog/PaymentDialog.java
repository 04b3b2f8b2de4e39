package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.UUID;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

/**
 * Full-screen dialog for buying one PlayerData item. Which payment rows appear depends on the
 * profile's ad flags, and the Google Pay row is always added.
 */
public class PaymentDialog extends BaseMenu {

    private Assets assets;
    private ScreenMetrics metrics;

    private Label.LabelStyle labelStyle;
    private Label.LabelStyle detailStyle;
    private TextureRegionDrawable boxImage;
    private NinePatchDrawable selectedBackground;
    private TextureRegion currencyIcon;
    private TextureRegion buyIcon;
    private ProcessingDialog loadingDialog;
    private TextureAtlas atlas;
    private Label.LabelStyle titleStyle;
    private TextureRegion amountIcon;
    private PlayerData item;
    private ShopScreen purchaseListener;

    public PaymentDialog(BaseScreen game, TextureRegion icon, PlayerData item, ShopScreen purchaseListener) {
        super(game, false);
        this.amountIcon = icon;
        this.item = item;
        this.purchaseListener = purchaseListener;
        // item and amountIcon are assigned above because layoutUi reads both.
        layoutUi();
    }

    @Override
    public void buildUi() {
        assets = Assets.getInstance();
        atlas = assets.createAtlas("shop", "textures/atlas/shop.atlas");
        metrics = ScreenMetrics.getInstance();

        // the shop texture the assets already hold, so no opening loads another
        Texture bg = assets.shopBackground;
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        TextureRegionDrawable image = ImageFactory.createImage(bg, metrics.screenWidth, metrics.screenHeight);
        getStyle().stageBackground = image;

        titleStyle = new Label.LabelStyle();
        titleStyle.font = FontFactory.getFont(Fonts.grobFont, 20f)
                .withShadow(0.2f, 0.2f, Color.BLACK)
                .withBorder(0.1f, Color.GOLDENROD);
        titleStyle.fontColor = Color.WHITE;

        labelStyle = new Label.LabelStyle();
        labelStyle.font = FontFactory.getFont(Fonts.normalFont, 24f);
        labelStyle.fontColor = Color.BLACK;

        detailStyle = new Label.LabelStyle();
        detailStyle.font = FontFactory.getFont(Fonts.normalFont, 10);
        detailStyle.fontColor = Color.BLACK;

        TextureAtlas.AtlasRegion boxRegion = atlas.findRegion("bg_blue_box");
        boxImage = new TextureRegionDrawable(boxRegion);
        boxImage.setMinWidth(titleStyle.font.getLineHeight() * 2);
        boxImage.setMinHeight(titleStyle.font.getLineHeight() * 2);
        boxImage.setLeftWidth(titleStyle.font.getCapHeight());
        boxImage.setRightWidth(titleStyle.font.getCapHeight());

        // The same isPaytmUser flag also decides the Paytm and Others rows and the wallet type, so
        // the currency shown matches the payment methods offered.
        if (GameState.userProfile.isPaytmUser()) {
            currencyIcon = atlas.findRegion("icon_rupee");
        } else {
            currencyIcon = assets.commonAtlas.findRegion("dollar_white");
        }

        TextureAtlas.AtlasRegion selectedRegion = atlas.findRegion("bg_selected");
        // The 19-pixel borders on each side keep the corners unscaled while the centre stretches
        // to the card width.
        selectedBackground = new NinePatchDrawable(new NinePatch(selectedRegion, 19, 19, 19, 19));
        selectedBackground.setMinWidth(40);
        selectedBackground.setMinHeight(40);

        buyIcon = assets.commonAtlas.findRegion("btn_buy");

        loadingDialog = new ProcessingDialog(screen, "Please wait...");
    }

    @Override
    public void layoutUi() {
        // Every size is derived from screen width. For example, a width of 1000 gives 950 for the
        // content and 855 for each option row.
        float contentWidth = metrics.screenWidth * 0.95f;
        float padding = 30;

        float optionWidth = contentWidth * 0.9f;

        Table table = new Table();
        table.pad(padding);
        table.top();

        // The price label comes from item.getRating(). With a width of 1000, the badge target
        // height is 0.4 × 950 = 380.
        table.add(createAmountBadge(amountIcon,
                0.4f * contentWidth, "" + item.getRating())).width(0.93f*contentWidth).row();

        Label.LabelStyle payWith = new Label.LabelStyle();
        payWith.font = FontFactory.getFont(Fonts.normalFont, 12);
        payWith.fontColor = Color.WHITE;

        Label payMethod = new Label("Pay with:", payWith);
        payMethod.setAlignment(Align.left);
        table.add(payMethod).width(optionWidth).row();

        // Payment Options
        if (GameState.userProfile.isPaytmUser()) {
            // Paytm and Others are only offered when isPaytmUser is set.
            addPaymentOption(table,"icon_paytm", "Paytm", optionWidth, labelStyle.font.getLineHeight()*1.6f)
                    .addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            loadingDialog.show(PaymentDialog.this.getStage());
                            new GameApi(game).startPaytmPayment(PaymentDialog.this.item, loadingDialog, PaymentDialog.this);
                        }
                    });

            addPaymentOptionWithDetail(table, "icon_net",
                            "Others",
                            "Cards,Wallets,Net Banking",
                            optionWidth, labelStyle.font.getLineHeight()*1.6f).
                    addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            game.screenManager.startRazorpayPayment(item);
                        }
                    });
        }

        // Wallet option, only offered when the balance covers the price
        if ((GameState.userProfile.isPaytmUser() && GameState.userProfile.getPaytmCash() >= item.getRating())
        ||
        (GameState.userProfile.isPaypalUser() && GameState.userProfile.getPaypalCash() >= item.getRating()*100.0f)){
            // With isPaytmUser, the wallet balance is compared against the rating directly. With
            // isPaypalUser, the PayPal balance must cover rating × 100, so a rating of 5
            // needs a balance of 500.
            addPaymentOption(table,"icon_wallet", "Wallet", optionWidth, labelStyle.font.getLineHeight()*1.6f)
                    .addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            loadingDialog.show(PaymentDialog.this.getStage());
                            // A new UUID is generated on every click, so repeated taps create
                            // separate orders. The same id is passed for both order fields.
                            String orderId = UUID.randomUUID().toString();
                            // If isPaytmUser is false, this row can only have appeared through the
                            // PayPal branch of the condition above.
                            String walletType = GameState.userProfile.isPaytmUser()?"WALLET":"PAYPAL_WALLET";
                            new GameApi(game).submitPurchase(walletType,
                                    "",
                                    "" + item.getIndex(),
                                    item.getTag(),
                                    orderId,
                                    orderId,
                                    "SHOP",
                                    new ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String tx) {
                                            // The callback may run off the render thread, so UI
                                            // work is posted back to it.
                                            Gdx.app.postRunnable(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingDialog.hide();

                                                    if (purchaseListener!= null) {
                                                        purchaseListener.hide();
                                                    }
                                                    PaymentDialog.this.hide();
                                                    // What happens after a successful purchase depends
                                                    // on the current screen. On HomeScreen, the top bar
                                                    // is rebuilt and AccountScreen listeners get code
                                                    // 25. On MatchScreen, every listener gets code 21.
                                                    if (game.getScreen() instanceof HomeScreen) {
                                                        ((HomeScreen)game.getScreen()).rebuildTopBar();

                                                        for (ResultListener listener:game.getListeners()) {
                                                            if (listener instanceof AccountScreen) {
                                                                listener.onResult(25, "");
                                                            }
                                                        }

                                                        // The lucky-wheel flag is cleared before
                                                        // enterContest, so the contest is entered only once
                                                        // per set flag.
                                                        if (GameState.isLuckyWheelEnabled) {
                                                            GameState.isLuckyWheelEnabled = false;
                                                            ((HomeScreen)game.getScreen()).enterContest();
                                                        }
                                                    } else if (game.getScreen() instanceof MatchScreen) {
                                                        for (ResultListener listener:game.getListeners()) {
                                                            // onResult below treats 21 as the signal to close
                                                            // this dialog.
                                                            listener.onResult(21, "");
                                                        }

                                                        ((MatchScreen)game.getScreen()).engine.setPurchased(true);
                                                        ((MatchScreen)game.getScreen()).advanceRound();
                                                    }


                                                    game.screenManager.showToast("Purchase Successful.");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(String errorMsg) {
                                            loadingDialog.hide();
                                            Gdx.app.postRunnable(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On failure, only a MatchScreen gets a purchase
                                                    // result of false and an advanced round. On any
                                                    // other screen, the dialog stays open and only the
                                                    // toast is shown.
                                                    if (game.getScreen() instanceof MatchScreen) {
                                                        if (purchaseListener != null) {
                                                            purchaseListener.hide();
                                                        }
                                                        PaymentDialog.this.hide();
                                                        ((MatchScreen)game.getScreen()).engine.setPurchased(false);
                                                        ((MatchScreen)game.getScreen()).advanceRound();
                                                    }

                                                    game.screenManager.showToast("Failed...");
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(String error) {
                                            loadingDialog.hide();
                                            Gdx.app.postRunnable(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This path matches onFailure and differs only in
                                                    // the toast text.
                                                    if (game.getScreen() instanceof MatchScreen) {
                                                        if (purchaseListener != null) {
                                                            purchaseListener.hide();
                                                        }
                                                        PaymentDialog.this.hide();
                                                        ((MatchScreen)game.getScreen()).engine.setPurchased(false);
                                                        ((MatchScreen)game.getScreen()).advanceRound();
                                                    }

                                                    game.screenManager.showToast("Server error...");
                                                }
                                            });
                                        }
                                    });
                        }
                    });
        }

        // Rows are appended in call order, so this row always comes last.
        addPaymentOption(table,"icon_google_play", "Google Pay", optionWidth, labelStyle.font.getLineHeight()*1.6f)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        game.screenManager.startBilling(item);
                    }
                });

        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        float closeWidth = contentWidth*0.12f;
        float closeHeight = closeRegion.getRegionHeight() * closeWidth / closeRegion.getRegionWidth();
        TextureRegionDrawable iconImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);

        ImageButton closeButton = new ImageButton(iconImage, iconImage, iconImage);


        Table stack = new Table();
        Table closeTable = new Table();
        Stack container = new Stack();

        // Glow background behind the content
        TextureAtlas.AtlasRegion glowRegion = assets.commonAtlas.findRegion("glow_box");
        NinePatchDrawable bg = new NinePatchDrawable(new NinePatch(glowRegion, 70, 70, 70, 70));
        Table glowTable = new Table();
        glowTable.setBackground(bg);
        container.add(glowTable);

        container.add(table);
        stack.add(container).padTop(closeHeight*0.2f);

        closeTable.top().right();
        closeTable.add(closeButton).width(closeWidth).height(closeHeight);

        Stack stack2 = new Stack();
        stack2.add(stack);
        stack2.add(closeTable);

        // Assemble layout

        getContentTable().add(stack2);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The default volume is restored before the dialog goes away.
                GameHelper.applyDefaultVolume();
                PaymentDialog.this.hide();
            }
        });
    }

    /**
     * Builds the price badge by layering the item icon under a box with the currency icon and
     * price text. The icon's height equals targetHeight, and its padding is a quarter of that, so
     * 380 gives 95.
     */
    private Stack createAmountBadge(TextureRegion icon,
                                    float targetHeight,
                                    String text) {


        Stack badgeTable = new Stack();

        // 1. Icon Section
        Table profileTable = new Table();
        float profileLength = targetHeight;
        float profileWidth = icon.getRegionWidth()*profileLength/icon.getRegionHeight();
        Cell profileCell = profileTable.add(new Image(icon)).width(profileWidth).height(profileLength);
        float pad = targetHeight*0.25f;
        profileCell.padTop(pad).padBottom(pad);

        // 2. Info Section
        Table purpleBadge = new Table();
        purpleBadge.top().left();

        Table infoContent = new Table();
        infoContent.setBackground(boxImage);
        // The currency icon is sized to the title font so it lines up with the price text.
        float dollarHeight = titleStyle.font.getCapHeight();
        float dollarWidth = currencyIcon.getRegionWidth()*dollarHeight/currencyIcon.getRegionHeight();
        infoContent.add(new Image(currencyIcon)).width(dollarWidth).height(dollarHeight).padRight(dollarWidth*0.3f);
        infoContent.add(new Label(text, titleStyle));

        purpleBadge.add(infoContent);

        // Assemble Badge
        badgeTable.add(profileTable);
        badgeTable.add(purpleBadge);

        return badgeTable;
    }

    /**
     * A row without the small detail line underneath.
     */
    private Stack addPaymentOption(Table parent, String iconName, String title, float width, float height) {
        return addPaymentOptionWithDetail(parent, iconName, title, null, width, height);
    }

    /**
     * Builds one tappable payment row and appends it to parent. The caller attaches the click
     * listener to the returned card. The buy button inside has no listener of its own, so a tap
     * anywhere on the card is handled the same way.
     */
    private Stack addPaymentOptionWithDetail(Table parent, String iconName, String title, String detail, float width, float height) {
        Stack card = new Stack();

        // Background
        Table bg = new Table();
        bg.add(new Image(selectedBackground)).expand().fill();

        // Icon
        TextureRegion logo = assets.commonAtlas.findRegion(iconName);
        // The logo width follows the label font, and its height keeps the logo's proportions.
        float w = labelStyle.font.getLineHeight();
        float h = logo.getRegionHeight()*w/logo.getRegionWidth();

        Table content = new Table();
        content.add(new Image(logo)).width(w).height(h).pad(metrics.density*8f);

        // With a detail string, the title and detail are stacked in a nested table. Otherwise a
        // single title label takes the same place.
        if (detail!= null) {
            Table textTable = new Table();
            textTable.add(new Label(title, labelStyle)).align(Align.left).row();
            textTable.add(new Label(detail, detailStyle)).align(Align.left);

            content.add(textTable).align(8).padLeft(h*0.2f).padTop(metrics.density*4f).padBottom(metrics.density*4f).expandX();
        } else {
            content.add(new Label(title, labelStyle)).align(Align.left).padLeft(h*0.2f).padTop(metrics.density*4f).padBottom(metrics.density*4f).expandX();
        }

        // Buy Button
        h = height;
        w = buyIcon.getRegionWidth()*h/buyIcon.getRegionHeight();
        TextureRegionDrawable buyImage = ImageFactory.createImage(buyIcon, w, h);
        ImageButton buyBtn = new ImageButton(buyImage, buyImage, buyImage);

        content.add(buyBtn).width(w).height(h);

        // Assemble Card
        card.add(bg);
        card.add(content);

        parent.add(card).width(width).padBottom(metrics.density*4f).uniformX().fillY().row();

        // The card is made touchable so that clicks on any part of the row reach the listener
        // attached to it.
        card.setTouchable(Touchable.enabled);
        return card;
    }

    /**
     * Only result 21 has an effect, and any other code is ignored. The work is posted so it runs
     * on the render thread, whichever thread delivered the result.
     */
    @Override
    public void onResult(int result, String param) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (result == 21) {
                    PaymentDialog.this.hide(); // close the dialog
                }
            }
        }) ;
    }
}
