package best.cricket.game.dialog;

import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.f.a.c.e_2;
import com.badlogic.gdx.f.a.c.j;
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
		n boxTable = new n();
		boxTable.a(new RoundRectBuilder(20, 20)
				.setFillColor(Color.valueOf("285377"))
				.setBorder(2, Color.WHITE).setCornerRadius(8).build());

		h.a_2 textStyle = new h.a_2();
		textStyle.a = FontFactory.create(Fonts.normalFont, 24).setBorder(
				.2f, Color.valueOf("BB453E")).setShadow(0.2f, 0.2f,
				Color.BLACK);
		textStyle.b = Color.valueOf("F0F9FA");

		boxTable.a(new h(this.title, textStyle)).j();

		textStyle = new h.a_2();
		textStyle.a = FontFactory.create(Fonts.normalFont, 12);
		textStyle.b = Color.WHITE;

		h body = new h(this.message, textStyle);
		body.a(true);
		body.a(1);
		// The message wraps within 80% of the screen width, e.g. 576 on a 720-wide screen.
		boxTable.a(body).a(ScreenMetrics.getInstance().screenWidth * 0.8f).j();

		// Buttons
		final FontFactory buttonFont = FontFactory.create(Fonts.normalFont, 16);
		p.a_2 strButtonStyle = new p.a_2();
		strButtonStyle.s = buttonFont;
		strButtonStyle.t = Color.WHITE;
		strButtonStyle.u = Color.LIGHT_GRAY;
		strButtonStyle.a = this.createButtonBackground(Color.valueOf("47C24E"), Color.WHITE, buttonFont.getLineHeight());
		strButtonStyle.b = this.createButtonBackground(Color.valueOf("2D8637"),
				Color.LIGHT_GRAY, buttonFont.getLineHeight());

		p.a_2 btnNoStyle = new p.a_2();
		btnNoStyle.s = buttonFont;
		btnNoStyle.t = Color.WHITE;
		btnNoStyle.u = Color.LIGHT_GRAY;
		btnNoStyle.a = this.createButtonBackground(Color.valueOf("BB453E"), Color.WHITE, buttonFont.getLineHeight());
		btnNoStyle.b = this.createButtonBackground(Color.valueOf("8A3D2E"), Color.LIGHT_GRAY, buttonFont.getLineHeight());

		n buttonTable = new n();

		p yesButton = new p("YES", strButtonStyle);
		p noButton = new p("NO", btnNoStyle);

		buttonTable.a(yesButton).h().i(ScreenMetrics.getInstance().density * 10);
		buttonTable.a(noButton).h().g(ScreenMetrics.getInstance().density * 10);

		TextureAtlas atlas = Assets.getInstance().dialogAtlas;

		TextureRegion closeImage = atlas.findRegion("btn_close");
		// The close button height is 10% of screen width, e.g. 72 at 720. With s() = 60 and r() =
		// 40 the width is 72 * 60 / 40 = 108.
		float closeButtonHeight = ScreenMetrics.getInstance().screenWidth * .1f;
		float closeButtonWidth = closeButtonHeight * closeImage.getRegionHeight()
				/ closeImage.getRegionWidth();

		com.badlogic.gdx.f.a.c.n closeButtonUp = ImageFactory.createPositionedImage(closeImage,
				closeButtonHeight, closeButtonWidth);

		f_2 closeButton = new f_2(closeButtonUp, closeButtonUp, closeButtonUp);

		n container = new n();
		// The box spacing comes from the close button size, so it scales with screen width.
		container.a(boxTable).f(closeButtonWidth*0.2f).g(closeButtonHeight*0.3f).i(closeButtonWidth*0.3f);

		n buttonContainer = new n();
		buttonContainer.W().a_();
		buttonContainer.a(closeButton).a(closeButtonHeight).b(closeButtonWidth);

		m stackTable = new m();

		stackTable.a(container);
		stackTable.a(buttonContainer);

		getContentTable().a(stackTable);

		closeButton.a(new e_2() {

			@Override
			public void a(com.badlogic.gdx.f.a.f_2 painter, float x, float y) {
				// Default volume is applied before the dialog closes.
				GameHelper.applyDefaultVolume();
				ConfirmDialog.this.closeDialog();
			}
		});
	}

	/**
	 * Builds a 20x20 rounded fill with a 2 border and corner radius 7. borderWidth goes to both a
	 * and b. Every caller passes buttonFont.g(), so backgrounds follow the button font.
	 */
	private j createButtonBackground(Color color, Color border,
                                     float borderWidth) {
		j result = new RoundRectBuilder(20, 20)
		.setFillColor(color).setBorder(2, border)
		.setCornerRadius(7).build();

		result.a(borderWidth);
		result.b(borderWidth);
		return result;
	}
}
