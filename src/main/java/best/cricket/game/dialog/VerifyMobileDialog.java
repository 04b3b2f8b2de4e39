package best.cricket.game.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
	
	
	private ScreenMetrics metrics;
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
		metrics = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		
		final Table dialog = getContentTable();

		Table mTable = new Table();
		mTable.top(); 

		Texture mpapertable = Assets.getInstance().dialogBackground;
		float paperWidth = metrics.screenWidth * 0.9f;
		// The paper keeps the background's getHeight()/getWidth() ratio. At screenWidth 720,
		// paperWidth is 648.
		float paperHeight = paperWidth * mpapertable.getHeight()/ mpapertable.getWidth();
		mTable.setBackground(ImageFactory.createImage(mpapertable,
				paperWidth, paperHeight));
		mTable.pad(paperWidth * 0.05f);

		Table titleContainer = new Table();
		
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

		Label.LabelStyle fontStyle = new Label.LabelStyle();
		fontStyle.font = obj;
		fontStyle.fontColor = Color.WHITE;
		
		final Label titleLabel = new Label("VERIFY MOBILE", fontStyle);
		titleContainer.add(titleLabel).row();
		mTable.add(titleContainer).row();
		
		Table creditContainer = new Table();

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontFactory.create(Fonts.normalFont, 20);
		style.fontColor = Color.WHITE;

		// This "2" is separate text from the "2 free life" sentence below. Change both together.
		final Label credit = new Label("2", style);

		creditContainer.add(credit);

		TextureRegion tokenImg = Assets.getInstance().commonAtlas.findRegion("icon_heart_fill");
		float pTokenHeight = style.font.getLineHeight()*1.5f;
		float pTokenWidth = tokenImg.getRegionWidth() * pTokenHeight/ tokenImg.getRegionHeight();
		creditContainer.add(new Image(tokenImg)).width(pTokenWidth).height(pTokenHeight).padLeft(pTokenWidth*0.3f);;
		
		mTable.add(creditContainer).padTop(paperHeight*0.05f).row();
	
		//Instruction
		

		FontFactory objFont = FontFactory.create(Fonts.normalFont, 18);
		
		Label.LabelStyle st = new Label.LabelStyle();
		st.font = objFont;
		st.fontColor = Color.WHITE;
		
		
		Label t = new Label("Please verify your mobile number and get 2 free life.", st);
		t.setWrap(true);
		t.setAlignment(1);
		mTable.add(t).width(paperWidth*0.8f).expandY().row();	
		
		
		final FontFactory objFont1 = FontFactory.create(Fonts.robotoFont, 20);
		
		ImageTextButton.ImageTextButtonStyle style1 = new ImageTextButton.ImageTextButtonStyle();
		style1.font = objFont1;
		style1.fontColor = Color.WHITE;
		style1.downFontColor = Color.LIGHT_GRAY;
		style1.up = new RoundRectBuilder(20, 20)
				.setFillColor(Color.valueOf("15db00"))
				.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		style1.down = new RoundRectBuilder(20, 20)
		.setFillColor(Color.valueOf("10a500"))
		.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		
		TextureRegion forwardRupeeImg = Assets.getInstance().commonAtlas.findRegion("ic_w_contacts");
		float imgSize = objFont1.getLineHeight();
		float imageWidthverify = forwardRupeeImg.getRegionWidth() * imgSize / forwardRupeeImg.getRegionHeight();
		style1.imageUp = ImageFactory.createImage(forwardRupeeImg, imageWidthverify, imgSize);
		final ImageTextButton verify = new ImageTextButton("Verify", style1);
		
		mTable.add(verify).width(paperWidth*0.75f).padBottom(paperHeight * 0.06f).row();
		verify.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent painter, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				// Both pending flags are set before verification starts, so any later result
				// handling sees them set.
				GameState.isRewardPending = true;
				GameState.isRedeemPending = true;
				resources.startPhoneLogin();
			}
		});
		
		// The first value is 10% of paper height and the other three are 5% of paper width, e.g.
		// 32.4 each at paperWidth 648.
		mTable.pad(paperHeight * 0.1f, paperWidth*0.05f, paperWidth*0.05f, paperWidth*0.05f);
	
		
		Stack stackTable = new Stack();
		
		Table containerTable = new Table();
		containerTable.add(mTable).width(metrics.screenWidth * 0.9f).padTop(paperWidth*.045f).padLeft(metrics.screenWidth* 0.04f).padRight(metrics.screenWidth* 0.04f);
		

		Table btnTable = new Table();
		btnTable.top().right();

		// Close Button

		TextureRegion closeImage = atlas.findRegion("btn_close");
		// The close button height is 15% of paper width: 97.2 at 648. The width follows the
		// image's getRegionWidth()/getRegionHeight() ratio.
		float closeButtonHeight = paperWidth * 0.15f;
		float closeButtonWidth = closeButtonHeight
				* closeImage.getRegionWidth() / closeImage.getRegionHeight();
		

		TextureRegionDrawable closeButtonUp = ImageFactory.createImage(closeImage,
				closeButtonWidth, closeButtonHeight);

		ImageButton closeButton = new ImageButton(closeButtonUp, closeButtonUp,
				closeButtonUp);

		btnTable
				.add(closeButton)
				.width(closeButtonWidth).height(closeButtonHeight);

		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent painter, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				closeDialog();
			}
		});
		
		stackTable.add(containerTable);
		stackTable.add(btnTable);
		
		dialog.add(stackTable);
	}

	@Override
	public void onResult(int option, String result) {
		
		// Only option 21 closes the dialog. Every other option is ignored.
		if(option == 21){
			closeDialog();
		}
	}

}
