/*
 * Builds a scene2d confirmation panel on top of BaseMenu. The panel is a rounded blue box holding
 * a bordered title and a wrapped, centred message, along with green and red text-button styles and
 * a close image button. The constructor stores the title and message and then calls layoutUi
 * itself; layoutUi reads both fields, so they must be set before that call. layoutUi layers the
 * padded box and a close button aligned to the top right in a Stack, so the button sits over the
 * box's corner. Clicking the close button resets the volume through GameHelper and closes the
 * dialog.
 */
package best.cricket.game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Align;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

public class ConfirmDialog extends BaseMenu {

	/**
	 * Text for the wrapped body label; it is read only in layoutUi.
	 */
	private String message;
	private String title;

	public ConfirmDialog(BaseScreen screen, String title, String message) {
		super(screen, false);
		this.message = message;
		this.title = title;
		// Called only after both fields are assigned, because layoutUi passes them to the Label
		// constructors; moving it above them would hand null to the labels.
		layoutUi();
	}

	/**
	 * Left empty because every widget is created in layoutUi.
	 */
	@Override
	public void buildUi() {
	}

	@Override
	public void layoutUi() {
		Table boxTable = new Table();
		boxTable.setBackground(new RoundRectBuilder(20, 20)
				.setFillColor(Color.valueOf("285377"))
				.setBorder(2, Color.WHITE).setCornerRadius(8).build());

		Label.LabelStyle textStyle = new Label.LabelStyle();
		textStyle.font = FontFactory.create(Fonts.normalFont, 24).setBorder(
				.2f, Color.valueOf("BB453E")).setShadow(0.2f, 0.2f,
				Color.BLACK);
		textStyle.fontColor = Color.valueOf("F0F9FA");

		// The title is the box's first row; row() makes the message cell start on the next line
		// below it.
		boxTable.add(new Label(this.title, textStyle)).row();

		// A new style object leaves the title's style untouched instead of editing the one the
		// title label was given.
		textStyle = new Label.LabelStyle();
		textStyle.font = FontFactory.create(Fonts.normalFont, 12);
		textStyle.fontColor = Color.WHITE;

		Label body = new Label(this.message, textStyle);
		body.setWrap(true);
		body.setAlignment(Align.center);
		// Wrapping needs a fixed cell width: at screenWidth 720 the message wraps at 576 and each
		// line is centred.
		boxTable.add(body).width(ScreenMetrics.getInstance().screenWidth * 0.8f).row();

		// Buttons
		final FontFactory buttonFont = FontFactory.create(Fonts.normalFont, 16);
		TextButton.TextButtonStyle yesButtonStyle = new TextButton.TextButtonStyle();
		yesButtonStyle.font = buttonFont;
		yesButtonStyle.fontColor = Color.WHITE;
		yesButtonStyle.downFontColor = Color.LIGHT_GRAY;
		// The up and down backgrounds differ only in fill and border shade. Both use the font's
		// line height as side width, so the label keeps the same inset in either state.
		yesButtonStyle.up = this.createButtonBackground(Color.valueOf("47C24E"), Color.WHITE, buttonFont.getLineHeight());
		yesButtonStyle.down = this.createButtonBackground(Color.valueOf("2D8637"),
				Color.LIGHT_GRAY, buttonFont.getLineHeight());

		TextButton.TextButtonStyle noButtonStyle = new TextButton.TextButtonStyle();
		noButtonStyle.font = buttonFont;
		noButtonStyle.fontColor = Color.WHITE;
		noButtonStyle.downFontColor = Color.LIGHT_GRAY;
		noButtonStyle.up = this.createButtonBackground(Color.valueOf("BB453E"), Color.WHITE, buttonFont.getLineHeight());
		noButtonStyle.down = this.createButtonBackground(Color.valueOf("8A3D2E"), Color.LIGHT_GRAY, buttonFont.getLineHeight());

		Table buttonTable = new Table();

		TextButton yesButton = new TextButton("YES", yesButtonStyle);
		TextButton noButton = new TextButton("NO", noButtonStyle);

		// uniform() gives both cells the same size, and the two pads leave 20 × density between
		// YES and NO.
		buttonTable.add(yesButton).uniform().padRight(ScreenMetrics.getInstance().density * 10);
		buttonTable.add(noButton).uniform().padLeft(ScreenMetrics.getInstance().density * 10);

		TextureAtlas atlas = Assets.getInstance().dialogAtlas;

		TextureRegion closeImage = atlas.findRegion("btn_close");
		// The close button width is 10% of screen width, e.g. 72 at 720. With getRegionHeight() =
		// 60 and getRegionWidth() =
		// 40 the height is 72 * 60 / 40 = 108.
		float closeButtonWidth = ScreenMetrics.getInstance().screenWidth * .1f;
		float closeButtonHeight = closeButtonWidth * closeImage.getRegionHeight()
				/ closeImage.getRegionWidth();

		TextureRegionDrawable closeButtonUp = ImageFactory.createImage(closeImage,
				closeButtonWidth, closeButtonHeight);

		// The same drawable is used for up, down and checked, so the close button does not change
		// its look when pressed.
		ImageButton closeButton = new ImageButton(closeButtonUp, closeButtonUp, closeButtonUp);

		Table container = new Table();
		// The top and left pads, taken from the close button's size, shift the box away from the
		// top-right button layer so the button overlaps only the box's corner.
		container.add(boxTable).padTop(closeButtonHeight*0.2f).padLeft(closeButtonWidth*0.3f).padRight(closeButtonHeight*0.3f);

		Table buttonContainer = new Table();
		buttonContainer.top().right();
		buttonContainer.add(closeButton).width(closeButtonWidth).height(closeButtonHeight);

		// Stack draws its children over one another in add order, so buttonContainer and its close
		// button are drawn above container.
		Stack stackTable = new Stack();

		stackTable.add(container);
		stackTable.add(buttonContainer);

		getContentTable().add(stackTable);

		closeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				ConfirmDialog.this.closeDialog();
			}
		});
	}

	/**
	 * Builds a 20x20 rounded fill with a 2 border and corner radius 7. sideWidth is both the left and
	 * the right width. Every caller passes buttonFont.getLineHeight(), so backgrounds follow the button font.
	 */
	private NinePatchDrawable createButtonBackground(Color color, Color border,
                                     float sideWidth) {
		NinePatchDrawable result = new RoundRectBuilder(20, 20)
		.setFillColor(color).setBorder(2, border)
		.setCornerRadius(7).build();

		// Only the horizontal sides are replaced; the top and bottom widths stay as the builder
		// made them.
		result.setLeftWidth(sideWidth);
		result.setRightWidth(sideWidth);
		return result;
	}
}
