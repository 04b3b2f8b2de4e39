package best.cricket.game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import best.cricket.game.core.Assets;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Tells the user the connection failed. Its only button, OK, closes it.
 */
public class NetworkErrorDialog extends BaseMenu {
	private TextureAtlas atlas;
	private ScreenMetrics metrics;

	public NetworkErrorDialog(BaseScreen screen) {
		super(screen);
	}

	@Override
	public void buildUi() {
		// layoutUi reads atlas and layout, so it depends on this having run first.
		atlas = Assets.getInstance().createAtlas("quit",
				"textures/atlas/quit.atlas");
		metrics = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		TextureRegion quitImage = atlas.findRegion("bg");
		float dlgWidth = metrics.screenWidth * 0.90f;
		// At screenWidth 720, dlgWidth is 648. The height keeps the background's
		// getRegionHeight()/getRegionWidth() ratio.
		float dlgHeight = dlgWidth * quitImage.getRegionHeight() / quitImage.getRegionWidth();


		TextureRegionDrawable quitImageBg = ImageFactory.createImage(quitImage,
				dlgWidth, dlgHeight);
		
		
		
		Table rootTable = new Table();
		rootTable.setBackground(quitImageBg);
		rootTable.pad(dlgWidth * 0.05f);

		// Title
		FontFactory obj = FontFactory.create(Fonts.normalFont, 30);
		obj.setColor(Color.BLACK);

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = obj;
		style.fontColor = Color.RED;
		rootTable.add(new Label("Network Error!", style))
				.expandY().row();

		// Instructions
		FontFactory objFont = FontFactory.create(Fonts.normalFont, 16);
		objFont.setShadow( 
				0.1f, 0.1f, Color.BLACK);

		Label.LabelStyle st = new Label.LabelStyle();
		st.font = objFont;
		st.fontColor = Color.WHITE;

		Label t = new Label("Internet connection failed. Please try again!", st);
		t.setWrap(true);
		t.setAlignment(1);
		rootTable.add(t).width(dlgWidth * 0.85f).row();

		// Buttons

		final FontFactory buttonFont = FontFactory.create(
				Fonts.normalFont, 20);
		NinePatchDrawable strButtonDrawableUp = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("7DADD4"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("5396C6"))
				.build();
		// The pressed state swaps the up state's fill and border colors.
		NinePatchDrawable strButtonDrawableDown = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("5396C6"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("7DADD4"))
				.build();

		// Both states get twice buttonFont.getLineHeight() for a and b, e.g. 40 when
		// getLineHeight() is 20, so the button
		// keeps its size when pressed.
		strButtonDrawableUp.setLeftWidth(buttonFont.getLineHeight() * 2);
		strButtonDrawableUp.setRightWidth(buttonFont.getLineHeight() * 2);

		strButtonDrawableDown.setLeftWidth(buttonFont.getLineHeight() * 2);
		strButtonDrawableDown.setRightWidth(buttonFont.getLineHeight() * 2);
		TextButton.TextButtonStyle strButtonStyle = new TextButton.TextButtonStyle();
		strButtonStyle.font = buttonFont;
		strButtonStyle.fontColor = Color.WHITE;
		strButtonStyle.downFontColor = Color.LIGHT_GRAY;
		strButtonStyle.up = strButtonDrawableUp;
		strButtonStyle.down = strButtonDrawableDown;

		final TextButton strUpperButton = new TextButton("OK", strButtonStyle);

		rootTable.add(strUpperButton).expandY().padTop(metrics.density * 10);

		strUpperButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent painter, float x,
                          float y) {
				// OK only closes the dialog. Nothing retries the connection.
				closeDialog();
			}
		});

		getContentTable().add(rootTable);

	}
}
