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
        // The rate atlas is created here from its own file, not taken from the shared atlases.
        atlas = assets.createAtlas("rate", "textures/atlas/rate.atlas");
        dimens = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        TextureRegion bg = atlas.findRegion("bg_dialog");
        float dialogWidth = dimens.screenWidth * .92f;
        float dialogHeight = bg.getRegionHeight() * dialogWidth/bg.getRegionWidth();
        TextureRegionDrawable background = ImageFactory.createImage(bg, dialogWidth, dialogHeight);
        Table table0 = new Table();
        table0.setBackground(background);

        TextureRegion logo= atlas.findRegion("logo");

        // The logo is 40% of the dialog width, with height in the region's getRegionHeight() to
        // getRegionWidth() proportion.
        // For example, a 720 screen gives a dialogWidth of 662.4 and a logo width of 264.96.
        float width = dialogWidth * .4f;
        float height = (logo.getRegionHeight() * width)/ logo.getRegionWidth();
        Image img=new Image(logo);
        table0.add(img).width(width).height(height).row();

        TextureRegion stars= atlas.findRegion("img_star");

        width = .85f * dialogWidth;
        height = (stars.getRegionHeight() * width)/ stars.getRegionWidth();
        img=new Image(stars);
        table0.add(img).width(width).height(height).expandY().row();


        TextureRegion rate= atlas.findRegion("btn_ok");

        width = .35f * dialogWidth;
        height = (rate.getRegionHeight() * width)/ rate.getRegionWidth();
        TextureRegionDrawable img2= ImageFactory.createImage(rate, width, height);
        ImageButton ib = new ImageButton(img2, img2, img2);
        ib.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The rate-us setting is stored before rateApp is called and the menu closes.
                SettingsStore.getInstance().setRateUs(true);
                resources.rateApp();
                RateScreen.this.close();
            }
        });
        table0.add(ib).width(width).height(height);
        Table table1 = new Table();
        Table table2 = new Table();
        table1.top();

        TextureRegion rate2= atlas.findRegion("txt_rate");

        width = dialogWidth * .6f;
        height = (rate2.getRegionHeight() * width) / rate2.getRegionWidth();
        img = new Image(rate2);
        table1.add(img).width(width).height(height);
        // height still holds the txt_rate height. 60% of it goes to table0 and 40% to table2.
        table0.padTop(height * .6f).padBottom(dialogHeight*0.04f);
        table2.add(table0).padTop(height * .4f);
        Stack rt=new Stack();
        // table1, holding the rate text, is added after table2 on the same stack.
        rt.add(table2);
        rt.add(table1);

        getContentTable().add(rt);
    }
}
