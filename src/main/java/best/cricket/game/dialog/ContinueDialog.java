/*
 * Builds and runs a modal offer to watch a rewarded video in exchange for continuing a game,
 * reporting the outcome through a string ResultCallback. buildUi only caches the asset, atlas and
 * screen-metric singletons, and layoutUi reads them, so buildUi has to run first. layoutUi stacks
 * a panel holding a rotating ball over a ground image and radial ring, two notice labels and a
 * pulsing watch button, and layers a logo header and a close button above it. A shown video
 * dispatches success, a refused one dispatches error, and the close button or back action
 * dispatches failure.
 */
package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.RadialFillTable;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class ContinueDialog extends BaseMenu {

	/**
	 * Set in buildUi and null until then; layoutUi dereferences atlas, screenInfo and assets.
	 */
	private Assets assets;
	private TextureAtlas atlas;
	private ScreenMetrics screenInfo;
	private ResultCallback<String> callback;

	public ContinueDialog(BaseScreen screen, ResultCallback<String> callback) {
		super(screen);
		showBackButton(true);
		// Kept for all three outcomes: success, error and failure.
		this.callback = callback;
	}
	
	@Override 
	public void buildUi(){ 
		assets = Assets.getInstance();
		atlas = assets.commonAtlas;
		screenInfo = ScreenMetrics.getInstance();
	}
	

	@Override
	public void layoutUi() {
		 
		TextureRegion bg = atlas.findRegion("bg_dialog_common");
		// Width is 90% of the screen and height scales by the region's
		// getRegionHeight()/getRegionWidth() ratio; at an 800
		// screen width, bgWidth is 720.
		float bgWidth = screenInfo.screenWidth*0.9f;
		float bgHeight = bg.getRegionHeight()*bgWidth/bg.getRegionWidth();
		TextureRegionDrawable bgImage = ImageFactory.createImage(bg, bgWidth, bgHeight);

		Table panel = new Table();
		panel.setBackground(bgImage);
		
		// The side padding is 2% of bgWidth (14.4 at 720); the panel pads 10% of bgHeight on top
		// and 5% below.
		float padding = bgWidth*0.02f;
		panel.pad(bgHeight*0.1f,padding,bgHeight*0.05f,padding); 
		
		
		// bottom layout
		Stack layer = new Stack();
 
		// Ten percent of bgWidth (72 at 720); it sizes the ball and the ground's padding.
		float bottomHeight = bgWidth*0.1f;
		AtlasRegion ballRegion = atlas.findRegion("ball");
		AtlasRegion groundRegion = atlas.findRegion("ground");
		
		// Seventy percent of bgWidth (504 at 720); the ground image is drawn square at this size.
		float groundWidth = bgWidth*0.7f;

		Table groundLayout = new Table();
		groundLayout.add(new Image(groundRegion)).width(groundWidth).height(groundWidth).pad(bottomHeight*0.5f); 
		
		 
		Table ballLayout = new Table();
		ballLayout.bottom();
		Image ballImage =new Image(ballRegion);
		ballImage.setSize(bottomHeight, bottomHeight);
		ballLayout.add(ballImage).width(bottomHeight).height(bottomHeight);
		// The ball sits at the bottom of its layer, and the ground is centred groundWidth/2 +
		// bottomHeight/2 above that edge (252 + 36 = 288 at 720). Putting the origin there makes
		// the rotation below swing the ball in a circle around the ground's centre rather than
		// spin it in place.
		ballImage.setOrigin(bottomHeight/2, groundWidth*0.5f+bottomHeight*0.5f); 
		
		
		
		Table ballBgLayout = new Table();
		// The ring is a quarter of bottomHeight wider than the ground (522 at 720), and it is
		// handed the ball image.
		ballBgLayout.add(new RadialFillTable(atlas.findRegion("empty_circle"),atlas.findRegion("fill_circle"),ballImage))
				.width(groundWidth+bottomHeight*0.25f).height(groundWidth+bottomHeight*0.25f);
		// Later Stack children draw on top, so the ring is at the back, then the ground, the ball,
		// and finally the video icon.
		layer.add(ballBgLayout);
		layer.add(groundLayout);
		layer.add(ballLayout);
		
		
		// video icon
		TextureRegion video = atlas.findRegion("icon_video");
		float videoHeight = bgWidth*0.15f;
		// The width follows the video region's getRegionWidth()/getRegionHeight() ratio at that
		// height.
		float videoWidth = videoHeight*video.getRegionWidth()/video.getRegionHeight();
		Table videoHolder = new Table();
		videoHolder.add(new Image(video)).width(videoWidth).height(videoHeight);
		
		// A count of -1 repeats forever: one full clockwise turn every 10 seconds, eased at each
		// end of the turn.
		ballImage.addAction(Actions.repeat(-1, Actions.rotateBy(-360f, 10f, Interpolation.smooth)));
		layer.add(videoHolder);
		
		

		panel.add(layer).expandY().row();
		
		TextureRegion watchRegion = atlas.findRegion("btn_watch");
		float buttonWidth = bgWidth*0.7f;
		float buttonHeight = watchRegion.getRegionHeight()*buttonWidth/watchRegion.getRegionWidth();
		TextureRegionDrawable watchImage = ImageFactory.createImage(watchRegion, buttonWidth, buttonHeight);
		
		Stack watchButton = new Stack();
		
		// The icon is 1.2 times the button height, so it overhangs the button's background; its
		// width keeps the video region's ratio.
		float iconHeight = buttonHeight*1.2f;
		float iconWidth = video.getRegionWidth()*iconHeight/video.getRegionHeight();
		Table watchIconHolder = new Table(); 
		watchIconHolder.left();
		Image watchIcon = new Image(video);
		watchIcon.setOrigin(iconWidth/2, iconHeight/2);
		// The cycle lasts one second: it grows to 105% over 0.72 s and shrinks back over 0.28 s,
		// scaling about the centre origin set above.
		watchIcon.addAction(Actions.repeat(-1, 
								Actions.sequence(
										Actions.scaleTo(1.05f, 1.05f, 0.72f, Interpolation.swing),
										Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth) 
										)));
		watchIconHolder.add(watchIcon).width(iconWidth).height(iconHeight);
		
		Table watchTextLayout = new Table();
		

		Table watchTextWrap = new Table();
		watchTextWrap.setBackground(watchImage);
		TextureRegion watchTextRegion = atlas.findRegion("txt_watch");
		float textWidth = buttonWidth*0.75f;
		float textHeight = watchTextRegion.getRegionHeight()*textWidth/watchTextRegion.getRegionWidth();
		watchTextWrap.add(new Image(watchTextRegion)).width(textWidth).height(textHeight);
		// The icon is drawn left-aligned on top of this layer, so shifting the background right by
		// 0.6 of the icon width leaves the icon overlapping its left end.
		watchTextLayout.add(watchTextWrap).padLeft(iconWidth*0.6f);
		
		watchButton.add(watchTextLayout);
		watchButton.add(watchIconHolder);
		// Stack defaults to letting only its children be hit; enabling it makes the whole stack
		// the click target.
		watchButton.setTouchable(Touchable.enabled);
		watchButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume(); 
				// Success needs the league for GameState.leagueContinueReward to be available;
				// otherwise the result is an error plus a "No video available" message, and the
				// dialog is dismissed in both cases before the callback runs.
				if(resources.showRewardedVideo(GameState.leagueContinueReward)){
					dismiss();
					callback.dispatchSuccess("Success");
				}
				else{
					// show error
					dismiss();
					callback.dispatchError("error");
					resources.showToast("No video available");
				}
			}
		});
		
		
		Label.LabelStyle warningStyle = new Label.LabelStyle();
		warningStyle.font = FontFactory.createFont(Fonts.normalFont, 12f).withColor(Color.BLACK); 
		warningStyle.fontColor = Color.WHITE;
		Label warningText = new Label("*Watch short video to continue playing.", warningStyle);
		warningText.setWrap(true);
		warningText.setAlignment(Align.center);
		// Wrapping needs a fixed cell width, and groundWidth keeps both notices inside the panel.
		panel.add(warningText).width(groundWidth).row();
		
		warningText = new Label("*You can watch maximum 2 videos in a game.", warningStyle);
		warningText.setWrap(true);
		warningText.setAlignment(Align.center);
		panel.add(warningText).width(groundWidth).row();
		
		
		panel.add(watchButton).padTop(padding);
		
		
		
		
		
		
		TextureRegion logoRegion = atlas.findRegion("logo_continue_watch");
		float logoWidth = bgWidth*0.6f;
		float logoHeight = logoRegion.getRegionHeight()*logoWidth/logoRegion.getRegionWidth();
		Image logoImage = new Image(logoRegion);
		Table headerLayout = new Table();
		headerLayout.top();
		headerLayout.add(logoImage).width(logoWidth).height(logoHeight);
		
		
		
		
		// close
		TextureRegion closeRegion = assets.dialogAtlas.findRegion("btn_close");
		// The close button is as wide as the video icon is high, 15% of bgWidth (108 at 720).
		float closeWidth = videoHeight;
		float closeHeight = closeRegion.getRegionHeight()*closeWidth/closeRegion.getRegionWidth();
		TextureRegionDrawable closeImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);
		ImageButton closeBtn = new ImageButton(closeImage, closeImage,closeImage);
		
		
		
		
		
		
		Table root = new Table(); 
 
		// The top padding of 0.6 times the logo height leaves room for the top-aligned logo to
		// overlap the panel's upper edge.
		root.add(panel).padTop(logoHeight*0.6f).padLeft(screenInfo.screenWidth*0.04f).padRight(screenInfo.screenWidth*0.04f);
 
		Table closeLayout = new Table();
		closeLayout.top();
		closeLayout.right();
		closeLayout.add(closeBtn).width(closeWidth).height(closeHeight);
		
		
		// The order is panel first, then the logo, then the close button at top right, which is
		// hit before anything under it.
		Stack watchLayout = new Stack();
		watchLayout.add(root);
		watchLayout.add(headerLayout);
		watchLayout.add(closeLayout); 
		
		
 
		getContentTable().add(watchLayout); 

		 
		closeBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				// The dialog is dismissed before the failure is dispatched, the same order as the
				// watch button uses.
				dismiss(); 
				callback.dispatchFailure("Failed!");
			}
		});
	}

	@Override
	protected void handleAction(Object data) {
		// Only the "back" value is handled, and other values are ignored. data must be non-null
		// because equals is called on it. Unlike the buttons, this path dispatches before
		// dismissing.
		if(data.equals("back")){
			callback.dispatchFailure("Failed");
			this.dismiss();
		}
	}

 

}
