package best.cricket.game.dialog;

import com.badlogic.gdx.f.a.b.e_2;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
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
        com.badlogic.gdx.f.a.c.n background = ImageFactory.createPositionedImage(bg, dialogWidth, dialogHeight);
        n table0 = new n();
        table0.a(background);

        TextureRegion logo= atlas.findRegion("logo");

        // The logo is 40% of the dialog width, with height in the region's s() to r() proportion.
        // For example, a 720 screen gives a dialogWidth of 662.4 and a logo width of 264.96.
        float width = dialogWidth * .4f;
        float height = (logo.getRegionHeight() * width)/ logo.getRegionWidth();
        e_2 img=new e_2(logo);
        table0.a(img).a(width).b(height).j();

        TextureRegion stars= atlas.findRegion("img_star");

        width = .85f * dialogWidth;
        height = (stars.getRegionHeight() * width)/ stars.getRegionWidth();
        img=new e_2(stars);
        table0.a(img).a(width).b(height).g().j();


        TextureRegion rate= atlas.findRegion("btn_ok");

        width = .35f * dialogWidth;
        height = (rate.getRegionHeight() * width)/ rate.getRegionWidth();
        com.badlogic.gdx.f.a.c.n img2= ImageFactory.createPositionedImage(rate, width, height);
        f_2 ib = new f_2(img2, img2, img2);
        ib.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // The rate-us setting is stored before rateApp is called and the menu closes.
                SettingsStore.getInstance().setRateUs(true);
                resources.showRewardedAd();
                RateScreen.this.close();
            }
        });
        table0.a(ib).a(width).b(height);
        n table1 = new n();
        n table2 = new n();
        table1.W();

        TextureRegion rate2= atlas.findRegion("txt_rate");

        width = dialogWidth * .6f;
        height = (rate2.getRegionHeight() * width) / rate2.getRegionWidth();
        img = new e_2(rate2);
        table1.a(img).a(width).b(height);
        // height still holds the txt_rate height. 60% of it goes to table0 and 40% to table2.
        table0.c(height * .6f).p(dialogHeight*0.04f);
        table2.a(table0).f(height * .4f);
        m rt=new m();
        // table1, holding the rate text, is added after table2 on the same stack.
        rt.a(table2);
        rt.a(table1);

        getContentTable().a(rt);
    }
}
