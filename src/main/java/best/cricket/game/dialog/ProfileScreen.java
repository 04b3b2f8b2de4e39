package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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

/**
 * Profile menu. buildUi must run before layoutUi, which reads the cached styles, atlas and
 * metrics. layoutUi runs again after every onResult, so it must build everything from scratch each
 * time.
 */
public class ProfileScreen extends BaseMenu {
    private ScreenMetrics dimens;
    private LabelStyle badgeNameStyle;
    private LabelStyle labelStyle;
    private LabelStyle valueStyle;
    private TextureRegionDrawable boxImage;
    private TextureRegionDrawable circleFrame;
    private Assets assets;
    private TextureAtlas atlas;
    private TextureAtlas dialogAtlas;

    public ProfileScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        dimens = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        dialogAtlas = assets.dialogAtlas;
        badgeNameStyle = new LabelStyle();
        // Value text in friend badges. buttonStyle below is used for values in info rows and for a
        // stored mobile number.
        badgeNameStyle.font= FontFactory.getFont(Fonts.grobFont,14).withBorder(0.2f,Color.BLACK);
        badgeNameStyle.fontColor= Color.WHITE;
        TextureAtlas.AtlasRegion box= atlas.findRegion("img_box");

        boxImage =new TextureRegionDrawable(box);
        boxImage.setLeftWidth(15);
        boxImage.setRightWidth(15);
        boxImage.setBottomHeight(15);
        boxImage.setTopHeight(15);
        boxImage.setMinWidth(32);
        boxImage.setMinHeight(32);
        TextureAtlas.AtlasRegion region= atlas.findRegion("frame_circle");
        circleFrame =new TextureRegionDrawable(region);

        labelStyle = new LabelStyle();
        labelStyle.font = FontFactory.getFont(Fonts.gameFont,16);
        labelStyle.fontColor = Color.WHITE;
        TextureAtlas.AtlasRegion box1= atlas.findRegion("bg_b_text");

        TextureRegionDrawable bg1Image =new TextureRegionDrawable(box1);
        bg1Image.setLeftWidth(4);
        bg1Image.setRightWidth(4);
        bg1Image.setTopHeight(4);
        bg1Image.setBottomHeight(4);

        bg1Image.setMinHeight(10);
        bg1Image.setMinWidth(10);
        valueStyle = new LabelStyle();
        valueStyle.font = FontFactory.getFont(Fonts.normalFont,14);
        valueStyle.fontColor= Color.WHITE;
        valueStyle.background= bg1Image;

    }

    @Override
    public void layoutUi() {
        // The background spans the full screen size from ScreenMetrics.
        TextureRegionDrawable bg = ImageFactory.createImage(assets.shopBackground, dimens.screenWidth, dimens.screenHeight);
        Table parent= getContentTable();
        parent.setBackground(bg);
        parent.top();
        parent.pad(dimens.screenWidth * 0.02f);
        Table parent1= new Table();


        // The avatar frame is 30% of screen width and the masked avatar is 80% of that. For
        // example, a width of 720 gives a 216 frame and a 172.8 avatar.
        float pSize= dimens.screenWidth * 0.3f;
        TextureAtlas.AtlasRegion region= atlas.findRegion("frame_square");
        TextureRegionDrawable frame = ImageFactory.createImage(region, pSize, pSize);
        Table imageFrame = new Table();
        imageFrame.setBackground(frame);

        BackgroundActor actor= new BackgroundActor(Masks.getRoundedMask());
        // A texture loads only when a URL is stored. Without one, the rounded-mask actor is added
        // with no picture.
        if(SettingsStore.getInstance().getImageUrl()!=null)
            ImageLoader.loadTexture(SettingsStore.getInstance().getImageUrl(),actor);
        Cell p1 = imageFrame.add(actor);
        float wp1 = 0.8f * pSize;
        p1.width(wp1).height(wp1);
        parent1.add(imageFrame).width(pSize).height(pSize).padTop(dimens.screenHeight * 0.02f).row();

        LabelStyle style = new LabelStyle();
        style.font = FontFactory.getFont(Fonts.normalFont, 25).withShadow(Color.BLACK);
        style.fontColor = Color.WHITE;
        Label ln2= new Label(GameState.userProfile.getName(), style);
        parent1.add(ln2).row();
        Stack stack= new Stack();
        stack.add(parent1);
        Table table0= new Table();
        table0.top().left();
        TextureRegion buller = atlas.findRegion("icon_back");
        // The back icon is 5% of screen height, and its width keeps the region's getRegionWidth()
        // to getRegionHeight()
        // proportion. For example, height 800 gives 40, and getRegionWidth() twice
        // getRegionHeight() gives a width of 80.
        float cbHeight = dimens.screenHeight * .05f;
        float cbWidth = (buller.getRegionWidth() * cbHeight) / buller.getRegionHeight();
        stack.add(table0);

        TextureRegionDrawable image = ImageFactory.createImage(buller, cbWidth, cbHeight);
        ImageButton b1 = new ImageButton(image, image, image);
        b1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                ProfileScreen.this.close();
            }
        });
        table0.add(b1).width(cbWidth).height(cbHeight);
        parent.add(stack).expandX().fillX().padBottom(dimens.density * 16).row();

        Table table1= new Table();
        table1.setBackground(boxImage);
        LabelStyle style2 = new LabelStyle();
        style2.font = FontFactory.getFont(Fonts.grobFont,20);
        style2.fontColor = Color.valueOf("efefef");
        Label ln3= new Label("FACEBOOK FRIENDS", style2);

        table1.add(ln3).padBottom(dimens.density * 8).padTop(dimens.density * 8).row();
        // table1 is added to parent only inside this branch. When the list is null or its b is 0,
        // the whole section is left out, header included.
        if(GameState.userProfile.getFacebookFriends()!=null && GameState.userProfile.getFacebookFriends().size >0){
            Table table2= new Table();
        for(int i = 0; i< GameState.userProfile.getFacebookFriends().size; i++)
        {
            // A badge is 23% of screen width: 165.6 on a 720-wide screen.
            table2.add(buildBadge(dimens.screenWidth * 0.23f,GameState.userProfile.getFacebookFriends().get(i).getImageUrl(),GameState.userProfile.getFacebookFriends().get(i).getName())).padLeft(dimens.density*4).padRight(dimens.density*4);
        }
        ScrollPane sp = new ScrollPane(table2);
        sp.setScrollingDisabled(false,true);
        table1.add(sp).expandX().fillX().padBottom(dimens.density*8);
        parent.add(table1).expandX().fillX().padBottom(dimens.density * 16).row();
        }
        addInfoRow(parent, "ic_w_score", "BEST SCORE", "" + GameState.userProfile.getHighScore());
        addInfoRow(parent, "ic_w_life", "LIFE", "" + GameState.userProfile.getLives());

        Table table3= new Table();
        TextureRegion img1= atlas.findRegion("ic_w_contacts");
        // The icon is 1.5 times the label font's getLineHeight() high, with a gap of 0.6 of that
        // after it. For
        // example, getLineHeight() of 20 gives 30 and 18.
        float imgHeight = labelStyle.font.getLineHeight() * 1.5f;
        float imgWidth = img1.getRegionWidth() * imgHeight / img1.getRegionHeight();

        Image imgActor= new Image(img1);
        table3.add(imgActor).width(imgWidth).height(imgHeight).padRight(imgHeight * 0.6f);

        Label ln5= new Label("MOBILE NUMBER", labelStyle);


        table3.add(ln5).expandX().align(8);

        Table table4= new Table();
        // With no mobile number stored, a VERIFY button takes the place of the number. After a
        // result arrives, the rebuild shows the number if one is set by then.
        if(GameState.userProfile.getMobileNumber()==null){
            TextButton.TextButtonStyle btnStyle= new TextButton.TextButtonStyle();
            btnStyle.font= FontFactory.getFont(Fonts.normalFont,12);
            btnStyle.fontColor= Color.RED;
            btnStyle.downFontColor= Color.GRAY;
            btnStyle.up = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.SKY)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            btnStyle.down = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.RED)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            TextButton B1 = new TextButton("VERIFY", btnStyle);
            B1.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();

                    // The flag is set before verification is requested, so it is already true
                    // whenever that request reports back.
                    GameState.isRewardPending=true;
                    resources.startPhoneLogin();
                }
            });

            table4.add(B1);
        }else{
            table4.add(new Label(GameState.userProfile.getMobileNumber(), valueStyle));
        }


        table3.add(table4);

        parent.add(table3).expandX().fillX().padBottom(dimens.density * 8).row();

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
    private Table buildBadge(float size, String url, String msg) {
        Table badge = new Table();

        Table outer = new Table();
        outer.setBackground(circleFrame);
        BackgroundActor avatar = new BackgroundActor(Masks.getCircleMask());
        Cell cell = outer.add(avatar);
        float innerSize = size * 0.85f;
        cell.width(innerSize).height(innerSize);
        if (url != null) {
            ImageLoader.loadTexture(url, avatar);
        }

        badge.add(outer).width(size).height(size).row();

        Label li= new Label(msg, badgeNameStyle);
        li.setEllipsis(true);
        li.setAlignment(1);
        badge.add(li).width(size*1.2f);

        return badge;
    }

    /**
     * Adds an icon, a label and a value row to parent, and returns the value actor. Icon sizing
     * matches the mobile row.
     */
    private Label addInfoRow(Table parent, String iconFile,
                                  String label, String value) {
        Table row = new Table();

        TextureRegion img = atlas.findRegion(iconFile);
        float iSize = labelStyle.font.getLineHeight() * 1.5f;
        float iPh = img.getRegionWidth() * iSize / img.getRegionHeight();

        Image ico = new Image(img);
                row.add(ico).width(iPh).height(iSize).padRight(iSize * 0.6f);
        Label l1 = new Label(label, labelStyle);

        row.add(l1).expandX().align(8);
        Label l2 = new Label(value, valueStyle);
        row.add(l2);

        parent.add(row).expandX().fillX().padBottom(dimens.density * 8).row();
        return l2;
    }

    @Override
    public void onResult(final int requestCode, final String result) {
        // Any result, whatever requestCode and result hold, rebuilds the whole screen.
        // postRunnable runs the clear and rebuild on the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getContentTable().clearChildren();
                layoutUi();
            }
        });

    }
}
