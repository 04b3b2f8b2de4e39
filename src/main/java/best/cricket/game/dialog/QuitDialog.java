package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Quit confirmation menu. With a null callback, Yes ends the app; otherwise each button reports to
 * the callback.
 */
public class QuitDialog extends BaseMenu {
    private ScreenMetrics screenSize;

    private TextureAtlas atlas;

    private Assets assets;

    private ResultCallback<String> callback;

    public QuitDialog(BaseScreen screen, ResultCallback<String> callback) {
        super(screen);
        this.callback = callback;
    }

    @Override
    public void buildUi() {
        // layoutUi reads these fields, so buildUi must run first.
        screenSize = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.quitAtlas;
    }

    @Override
    public void layoutUi() {
        TextureRegion bgRegion = atlas.findRegion("bg");

        float dialogWidth = screenSize.screenWidth * 0.9f;
        // The background keeps its region's proportions: imageHeight = dialogWidth *
        // getRegionHeight() / getRegionWidth().
        // For example, a screen 1000 wide gives dialogWidth 900, and getRegionHeight() 400 with
        // getRegionWidth() 800 gives
        // 450.
        float imageHeight = bgRegion.getRegionHeight() * dialogWidth / bgRegion.getRegionWidth();
        TextureRegionDrawable bgImage = ImageFactory.createImage(bgRegion, dialogWidth, imageHeight);
        Table dialogTable = new Table();
        dialogTable.setBackground(bgImage);
        // These values scale with the background. For a 900 x 450 background they come to 36, 45,
        // 27 and 45.
        dialogTable.pad(imageHeight * 0.08f, dialogWidth * 0.05f, imageHeight * 0.06f, dialogWidth * 0.05f);
        FontFactory fontFactory = FontFactory.create(Fonts.robotoFont, 30f)
                .withBorder(0.1f, Color.GRAY)
                .withShadow(0.4f, 0.4f, Color.BLACK);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = fontFactory;
        style.fontColor = Color.WHITE;
        Label dialogLabel = new Label("DO YOU REALLY WANT TO QUIT?", style);
        dialogLabel.setWrap(true);
        dialogLabel.setAlignment(1);
        dialogTable.add(dialogLabel).width(dialogWidth * 0.7f).expandY().row();

        Table buttonTable = new Table();
        TextureRegion yesRegion = atlas.findRegion("btn_yes");
        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        // The Yes width is 19% of the dialog width, so 171 for a 900-wide dialog. Its height is
        // then reused for the row's close button.
        float imageWidth = dialogWidth * 0.19f;
        imageHeight = yesRegion.getRegionHeight() * imageWidth / yesRegion.getRegionWidth();
        TextureRegionDrawable btnYesImage = ImageFactory.createImage(yesRegion, imageWidth, imageHeight);
        ImageButton buttonYes = new ImageButton(btnYesImage, btnYesImage, btnYesImage);
        buttonTable.add(buttonYes).width(imageWidth).height(imageHeight).expandX().align(8);

        buttonYes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Without a callback, game.screenManager.onDestroy() runs before Gdx.app.exit().
                if (callback == null) {
                    game.screenManager.showFirstInterstitial();
                    Gdx.app.exit();
                } else {
                    close();
                    callback.onSuccess("Success");
                }
            }
        });

        // The close button keeps the Yes height and takes its width from its own region: getRegionWidth() *
        // imageHeight / getRegionHeight(). A region where getRegionWidth() equals getRegionHeight()
        // gives a square the height of Yes.
        imageWidth = closeRegion.getRegionWidth() * imageHeight / closeRegion.getRegionHeight();
        TextureRegionDrawable btnCloseImage = ImageFactory.createImage(closeRegion, imageWidth, imageHeight);
        ImageButton buttonClose = new ImageButton(btnCloseImage, btnCloseImage, btnCloseImage);
        buttonTable.add(buttonClose).width(imageWidth).height(imageHeight).expandX().align(16);

        dialogTable.add(buttonTable).width(dialogWidth * 0.7f);
        buttonClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(callback == null) {
                    close();
                } else {
                    close();
                    callback.dispatchError("Error");
                }
            }
        });

        Table logoTable = new Table();
        TextureRegion pilRegion = atlas.findRegion("logo_exit");
        // The logo is 40% of the dialog width. Its height also sets the values used for the dialog
        // body (80%) and the corner close button (70%), so both follow the logo's size.
        float pilWidth = dialogWidth * 0.4f;
        float pilHeight = pilWidth * pilRegion.getRegionHeight() / pilRegion.getRegionWidth() ;
        logoTable.top();
        logoTable.add(new Image(pilRegion)).width(pilWidth).height(pilHeight);

        TextureRegion closeImage = assets.dialogAtlas.findRegion("btn_close");
        // This close button is sized separately from the one in the button row: 15% of the dialog
        // width, 135 for a 900-wide dialog.
        float CloseWidth = dialogWidth * 0.15f;
        float CloseHeight = CloseWidth * closeImage.getRegionHeight() / closeImage.getRegionWidth() ;
        TextureRegionDrawable closeImageN = ImageFactory.createImage(closeImage, CloseWidth, CloseHeight);
        ImageButton closeButton = new ImageButton(closeImageN, closeImageN, closeImageN);

        Table dialogImageTable = new Table();
        dialogImageTable.add(dialogTable).padTop(pilHeight * 0.8f).padLeft(screenSize.screenWidth * 0.04f).padRight(screenSize.screenWidth * 0.04f);

        Table closeButtonTable = new Table();
        closeButtonTable.top().right();
        closeButtonTable.add(closeButton).width(CloseWidth).height(CloseHeight).padTop(pilHeight * 0.7f);

        // dialog body, logo and close button are layered on top of each other
        Stack stack = new Stack();
        stack.add(dialogImageTable);
        stack.add(logoTable);
        stack.add(closeButtonTable);
        getContentTable().add(stack);

        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only this corner close button calls applyDefaultVolume; the close button in the
                // button row does not.
                GameHelper.applyDefaultVolume();
                if(callback == null) {
                    close();
                } else {
                    close();
                    callback.dispatchError("Error");
                }
            }
        });
    }
}
