package best.cricket.game.dialog;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.f.a.c.j;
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
	private ScreenMetrics layout;

	public NetworkErrorDialog(BaseScreen screen) {
		super(screen);
	}

	@Override
	public void buildUi() {
		// layoutUi reads atlas and layout, so it depends on this having run first.
		atlas = Assets.getInstance().createAtlas("quit",
				"textures/atlas/quit.atlas");
		layout = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		TextureRegion quitImage = atlas.findRegion("bg");
		float dlgWidth = layout.screenWidth * 0.90f;
		// At screenWidth 720, dlgWidth is 648. The height keeps the background's s()/r() ratio.
		float dlgHeight = dlgWidth * quitImage.getRegionHeight() / quitImage.getRegionWidth();


		com.badlogic.gdx.f.a.c.n quitImageBg = ImageFactory.createPositionedImage(quitImage,
				dlgWidth, dlgHeight);
		
		
		
		n rootTable = new n();
		rootTable.a(quitImageBg);
		rootTable.b(dlgWidth * 0.05f);

		// Title
		FontFactory obj = FontFactory.create(Fonts.normalFont, 30);
		obj.setColor(Color.BLACK);

		h.a_2 style = new h.a_2();
		style.a = obj;
		style.b = Color.RED;
		rootTable.a(new h("Network Error!", style))
				.g().j();

		// Instructions
		FontFactory objFont = FontFactory.create(Fonts.normalFont, 16);
		objFont.setShadow( 
				0.1f, 0.1f, Color.BLACK);

		h.a_2 st = new h.a_2();
		st.a = objFont;
		st.b = Color.WHITE;

		h t = new h("Internet connection failed. Please try again!", st);
		t.a(true);
		t.a(1);
		rootTable.a(t).a(dlgWidth * 0.85f).j();

		// Buttons

		final FontFactory buttonFont = FontFactory.create(
				Fonts.normalFont, 20);
		j strButtonDrawableUp = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("7DADD4"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("5396C6"))
				.build();
		// The pressed state swaps the up state's fill and border colors.
		j strButtonDrawableDown = new RoundRectBuilder(
				10,10).setFillColor(Color.valueOf("5396C6"))
				.setCornerRadius(4).setBorder(3, Color.valueOf("7DADD4"))
				.build();

		// Both states get twice buttonFont.g() for a and b, e.g. 40 when g() is 20, so the button
		// keeps its size when pressed.
		strButtonDrawableUp.a(buttonFont.getLineHeight() * 2);
		strButtonDrawableUp.b(buttonFont.getLineHeight() * 2);

		strButtonDrawableDown.a(buttonFont.getLineHeight() * 2);
		strButtonDrawableDown.b(buttonFont.getLineHeight() * 2);
		p.a_2 strButtonStyle = new p.a_2();
		strButtonStyle.s = buttonFont;
		strButtonStyle.t = Color.WHITE;
		strButtonStyle.u = Color.LIGHT_GRAY;
		strButtonStyle.a = strButtonDrawableUp;
		strButtonStyle.b = strButtonDrawableDown;

		final p strUpperButton = new p("OK", strButtonStyle);

		rootTable.a(strUpperButton).g().f(layout.density * 10);

		strUpperButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 painter, float x,
                          float y) {
				// OK only closes the dialog. Nothing retries the connection.
				closeDialog();
			}
		});

		getContentTable().a(rootTable);

	}
}
