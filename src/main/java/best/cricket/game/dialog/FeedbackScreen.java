package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
    private ScreenMetrics metrics;
    private TextureAtlas atlas;
    private TextureRegionDrawable textBoxBackground;

    public FeedbackScreen(BaseScreen screen) {
        super(screen);
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        atlas = assets.commonAtlas;
        TextureAtlas.AtlasRegion bgRegion = atlas.findRegion("bg_text_box");
        // This background is shared by both input fields through textStyle, so changing it here
        // changes both.
        textBoxBackground = new TextureRegionDrawable(bgRegion);
        textBoxBackground.setMinWidth(20f);
        textBoxBackground.setMinHeight(20f);
        textBoxBackground.setLeftWidth(24f);
        textBoxBackground.setRightWidth(24f);
        textBoxBackground.setTopHeight(24f);
        textBoxBackground.setBottomHeight(24f);
    }

    @Override
    public void layoutUi() {

        Texture bgTexture = assets.shopBackground;
        TextureRegionDrawable shopBg = ImageFactory.createImage(bgTexture, metrics.screenWidth, metrics.screenHeight);
        Table root = getContentTable();
        root.setBackground(shopBg);

        Texture glowTexture = assets.glowBackground;
        float imageWidth = metrics.screenWidth * 0.95f;
        float imageHeight = imageWidth * glowTexture.getHeight() / glowTexture.getWidth();
        TextureRegionDrawable image = ImageFactory.createImage(glowTexture, imageWidth, imageHeight);

        Table formRow = new Table();
        formRow.setBackground(image);
        // Padding is a fraction of the image size. With screenWidth 1000, imageWidth is 950,
        // giving 47.5 on the left and right.
        formRow.pad(imageHeight * 0.08f, imageWidth * 0.05f, imageHeight * 0.06f, imageWidth * 0.05f);
        formRow.top();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        FontFactory labelFont = FontFactory.create(Fonts.grobFont, 28.0f);

        labelStyle.font = labelFont.color(Color.BLACK);
        labelStyle.fontColor = Color.LIGHT_GRAY;

        Label label = new Label("FEEDBACK", labelStyle);
        formRow.add(label).expandY().align(2).row();

        FontFactory textFont = FontFactory.create(Fonts.normalFont, 18.0f);
        TextField.TextFieldStyle textStyle = new TextField.TextFieldStyle();
        textStyle.background = textBoxBackground;
        textStyle.font = textFont;
        textStyle.fontColor = Color.WHITE;


        // The cursor width is 8 * 0.5 / density, which is 2 at density 2 and 4 at density 1. Its
        // height is the text font's getLineHeight() over density.
        NinePatchDrawable cursorRegion = new RoundRectBuilder(8f * 0.5f / metrics.density, textFont.getLineHeight() / metrics.density)
                .setFillColor(Color.WHITE)
                .build();
        textStyle.cursor = cursorRegion;
        textStyle.messageFontColor = Color.LIGHT_GRAY;


        final TextField otpField = new TextField("", textStyle);
        otpField.setMessageText("Mobile Number");

        // Both fields are 80% of imageWidth. The message box is as tall as it is wide, e.g. 760 by
        // 760 at imageWidth 950.
        formRow.add(otpField).width(imageWidth * 0.8f).padBottom(16f * metrics.density).row();

        final TextArea messageField = new TextArea("", textStyle);
        messageField.setMessageText("Enter message");
        formRow.add(messageField).width(imageWidth * 0.8f).height(imageWidth * 0.8f).padBottom(16f * metrics.density).row();

        TextureRegion submitImage = atlas.findRegion("btn_submit");
        float buttonWidth = imageWidth * 0.4f;
        float buttonHeight = submitImage.getRegionHeight() * buttonWidth / submitImage.getRegionWidth();
        TextureRegionDrawable buttonBg = ImageFactory.createImage(submitImage, buttonWidth, buttonHeight);
        final ImageButton submitButton = new ImageButton(buttonBg, buttonBg, buttonBg);
        submitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The progress dialog is shown before the request and closed in each of the three
                // callbacks.
                final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait..");
                dialog.show(getStage());

                GameHelper.applyDefaultVolume();

                GameApi gameApi = new GameApi(game);
                // Both values are sent exactly as typed. Nothing here checks for an empty message
                // or number.
                gameApi.sendFeedback(messageField.getText(), otpField.getText(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.close();
                        Gdx.app.postRunnable(new Runnable() {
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
        formRow.add(submitButton).width(buttonWidth).height(buttonHeight);

        TextureRegion closeImage = assets.dialogAtlas.findRegion("btn_close");
        // From here on, buttonWidth and buttonHeight hold the close button's size. The formTable
        // spacing below uses these values, not the submit button's.
        buttonWidth = imageWidth * 0.15f;
        buttonHeight = closeImage.getRegionHeight() * buttonWidth / closeImage.getRegionWidth();
        TextureRegionDrawable closeButtonImage = ImageFactory.createImage(closeImage, buttonWidth, buttonHeight);
        ImageButton closeButton = new ImageButton(closeButtonImage, closeButtonImage, closeButtonImage);
        closeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });

        Table formTable = new Table();
        formTable.add(formRow).padTop(0.2f * buttonHeight);

        Table closeButtonRow = new Table();
        closeButtonRow.top().right();


        closeButtonRow.add(closeButton).width(buttonWidth).height(buttonHeight);

        Stack container = new Stack();
        container.add(formTable);
        container.add(closeButtonRow);
        root.add(container);

    }
}
