/*
 * Shows a scene2d prompt on top of BaseMenu asking the player to verify a mobile number. The paper
 * background is scaled to 90% of screen width and holds a title, a credit row with a heart icon, a
 * wrapped message and a Verify button with a contacts icon. buildUi loads the invite atlas and the
 * metrics that layoutUi reads. Verify sets two pending flags in GameState and starts phone login
 * through resources. A close button, overlaid at the top right through a Stack, resets the volume
 * and closes the dialog. onResult also closes the dialog when it receives option 21.
 */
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
import com.badlogic.gdx.utils.Align;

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
		// layoutUi reads atlas and metrics, so it depends on this having run first.
		atlas = Assets.getInstance().createAtlas("invite", "textures/atlas/invite.atlas");
		metrics = ScreenMetrics.getInstance();
	}

	@Override
	public void layoutUi() {
		
		final Table content = getContentTable();

		Table paper = new Table();
		// top() keeps the rows packed at the top of the paper instead of centred.
		paper.top(); 

		Texture paperTexture = Assets.getInstance().dialogBackground;
		float paperWidth = metrics.screenWidth * 0.9f;
		// The paper keeps the background's getHeight()/getWidth() ratio. At screenWidth 720,
		// paperWidth is 648.
		float paperHeight = paperWidth * paperTexture.getHeight()/ paperTexture.getWidth();
		paper.setBackground(ImageFactory.createImage(paperTexture,
				paperWidth, paperHeight));
		// This is an interim value; the pad call after the Verify button is added replaces it.
		paper.pad(paperWidth * 0.05f);

		Table titleContainer = new Table();
		
		FontFactory titleFont = FontFactory.create(Fonts.grobFont, 28);
		titleFont.setBorder(
				0.1f, Color.BLACK).setShadow(0.1f, 0.1f, Color.BLACK);
		
		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = titleFont;
		titleStyle.fontColor = Color.WHITE;
		
		final Label titleLabel = new Label("VERIFY MOBILE", titleStyle);
		titleContainer.add(titleLabel).row();
		paper.add(titleContainer).row();
		
		Table creditContainer = new Table();

		Label.LabelStyle creditStyle = new Label.LabelStyle();
		creditStyle.font = FontFactory.create(Fonts.normalFont, 20);
		creditStyle.fontColor = Color.WHITE;

		// Fixed text, matching the two lives promised in the message below.
		final Label credit = new Label("2", creditStyle);

		creditContainer.add(credit);

		TextureRegion heartRegion = Assets.getInstance().commonAtlas.findRegion("icon_heart_fill");
		// The heart is 1.5 line heights tall, e.g. 30 for a line height of 20, and its width
		// follows the region's aspect ratio.
		float heartHeight = creditStyle.font.getLineHeight()*1.5f;
		float heartWidth = heartRegion.getRegionWidth() * heartHeight/ heartRegion.getRegionHeight();
		// A left pad of 30% of the heart width separates the icon from the number.
		creditContainer.add(new Image(heartRegion)).width(heartWidth).height(heartHeight).padLeft(heartWidth*0.3f);
		
		paper.add(creditContainer).padTop(paperHeight*0.05f).row();
	
		//Instruction
		

		FontFactory messageFont = FontFactory.create(Fonts.normalFont, 18);
		
		Label.LabelStyle messageStyle = new Label.LabelStyle();
		messageStyle.font = messageFont;
		messageStyle.fontColor = Color.WHITE;
		
		
		Label message = new Label("Please verify your mobile number and get 2 free life.", messageStyle);
		message.setWrap(true);
		message.setAlignment(Align.center);
		// expandY gives this row the paper's spare height, which pushes the Verify button toward
		// the bottom.
		paper.add(message).width(paperWidth*0.8f).expandY().row();	
		
		
		final FontFactory buttonFont = FontFactory.create(Fonts.robotoFont, 20);
		
		ImageTextButton.ImageTextButtonStyle verifyStyle = new ImageTextButton.ImageTextButtonStyle();
		verifyStyle.font = buttonFont;
		verifyStyle.fontColor = Color.WHITE;
		verifyStyle.downFontColor = Color.LIGHT_GRAY;
		verifyStyle.up = new RoundRectBuilder(20, 20)
				.setFillColor(Color.valueOf("15db00"))
				.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		verifyStyle.down = new RoundRectBuilder(20, 20)
		.setFillColor(Color.valueOf("10a500"))
		.setBorder(4,Color.WHITE).setCornerRadius(8).build();
		
		TextureRegion contactsRegion = Assets.getInstance().commonAtlas.findRegion("ic_w_contacts");
		// The icon is one line height tall so it lines up with the button text; its width keeps
		// the region's ratio.
		float iconHeight = buttonFont.getLineHeight();
		float iconWidth = contactsRegion.getRegionWidth() * iconHeight / contactsRegion.getRegionHeight();
		verifyStyle.imageUp = ImageFactory.createImage(contactsRegion, iconWidth, iconHeight);
		final ImageTextButton verifyButton = new ImageTextButton("Verify", verifyStyle);
		
		// The button is 75% of paperWidth (486 at 648), with 6% of paperHeight below it.
		paper.add(verifyButton).width(paperWidth*0.75f).padBottom(paperHeight * 0.06f).row();
		verifyButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				// Both flags are set before startPhoneLogin, so they are already in place whatever
				// the login flow does next.
				GameState.isRewardPending = true;
				GameState.isRedeemPending = true;
				resources.startPhoneLogin();
			}
		});
		
		// Table.pad sets all four sides, so this replaces the earlier pad: the top becomes 10% of
		// paperHeight, leaving room above the title, while the other sides stay at 5% of
		// paperWidth.
		paper.pad(paperHeight * 0.1f, paperWidth*0.05f, paperWidth*0.05f, paperWidth*0.05f);
	
		
		Stack layers = new Stack();
		
		Table containerTable = new Table();
		// The width equals paperWidth. The top pad of 4.5% of paperWidth (29.16 at 648) and the
		// side pads of 4% of screen width let the close button in the upper layer sit over the
		// paper's corner.
		containerTable.add(paper).width(metrics.screenWidth * 0.9f).padTop(paperWidth*.045f).padLeft(metrics.screenWidth* 0.04f).padRight(metrics.screenWidth* 0.04f);
		

		Table closeRow = new Table();
		closeRow.top().right();

		// Close Button

		TextureRegion closeRegion = atlas.findRegion("btn_close");
		// The close button height is 15% of paper width: 97.2 at 648. The width follows the
		// image's getRegionWidth()/getRegionHeight() ratio.
		float closeButtonHeight = paperWidth * 0.15f;
		float closeButtonWidth = closeButtonHeight
				* closeRegion.getRegionWidth() / closeRegion.getRegionHeight();
		

		TextureRegionDrawable closeButtonUp = ImageFactory.createImage(closeRegion,
				closeButtonWidth, closeButtonHeight);

		// One drawable serves all three states, so pressing does not change the button's look.
		ImageButton closeButton = new ImageButton(closeButtonUp, closeButtonUp,
				closeButtonUp);

		closeRow
				.add(closeButton)
				.width(closeButtonWidth).height(closeButtonHeight);

		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x,
                          float y) {
				GameHelper.applyDefaultVolume();
				closeDialog();
			}
		});
		
		// Stack draws later children above earlier ones, so closeRow is added last to keep the
		// close button on top of the paper.
		layers.add(containerTable);
		layers.add(closeRow);
		
		content.add(layers);
	}

	@Override
	public void onResult(int option, String result) {
		
		// Only option 21 closes the dialog; any other option, and the result string, are ignored.
		if(option == 21){
			closeDialog();
		}
	}

}
