package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.HorizontalPicker;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.BounceGroup;
import best.cricket.game.screen.PlayerData;

/**
 * Shop menu with three life packs. A pager shows one bubble group per pack, three dot icons sit
 * under it, and below them are three tappable cards, payment icons and a close button. buildUi
 * must run before layoutUi, because layoutUi and the inner classes read the atlas, styles and
 * drawables that buildUi assigns.
 */
public class ShopScreen extends BaseMenu {


    private TextureAtlas atlas;
    private Label.LabelStyle titleStyle;
    private Label.LabelStyle priceStyle;
    private Label.LabelStyle badgeStyle;
    private NinePatchDrawable unselectedBg, selectedBg;
    private TextureRegionDrawable blueBox;
    private TextureRegionDrawable selectedIcon, unselectedIcon;
    private TextureRegion currencyIcon;
    private TextureRegion greenBg;

    public ShopScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    /**
     * The callback hears "Failed" when the shop is closed or backed out of.
     */
    public ShopScreen(BaseScreen screen, ResultCallback<String> callback) {
        this(screen);
        this.callback = callback;
    }

    private List<SelectableIcon> selectableIcons;
    private List<ItemCard> itemCards;
    private ResultCallback<String> callback;
    private Array<PlayerData> lifePacks;
    private Assets assets;
    private ScreenMetrics metrics;
    private Label.LabelStyle bodyStyle;

    @Override
    public void buildUi() {
        // layoutUi reads entries 2, 1 and 0 of this list, so it must hold at least three. Entry 2
        // backs the first pager page and the "life_one" card, and entry 0 backs the last of each.
        lifePacks = GameState.userProfile.getPlayers();
        this.assets = Assets.getInstance();
        this.atlas = assets.createAtlas("shop", "textures/atlas/shop.atlas");


        this.metrics = ScreenMetrics.getInstance();
        //Background, the shop texture the assets already hold, so no opening loads another
        Texture bgTex = assets.shopBackground;
        bgTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegionDrawable bgDrawable = ImageFactory.createImage(bgTex, metrics.screenWidth, metrics.screenHeight);
        getStyle().stageBackground = bgDrawable;

        this.bodyStyle = new Label.LabelStyle();
        bodyStyle.font = FontFactory.createFont(Fonts.grobFont, 20.0f).shadow(0.2f, 0.2f, Color.BLACK).border(0.1f, Color.GOLDENROD);
        bodyStyle.fontColor = Color.WHITE;


        this.titleStyle = new Label.LabelStyle();
        titleStyle.font = FontFactory.createFont(Fonts.grobFont, 25.0f)
                .shadow(0.0f, 0.4f, Color.BLACK)
                .border(0.2f, Color.WHITE);
        titleStyle.fontColor = Color.valueOf("ff0090");

        this.priceStyle = new Label.LabelStyle();
        priceStyle.font = FontFactory.createFont(Fonts.grobFont, 12.0f);
        priceStyle.fontColor = Color.valueOf("cc0606");

        //Badge style
        this.badgeStyle = new Label.LabelStyle();
        badgeStyle.font = FontFactory.createFont(Fonts.normalFont, 16.0f);
        badgeStyle.fontColor = Color.valueOf("c32e0d");

        //Card backgrounds
        TextureAtlas.AtlasRegion bgUnSelectedIcon = atlas.findRegion("bg_unselected");
        unselectedBg = new NinePatchDrawable(new NinePatch(bgUnSelectedIcon, 19, 19, 19, 19));
        unselectedBg.setMinWidth(40.0f);
        unselectedBg.setMinHeight(40.0f);


        TextureAtlas.AtlasRegion bgSelectedIcon = atlas.findRegion("bg_selected");
        selectedBg = new NinePatchDrawable(new NinePatch(bgSelectedIcon, 19, 19, 19, 19));
        selectedBg.setMinWidth(40.0f);
        selectedBg.setMinHeight(40.0f);

        TextureAtlas.AtlasRegion selectedIconRegion = atlas.findRegion("icon_selected");
        TextureAtlas.AtlasRegion unSelectedIconRegion = atlas.findRegion("icon_unselected");
        selectedIcon = new TextureRegionDrawable(selectedIconRegion);
        unselectedIcon = new TextureRegionDrawable(unSelectedIconRegion);

        // The same currency check later adds the paytm and net icons, so the price icon and the
        // payment row always follow one setting.
        if (GameState.userProfile.isPaytmUser()) {
            currencyIcon = atlas.findRegion("icon_rupee");
        } else {
            currencyIcon = assets.commonAtlas.findRegion("dollar_white");
        }
        greenBg = atlas.findRegion("bg_green");


        TextureAtlas.AtlasRegion blueBoxRegion = atlas.findRegion("bg_blue_box");
        this.blueBox = new TextureRegionDrawable(blueBoxRegion);
        blueBox.setMinWidth(bodyStyle.font.getLineHeight() * 2.0f);
        blueBox.setMinHeight(bodyStyle.font.getLineHeight() * 2.0f);
        blueBox.setLeftWidth(bodyStyle.font.getCapHeight());
        blueBox.setRightWidth(bodyStyle.font.getCapHeight());
    }


    @Override
    public void layoutUi() {
        this.selectableIcons = new ArrayList<>();
        this.itemCards = new ArrayList<>();
        // All widths below scale from this value. For example, a 1080-wide screen gives 1026.
        float blockWidth = 0.95f * metrics.screenWidth;
        //The top glowing box
        TextureRegion hBox = atlas.findRegion("bg_glow_box");
        // Keeps the glow box in the region's own proportions at blockWidth. If getRegionHeight() is
        // half of getRegionWidth(),
        // boxHeight is 513 for a blockWidth of 1026.
        float boxHeight = hBox.getRegionHeight() * blockWidth / hBox.getRegionWidth();
        TextureRegionDrawable img1 = ImageFactory.createImage(hBox, blockWidth, boxHeight);
        Table topBox = new Table();

        topBox.setBackground(img1);
        topBox.top();


        // Pager with the three life packs
        HorizontalPicker scrolls = new HorizontalPicker(blockWidth * 0.93f, 0, selectableIcons, itemCards);
        //Big and small bubble
        TextureRegion bigBubble = atlas.findRegion("life_big");
        TextureAtlas.AtlasRegion smallBubble = atlas.findRegion("life_small");

        float lifeBoxHeight = blockWidth * 0.4f;
        // Width follows bigBubble's proportions at a height of 40% of blockWidth, which is 410.4
        // for a blockWidth of 1026.
        float lifeBoxWidth = (bigBubble.getRegionWidth() * lifeBoxHeight) / bigBubble.getRegionHeight();



        // Each pack gets its own bubble arrangement. The price text passed alongside must come
        // from the same entry as the matching card below.
        BounceGroup scrollOne = buildLayoutOne(bigBubble, smallBubble);
        Stack lifeBox = buildLifeRow(scrollOne, lifeBoxWidth, lifeBoxHeight, lifePacks.get(2).getRating() + "");
        scrolls.addItem(lifeBox);

        BounceGroup scrollTwo = buildLayoutTwo(bigBubble, smallBubble);
        lifeBox = buildLifeRow(scrollTwo, lifeBoxWidth, lifeBoxHeight, lifePacks.get(1).getRating() + "");
        scrolls.addItem(lifeBox);

        BounceGroup scrollThree = buildLayoutThree(bigBubble, smallBubble);
        lifeBox = buildLifeRow(scrollThree, lifeBoxWidth, lifeBoxHeight, lifePacks.get(0).getRating() + "");
        scrolls.addItem(lifeBox);
        scrolls.setScrollingDisabled(false, true);
        topBox.add(scrolls).width(blockWidth * 0.93f).padTop(0.032f * blockWidth).row();


        float iconSize = metrics.density * 16;
        Table iconRow = new Table();
        // Only the first dot starts selected, which matches the first pager page and the first
        // card, the one built with selected=true.
        SelectableIcon selectable1 = new SelectableIcon(true);
        this.selectableIcons.add(selectable1);
        iconRow.add(selectable1).width(iconSize).height(iconSize);
        SelectableIcon selectable2 = new SelectableIcon(false);
        this.selectableIcons.add(selectable2);
        iconRow.add(selectable2).width(iconSize).height(iconSize).padLeft(0.3f * iconSize).padRight(0.3f * iconSize);
        SelectableIcon selectable3 = new SelectableIcon(false);
        this.selectableIcons.add(selectable3);
        iconRow.add(selectable3).width(iconSize).height(iconSize);
        topBox.add(iconRow).row();

        // Bottom layout


        float vertical = boxHeight * 0.12f;
        // From here on, a bare "layout" in this method is the card and hides the ScreenMetrics
        // field. ItemCard's own code still sees the field.
        ItemCard layout = new ItemCard(true, true, "life_one", vertical, lifePacks.get(2).getSlot() + " Life", lifePacks.get(2).getRating() + "", lifePacks.get(2).getSymbol());
        // Only this first card is built as selected and most popular, so it alone carries the
        // badge.
        layout.setTouchable(Touchable.enabled);
        layout.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each card opens its own PaymentDialog with the matching background region and
                // list entry, and passes this screen as the last argument.
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_one"), lifePacks.get(2), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });

        topBox.add(layout).width(blockWidth * 0.9f).row();
        itemCards.add(layout);

        layout = new ItemCard(false, false, "life_two", vertical, lifePacks.get(1).getSlot() + " Life", lifePacks.get(1).getRating() + "", lifePacks.get(1).getSymbol());
        layout.setTouchable(Touchable.enabled);
        layout.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_two"), lifePacks.get(1), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });
        topBox.add(layout).width(blockWidth * 0.9f).row();
        itemCards.add(layout);

        layout = new ItemCard(false, false, "life_three", vertical, lifePacks.get(0).getSlot() + " Life", lifePacks.get(0).getRating() + "", lifePacks.get(0).getSymbol());
        layout.setTouchable(Touchable.enabled);
        layout.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_three"), lifePacks.get(0), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });
        topBox.add(layout).width(blockWidth * 0.9f).row();
        itemCards.add(layout);



        // Buy options
        Table paymentAcceptance = new Table();
        Label.LabelStyle securePayLabelStyle = new Label.LabelStyle();
        securePayLabelStyle.font = FontFactory.createFont(Fonts.normalFont, 10.0f);
        securePayLabelStyle.fontColor = Color.WHITE;
        paymentAcceptance.add(new Label("Secure Pay : ", securePayLabelStyle));

        TextureAtlas commonAtlas = assets.commonAtlas;
        // All payment icons share one height, twice securePayLabelStyle.font.getCapHeight(), and keep their
        // region proportions. Google Play is always shown.
        addIcon(paymentAcceptance, securePayLabelStyle.font.getCapHeight() * 2, commonAtlas.findRegion("icon_google_play"));
        if(GameState.userProfile.isPaytmUser()){
            addIcon(paymentAcceptance, securePayLabelStyle.font.getCapHeight() * 2, commonAtlas.findRegion("icon_paytm"));
            addIcon(paymentAcceptance, securePayLabelStyle.font.getCapHeight() * 2, commonAtlas.findRegion("icon_net"));
        }
        // With rupee currency the wallet icon always appears, whatever the wallet setting.
        if(GameState.userProfile.isPaypalUser() ||  GameState.userProfile.isPaytmUser()){
            addIcon(paymentAcceptance, securePayLabelStyle.font.getCapHeight() * 2, commonAtlas.findRegion("icon_wallet"));
        }
        topBox.add(paymentAcceptance).expandX().align(16).expandY().padRight(0.07f * blockWidth);


        TextureRegion closeButtonRegion = assets.dialogAtlas.findRegion("btn_close");
        float buttonWidth = 0.12f * blockWidth;
        // The close button is 12% of blockWidth wide, and its height follows the region's
        // proportions.
        float buttonHeight = (closeButtonRegion.getRegionHeight() * buttonWidth) / closeButtonRegion.getRegionWidth();
        TextureRegionDrawable img = ImageFactory.createImage(closeButtonRegion, buttonWidth, buttonHeight);
        // The same image is used for every button state.
        ImageButton closeButton = new ImageButton(img, img, img);

        Table scrollTable = new Table();
        scrollTable.add(topBox).padTop(buttonHeight * 0.2f);
        //With the button combine
        Table boxBtnPane = new Table();
        boxBtnPane.top().right();
        boxBtnPane.add(closeButton).width(buttonWidth).height(buttonHeight);

        Stack fullPane = new Stack();
        fullPane.add(scrollTable);
        fullPane.add(boxBtnPane);

        getContentTable().add(fullPane);

        // Closing restores the default volume and reports "Failed" to a callback, if one is set,
        // before the menu closes.
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                if (callback != null) {
                    callback.dispatchFailure("Failed");
                }
                close();
            }
        });
    }

    /**
     * The "scroll" parameter is the price text shown beside the currency icon.
     */
    public Stack buildLifeRow(BounceGroup bubbleBox, float boxWidth, float boxHeight, String scroll){
        Stack root = new Stack();

        Table bubbleTable = new Table();
        bubbleTable.add(bubbleBox).width(boxWidth).height(boxHeight).padTop(0.5f * boxHeight).padBottom(boxHeight * 0.1f);

        Table overlayBox = new Table();
        overlayBox.top().left();
        Table box = new Table();
        box.setBackground(blueBox);
        float dollarSize = bodyStyle.font.getCapHeight();
        // Keeps the currency icon's proportions at the body font height.
        float rupeesWidth = (currencyIcon.getRegionWidth()*dollarSize)/currencyIcon.getRegionHeight();
        box.add(new Image(currencyIcon)).width(rupeesWidth).height(dollarSize).padRight(rupeesWidth*0.3f);
        box.add(new Label(scroll, bodyStyle));
        overlayBox.add(box);

        root.add(bubbleTable);
        root.add(overlayBox);
        return root;
    }

    private void addIcon(Table row, float fontHeight, TextureRegion iconRegion){
        float iconSize = fontHeight;
        float width = (iconRegion.getRegionWidth()*iconSize)/iconRegion.getRegionHeight();
        Image img = new Image(iconRegion);
        row.add(img).width(width).height(iconSize).padLeft(iconSize * 0.2f);
    }

    /**
     * Only code 21 closes the menu. Every other code is ignored. The close happens inside the
     * Runnable handed to Gdx.app.postRunnable.
     */
    @Override
    public void onResult(int code, String data) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 21:
                        close();
                        break;
                }
            }
        });
    }

    /**
     * action must not be null, because equals is called on it. Unlike the close button, this path
     * leaves the volume as it is.
     */
    @Override
    protected void handleAction(Object action) {
        if (action.equals("back")) {
            if (callback != null) {
                callback.dispatchFailure("Failed");
            }
            close();
        }
    }

    /**
     * Positions, widths and rotations are set relative to each group. Layouts one and two each
     * have one primary item.
     */
    private BounceGroup buildLayoutOne(TextureRegion bigBubble, TextureRegion smallBubble){
        BounceGroup bubbleBox = new BounceGroup(bigBubble);
        bubbleBox.addPrimaryItem(bigBubble).setOffset(-0.01f,0.48f).setRelativeScale(0.30f).setRotation(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.2f,-0.4f).setRelativeScale(0.30f).setRotation(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.52f,-0.05f).setRelativeScale(0.40f).setRotation(-10);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.2f,-0.3f).setRelativeScale(0.35f).setRotation(5);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    private BounceGroup buildLayoutTwo(TextureRegion bigBubble, TextureRegion smallBubble){
        BounceGroup bubbleBox = new BounceGroup(bigBubble);
        bubbleBox.addPrimaryItem(bigBubble).setOffset(-0.01f,0.52f).setRelativeScale(0.45f).setRotation(10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.5f,0.03f).setRelativeScale(0.40f).setRotation(10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.23f,-0.37f).setRelativeScale(0.25f).setRotation(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.16f,-0.2f).setRelativeScale(0.25f).setRotation(-15);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.30f,0.1f).setRelativeScale(0.45f).setRotation(-20);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.20f,0.4f).setRelativeScale(0.25f).setRotation(-10);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    /**
     * This layout has no primary item. Its last bubble keeps the default rotation.
     */
    private BounceGroup buildLayoutThree(TextureRegion bigBubble, TextureRegion smallBubble){
        BounceGroup bubbleBox = new BounceGroup(bigBubble);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.20f,0.53f).setRelativeScale(0.25f).setRotation(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.45f,0.45f).setRelativeScale(0.25f).setRotation(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.35f,0.75f).setRelativeScale(0.40f).setRotation(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.50f,0.20f).setRelativeScale(0.45f).setRotation(-10);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.25f,-0.25f).setRelativeScale(0.30f).setRotation(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.2f,-0.35f).setRelativeScale(0.25f);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    /**
     * The dot swaps between selectedIcon and unselectedIcon, so both must already be built by
     * buildUi before one is created.
     */
    public class SelectableIcon extends Image {

        public SelectableIcon(boolean selected) {
            super(selected ? selectedIcon : unselectedIcon);
        }

        public void setSelected(boolean selected) {
            setDrawable(selected ? selectedIcon : unselectedIcon);
        }
    }

    /**
     * A selected card draws unselectedBg, and an unselected one draws selectedBg. setSelected
     * keeps this same mapping for both the card and its badge.
     */
    public class ItemCard extends Stack {
        Table contentRow;
        Image backgroundImage;
        Table badgeRow;


        public ItemCard(boolean selected, boolean mostPopular, String imageTerm, float width, String title, String scrolls, String boughtTimes) {
            super();
            // The atlas must contain this region, for example "item_life_one".
            String itemName = "item_" + imageTerm;
            contentRow = new Table();
            TextureRegion iconRegion = atlas.findRegion(itemName);
            // The icon keeps its region proportions at the given height, and both sides are then
            // drawn at 80%.
            float iconWidth = (iconRegion.getRegionWidth() * width) / iconRegion.getRegionHeight();
            contentRow.add(new Image(iconRegion)).width(iconWidth*0.8f).height(width*0.8f).padLeft(metrics.density*4);

            Table labelPane = new Table();
            labelPane.add(new Label(title, titleStyle)).row();
            labelPane.add(new Label(boughtTimes, priceStyle));

            contentRow.add(labelPane).expandX();

            Table price = new Table();
            float boxWidth = (greenBg.getRegionWidth()*width)/greenBg.getRegionHeight();
            price.setBackground(ImageFactory.createImage(greenBg, boxWidth, width));
            float rupeesWidth = bodyStyle.font.getCapHeight();
            float regionWidth = ((currencyIcon.getRegionWidth()*rupeesWidth)/currencyIcon.getRegionHeight());
            price.add(new Image(currencyIcon)).width(regionWidth).height(rupeesWidth).padRight(0.2f * regionWidth);
            price.add(new Label(scrolls, bodyStyle));
            contentRow.add(price).height(width);

            Stack willAdd = new Stack();
            // Card background behind the content row
            Table backgroundTable = new Table();
            backgroundImage = new Image(selected ? unselectedBg : selectedBg);
            backgroundTable.add(backgroundImage).expand().fill();
            willAdd.add(backgroundTable);
            willAdd.add(contentRow);

            // badgeRow stays null on cards that are not most popular, which is why setSelected
            // checks it.
            if (mostPopular) {
                Table popularPanel = new Table();
                popularPanel.top().left();
                badgeRow = new Table();

                badgeRow.setBackground(selected ? unselectedBg : selectedBg);

                badgeRow.add(new Label("Most Popular", badgeStyle)).padLeft(metrics.density * 8).padRight(metrics.density * 8).padBottom(badgeStyle.font.getLineHeight());
                popularPanel.add(badgeRow);
                add(popularPanel);
            }

            Table finalTable = new Table();
            if (mostPopular) {
                // Popular cards get extra space above, 1.5 times badgeStyle.font.getLineHeight(),
                // so the badge
                // stacked in this card does not cover the content.
                finalTable.add(willAdd).expandX().fillX().padTop(badgeStyle.font.getLineHeight() * 1.5f);
            } else {
                finalTable.add(willAdd).expandX().fillX();
            }

            add(finalTable);
            setTouchable(Touchable.enabled);
        }

        public void setSelected(boolean enabled) {
            if (badgeRow != null) {
                badgeRow.setBackground(enabled ? unselectedBg : selectedBg);
            }
            backgroundImage.setDrawable(enabled ? unselectedBg : selectedBg);
        }

    }
}
