/*
 * Builds the player profile menu from scene2d widgets. buildUi caches the screen metrics, assets,
 * atlas and shared label styles and backgrounds. layoutUi then reads the static
 * GameState.userProfile to fill the content table: an avatar and name under a back button, a
 * friends strip that scrolls sideways, score and life rows, a mobile-number row, and optional
 * email and wallet rows. layoutUi reads fields that only buildUi sets, so buildUi must run first.
 * onResult throws away the whole layout and builds it again, so the page shows the profile's
 * current values.
 */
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
import com.badlogic.gdx.utils.Align;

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

public class ProfileScreen extends BaseMenu {
    private ScreenMetrics dimens;
    private LabelStyle badgeNameStyle;
    private LabelStyle labelStyle;
    private LabelStyle valueStyle;
    /**
     * Background of the friends section. Its edge sizes become the inner padding of the Table that
     * uses it.
     */
    private TextureRegionDrawable boxImage;
    /**
     * Ring drawn behind each friend avatar in buildBadge.
     */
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
        // These singletons and atlases are kept in fields so that layoutUi, buildBadge and
        // addInfoRow can reuse them on every rebuild.
        dimens = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        dialogAtlas = assets.dialogAtlas;
        badgeNameStyle = new LabelStyle();
        // Name text in friend badges. valueStyle below is used for values in info rows and for a
        // stored mobile number.
        badgeNameStyle.font= FontFactory.getFont(Fonts.grobFont,14).withBorder(0.2f,Color.BLACK);
        badgeNameStyle.fontColor= Color.WHITE;
        TextureAtlas.AtlasRegion boxRegion= atlas.findRegion("img_box");

        boxImage =new TextureRegionDrawable(boxRegion);
        // A Table that uses this drawable as its background pads its content by these 15-unit
        // edges, and the drawable reports 32 as its minimum size.
        boxImage.setLeftWidth(15);
        boxImage.setRightWidth(15);
        boxImage.setBottomHeight(15);
        boxImage.setTopHeight(15);
        boxImage.setMinWidth(32);
        boxImage.setMinHeight(32);
        TextureAtlas.AtlasRegion circleRegion= atlas.findRegion("frame_circle");
        circleFrame =new TextureRegionDrawable(circleRegion);

        labelStyle = new LabelStyle();
        labelStyle.font = FontFactory.getFont(Fonts.gameFont,16);
        labelStyle.fontColor = Color.WHITE;
        TextureAtlas.AtlasRegion valueBoxRegion= atlas.findRegion("bg_b_text");

        TextureRegionDrawable valueBox =new TextureRegionDrawable(valueBoxRegion);
        // Keeps 4 units between each value's text and the edge of its box, with a minimum box size
        // of 10.
        valueBox.setLeftWidth(4);
        valueBox.setRightWidth(4);
        valueBox.setTopHeight(4);
        valueBox.setBottomHeight(4);

        valueBox.setMinHeight(10);
        valueBox.setMinWidth(10);
        valueStyle = new LabelStyle();
        valueStyle.font = FontFactory.getFont(Fonts.normalFont,14);
        valueStyle.fontColor= Color.WHITE;
        // Every label made with valueStyle draws this box behind its text.
        valueStyle.background= valueBox;

    }

    @Override
    public void layoutUi() {
        // The background is stretched to the full screen size, whatever the proportions of the
        // source image.
        TextureRegionDrawable bg = ImageFactory.createImage(assets.shopBackground, dimens.screenWidth, dimens.screenHeight);
        Table root= getContentTable();
        root.setBackground(bg);
        root.top();
        // The padding is 2% of screen width on every side, for example 14.4 on a 720-wide screen.
        root.pad(dimens.screenWidth * 0.02f);
        Table profileColumn= new Table();


        // On a 720-wide screen the frame is 216 square and the avatar inside it is 172.8, which is
        // 80% of that.
        float frameSize= dimens.screenWidth * 0.3f;
        TextureAtlas.AtlasRegion frameRegion= atlas.findRegion("frame_square");
        TextureRegionDrawable frame = ImageFactory.createImage(frameRegion, frameSize, frameSize);
        Table imageFrame = new Table();
        imageFrame.setBackground(frame);

        // The avatar is clipped by the rounded mask. A texture is loaded into it only when a
        // stored image URL exists; otherwise nothing is loaded into it.
        BackgroundActor avatar= new BackgroundActor(Masks.getRoundedMask());
        if(SettingsStore.getInstance().getImageUrl()!=null)
            ImageLoader.loadTexture(SettingsStore.getInstance().getImageUrl(),avatar);
        Cell avatarCell = imageFrame.add(avatar);
        float avatarSize = 0.8f * frameSize;
        avatarCell.width(avatarSize).height(avatarSize);
        profileColumn.add(imageFrame).width(frameSize).height(frameSize).padTop(dimens.screenHeight * 0.02f).row();

        LabelStyle nameStyle = new LabelStyle();
        nameStyle.font = FontFactory.getFont(Fonts.normalFont, 25).withShadow(Color.BLACK);
        nameStyle.fontColor = Color.WHITE;
        Label nameLabel= new Label(GameState.userProfile.getName(), nameStyle);
        profileColumn.add(nameLabel).row();
        // Stack layers its children in the order they are added, so the back button holder, added
        // second, draws over the profile column.
        Stack stack= new Stack();
        stack.add(profileColumn);
        Table backButtonHolder= new Table();
        // Pins the back button to the top-left corner of the area the column takes up.
        backButtonHolder.top().left();
        TextureRegion backIcon = atlas.findRegion("icon_back");
        // The back icon is 5% of screen height, and its width keeps the region's getRegionWidth()
        // to getRegionHeight()
        // proportion. For example, height 800 gives 40, and getRegionWidth() twice
        // getRegionHeight() gives a width of 80.
        float backHeight = dimens.screenHeight * .05f;
        float backWidth = (backIcon.getRegionWidth() * backHeight) / backIcon.getRegionHeight();
        stack.add(backButtonHolder);

        TextureRegionDrawable backImage = ImageFactory.createImage(backIcon, backWidth, backHeight);
        // One drawable serves the up, down and checked states, so the button does not change its
        // look when pressed.
        ImageButton backButton = new ImageButton(backImage, backImage, backImage);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                ProfileScreen.this.close();
            }
        });
        backButtonHolder.add(backButton).width(backWidth).height(backHeight);
        // The header stack fills the row width, with 16 density units below it.
        root.add(stack).expandX().fillX().padBottom(dimens.density * 16).row();

        Table friendsBox= new Table();
        friendsBox.setBackground(boxImage);
        LabelStyle friendsTitleStyle = new LabelStyle();
        friendsTitleStyle.font = FontFactory.getFont(Fonts.grobFont,20);
        friendsTitleStyle.fontColor = Color.valueOf("efefef");
        Label friendsTitle= new Label("FACEBOOK FRIENDS", friendsTitleStyle);

        // The title gets 8 density units of space above and below it inside the box.
        friendsBox.add(friendsTitle).padBottom(dimens.density * 8).padTop(dimens.density * 8).row();
        // friendsBox is added to root only inside this branch. When the list is null or its size is
        // 0, the whole section is left out, header included.
        if(GameState.userProfile.getFacebookFriends()!=null && GameState.userProfile.getFacebookFriends().size >0){
            Table friendsRow= new Table();
        // Badges go side by side in one row, with 4 density units of space on each side of each
        // badge.
        for(int i = 0; i< GameState.userProfile.getFacebookFriends().size; i++)
        {
            // A badge is 23% of screen width: 165.6 on a 720-wide screen.
            friendsRow.add(buildBadge(dimens.screenWidth * 0.23f,GameState.userProfile.getFacebookFriends().get(i).getImageUrl(),GameState.userProfile.getFacebookFriends().get(i).getName())).padLeft(dimens.density*4).padRight(dimens.density*4);
        }
        ScrollPane friendsScroll = new ScrollPane(friendsRow);
        // Horizontal scrolling stays on and vertical scrolling is off, so a row wider than the box
        // scrolls sideways.
        friendsScroll.setScrollingDisabled(false,true);
        friendsBox.add(friendsScroll).expandX().fillX().padBottom(dimens.density*8);
        root.add(friendsBox).expandX().fillX().padBottom(dimens.density * 16).row();
        }
        // The score and lives are turned into text by string concatenation, for example 0 becomes
        // "0".
        addInfoRow(root, "ic_w_score", "BEST SCORE", "" + GameState.userProfile.getHighScore());
        addInfoRow(root, "ic_w_life", "LIFE", "" + GameState.userProfile.getLives());

        Table mobileRow= new Table();
        TextureRegion contactsIcon= atlas.findRegion("ic_w_contacts");
        // The icon is 1.5 times the label font's getLineHeight() high, with a gap of 0.6 of that
        // after it. For
        // example, getLineHeight() of 20 gives 30 and 18.
        float iconHeight = labelStyle.font.getLineHeight() * 1.5f;
        // The width keeps the icon region's proportions at the height set above, so the icon lines
        // up with the ones addInfoRow draws.
        float iconWidth = contactsIcon.getRegionWidth() * iconHeight / contactsIcon.getRegionHeight();

        Image contactsImage= new Image(contactsIcon);
        mobileRow.add(contactsImage).width(iconWidth).height(iconHeight).padRight(iconHeight * 0.6f);

        Label mobileLabel= new Label("MOBILE NUMBER", labelStyle);


        // expandX on the title takes the spare width, which pushes mobileValue to the right edge.
        mobileRow.add(mobileLabel).expandX().align(Align.left);

        Table mobileValue= new Table();
        // A null number shows the VERIFY button. Any other value, an empty string included, is
        // shown as text in valueStyle.
        if(GameState.userProfile.getMobileNumber()==null){
            TextButton.TextButtonStyle verifyStyle= new TextButton.TextButtonStyle();
            verifyStyle.font= FontFactory.getFont(Fonts.normalFont,12);
            verifyStyle.fontColor= Color.RED;
            verifyStyle.downFontColor= Color.GRAY;
            // Both states are built 20 by 20 with corner radius 8 and a 2-unit white border; the
            // fill is SKY when up and RED when pressed.
            verifyStyle.up = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.SKY)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            verifyStyle.down = new RoundRectBuilder(20, 20)
                    .setFillColor(Color.RED)
                    .setCornerRadius(8)
                    .setBorder(2, Color.WHITE)
                    .build();
            TextButton verifyButton = new TextButton("VERIFY", verifyStyle);
            verifyButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();

                    // The pending-reward flag is set before phone login starts, so it is already
                    // true while that login runs.
                    GameState.isRewardPending=true;
                    resources.startPhoneLogin();
                }
            });

            mobileValue.add(verifyButton);
        }else{
            mobileValue.add(new Label(GameState.userProfile.getMobileNumber(), valueStyle));
        }


        mobileRow.add(mobileValue);

        root.add(mobileRow).expandX().fillX().padBottom(dimens.density * 8).row();

        // The email row appears only when an email is set. Each of the two wallet checks below
        // adds its own BALANCE row, so both rows can appear at once with the same icon.
        if(GameState.userProfile.getEmail()!=null) {
            addInfoRow(root, "ic_w_mail", "EMAIL", GameState.userProfile.getEmail());
        }
        if(GameState.userProfile.isPaytmUser()) {
            addInfoRow(root, "ic_w_wallet", "BALANCE", "" + GameState.userProfile.getPaytmCash());
        }
        if(GameState.userProfile.isPaypalUser()) {
            addInfoRow(root, "ic_w_wallet", "BALANCE", "" + GameState.userProfile.getPaypalCash());
        }

    }

    /**
     * Builds one friend badge: a circle frame holding a circle-masked avatar at 85% of size, with
     * the name underneath in a cell 1.2 times size wide, cut off with an ellipsis when it is too
     * long. For example, a size of 165.6 gives an avatar of 140.76 and a name width of 198.72. The
     * texture is loaded only for a non-null url.
     */
    private Table buildBadge(float size, String url, String name) {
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

        Label nameLabel= new Label(name, badgeNameStyle);
        nameLabel.setEllipsis(true);
        nameLabel.setAlignment(Align.center);
        badge.add(nameLabel).width(size*1.2f);

        return badge;
    }

    /**
     * Adds one row to parent: an icon sized like the mobile row's icon, a left-aligned title that
     * takes the spare width, and the value in valueStyle at the right. The value label is
     * returned, though the calls in layoutUi ignore it.
     */
    private Label addInfoRow(Table parent, String iconName,
                                  String title, String value) {
        Table row = new Table();

        TextureRegion icon = atlas.findRegion(iconName);
        float iconHeight = labelStyle.font.getLineHeight() * 1.5f;
        float iconWidth = icon.getRegionWidth() * iconHeight / icon.getRegionHeight();

        Image iconImage = new Image(icon);
                row.add(iconImage).width(iconWidth).height(iconHeight).padRight(iconHeight * 0.6f);
        Label titleLabel = new Label(title, labelStyle);

        row.add(titleLabel).expandX().align(Align.left);
        Label valueLabel = new Label(value, valueStyle);
        row.add(valueLabel);

        parent.add(row).expandX().fillX().padBottom(dimens.density * 8).row();
        return valueLabel;
    }

    @Override
    public void onResult(final int requestCode, final String result) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getContentTable().clearChildren();
                layoutUi();
            }
        });

    }
}
