/*
 * Shows a rating prompt as a menu. buildUi loads the "rate" atlas and the screen metrics. layoutUi
 * sizes every image from one dialog width while keeping each region's proportions, then lays the
 * logo, stars and OK button on a card and places the title image over the card's top edge with a
 * Stack. Pressing OK records that the player rated, calls resources.rateApp and closes the menu.
 */
package best.cricket.game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

public class RateScreen extends BaseMenu {

    private TextureAtlas atlas;
    private ScreenMetrics dimens;
    private Assets assets;

    public RateScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        assets = Assets.getInstance();
        // A "rate" atlas is created on each call of buildUi.
        atlas = assets.createAtlas("rate", "textures/atlas/rate.atlas");
        dimens = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        TextureRegion bg = atlas.findRegion("bg_dialog");
        float dialogWidth = dimens.screenWidth * .92f;
        // The height keeps the background region's proportions. For example, a 720 screen gives a
        // width of 662.4, and a 600 by 400 region then gives a height of 441.6.
        float dialogHeight = bg.getRegionHeight() * dialogWidth/bg.getRegionWidth();
        TextureRegionDrawable background = ImageFactory.createImage(bg, dialogWidth, dialogHeight);
        Table card = new Table();
        card.setBackground(background);

        TextureRegion logo= atlas.findRegion("logo");

        // The logo is 40% of the dialog width, with height in the region's getRegionHeight() to
        // getRegionWidth() proportion.
        // For example, a 720 screen gives a dialogWidth of 662.4 and a logo width of 264.96.
        float width = dialogWidth * .4f;
        float height = (logo.getRegionHeight() * width)/ logo.getRegionWidth();
        Image image=new Image(logo);
        card.add(image).width(width).height(height).row();

        TextureRegion stars= atlas.findRegion("img_star");

        width = .85f * dialogWidth;
        height = (stars.getRegionHeight() * width)/ stars.getRegionWidth();
        image=new Image(stars);
        // expandY gives the stars row any extra vertical space in the card, which keeps the logo
        // and the OK button apart.
        card.add(image).width(width).height(height).expandY().row();


        TextureRegion okRegion= atlas.findRegion("btn_ok");

        // The OK button is 35% of the dialog width, for example 231.84 when the dialog is 662.4.
        width = .35f * dialogWidth;
        height = (okRegion.getRegionHeight() * width)/ okRegion.getRegionWidth();
        TextureRegionDrawable okImage= ImageFactory.createImage(okRegion, width, height);
        // One drawable serves all three states, so pressing the button does not change its look.
        ImageButton okButton = new ImageButton(okImage, okImage, okImage);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The rated flag is saved before the app is asked to open rating and before the
                // menu closes.
                SettingsStore.getInstance().setRateUs(true);
                resources.rateApp();
                RateScreen.this.close();
            }
        });
        card.add(okButton).width(width).height(height);
        Table titleHolder = new Table();
        Table cardHolder = new Table();
        titleHolder.top();

        TextureRegion titleRegion= atlas.findRegion("txt_rate");

        // The title image is 60% of the dialog width, for example 397.44 when the dialog is 662.4.
        width = dialogWidth * .6f;
        height = (titleRegion.getRegionHeight() * width) / titleRegion.getRegionWidth();
        image = new Image(titleRegion);
        titleHolder.add(image).width(width).height(height);
        // height still holds the txt_rate height. 60% of it goes to card and 40% to cardHolder.
        card.padTop(height * .6f).padBottom(dialogHeight*0.04f);
        // Together the two paddings add up to the full title height. So the card's top edge sits
        // 40% of the way down the title, and the card's content starts just below the title's
        // bottom edge. For example, a title 100 high gives 40 and 60.
        cardHolder.add(card).padTop(height * .4f);
        Stack layers=new Stack();
        // titleHolder, holding the rate text, is added after cardHolder on the same stack.
        layers.add(cardHolder);
        // A Stack draws later children on top, so the title image covers the top edge of the card.
        layers.add(titleHolder);

        getContentTable().add(layers);
    }
}
