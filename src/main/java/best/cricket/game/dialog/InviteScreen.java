package best.cricket.game.dialog;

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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Menu that asks the player to share in a WhatsApp group and reports
 * success through the given callback once the share is done.
 */

public class InviteScreen extends BaseMenu {
    private TextureAtlas atlas;
    private ScreenMetrics metrics;
    private ResultCallback<String> callback;
    /**
     * This stays 0 until a share starts, and onResult ignores results while it is 0.
     */
    private long shareTime;

    public InviteScreen(BaseScreen game, ResultCallback<String> callback) {
        super(game);
        this.callback = callback;
    }

    /**
     * This method is called when the dialog is being created. This method should
     * be used to bind the required UI assets to variables and instantiate variables
     * that need to be generated at runtime.
     */
    @Override
    public void buildUi() {
        // This atlas is used only for the close button. Everything else comes from the common
        // atlas.
        atlas = Assets.getInstance().createAtlas("invite", "textures/atlas/invite.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    /**
     * This method is where all of the UI widgets should be added. This method is
     * called only once when the dialog is being created.
     */
    @Override
    public void layoutUi() {
        Table root = getContentTable();
        Table wrapper = new Table();
        wrapper.top();

        //add background
        Texture background = Assets.getInstance().dialogBackground;
        float width = metrics.screenWidth * 0.9f;
        // The card height keeps the background's getHeight()/getWidth() ratio. For example,
        // screenWidth 400 gives
        // width 360.
        float height = width * background.getHeight() / background.getWidth();
        TextureRegionDrawable bg = ImageFactory.createImage(background, width, height);
        wrapper.setBackground(bg);

        float pad = width * 0.05f;
        wrapper.pad(pad);

        Table entries = new Table();
        TextureRegion currency = Assets.getInstance().commonAtlas.findRegion("rupees_white");

        // The rupees icon is the default and is replaced only when the profile reports dollar use.
        if(GameState.userProfile.isPaypalUser()){
            currency = Assets.getInstance().commonAtlas.findRegion("dollar_white");
        }

        FontFactory fontFactory = FontFactory.createFont(Fonts.grobFont, 36);
        fontFactory.withBorder(0.1f, Color.BLACK).withShadow(0.1f, 0.1f, Color.BLACK);
        fontFactory.getCapHeight();
        float imageWidth = currency.getRegionWidth();
        float imageHeight = currency.getRegionHeight();

        Label.LabelStyle market = new Label.LabelStyle();
        market.font = fontFactory;
        market.fontColor = Color.WHITE;
        entries.add(new Label("SHARE", market)).row();
        wrapper.add(entries).row();

        //add message
        FontFactory normalFont = FontFactory.createFont(Fonts.normalFont, 18);
        Label.LabelStyle normalStyle = new Label.LabelStyle();
        normalStyle.font = normalFont;
        normalStyle.fontColor = Color.WHITE;
        Label txt = new Label("Share now in any WhatsApp group to redeem.", normalStyle);
        txt.setWrap(true);
        // center alignment
        txt.setAlignment(1);
        wrapper.add(txt).width(width * 0.8f).expandY().row();

        // add share button
        TextureRegion up = Assets.getInstance().commonAtlas.findRegion("btn_whatsapp");

        float shareWidth = width * 0.75f;
        float shareHeight = shareWidth * up.getRegionHeight() / up.getRegionWidth();
        TextureRegionDrawable bgImage = ImageFactory.createImage(up, shareWidth, shareHeight);
        ImageButton shareBtn = new ImageButton(bgImage,bgImage,bgImage);
        wrapper.add(shareBtn).width(shareWidth).height(shareHeight).padBottom(height * 0.06f).row();

        shareBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Only the ready path shares at once and records the start. Every other path goes
                // through createStyle, which starts the share in its onSuccess.
                if(resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()){
                    shareTime = TimeUtils.millis();
                    game.screenManager.shareOnWhatsApp(1);
                }else if(resources.hasReadStoragePermission() && !resources.hasWriteStoragePermission()){
                    resources.requestWriteStoragePermission(createShareCallback());
                } else if(!resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()){
                    resources.requestReadStoragePermission(createShareCallback());
                }else{
                    resources.requestReadStoragePermission(createShareCallback());
                }
            }
        });

        // padding around the card
        wrapper.pad(height * 0.1f,pad,pad,pad);

        Stack dialog = new Stack();

        Table adjustedWrapper = new Table();
        adjustedWrapper.add(wrapper).width(metrics.screenWidth * 0.9f).padTop(width * 0.045f).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        //close button
        Table closeContainer = new Table();
        closeContainer.top().right();
        up = atlas.findRegion("btn_close");
        float closeHeight = width * 0.15f;
        // The close button height is 15% of the card width, and its width keeps the region's
        // getRegionWidth()/getRegionHeight() ratio.
        float closeWidth = closeHeight * up.getRegionWidth() / up.getRegionHeight();
        bgImage = ImageFactory.createImage(up, closeWidth, closeHeight);
        ImageButton closeBtn = new ImageButton(bgImage, bgImage, bgImage);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                //close current screen
                InviteScreen.this.close();
            }
        });
        closeContainer.add(closeBtn).width(closeWidth).height(closeHeight);

        dialog.add(adjustedWrapper);
        dialog.add(closeContainer);
        root.add(dialog);
    }

    /**
     * On success this records the start and shares, the same as the direct path, so onResult times
     * both the same way. Failure and cancel leave shareTime untouched.
     */
    private ResultCallback<String> createShareCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                shareTime = TimeUtils.millis();
                game.screenManager.shareOnWhatsApp(1);
            }

            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onError(String result) {

            }
        };
    }

    @Override
    public void onResult(int requestId, String data){
        // Only request 22 is handled, and only after a share has set shareTime.
        if(requestId == 22 && shareTime > 0) {
            // the share only counts when at least five seconds passed since it started
            if (TimeUtils.millis() - shareTime >= 5000) {
                // The menu is closed before the callback learns of success.
                close();
                callback.onSuccess("");
            } else {
                // shareTime is not reset here, so a later result 22 is still measured from the
                // same start.
                resources.showToast("You have not share successfully..");
            }
        }
    }
}
