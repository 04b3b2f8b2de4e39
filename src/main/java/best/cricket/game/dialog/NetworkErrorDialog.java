/*
 * Shows a scene2d network error panel on top of BaseMenu. The panel has a background from the quit
 * atlas scaled to 90% of screen width, a red title, a wrapped white message and an OK button.
 * buildUi loads the atlas and the screen metrics into fields, and layoutUi then builds the table
 * from them. The OK button only closes the dialog.
 */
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
import com.badlogic.gdx.utils.Align;

import best.cricket.game.core.Assets;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

public class NetworkErrorDialog extends BaseMenu {
	/**
	 * Assigned in buildUi and null until then.
	 */
	private TextureAtlas atlas;
	private ScreenMetrics metrics;

	public NetworkErrorDialog(BaseScreen screen) {
		super(screen);
	}

	@Override
	public void buildUi() {
		// layoutUi reads atlas and metrics, so it depends on this having run first.
		atlas = Assets.getInstance().createAtlas("quit",
				"textures/atlas/quit.atlas");
		metrics = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		TextureRegion backgroundRegion = atlas.findRegion("bg");
		float dlgWidth = metrics.screenWidth * 0.90f;
		// At screenWidth 720, dlgWidth is 648. The height keeps the background's
		// getRegionHeight()/getRegionWidth() ratio.
		float dlgHeight = dlgWidth * backgroundRegion.getRegionHeight() / backgroundRegion.getRegionWidth();


		TextureRegionDrawable backgroundImage = ImageFactory.createImage(backgroundRegion,
				dlgWidth, dlgHeight);
		
		
		
		Table rootTable = new Table();
		rootTable.setBackground(backgroundImage);
		// Inner padding of 5% of dlgWidth on every side, 32.4 when the dialog is 648 wide.
		rootTable.pad(dlgWidth * 0.05f);

		// Title
		FontFactory titleFont = FontFactory.create(Fonts.normalFont, 30);
		titleFont.setColor(Color.BLACK);

		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = titleFont;
		titleStyle.fontColor = Color.RED;
		// The title and OK cells both use expandY, so they share the background's spare height and
		// leave the message between them.
		rootTable.add(new Label("Network Error!", titleStyle))
				.expandY().row();

		// Instructions
		FontFactory messageFont = FontFactory.create(Fonts.normalFont, 16);
		messageFont.setShadow( 
				0.1f, 0.1f, Color.BLACK);

		Label.LabelStyle messageStyle = new Label.LabelStyle();
		messageStyle.font = messageFont;
		messageStyle.fontColor = Color.WHITE;

		Label message = new Label("Internet connection failed. Please try again!", messageStyle);
		message.setWrap(true);
		message.setAlignment(Align.center);
		// Wrapping needs a fixed width: 85% of dlgWidth, which is 550.8 at 648.
		rootTable.add(message).width(dlgWidth * 0.85f).row();

		// Buttons

		final FontFactory buttonFont = FontFactory.create(
				Fonts.normalFont, 20);
		// The up and down patches swap their fill and border colours, so pressing the button
		// inverts its shading.
		NinePatchDrawable buttonUp = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("7DADD4"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("5396C6"))
				.build();
		NinePatchDrawable buttonDown = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("5396C6"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("7DADD4"))
				.build();

		// Both states get twice buttonFont.getLineHeight() as left and right widths, e.g. 40 when
		// getLineHeight() is 20, so the button
		// keeps its size when pressed.
		buttonUp.setLeftWidth(buttonFont.getLineHeight() * 2);
		buttonUp.setRightWidth(buttonFont.getLineHeight() * 2);

		buttonDown.setLeftWidth(buttonFont.getLineHeight() * 2);
		buttonDown.setRightWidth(buttonFont.getLineHeight() * 2);
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = buttonFont;
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.downFontColor = Color.LIGHT_GRAY;
		buttonStyle.up = buttonUp;
		buttonStyle.down = buttonDown;

		final TextButton okButton = new TextButton("OK", buttonStyle);

		// A top pad of 10 × density separates the button from the message above it.
		rootTable.add(okButton).expandY().padTop(metrics.density * 10);

		okButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x,
                          float y) {
				// Only closes the dialog; unlike the close buttons in the other scene2d dialogs,
				// there is no volume call here.
				closeDialog();
			}
		});

		getContentTable().add(rootTable);

	}
}
