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

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Confirmation box with a title, a wrapped message and YES/NO buttons, plus a separate close
 * button layered with the box.
 */
public class ConfirmDialog extends BaseMenu {

	private String message;
	private String title;

	public ConfirmDialog(BaseScreen screen, String title, String message) {
		super(screen, false);
		this.message = message;
		this.title = title;
		// Fields are assigned before this call because layoutUi reads title and message. buildUi
		// is empty, so everything is built here.
		layoutUi();
	}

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

		boxTable.add(new Label(this.title, textStyle)).row();

		textStyle = new Label.LabelStyle();
		textStyle.font = FontFactory.create(Fonts.normalFont, 12);
		textStyle.fontColor = Color.WHITE;

		Label body = new Label(this.message, textStyle);
		body.setWrap(true);
		body.setAlignment(1);
		// The message wraps within 80% of the screen width, e.g. 576 on a 720-wide screen.
		boxTable.add(body).width(ScreenMetrics.getInstance().screenWidth * 0.8f).row();

		// Buttons
		final FontFactory buttonFont = FontFactory.create(Fonts.normalFont, 16);
		TextButton.TextButtonStyle strButtonStyle = new TextButton.TextButtonStyle();
		strButtonStyle.font = buttonFont;
		strButtonStyle.fontColor = Color.WHITE;
		strButtonStyle.downFontColor = Color.LIGHT_GRAY;
		strButtonStyle.up = this.createButtonBackground(Color.valueOf("47C24E"), Color.WHITE, buttonFont.getLineHeight());
		strButtonStyle.down = this.createButtonBackground(Color.valueOf("2D8637"),
				Color.LIGHT_GRAY, buttonFont.getLineHeight());

		TextButton.TextButtonStyle btnNoStyle = new TextButton.TextButtonStyle();
		btnNoStyle.font = buttonFont;
		btnNoStyle.fontColor = Color.WHITE;
		btnNoStyle.downFontColor = Color.LIGHT_GRAY;
		btnNoStyle.up = this.createButtonBackground(Color.valueOf("BB453E"), Color.WHITE, buttonFont.getLineHeight());
		btnNoStyle.down = this.createButtonBackground(Color.valueOf("8A3D2E"), Color.LIGHT_GRAY, buttonFont.getLineHeight());

		Table buttonTable = new Table();

		TextButton yesButton = new TextButton("YES", strButtonStyle);
		TextButton noButton = new TextButton("NO", btnNoStyle);

		buttonTable.add(yesButton).uniform().padRight(ScreenMetrics.getInstance().density * 10);
		buttonTable.add(noButton).uniform().padLeft(ScreenMetrics.getInstance().density * 10);

		TextureAtlas atlas = Assets.getInstance().dialogAtlas;

		TextureRegion closeImage = atlas.findRegion("btn_close");
		// The close button height is 10% of screen width, e.g. 72 at 720. With getRegionHeight() =
		// 60 and getRegionWidth() =
		// 40 the width is 72 * 60 / 40 = 108.
		float closeButtonHeight = ScreenMetrics.getInstance().screenWidth * .1f;
		float closeButtonWidth = closeButtonHeight * closeImage.getRegionHeight()
				/ closeImage.getRegionWidth();

		TextureRegionDrawable closeButtonUp = ImageFactory.createImage(closeImage,
				closeButtonHeight, closeButtonWidth);

		ImageButton closeButton = new ImageButton(closeButtonUp, closeButtonUp, closeButtonUp);

		Table container = new Table();
		// The box spacing comes from the close button size, so it scales with screen width.
		container.add(boxTable).padTop(closeButtonWidth*0.2f).padLeft(closeButtonHeight*0.3f).padRight(closeButtonWidth*0.3f);

		Table buttonContainer = new Table();
		buttonContainer.top().right();
		buttonContainer.add(closeButton).width(closeButtonHeight).height(closeButtonWidth);

		Stack stackTable = new Stack();

		stackTable.add(container);
		stackTable.add(buttonContainer);

		getContentTable().add(stackTable);

		closeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent painter, float x, float y) {
				// Default volume is applied before the dialog closes.
				GameHelper.applyDefaultVolume();
				ConfirmDialog.this.closeDialog();
			}
		});
	}

	/**
	 * Builds a 20x20 rounded fill with a 2 border and corner radius 7. borderWidth goes to both a
	 * and b. Every caller passes buttonFont.getLineHeight(), so backgrounds follow the button font.
	 */
	private NinePatchDrawable createButtonBackground(Color color, Color border,
                                     float borderWidth) {
		NinePatchDrawable result = new RoundRectBuilder(20, 20)
		.setFillColor(color).setBorder(2, border)
		.setCornerRadius(7).build();

		result.setLeftWidth(borderWidth);
		result.setRightWidth(borderWidth);
		return result;
	}
}
