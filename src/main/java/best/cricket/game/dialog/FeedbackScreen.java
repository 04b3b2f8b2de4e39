package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.c.e_2;
import com.badlogic.gdx.f.a.c.j;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Full-screen feedback form with a mobile number field, a message box and a submit button, plus a
 * close button outside the form.
 */
public class FeedbackScreen extends BaseMenu {


    private Assets assets;
    private ScreenMetrics settings;
    private TextureAtlas atlas;
    private com.badlogic.gdx.f.a.c.n textBoxTable;

    public FeedbackScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        settings = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        TextureAtlas.AtlasRegion bgRegion = atlas.findRegion("bg_text_box");
        // This background is shared by both input fields through textStyle, so changing it here
        // changes both.
        textBoxTable = new com.badlogic.gdx.f.a.c.n(bgRegion);
        textBoxTable.e(20f);
        textBoxTable.f(20f);
        textBoxTable.a(24f);
        textBoxTable.b(24f);
        textBoxTable.c(24f);
        textBoxTable.d(24f);
    }

    @Override
    public void layoutUi() {

        Texture bgTexture = assets.shopBackground;
        com.badlogic.gdx.f.a.c.n shopBg = ImageFactory.createImage(bgTexture, settings.screenWidth, settings.screenHeight);
        n root = getContentTable();
        root.a(shopBg);

        Texture glowTexture = assets.glowBackground;
        float imageWidth = settings.screenWidth * 0.95f;
        float imageHeight = imageWidth * glowTexture.getHeight() / glowTexture.getWidth();
        com.badlogic.gdx.f.a.c.n image = ImageFactory.createImage(glowTexture, imageWidth, imageHeight);

        n formRow = new n();
        formRow.a(image);
        // Padding is a fraction of the image size. With screenWidth 1000, imageWidth is 950,
        // giving 47.5 on the left and right.
        formRow.c(imageHeight * 0.08f, imageWidth * 0.05f, imageHeight * 0.06f, imageWidth * 0.05f);
        formRow.W();

        h.a_2 labelStyle = new h.a_2();
        FontFactory labelFont = FontFactory.create(Fonts.grobFont, 28.0f);

        labelStyle.a = labelFont.color(Color.BLACK);
        labelStyle.b = Color.LIGHT_GRAY;

        h label = new h("FEEDBACK", labelStyle);
        formRow.a(label).g().a(2).j();

        FontFactory textFont = FontFactory.create(Fonts.normalFont, 18.0f);
        com.badlogic.gdx.f.a.b.q.g textStyle = new com.badlogic.gdx.f.a.b.q.g();
        textStyle.e = textBoxTable;
        textStyle.a = textFont;
        textStyle.b = Color.WHITE;


        // The cursor width is 8 * 0.5 / density, which is 2 at density 2 and 4 at density 1. Its
        // height is the text font's g() over density.
        j cursorRegion = new RoundRectBuilder(8f * 0.5f / settings.density, textFont.getLineHeight() / settings.density)
                .setFillColor(Color.WHITE)
                .build();
        textStyle.h = cursorRegion;
        textStyle.k = Color.LIGHT_GRAY;


        final com.badlogic.gdx.f.a.b.q otpField = new com.badlogic.gdx.f.a.b.q("", textStyle);
        otpField.a("Mobile Number");

        // Both fields are 80% of imageWidth. The message box is as tall as it is wide, e.g. 760 by
        // 760 at imageWidth 950.
        formRow.a(otpField).a(imageWidth * 0.8f).h(16f * settings.density).j();

        final com.badlogic.gdx.f.a.b.o messageField = new com.badlogic.gdx.f.a.b.o("", textStyle);
        messageField.a("Enter message");
        formRow.a(messageField).a(imageWidth * 0.8f).b(imageWidth * 0.8f).h(16f * settings.density).j();

        TextureRegion submitImage = atlas.findRegion("btn_submit");
        float buttonWidth = imageWidth * 0.4f;
        float buttonHeight = submitImage.getRegionHeight() * buttonWidth / submitImage.getRegionWidth();
        com.badlogic.gdx.f.a.c.n buttonBg = ImageFactory.createPositionedImage(submitImage, buttonWidth, buttonHeight);
        final f_2 submitButton = new f_2(buttonBg, buttonBg, buttonBg);
        submitButton.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                // The progress dialog is shown before the request and closed in each of the three
                // callbacks.
                final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait..");
                dialog.show(getStage());

                GameHelper.applyDefaultVolume();

                GameApi gameApi = new GameApi(game);
                // Both values are sent exactly as typed. Nothing here checks for an empty message
                // or number.
                gameApi.sendFeedback(messageField.s(), otpField.s(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.close();
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                // Only success shows a toast. Failure and error close the form
                                // silently, and the typed text is dropped in every case.
                                game.screenManager.showToast("submit successfully.");
                            }
                        });
                        close();
                    }

                    @Override
                    public void onFailure(String result) {
                        dialog.close();
                        close();
                    }

                    @Override
                    public void onError(String result) {
                        dialog.close();
                        close();
                    }
                });
            }
        });
        formRow.a(submitButton).a(buttonWidth).b(buttonHeight);

        TextureRegion closeImage = assets.dialogAtlas.findRegion("btn_close");
        // From here on, buttonWidth and buttonHeight hold the close button's size. The formTable
        // spacing below uses these values, not the submit button's.
        buttonWidth = imageWidth * 0.15f;
        buttonHeight = closeImage.getRegionHeight() * buttonWidth / closeImage.getRegionWidth();
        com.badlogic.gdx.f.a.c.n closeButtonImage = ImageFactory.createPositionedImage(closeImage, buttonWidth, buttonHeight);
        f_2 closeButton = new f_2(closeButtonImage, closeButtonImage, closeButtonImage);
        closeButton.a(new e_2(){
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });

        n formTable = new n();
        formTable.a(formRow).f(0.2f * buttonHeight);

        n closeButtonRow = new n();
        closeButtonRow.W().a_();


        closeButtonRow.a(closeButton).a(buttonWidth).b(buttonHeight);

        com.badlogic.gdx.f.a.b.m container = new com.badlogic.gdx.f.a.b.m();
        container.a(formTable);
        container.a(closeButtonRow);
        root.a(container);

    }
}
