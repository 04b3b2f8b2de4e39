package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.c_2;
import com.badlogic.gdx.f.a.b.e_2;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.h.a_2;
import com.badlogic.gdx.f.a.b.j;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.ui.masks.Masks;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BackgroundActor;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.TeamData;

/**
 * Profile menu. buildUi must run before layoutUi, which reads the cached styles, atlas and
 * metrics. layoutUi runs again after every onResult, so it must build everything from scratch each
 * time.
 */
public class ProfileScreen extends BaseMenu {
    private ScreenMetrics dimens;
    private a_2 valueStyle;
    private a_2 labelStyle;
    private a_2 buttonStyle;
    private com.badlogic.gdx.f.a.c.n boxImage;
    private com.badlogic.gdx.f.a.c.n circleFrame;
    private Assets assets;
    private TextureAtlas atlas;
    private TextureAtlas atlas2;

    public ProfileScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        dimens = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        atlas2 = assets.dialogAtlas;
        valueStyle = new a_2();
        // Value text in friend badges. buttonStyle below is used for values in info rows and for a
        // stored mobile number.
        valueStyle.a= FontFactory.getFont(Fonts.grobFont,14).withBorder(0.2f,Color.BLACK);
        valueStyle.b= Color.WHITE;
        TextureAtlas.AtlasRegion box= atlas.findRegion("img_box");

        boxImage =new com.badlogic.gdx.f.a.c.n(box);
        boxImage.a(15);
        boxImage.b(15);
        boxImage.d(15);
        boxImage.c(15);
        boxImage.e(32);
        boxImage.f(32);
        TextureAtlas.AtlasRegion region= atlas.findRegion("frame_circle");
        circleFrame =new com.badlogic.gdx.f.a.c.n(region);

        labelStyle = new a_2();
        labelStyle.a = FontFactory.getFont(Fonts.gameFont,16);
        labelStyle.b = Color.WHITE;
        TextureAtlas.AtlasRegion box1= atlas.findRegion("bg_b_text");

        com.badlogic.gdx.f.a.c.n bg1Image =new com.badlogic.gdx.f.a.c.n(box1);
        bg1Image.a(4);
        bg1Image.b(4);
        bg1Image.c(4);
        bg1Image.d(4);

        bg1Image.f(10);
        bg1Image.e(10);
        buttonStyle = new a_2();
        buttonStyle.a = FontFactory.getFont(Fonts.normalFont,14);
        buttonStyle.b= Color.WHITE;
        buttonStyle.c= bg1Image;

    }

    @Override
    public void layoutUi() {
        // The background spans the full screen size from ScreenMetrics.
        com.badlogic.gdx.f.a.c.n bg = ImageFactory.createImage(assets.shopBackground, dimens.screenWidth, dimens.screenHeight);
        n parent= getContentTable();
        parent.a(bg);
        parent.W();
        parent.b(dimens.screenWidth * 0.02f);
        n parent1= new n();


        // The avatar frame is 30% of screen width and the masked avatar is 80% of that. For
        // example, a width of 720 gives a 216 frame and a 172.8 avatar.
        float pSize= dimens.screenWidth * 0.3f;
        TextureAtlas.AtlasRegion region= atlas.findRegion("frame_square");
        com.badlogic.gdx.f.a.c.n frame = ImageFactory.createPositionedImage(region, pSize, pSize);
        n imageFrame = new n();
        imageFrame.a(frame);

        BackgroundActor actor= new BackgroundActor(Masks.getRoundedMask());
        // A texture loads only when a URL is stored. Without one, the rounded-mask actor is added
        // with no picture.
        if(SettingsStore.getInstance().getImageUrl()!=null)
            ImageLoader.loadTexture(SettingsStore.getInstance().getImageUrl(),actor);
        c_2 p1 = imageFrame.a(actor);
        float wp1 = 0.8f * pSize;
        p1.a(wp1).b(wp1);
        parent1.a(imageFrame).a(pSize).b(pSize).f(dimens.screenHeight * 0.02f).j();

        a_2 style = new a_2();
        style.a = FontFactory.getFont(Fonts.normalFont, 25).withShadow(Color.BLACK);
        style.b = Color.WHITE;
        h ln2= new h(GameState.userProfile.getName(), style);
        parent1.a(ln2).j();
        m stack= new m();
        stack.a(parent1);
        n table0= new n();
        table0.W().X();
        TextureRegion buller = atlas.findRegion("icon_back");
        // The back icon is 5% of screen height, and its width keeps the region's r() to s()
        // proportion. For example, height 800 gives 40, and r() twice s() gives a width of 80.
        float cbHeight = dimens.screenHeight * .05f;
        float cbWidth = (buller.getRegionWidth() * cbHeight) / buller.getRegionHeight();
        stack.a(table0);

        com.badlogic.gdx.f.a.c.n image = ImageFactory.createPositionedImage(buller, cbWidth, cbHeight);
        f_2 b1 = new f_2(image, image, image);
        b1.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                ProfileScreen.this.close();
            }
        });
        table0.a(b1).a(cbWidth).b(cbHeight);
        parent.a(stack).f().c().h(dimens.density * 16).j();

        n table1= new n();
        table1.a(boxImage);
        a_2 style2 = new a_2();
        style2.a = FontFactory.getFont(Fonts.grobFont,20);
        style2.b = Color.valueOf("efefef");
        h ln3= new h("FACEBOOK FRIENDS", style2);

        table1.a(ln3).h(dimens.density * 8).f(dimens.density * 8).j();
        // table1 is added to parent only inside this branch. When the list is null or its b is 0,
        // the whole section is left out, header included.
        if(GameState.userProfile.getFacebookFriends()!=null && GameState.userProfile.getFacebookFriends().size >0){
            n table2= new n();
        for(int i = 0; i< GameState.userProfile.getFacebookFriends().size; i++)
        {
            // Each entry is cast to TeamData. A badge is 23% of screen width: 165.6 on a 720-wide
            // screen.
            table2.a(buildBadge(dimens.screenWidth * 0.23f,((TeamData)GameState.userProfile.getFacebookFriends().get(i)).getImageUrl(),((TeamData)GameState.userProfile.getFacebookFriends().get(i)).getName())).g(dimens.density*4).i(dimens.density*4);
        }
        j sp = new j(table2);
        sp.b(false,true);
        table1.a(sp).f().c().h(dimens.density*8);
        parent.a(table1).f().c().h(dimens.density * 16).j();
        }
        addInfoRow(parent, "ic_w_score", "BEST SCORE", "" + GameState.userProfile.getHighScore());
        addInfoRow(parent, "ic_w_life", "LIFE", "" + GameState.userProfile.getLives());

        n table3= new n();
        TextureRegion img1= atlas.findRegion("ic_w_contacts");
        // The icon is 1.5 times the label font's g() high, with a gap of 0.6 of that after it. For
        // example, g() of 20 gives 30 and 18.
        float imgHeight = labelStyle.a.getLineHeight() * 1.5f;
        float imgWidth = img1.getRegionWidth() * imgHeight / img1.getRegionHeight();

        e_2 imgActor= new e_2(img1);
        table3.a(imgActor).a(imgWidth).b(imgHeight).i(imgHeight * 0.6f);

        h ln5= new h("MOBILE NUMBER", labelStyle);


        table3.a(ln5).f().a(8);

        n table4= new n();
        // With no mobile number stored, a VERIFY button takes the place of the number. After a
        // result arrives, the rebuild shows the number if one is set by then.
        if(GameState.userProfile.getMobileNumber()==null){
            p.a_2 btnStyle= new p.a_2();
            btnStyle.s= FontFactory.getFont(Fonts.normalFont,12);
            btnStyle.t= Color.RED;
            btnStyle.u= Color.GRAY;
            btnStyle.a = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.SKY)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            btnStyle.b = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.RED)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            p B1 = new p("VERIFY", btnStyle);
            B1.a(new com.badlogic.gdx.f.a.c.e_2() {
                @Override
                public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();

                    // The flag is set before verification is requested, so it is already true
                    // whenever that request reports back.
                    GameState.isRewardPending=true;
                    resources.onGameStart();
                }
            });

            table4.a(B1);
        }else{
            table4.a(new h(GameState.userProfile.getMobileNumber(), buttonStyle));
        }


        table3.a(table4);

        parent.a(table3).f().c().h(dimens.density * 8).j();

        // Email shows only when non-null. The two balance rows depend on separate flags, so none,
        // one or both may appear.
        if(GameState.userProfile.getEmail()!=null) {
            addInfoRow(parent, "ic_w_mail", "EMAIL", GameState.userProfile.getEmail());
        }
        if(GameState.userProfile.isPaytmUser()) {
            addInfoRow(parent, "ic_w_wallet", "BALANCE", "" + GameState.userProfile.getPaytmCash());
        }
        if(GameState.userProfile.isPaypalUser()) {
            addInfoRow(parent, "ic_w_wallet", "BALANCE", "" + GameState.userProfile.getPaypalCash());
        }

    }

    /**
     * Builds a circular avatar at 85% of size inside the frame, with the name below at 1.2 times
     * size. For example, size 165.6 gives 140.76 and 198.72. With a null url, no texture is
     * loaded.
     */
    private n buildBadge(float size, String url, String msg) {
        n badge = new n();

        n outer = new n();
        outer.a(circleFrame);
        BackgroundActor avatar = new BackgroundActor(Masks.getCircleMask());
        c_2 cell = outer.a(avatar);
        float innerSize = size * 0.85f;
        cell.a(innerSize).b(innerSize);
        if (url != null) {
            ImageLoader.loadTexture(url, avatar);
        }

        badge.a(outer).a(size).b(size).j();

        h li= new h(msg, valueStyle);
        li.d(true);
        li.a(1);
        badge.a(li).a(size*1.2f);

        return badge;
    }

    /**
     * Adds an icon, a label and a value row to parent, and returns the value actor. Icon sizing
     * matches the mobile row.
     */
    private h addInfoRow(n parent, String iconFile,
                                  String label, String value) {
        n row = new n();

        TextureRegion img = atlas.findRegion(iconFile);
        float iSize = labelStyle.a.getLineHeight() * 1.5f;
        float iPh = img.getRegionWidth() * iSize / img.getRegionHeight();

        e_2 ico = new e_2(img);
                row.a(ico).a(iPh).b(iSize).i(iSize * 0.6f);
        h l1 = new h(label, labelStyle);

        row.a(l1).f().a(8);
        h l2 = new h(value, buttonStyle);
        row.a(l2);

        parent.a(row).f().c().h(dimens.density * 8).j();
        return l2;
    }

    @Override
    public void onResult(final int requestCode, final String result) {
        // Any result, whatever requestCode and result hold, rebuilds the whole screen.
        // postRunnable runs the clear and rebuild on the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getContentTable().x();
                layoutUi();
            }
        });

    }
}
