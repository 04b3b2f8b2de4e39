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
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reports one of three outcomes: success or error from the watch button, failure from the close
 * button or back.
 */
public class ContinueDialog extends BaseMenu {

	private Assets assets;
	private TextureAtlas atlas;
	private ScreenMetrics screenInfo;
	private ResultCallback<String> callback;

	public ContinueDialog(BaseScreen screen, ResultCallback<String> callback) {
		super(screen);
		showBackButton(true);
		this.callback = callback;
	}
	
	@Override 
	public void buildUi(){ 
		assets = Assets.getInstance();
		atlas = assets.commonAtlas;
		screenInfo = ScreenMetrics.getInstance();
	}
	

	/**
	 * Reads atlas and screenInfo, which are only set in buildUi, so buildUi must run first.
	 */
	@Override
	public void layoutUi() {
		 
		TextureRegion bg = atlas.findRegion("bg_dialog_common");
		// Width is 90% of the screen and height scales by the region's
		// getRegionHeight()/getRegionWidth() ratio; at an 800
		// screen width, bgWidth is 720.
		float bgWidth = screenInfo.screenWidth*0.9f;
		float bgHeight = bg.getRegionHeight()*bgWidth/bg.getRegionWidth();
		TextureRegionDrawable bgImage = ImageFactory.createImage(bg, bgWidth, bgHeight);

		Table root_view = new Table();
		root_view.setBackground(bgImage);
		
		float padding = bgWidth*0.02f;
		root_view.pad(bgHeight*0.1f,padding,bgHeight*0.05f,padding); 
		
		
		// bottom layout
		Stack layer = new Stack();
 
		// At bgWidth 720, bottomHeight is 72 and groundWidth is 504.
		float bottomHeight = bgWidth*0.1f;
		AtlasRegion ballRegion = atlas.findRegion("ball");
		AtlasRegion groundRegion = atlas.findRegion("ground");
		
		float groundWidth = bgWidth*0.7f;

		Table groundLayout = new Table();
		Cell groundCell = groundLayout.add(new Image(groundRegion)).width(groundWidth).height(groundWidth);
		groundCell.pad(bottomHeight*0.5f); 
		
		 
		Table ball_layout = new Table();
		ball_layout.bottom();
		Image ballImage =new Image(ballRegion);
		ballImage.setSize(bottomHeight, bottomHeight);
		ball_layout.add(ballImage).width(bottomHeight).height(bottomHeight);
		ballImage.setOrigin(bottomHeight/2, groundWidth*0.5f+bottomHeight*0.5f); 
		
		
		
		Table ballBgLayout = new Table();
		Cell ballBg = ballBgLayout.add(new RadialFillTable(atlas.findRegion("empty_circle"),atlas.findRegion("fill_circle"),ballImage));
		// The circle cell is a quarter bottomHeight wider than the ground: 504 + 18 = 522 at
		// bgWidth 720.
		ballBg.width(groundWidth+bottomHeight*0.25f).height(groundWidth+bottomHeight*0.25f);
		layer.add(ballBgLayout);
		layer.add(groundLayout);
		layer.add(ball_layout);
		
		
		// video icon
		TextureRegion video = atlas.findRegion("icon_video");
		float video_width = bgWidth*0.15f;
		// Uses the inverse getRegionWidth()/getRegionHeight() ratio of the video region, unlike the
		// other regions here.
		float video_height = video_width*video.getRegionWidth()/video.getRegionHeight();
		Table video_btn = new Table();
		video_btn.add(new Image(video)).width(video_height).height(video_width);
		
		ballImage.addAction(Actions.repeat(-1, Actions.rotateBy(-360f, 10f, Interpolation.smooth)));
		layer.add(video_btn);
		
		

		root_view.add(layer).expandY().row();
		
		TextureRegion watch_btn_atlas_region = atlas.findRegion("btn_watch");
		float btn_w = bgWidth*0.7f;
		float btn_h = watch_btn_atlas_region.getRegionHeight()*btn_w/watch_btn_atlas_region.getRegionWidth();
		TextureRegionDrawable watch_btn = ImageFactory.createImage(watch_btn_atlas_region, btn_w, btn_h);
		
		Stack watchbtnLayout = new Stack();
		
		// The icon is 1.2 times the button height, so it is taller than the button it sits beside.
		float btn_icon_height = btn_h*1.2f;
		float btn_icon_width = video.getRegionWidth()*btn_icon_height/video.getRegionHeight();
		Table video_icon = new Table(); 
		video_icon.left();
		Image videoIcon_image = new Image(video);
		videoIcon_image.setOrigin(btn_icon_width/2, btn_icon_height/2);
		videoIcon_image.addAction(Actions.repeat(-1, 
								Actions.sequence(
										Actions.scaleTo(1.05f, 1.05f, 0.72f, Interpolation.swing),
										Actions.scaleTo(1f, 1f, 0.28f, Interpolation.smooth) 
										)));
		video_icon.add(videoIcon_image).width(btn_icon_width).height(btn_icon_height);
		
		Table watch_text_layout = new Table();
		

		Table watch_text_wrap = new Table();
		watch_text_wrap.setBackground(watch_btn);
		TextureRegion watchTextAtlas = atlas.findRegion("txt_watch");
		float text_width = btn_w*0.75f;
		float text_height = watchTextAtlas.getRegionHeight()*text_width/watchTextAtlas.getRegionWidth();
		watch_text_wrap.add(new Image(watchTextAtlas)).width(text_width).height(text_height);
		watch_text_layout.add(watch_text_wrap).padLeft(btn_icon_width*0.6f);
		
		watchbtnLayout.add(watch_text_layout);
		watchbtnLayout.add(video_icon);
		watchbtnLayout.setTouchable(Touchable.enabled);
		watchbtnLayout.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent actor, float x, float y) {
				GameHelper.applyDefaultVolume(); 
				// Success needs the league for GameState.secondLeagueType to be available;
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
		Label warning_text = new Label("*Watch short video to continue playing.", warningStyle);
		warning_text.setWrap(true);
		warning_text.setAlignment(1);
		root_view.add(warning_text).width(groundWidth).row();
		
		// Both warning labels share one style object.
		warning_text = new Label("*You can watch maximum 2 videos in a game.", warningStyle);
		warning_text.setWrap(true);
		warning_text.setAlignment(1);
		root_view.add(warning_text).width(groundWidth).row();
		
		
		root_view.add(watchbtnLayout).padTop(padding);
		
		
		
		
		
		
		TextureRegion welldone_atlas_region = atlas.findRegion("logo_continue_watch");
		float wellDone_width = bgWidth*0.6f;
		float welldone_height = welldone_atlas_region.getRegionHeight()*wellDone_width/welldone_atlas_region.getRegionWidth();
		Image welldone_image = new Image(welldone_atlas_region);
		Table header_layout = new Table();
		header_layout.top();
		header_layout.add(welldone_image).width(wellDone_width).height(welldone_height);
		
		
		
		
		// close
		TextureRegion closeButtonAtlasRegion = assets.dialogAtlas.findRegion("btn_close");
		// The close button takes the video icon's width, 15% of bgWidth (108 at 720).
		float closeBtn_width = video_width;
		float closeBtn_height = closeButtonAtlasRegion.getRegionHeight()*closeBtn_width/closeButtonAtlasRegion.getRegionWidth();
		TextureRegionDrawable closeBtn_image = ImageFactory.createImage(closeButtonAtlasRegion, closeBtn_width, closeBtn_height);
		ImageButton closeBtn = new ImageButton(closeBtn_image, closeBtn_image,closeBtn_image);
		
		
		
		
		
		
		Table root = new Table(); 
 
		root.add(root_view).padTop(welldone_height*0.6f).padLeft(screenInfo.screenWidth*0.04f).padRight(screenInfo.screenWidth*0.04f);
 
		Table div3 = new Table();
		div3.top();
		div3.right();
		div3.add(closeBtn).width(closeBtn_width).height(closeBtn_height);
		
		
		Stack watchLayout = new Stack();
		watchLayout.add(root);
		watchLayout.add(header_layout);
		watchLayout.add(div3); 
		
		
 
		getContentTable().add(watchLayout); 

		 
		closeBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent actor, float x, float y) {
				GameHelper.applyDefaultVolume();
				dismiss(); 
				// Close and back both report failure, with different message strings.
				callback.dispatchFailure("Failed!");
			}
		});
	}

	@Override
	protected void handleAction(Object data) {
		// Back reports failure like the close button, but here the callback runs before dismiss,
		// the reverse of the button handlers. A null data would throw NullPointerException.
		if(data.equals("back")){
			callback.dispatchFailure("Failed");
			this.dismiss();
		}
	}

 

}
