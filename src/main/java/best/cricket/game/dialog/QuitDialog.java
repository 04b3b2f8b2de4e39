package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
        // The background keeps its region's proportions: imageHeight = dialogWidth * s() / r().
        // For example, a screen 1000 wide gives dialogWidth 900, and s() 400 with r() 800 gives
        // 450.
        float imageHeight = bgRegion.getRegionHeight() * dialogWidth / bgRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n bgImage = ImageFactory.createImage(bgRegion, dialogWidth, imageHeight);
        com.badlogic.gdx.f.a.b.n dialogTable = new com.badlogic.gdx.f.a.b.n();
        dialogTable.a(bgImage);
        // These values scale with the background. For a 900 x 450 background they come to 36, 45,
        // 27 and 45.
        dialogTable.c(imageHeight * 0.08f, dialogWidth * 0.05f, imageHeight * 0.06f, dialogWidth * 0.05f);
        FontFactory fontFactory = FontFactory.create(Fonts.robotoFont, 30f)
                .withBorder(0.1f, Color.GRAY)
                .withShadow(0.4f, 0.4f, Color.BLACK);
        com.badlogic.gdx.f.a.b.h.a_2 style = new com.badlogic.gdx.f.a.b.h.a_2();
        style.a = fontFactory;
        style.b = Color.WHITE;
        com.badlogic.gdx.f.a.b.h dialogLabel = new com.badlogic.gdx.f.a.b.h("DO YOU REALLY WANT TO QUIT?", style);
        dialogLabel.a(true);
        dialogLabel.a(1);
        dialogTable.a(dialogLabel).a(dialogWidth * 0.7f).g().j();

        com.badlogic.gdx.f.a.b.n buttonTable = new com.badlogic.gdx.f.a.b.n();
        TextureRegion yesRegion = atlas.findRegion("btn_yes");
        TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
        // The Yes width is 19% of the dialog width, so 171 for a 900-wide dialog. Its height is
        // then reused for the row's close button.
        float imageWidth = dialogWidth * 0.19f;
        imageHeight = yesRegion.getRegionHeight() * imageWidth / yesRegion.getRegionWidth();
        com.badlogic.gdx.f.a.c.n btnYesImage = ImageFactory.createImage(yesRegion, imageWidth, imageHeight);
        com.badlogic.gdx.f.a.b.f_2 buttonYes = new com.badlogic.gdx.f.a.b.f_2(btnYesImage, btnYesImage, btnYesImage);
        buttonTable.a((com.badlogic.gdx.f.a.b_2) buttonYes).a(imageWidth).b(imageHeight).f().a(8);

        buttonYes.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                // Without a callback, game.screenManager.onDestroy() runs before Gdx.app.f().
                if (callback == null) {
                    game.screenManager.onDestroy();
                    Gdx.app.f();
                } else {
                    close();
                    callback.onSuccess("Success");
                }
            }
        });

        // The close button keeps the Yes height and takes its width from its own region: r() *
        // imageHeight / s(). A region where r() equals s() gives a square the height of Yes.
        imageWidth = closeRegion.getRegionWidth() * imageHeight / closeRegion.getRegionHeight();
        com.badlogic.gdx.f.a.c.n btnCloseImage = ImageFactory.createImage(closeRegion, imageWidth, imageHeight);
        com.badlogic.gdx.f.a.b.f_2 buttonClose = new com.badlogic.gdx.f.a.b.f_2(btnCloseImage, btnCloseImage, btnCloseImage);
        buttonTable.a((com.badlogic.gdx.f.a.b_2) buttonClose).a(imageWidth).b(imageHeight).f().a(16);

        dialogTable.a((com.badlogic.gdx.f.a.b_2) buttonTable).a(dialogWidth * 0.7f);
        buttonClose.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                if(callback == null) {
                    close();
                } else {
                    close();
                    callback.dispatchError("Error");
                }
            }
        });

        com.badlogic.gdx.f.a.b.n logoTable = new com.badlogic.gdx.f.a.b.n();
        TextureRegion pilRegion = atlas.findRegion("logo_exit");
        // The logo is 40% of the dialog width. Its height also sets the values used for the dialog
        // body (80%) and the corner close button (70%), so both follow the logo's size.
        float pilWidth = dialogWidth * 0.4f;
        float pilHeight = pilWidth * pilRegion.getRegionHeight() / pilRegion.getRegionWidth() ;
        logoTable.W();
        logoTable.a(new com.badlogic.gdx.f.a.b.e_2(pilRegion)).a(pilWidth).b(pilHeight);

        TextureRegion closeImage = assets.dialogAtlas.findRegion("btn_close");
        // This close button is sized separately from the one in the button row: 15% of the dialog
        // width, 135 for a 900-wide dialog.
        float CloseWidth = dialogWidth * 0.15f;
        float CloseHeight = CloseWidth * closeImage.getRegionHeight() / closeImage.getRegionWidth() ;
        com.badlogic.gdx.f.a.c.n closeImageN = ImageFactory.createImage(closeImage, CloseWidth, CloseHeight);
        com.badlogic.gdx.f.a.b.f_2 closeButton = new com.badlogic.gdx.f.a.b.f_2(closeImageN, closeImageN, closeImageN);

        com.badlogic.gdx.f.a.b.n dialogImageTable = new com.badlogic.gdx.f.a.b.n();
        dialogImageTable.a((com.badlogic.gdx.f.a.b_2) dialogTable).f(pilHeight * 0.8f).g(screenSize.screenWidth * 0.04f).i(screenSize.screenWidth * 0.04f);

        com.badlogic.gdx.f.a.b.n closeButtonTable = new com.badlogic.gdx.f.a.b.n();
        closeButtonTable.W().a_();
        closeButtonTable.a((com.badlogic.gdx.f.a.b_2) closeButton).a(CloseWidth).b(CloseHeight).f(pilHeight * 0.7f);

        // dialog body, logo and close button are layered on top of each other
        com.badlogic.gdx.f.a.b.m stack = new com.badlogic.gdx.f.a.b.m();
        stack.a((com.badlogic.gdx.f.a.b_2) dialogImageTable);
        stack.a((com.badlogic.gdx.f.a.b_2) logoTable);
        stack.a((com.badlogic.gdx.f.a.b_2) closeButtonTable);
        getContentTable().a((com.badlogic.gdx.f.a.b_2) stack);

        closeButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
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
