/*
 * Builds a scene2d dialog that offers to continue a game by spending a life, and reports each
 * choice through listener. Both constructors store the callback and the flag, then call layoutUi
 * directly. layoutUi reads assets, metrics and atlas, which buildUi assigns, so buildUi must have
 * run before it. The layout stacks three layers: the panel with the heart box, hint text and life
 * button, a logo overlapping the panel's top, and a close button on top. onResult posts its work
 * to the render thread, and onAction handles the back action.
 */
package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Dialog offered when a game can continue by spending a life. Every exit reports to listener: the
 * life button with onSuccess("Life Used"), and the close button and back action with
 * onError("Failed").
 */
public class LifeContinueDialog extends BaseMenu {
    private Assets assets;
    /**
     * Never null-checked, so a null callback throws on the first tap of any button or on back.
     */
    private ResultCallback<String> listener;
    private ScreenMetrics metrics;
    private TextureAtlas atlas;
    private TextureAtlas uiAtlas;
    /**
     * Read inside the life button's click handler, so its value at tap time counts.
     */
    private boolean useLifeAllowed;

    /**
     * Same as the three-argument constructor with useLifeAllowed set to true.
     */
    public LifeContinueDialog(BaseScreen screen, ResultCallback<String> callback) {
        super(screen, false);
        this.listener = callback;
        useLifeAllowed = true;
        showBackButton(true);
        // The callback and flag are set before layout, so the click handlers never see an unset
        // listener.
        layoutUi();
    }

    /**
     * allowed decides whether tapping the life button also closes the dialog. The callback fires
     * either way.
     */
    public LifeContinueDialog(BaseScreen screen, boolean allowed, ResultCallback<String> callback) {
        super(screen, false);
        this.listener = callback;
        useLifeAllowed = allowed;
        showBackButton(true);
        layoutUi();
    }

    @Override
    public void buildUi() {
        assets = Assets.getInstance();
        metrics = ScreenMetrics.getInstance();
        atlas = assets.continueAtlas;
        uiAtlas = assets.dialogAtlas;
    }

    @Override
    public void layoutUi() {
        TextureRegion bgRegion = atlas.findRegion("bg_dialog_common");
        // Sizes scale from screen width. With screenWidth 1000: bgWidth is 900, the box 630,
        // boxPadding 45, heartWidth 360, the count holder 108 square, the close button 144 and the
        // logo 855.
        float bgWidth = metrics.screenWidth * 0.9f;
        // Keeps the region's aspect ratio: a 900 px width and a 600x300 region give bgHeight 450.
        float bgHeight = bgWidth * bgRegion.getRegionHeight() / bgRegion.getRegionWidth();
        TextureRegionDrawable bgImage = ImageFactory.createImage(bgRegion, bgWidth, bgHeight);

        Table root = new Table();
        root.setBackground(bgImage);
        root.top();

        // With bgHeight 450 the panel gets 90 px top and 27 px bottom padding.
        root.padTop(bgHeight * .2f);
        root.padBottom(bgHeight * .06f);

        FontFactory countFont = FontFactory.create(Fonts.robotoFont, 20f);

        Label.LabelStyle countStyle = new Label.LabelStyle();
        countStyle.font = countFont;
        countStyle.fontColor = Color.BLACK;

        TextureAtlas.AtlasRegion boxRegion = atlas.findRegion("box_main");
        TextureRegionDrawable boxImage = new TextureRegionDrawable(boxRegion);
        // Minimums only: the box can grow past two count-font lines or 70% of bgWidth if its
        // contents need more.
        boxImage.setMinHeight(2 * countFont.getLineHeight());
        boxImage.setMinWidth(bgWidth * 0.7f);
        Table boxTable = new Table();
        boxTable.setBackground(boxImage);
        float boxPadding = bgWidth * .05f;
        boxTable.pad(boxPadding);

        Table heartHolder = new Table();

        TextureRegion heartRegion = assets.commonAtlas.findRegion("icon_heart_fill");
        float heartWidth = bgWidth * 0.4f;
        float heartHeight = heartWidth * heartRegion.getRegionHeight() / heartRegion.getRegionWidth();

        heartHolder.add(new Image(heartRegion)).width(heartWidth).height(heartHeight).pad(metrics.density * 2);

        // The 10x10 size is just the drawable's minimum; the cell below sets the badge to 30% of
        // heartWidth.
        TextureRegionDrawable lifeBackground = ImageFactory.createImage(atlas.findRegion("life_back"), 10f, 10f);
        Table lifeCountHolder = new Table();
        // top().right() pins the count badge to the top right corner of the heart's layer in the
        // stack.
        lifeCountHolder.top().right();

        // The life count is read once at layout. Later changes to it do not update this label or
        // the button text.
        Label lifeCountLabel = new Label(GameState.userProfile.getLives() + "", countStyle);
        lifeCountLabel.pack();

        Table lifeCountTable = new Table();
        lifeCountTable.setBackground(lifeBackground);
        lifeCountTable.add(lifeCountLabel).pad(16.0f * metrics.density);

        lifeCountHolder.add(lifeCountTable).width(heartWidth * 0.3f).height(heartWidth * .3f);

        // A Stack gives both children the same bounds, so the badge is drawn over the heart's top
        // right corner.
        Stack boxStack = new Stack();

        boxStack.add(heartHolder);
        boxStack.add(lifeCountHolder);

        boxTable.add(boxStack);

        // expandY lets the box take all spare height, pushing the messages and the button to the
        // bottom padding.
        root.add(boxTable).expandY().align(Align.top).row();

        Label.LabelStyle messageStyle = new Label.LabelStyle();
        FontFactory messageFont = FontFactory.create(Fonts.normalFont, 12f);
        messageFont = messageFont.withColor(Color.BLACK);
        messageStyle.font = messageFont;
        messageStyle.fontColor = Color.WHITE;

        FontFactory buttonFont = FontFactory.create(Fonts.robotoFont, 30f);
        buttonFont = buttonFont.withBorder(0.2f, Color.LIGHT_GRAY);
        Label.LabelStyle buttonStyle = new Label.LabelStyle();
        buttonStyle.font = buttonFont;
        buttonStyle.fontColor = Color.WHITE;

        Table lifeButton = new Table();

        TextureRegion buttonRegion = atlas.findRegion("btn_green");
        // Example: a line height of 40 gives a 52 px tall button, and a 300x100 region then gives
        // buttonWidth 156.
        float buttonHeight = buttonFont.getLineHeight() * 1.3f;
        float buttonWidth = buttonRegion.getRegionWidth() * buttonHeight / buttonRegion.getRegionHeight();
        lifeButton.setBackground(ImageFactory.createImage(buttonRegion, buttonWidth, buttonHeight));

        // Side padding is 40% of buttonHeight, about 20.8 px for a 52 px button.
        lifeButton.padLeft(buttonHeight * .4f).padRight(buttonHeight * .4f);

        float buttonHeartHeight = buttonFont.getLineHeight();
        // The small heart is one font line tall, with its width from the heart region's aspect
        // ratio.
        float buttonHeartWidth = heartRegion.getRegionWidth() * buttonHeartHeight / heartRegion.getRegionHeight();

        Image buttonHeart = new Image(heartRegion);

        lifeButton.add(buttonHeart).width(buttonHeartWidth).height(buttonHeartHeight);

        // Centring the origin makes the scale pulse grow from the heart's middle instead of its
        // bottom left corner.
        buttonHeart.setOrigin(buttonHeartWidth / 2f, buttonHeartHeight / 2f);
        // repeat(-1) loops forever. Each one-second cycle swings up to 110% in 0.72 s, then eases
        // back to 100% in 0.28 s.
        buttonHeart.addAction(Actions.repeat(-1,
                Actions.sequence(
                        Actions.scaleTo(1.1f, 1.1f, 0.72f, Interpolation.swing),
                        Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth))));
        // The button label is chosen once here. A zero or negative life count shows "Buy Life" and
        // also sets GameState.isContestActive while building the layout. Both labels share the
        // same click handler.
        if (GameState.userProfile.getLives() > 0) {
            lifeButton.add(new Label("Use Life", buttonStyle)).expandX();
        } else {
            GameState.isContestActive = true;
            lifeButton.add(new Label("Buy Life", buttonStyle)).expandX();
        }

        // A Table is childrenOnly by default; enabling it lets taps on its background and padding
        // reach the listener too.
        lifeButton.setTouchable(Touchable.enabled);

        lifeButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // When useLifeAllowed is false the dialog stays open after the tap, but listener
                // still receives onSuccess("Life Used").
                if (useLifeAllowed) {
                    close();
                }
                listener.onSuccess("Life Used");

            }
        });

        Label message1 = new Label("*Use life and continue playing.", messageStyle);

        message1.setWrap(true);
        message1.setAlignment(Align.center);
        // Wraps to buttonWidth from the button region, which can be narrower than the 85% width of
        // the button row below.
        root.add(message1).width(buttonWidth).row();

        Label message2 = new Label("*You can use maximum 2 lives in a game.", messageStyle);

        message2.setWrap(true);
        message2.setAlignment(Align.center);
        root.add(message2).width(bgWidth * 0.85f).padBottom(metrics.density * 8).row();

        // The row width overrides buttonWidth, so the button background stretches to 85% of
        // bgWidth.
        root.add(lifeButton).width(bgWidth * 0.85f).height(buttonHeight);


        Table logoTable = new Table();
        logoTable.top();

        TextureRegion logoRegion = atlas.findRegion("logo_continue");
        float logoWidth = bgWidth * 0.95f;
        float logoHeight = logoWidth * logoRegion.getRegionHeight() / logoRegion.getRegionWidth();
        // The left pad of boxPadding shifts the logo right, e.g. 45 px when bgWidth is 900.
        logoTable.add(new Image(logoRegion)).width(logoWidth).height(logoHeight).padLeft(boxPadding);

        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        float closeWidth = bgWidth * 0.16f;
        float closeHeight = closeWidth * closeRegion.getRegionHeight() / closeRegion.getRegionWidth();
        TextureRegionDrawable closeImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);

        ImageButton closeButton = new ImageButton(closeImage, closeImage, closeImage);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The listener is told before close(), in the same order as the back action.
                listener.onError("Failed");
                close();
            }
        });

        Stack layersStack = new Stack();
        Table panelHolder = new Table();

        // Pushing the panel down by 80% of the logo height lets the logo overlap its top, e.g. 160
        // px for a 200 px logo.
        panelHolder.add(root).padTop(logoHeight * 0.8f).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);
        Table closeRow = new Table();
        closeRow.top().right();
        // At 70% of the logo height the close button starts a little above the panel's top edge:
        // 140 px against 160 for a 200 px logo.
        closeRow.add(closeButton).width(closeWidth).height(closeHeight).padTop(logoHeight * 0.7f);

        // Added in drawing order: panel first, then the logo over it, then the close row last, so
        // it gets touches first.
        layersStack.add(panelHolder);
        layersStack.add(logoTable);
        layersStack.add(closeRow);

        getContentTable().add(layersStack);

    }

    @Override
    public void onResult(final int code, String params) {
        // close() runs on the libGDX render thread through postRunnable, whatever thread calls
        // onResult.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only code 21 closes the dialog. Any other code is ignored.
                if (code == 21) {
                    close();
                }
            }
        });
    }

    @Override
    protected void onAction(Object action) {
        // params must not be null, or equals throws. Anything other than "back" is ignored.
        if (action.equals("back")) {
            // Same report as the close button, so back and close look identical to the listener.
            listener.onError("Failed");
            close();
        }
    }
}
