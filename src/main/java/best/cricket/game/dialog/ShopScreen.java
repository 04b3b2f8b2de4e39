package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
    private com.badlogic.gdx.f.a.b.h.a_2 titleStyle;
    private com.badlogic.gdx.f.a.b.h.a_2 priceStyle;
    private com.badlogic.gdx.f.a.b.h.a_2 badgeStyle;
    private com.badlogic.gdx.f.a.c.j unselectedBg, selectedBg;
    private com.badlogic.gdx.f.a.c.n blueBox;
    private com.badlogic.gdx.f.a.c.n selectedIcon, unselectedIcon;
    private TextureRegion rupeeIcon;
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
    private Array<PlayerData> lives;
    private Assets assets;
    private ScreenMetrics layout;
    private com.badlogic.gdx.f.a.b.h.a_2 bodyStyle;

    @Override
    public void buildUi() {
        // layoutUi reads entries 2, 1 and 0 of this list, so it must hold at least three. Entry 2
        // backs the first pager page and the "life_one" card, and entry 0 backs the last of each.
        lives = GameState.userProfile.getPlayers();
        this.assets = Assets.getInstance();
        this.atlas = assets.createAtlas("shop", "textures/atlas/shop.atlas");


        this.layout = ScreenMetrics.getInstance();
        //Background, the shop texture the assets already hold, so no opening loads another
        Texture bgTex = assets.shopBackground;
        bgTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        com.badlogic.gdx.f.a.c.n bgDrawable = ImageFactory.createImage(bgTex, layout.screenWidth, layout.screenHeight);
        ag().d = bgDrawable;

        this.bodyStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        bodyStyle.a = FontFactory.createFont(Fonts.grobFont, 20.0f).shadow(0.2f, 0.2f, Color.BLACK).border(0.1f, Color.GOLDENROD);
        bodyStyle.b = Color.WHITE;


        this.titleStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        titleStyle.a = FontFactory.createFont(Fonts.grobFont, 25.0f)
                .shadow(0.0f, 0.4f, Color.BLACK)
                .border(0.2f, Color.WHITE);
        titleStyle.b = Color.valueOf("ff0090");

        this.priceStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        priceStyle.a = FontFactory.createFont(Fonts.grobFont, 12.0f);
        priceStyle.b = Color.valueOf("cc0606");

        //Badge style
        this.badgeStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        badgeStyle.a = FontFactory.createFont(Fonts.normalFont, 16.0f);
        badgeStyle.b = Color.valueOf("c32e0d");

        //Card backgrounds
        TextureAtlas.AtlasRegion bgUnSelectedIcon = atlas.findRegion("bg_unselected");
        unselectedBg = new com.badlogic.gdx.f.a.c.j(new NinePatch(bgUnSelectedIcon, 19, 19, 19, 19));
        unselectedBg.e(40.0f);
        unselectedBg.f(40.0f);


        TextureAtlas.AtlasRegion bgSelectedIcon = atlas.findRegion("bg_selected");
        selectedBg = new com.badlogic.gdx.f.a.c.j(new NinePatch(bgSelectedIcon, 19, 19, 19, 19));
        selectedBg.e(40.0f);
        selectedBg.f(40.0f);

        TextureAtlas.AtlasRegion selectedIconRegion = atlas.findRegion("icon_selected");
        TextureAtlas.AtlasRegion unSelectedIconRegion = atlas.findRegion("icon_unselected");
        selectedIcon = new com.badlogic.gdx.f.a.c.n(selectedIconRegion);
        unselectedIcon = new com.badlogic.gdx.f.a.c.n(unSelectedIconRegion);

        // The same currency check later adds the paytm and net icons, so the price icon and the
        // payment row always follow one setting.
        if (GameState.userProfile.isPaytmUser()) {
            rupeeIcon = atlas.findRegion("icon_rupee");
        } else {
            rupeeIcon = assets.commonAtlas.findRegion("dollar_white");
        }
        greenBg = atlas.findRegion("bg_green");


        TextureAtlas.AtlasRegion blueBoxRegion = atlas.findRegion("bg_blue_box");
        this.blueBox = new com.badlogic.gdx.f.a.c.n(blueBoxRegion);
        blueBox.e(bodyStyle.a.getLineHeight() * 2.0f);
        blueBox.f(bodyStyle.a.getLineHeight() * 2.0f);
        blueBox.a(bodyStyle.a.getCapHeight());
        blueBox.b(bodyStyle.a.getCapHeight());
    }


    @Override
    public void layoutUi() {
        this.selectableIcons = new ArrayList<>();
        this.itemCards = new ArrayList<>();
        // All widths below scale from this value. For example, a 1080-wide screen gives 1026.
        float blockWidth = 0.95f * layout.screenWidth;
        //The top glowing box
        TextureRegion hBox = atlas.findRegion("bg_glow_box");
        // Keeps the glow box in the region's own proportions at blockWidth. If s() is half of r(),
        // boxHeight is 513 for a blockWidth of 1026.
        float boxHeight = hBox.getRegionHeight() * blockWidth / hBox.getRegionWidth();
        com.badlogic.gdx.f.a.c.n img1 = ImageFactory.createPositionedImage(hBox, blockWidth, boxHeight);
        com.badlogic.gdx.f.a.b.n topBox = new com.badlogic.gdx.f.a.b.n();

        topBox.a(img1);
        topBox.W();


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
        com.badlogic.gdx.f.a.b.m lifeBox = buildLifeRow(scrollOne, lifeBoxWidth, lifeBoxHeight, lives.get(2).getRating() + "");
        scrolls.addItem(lifeBox);

        BounceGroup scrollTwo = buildLayoutTwo(bigBubble, smallBubble);
        lifeBox = buildLifeRow(scrollTwo, lifeBoxWidth, lifeBoxHeight, lives.get(1).getRating() + "");
        scrolls.addItem(lifeBox);

        BounceGroup scrollThree = buildLayoutThree(bigBubble, smallBubble);
        lifeBox = buildLifeRow(scrollThree, lifeBoxWidth, lifeBoxHeight, lives.get(0).getRating() + "");
        scrolls.addItem(lifeBox);
        scrolls.b(false, true);
        topBox.a(scrolls).a(blockWidth * 0.93f).f(0.032f * blockWidth).j();


        float iconSize = layout.density * 16;
        com.badlogic.gdx.f.a.b.n iconRow = new com.badlogic.gdx.f.a.b.n();
        // Only the first dot starts selected, which matches the first pager page and the first
        // card, the one built with selected=true.
        SelectableIcon selectable1 = new SelectableIcon(true);
        this.selectableIcons.add(selectable1);
        iconRow.a(selectable1).a(iconSize).b(iconSize);
        SelectableIcon selectable2 = new SelectableIcon(false);
        this.selectableIcons.add(selectable2);
        iconRow.a(selectable2).a(iconSize).b(iconSize).g(0.3f * iconSize).i(0.3f * iconSize);
        SelectableIcon selectable3 = new SelectableIcon(false);
        this.selectableIcons.add(selectable3);
        iconRow.a(selectable3).a(iconSize).b(iconSize);
        topBox.a(iconRow).j();

        // Bottom layout


        float vertical = boxHeight * 0.12f;
        // From here on, a bare "layout" in this method is the card and hides the ScreenMetrics
        // field. ItemCard's own code still sees the field.
        ItemCard layout = new ItemCard(true, true, "life_one", vertical, lives.get(2).getSlot() + " Life", lives.get(2).getRating() + "", lives.get(2).getSymbol());
        // Only this first card is built as selected and most popular, so it alone carries the
        // badge.
        layout.a(com.badlogic.gdx.f.a.i.enabled);
        layout.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                // Each card opens its own PaymentDialog with the matching background region and
                // list entry, and passes this screen as the last argument.
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_one"), lives.get(2), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });

        topBox.a(layout).a(blockWidth * 0.9f).j();
        itemCards.add(layout);

        layout = new ItemCard(false, false, "life_two", vertical, lives.get(1).getSlot() + " Life", lives.get(1).getRating() + "", lives.get(1).getSymbol());
        layout.a(com.badlogic.gdx.f.a.i.enabled);
        layout.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_two"), lives.get(1), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });
        topBox.a(layout).a(blockWidth * 0.9f).j();
        itemCards.add(layout);

        layout = new ItemCard(false, false, "life_three", vertical, lives.get(0).getSlot() + " Life", lives.get(0).getRating() + "", lives.get(0).getSymbol());
        layout.a(com.badlogic.gdx.f.a.i.enabled);
        layout.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                PaymentDialog dialog = new PaymentDialog(screen, atlas.findRegion("bg_life_three"), lives.get(0), ShopScreen.this);
                dialog.show(screen.getStage());
            }
        });
        topBox.a(layout).a(blockWidth * 0.9f).j();
        itemCards.add(layout);



        // Buy options
        com.badlogic.gdx.f.a.b.n paymentAcceptance = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.h.a_2 securePayLabelStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        securePayLabelStyle.a = FontFactory.createFont(Fonts.normalFont, 10.0f);
        securePayLabelStyle.b = Color.WHITE;
        paymentAcceptance.a(new com.badlogic.gdx.f.a.b.h("Secure Pay : ", securePayLabelStyle));

        TextureAtlas commonAtlas = assets.commonAtlas;
        // All payment icons share one height, twice securePayLabelStyle.a.h(), and keep their
        // region proportions. Google Play is always shown.
        addIcon(paymentAcceptance, securePayLabelStyle.a.getCapHeight() * 2, commonAtlas.findRegion("icon_google_play"));
        if(GameState.userProfile.isPaytmUser()){
            addIcon(paymentAcceptance, securePayLabelStyle.a.getCapHeight() * 2, commonAtlas.findRegion("icon_paytm"));
            addIcon(paymentAcceptance, securePayLabelStyle.a.getCapHeight() * 2, commonAtlas.findRegion("icon_net"));
        }
        // With rupee currency the wallet icon always appears, whatever the wallet setting.
        if(GameState.userProfile.isPaypalUser() ||  GameState.userProfile.isPaytmUser()){
            addIcon(paymentAcceptance, securePayLabelStyle.a.getCapHeight() * 2, commonAtlas.findRegion("icon_wallet"));
        }
        topBox.a(paymentAcceptance).f().a(16).g().i(0.07f * blockWidth);


        TextureRegion closeButtonRegion = assets.dialogAtlas.findRegion("btn_close");
        float buttonWidth = 0.12f * blockWidth;
        // The close button is 12% of blockWidth wide, and its height follows the region's
        // proportions.
        float buttonHeight = (closeButtonRegion.getRegionHeight() * buttonWidth) / closeButtonRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n img = ImageFactory.createPositionedImage(closeButtonRegion, buttonWidth, buttonHeight);
        // The same image is used for every button state.
        com.badlogic.gdx.f.a.b.f_2 closeButton = new com.badlogic.gdx.f.a.b.f_2(img, img, img);

        com.badlogic.gdx.f.a.b.n scrollTable = new com.badlogic.gdx.f.a.b.n();
        scrollTable.a(topBox).f(buttonHeight * 0.2f);
        //With the button combine
        com.badlogic.gdx.f.a.b.n boxBtnPane = new com.badlogic.gdx.f.a.b.n();
        boxBtnPane.W().a_();
        boxBtnPane.a(closeButton).a(buttonWidth).b(buttonHeight);

        com.badlogic.gdx.f.a.b.m fullPane = new com.badlogic.gdx.f.a.b.m();
        fullPane.a(scrollTable);
        fullPane.a(boxBtnPane);

        getContentTable().a(fullPane);

        // Closing restores the default volume and reports "Failed" to a callback, if one is set,
        // before the menu closes.
        closeButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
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
    public com.badlogic.gdx.f.a.b.m buildLifeRow(BounceGroup bubbleBox, float boxWidth, float boxHeight, String scroll){
        com.badlogic.gdx.f.a.b.m root = new com.badlogic.gdx.f.a.b.m();

        com.badlogic.gdx.f.a.b.n bubbleTable = new com.badlogic.gdx.f.a.b.n();
        bubbleTable.a(bubbleBox).a(boxWidth).b(boxHeight).f(0.5f * boxHeight).h(boxHeight * 0.1f);

        com.badlogic.gdx.f.a.b.n overlayBox = new com.badlogic.gdx.f.a.b.n();
        overlayBox.W().X();
        com.badlogic.gdx.f.a.b.n box = new com.badlogic.gdx.f.a.b.n();
        box.a(blueBox);
        float dollarSize = bodyStyle.a.getCapHeight();
        // Keeps the currency icon's proportions at the body font height.
        float rupeesWidth = (rupeeIcon.getRegionWidth()*dollarSize)/rupeeIcon.getRegionHeight();
        box.a(new com.badlogic.gdx.f.a.b.e_2(rupeeIcon)).a(rupeesWidth).b(dollarSize).i(rupeesWidth*0.3f);
        box.a(new com.badlogic.gdx.f.a.b.h(scroll, bodyStyle));
        overlayBox.a(box);

        root.a(bubbleTable);
        root.a(overlayBox);
        return root;
    }

    private void addIcon(com.badlogic.gdx.f.a.b.n row, float fontHeight, TextureRegion iconRegion){
        float iconSize = fontHeight;
        float width = (iconRegion.getRegionWidth()*iconSize)/iconRegion.getRegionHeight();
        com.badlogic.gdx.f.a.b.e_2 img = new com.badlogic.gdx.f.a.b.e_2(iconRegion);
        row.a(img).a(width).b(iconSize).g(iconSize * 0.2f);
    }

    /**
     * Only code 21 closes the menu. Every other code is ignored. The close happens inside the
     * Runnable handed to Gdx.app.a.
     */
    @Override
    public void onResult(int code, String data) {
        Gdx.app.a(new Runnable() {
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
        bubbleBox.addPrimaryItem(bigBubble).setOffset(-0.01f,0.48f).setScale(0.30f).n(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.2f,-0.4f).setScale(0.30f).n(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.52f,-0.05f).setScale(0.40f).n(-10);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.2f,-0.3f).setScale(0.35f).n(5);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    private BounceGroup buildLayoutTwo(TextureRegion bigBubble, TextureRegion smallBubble){
        BounceGroup bubbleBox = new BounceGroup(bigBubble);
        bubbleBox.addPrimaryItem(bigBubble).setOffset(-0.01f,0.52f).setScale(0.45f).n(10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.5f,0.03f).setScale(0.40f).n(10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.23f,-0.37f).setScale(0.25f).n(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.16f,-0.2f).setScale(0.25f).n(-15);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.30f,0.1f).setScale(0.45f).n(-20);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.20f,0.4f).setScale(0.25f).n(-10);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    /**
     * This layout has no primary item. Its last bubble keeps the default rotation.
     */
    private BounceGroup buildLayoutThree(TextureRegion bigBubble, TextureRegion smallBubble){
        BounceGroup bubbleBox = new BounceGroup(bigBubble);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.20f,0.53f).setScale(0.25f).n(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.45f,0.45f).setScale(0.25f).n(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.35f,0.75f).setScale(0.40f).n(-15);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(0.50f,0.20f).setScale(0.45f).n(-10);
        bubbleBox.addSecondaryItem(smallBubble).setOffset(0.25f,-0.25f).setScale(0.30f).n(-10);
        bubbleBox.addSecondaryItem(bigBubble).setOffset(-0.2f,-0.35f).setScale(0.25f);
        bubbleBox.playAnimations();
        return bubbleBox;
    }

    /**
     * The dot swaps between selectedIcon and unselectedIcon, so both must already be built by
     * buildUi before one is created.
     */
    public class SelectableIcon extends com.badlogic.gdx.f.a.b.e_2 {

        public SelectableIcon(boolean selected) {
            super(selected ? selectedIcon : unselectedIcon);
        }

        public void setSelected(boolean selected) {
            a(selected ? selectedIcon : unselectedIcon);
        }
    }

    /**
     * A selected card draws unselectedBg, and an unselected one draws selectedBg. setSelected
     * keeps this same mapping for both the card and its badge.
     */
    public class ItemCard extends com.badlogic.gdx.f.a.b.m {
        com.badlogic.gdx.f.a.b.n contentRow;
        com.badlogic.gdx.f.a.b.e_2 checkIcon;
        com.badlogic.gdx.f.a.b.n badgeRow;


        public ItemCard(boolean selected, boolean mostPopular, String imageTerm, float width, String title, String scrolls, String boughtTimes) {
            super();
            // The atlas must contain this region, for example "item_life_one".
            String itemName = "item_" + imageTerm;
            contentRow = new com.badlogic.gdx.f.a.b.n();
            TextureRegion iconRegion = atlas.findRegion(itemName);
            // The icon keeps its region proportions at the given height, and both sides are then
            // drawn at 80%.
            float iconWidth = (iconRegion.getRegionWidth() * width) / iconRegion.getRegionHeight();
            contentRow.a(new com.badlogic.gdx.f.a.b.e_2(iconRegion)).a(iconWidth*0.8f).b(width*0.8f).g(layout.density*4);

            com.badlogic.gdx.f.a.b.n labelPane = new com.badlogic.gdx.f.a.b.n();
            labelPane.a(new com.badlogic.gdx.f.a.b.h(title, titleStyle)).j();
            labelPane.a(new com.badlogic.gdx.f.a.b.h(boughtTimes, priceStyle));

            contentRow.a(labelPane).f();

            com.badlogic.gdx.f.a.b.n price = new com.badlogic.gdx.f.a.b.n();
            float boxWidth = (greenBg.getRegionWidth()*width)/greenBg.getRegionHeight();
            price.a(ImageFactory.createPositionedImage(greenBg, boxWidth, width));
            float rupeesWidth = bodyStyle.a.getCapHeight();
            float regionWidth = ((rupeeIcon.getRegionWidth()*rupeesWidth)/rupeeIcon.getRegionHeight());
            price.a(new com.badlogic.gdx.f.a.b.e_2(rupeeIcon)).a(regionWidth).b(rupeesWidth).i(0.2f * regionWidth);
            price.a(new com.badlogic.gdx.f.a.b.h(scrolls, bodyStyle));
            contentRow.a(price).b(width);

            com.badlogic.gdx.f.a.b.m willAdd = new com.badlogic.gdx.f.a.b.m();
            // Card background behind the content row
            com.badlogic.gdx.f.a.b.n backgroundTable = new com.badlogic.gdx.f.a.b.n();
            checkIcon = new com.badlogic.gdx.f.a.b.e_2(selected ? unselectedBg : selectedBg);
            backgroundTable.a(checkIcon).e().b();
            willAdd.a(backgroundTable);
            willAdd.a(contentRow);

            // badgeRow stays null on cards that are not most popular, which is why setSelected
            // checks it.
            if (mostPopular) {
                com.badlogic.gdx.f.a.b.n popularPanel = new com.badlogic.gdx.f.a.b.n();
                popularPanel.W().X();
                badgeRow = new com.badlogic.gdx.f.a.b.n();

                badgeRow.a(selected ? unselectedBg : selectedBg);

                badgeRow.a(new com.badlogic.gdx.f.a.b.h("Most Popular", badgeStyle)).g(layout.density * 8).i(layout.density * 8).h(badgeStyle.a.getLineHeight());
                popularPanel.a(badgeRow);
                a(popularPanel);
            }

            com.badlogic.gdx.f.a.b.n finalTable = new com.badlogic.gdx.f.a.b.n();
            if (mostPopular) {
                // Popular cards get extra space above, 1.5 times badgeStyle.a.g(), so the badge
                // stacked in this card does not cover the content.
                finalTable.a(willAdd).f().c().f(badgeStyle.a.getLineHeight() * 1.5f);
            } else {
                finalTable.a(willAdd).f().c();
            }

            a(finalTable);
            a(com.badlogic.gdx.f.a.i.enabled);
        }

        public void setSelected(boolean enabled) {
            if (badgeRow != null) {
                badgeRow.a(enabled ? unselectedBg : selectedBg);
            }
            checkIcon.a(enabled ? unselectedBg : selectedBg);
        }

    }
}
