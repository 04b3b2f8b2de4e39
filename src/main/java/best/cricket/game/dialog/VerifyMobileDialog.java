package best.cricket.game.dialog;

import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.c.e_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

/**
 * Offers free lives for verifying the mobile number. It closes itself when result option 21
 * arrives.
 */
public class VerifyMobileDialog extends BaseMenu {
	
	
	private ScreenMetrics layout;
	private TextureAtlas atlas;
	private ResultCallback<String> callback;
	
	public VerifyMobileDialog(BaseScreen screen, ResultCallback<String> callback) {
		super(screen);
		this.callback = callback;
	}

	@Override
	public void buildUi() {
		// layoutUi reads atlas and layout, so it depends on this having run first.
		atlas = Assets.getInstance().createAtlas("invite", "textures/atlas/invite.atlas");
		layout = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		
		final n dialog = getContentTable();

		n mTable = new n();
		mTable.W(); 

		Texture mpapertable = Assets.getInstance().dialogBackground;
		float paperWidth = layout.screenWidth * 0.9f;
		// The paper keeps the background's b()/a() ratio. At screenWidth 720, paperWidth is 648.
		float paperHeight = paperWidth * mpapertable.getHeight()/ mpapertable.getWidth();
		mTable.a(ImageFactory.createImage(mpapertable,
				paperWidth, paperHeight));
		mTable.b(paperWidth * 0.05f);

		n titleContainer = new n();
		
		TextureRegion titleImage = Assets.getInstance().commonAtlas
				.findRegion("rupees_white");
		// The dollar icon replaces the rupee one only for dollar-currency profiles.
		if(GameState.userProfile.isPaypalUser()) {
			titleImage = Assets.getInstance().commonAtlas
					.findRegion("dollar_white");
		}
		
		FontFactory obj = FontFactory.create(Fonts.grobFont, 28);
		obj.setBorder(
				0.1f, Color.BLACK).setShadow(0.1f, 0.1f, Color.BLACK);
		
		float imgSizeTop = obj.getCapHeight();
		float imageWidth = titleImage.getRegionWidth() * imgSizeTop / titleImage.getRegionHeight();

		h.a_2 fontStyle = new h.a_2();
		fontStyle.a = obj;
		fontStyle.b = Color.WHITE;
		
		final h titleLabel = new h("VERIFY MOBILE", fontStyle);
		titleContainer.a(titleLabel).j();
		mTable.a(titleContainer).j();
		
		n creditContainer = new n();

		h.a_2 style = new h.a_2();
		style.a = FontFactory.create(Fonts.normalFont, 20);
		style.b = Color.WHITE;

		// This "2" is separate text from the "2 free life" sentence below. Change both together.
		final h credit = new h("2", style);

		creditContainer.a(credit);

		TextureRegion tokenImg = Assets.getInstance().commonAtlas.findRegion("icon_heart_fill");
		float pTokenHeight = style.a.getLineHeight()*1.5f;
		float pTokenWidth = tokenImg.getRegionWidth() * pTokenHeight/ tokenImg.getRegionHeight();
		creditContainer.a(new com.badlogic.gdx.f.a.b.e_2(tokenImg)).a(pTokenWidth).b(pTokenHeight).g(pTokenWidth*0.3f);;
		
		mTable.a(creditContainer).f(paperHeight*0.05f).j();
	
		//Instruction
		

		FontFactory objFont = FontFactory.create(Fonts.normalFont, 18);
		
		h.a_2 st = new h.a_2();
		st.a = objFont;
		st.b = Color.WHITE;
		
		
		h t = new h("Please verify your mobile number and get 2 free life.", st);
		t.a(true);
		t.a(1);
		mTable.a(t).a(paperWidth*0.8f).g().j();	
		
		
		final FontFactory objFont1 = FontFactory.create(Fonts.robotoFont, 20);
		
		g.a_2 style1 = new g.a_2();
		style1.s = objFont1;
		style1.t = Color.WHITE;
		style1.u = Color.LIGHT_GRAY;
		style1.a = new RoundRectBuilder(20, 20)
				.setFillColor(Color.valueOf("15db00"))
				.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		style1.b = new RoundRectBuilder(20, 20)
		.setFillColor(Color.valueOf("10a500"))
		.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		
		TextureRegion forwardRupeeImg = Assets.getInstance().commonAtlas.findRegion("ic_w_contacts");
		float imgSize = objFont1.getLineHeight();
		float imageWidthverify = forwardRupeeImg.getRegionWidth() * imgSize / forwardRupeeImg.getRegionHeight();
		style1.m = ImageFactory.createPositionedImage(forwardRupeeImg, imageWidthverify, imgSize);
		final g verify = new g("Verify", style1);
		
		mTable.a(verify).a(paperWidth*0.75f).h(paperHeight * 0.06f).j();
		verify.a(new e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 painter, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				// Both pending flags are set before verification starts, so any later result
				// handling sees them set.
				GameState.isRewardPending = true;
				GameState.isRedeemPending = true;
				resources.onGameStart();
			}
		});
		
		// The first value is 10% of paper height and the other three are 5% of paper width, e.g.
		// 32.4 each at paperWidth 648.
		mTable.c(paperHeight * 0.1f, paperWidth*0.05f, paperWidth*0.05f, paperWidth*0.05f);
	
		
		m stackTable = new m();
		
		n containerTable = new n();
		containerTable.a(mTable).a(layout.screenWidth * 0.9f).f(paperWidth*.045f).g(layout.screenWidth* 0.04f).i(layout.screenWidth* 0.04f);
		

		n btnTable = new n();
		btnTable.W().a_();

		// Close Button

		TextureRegion closeImage = atlas.findRegion("btn_close");
		// The close button height is 15% of paper width: 97.2 at 648. The width follows the
		// image's r()/s() ratio.
		float closeButtonHeight = paperWidth * 0.15f;
		float closeButtonWidth = closeButtonHeight
				* closeImage.getRegionWidth() / closeImage.getRegionHeight();
		

		com.badlogic.gdx.f.a.c.n closeButtonUp = ImageFactory.createPositionedImage(closeImage,
				closeButtonWidth, closeButtonHeight);

		f_2 closeButton = new f_2(closeButtonUp, closeButtonUp,
				closeButtonUp);

		btnTable
				.a(closeButton)
				.a(closeButtonWidth).b(closeButtonHeight);

		closeButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 painter, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				closeDialog();
			}
		});
		
		stackTable.a(containerTable);
		stackTable.a(btnTable);
		
		dialog.a(stackTable);
	}

	@Override
	public void onResult(int option, String result) {
		
		// Only option 21 closes the dialog. Every other option is ignored.
		if(option == 21){
			closeDialog();
		}
	}

}
