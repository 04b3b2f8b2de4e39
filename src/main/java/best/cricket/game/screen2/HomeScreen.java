/*
 * Builds and runs the home menu with scene2d: buildUi loads the sky texture and atlases, and
 * layoutUi then stacks the top bar, the play button and the contest panel inside homeTable,
 * reading the fields buildUi set. Most taps first check network availability and either show
 * NetworkErrorDialog, or show a ProcessingDialog while a GameApi call runs and then open a dialog
 * or a MatchScreen from its callback. Work that touches the scene from a callback is wrapped in
 * Gdx.app.postRunnable so it runs on the render thread. The topBar and contentPanel tables stay
 * attached to homeTable and are cleared and refilled in place when the profile changes. show()
 * starts the countdowns, triggers one-time loads and notifications, resets daily popup flags when
 * the date changes, and chooses follow-up popups from GameState and SettingsStore flags.
 */
package best.cricket.game.screen2;

import best.cricket.game.GameApp;
import best.cricket.game.core.Assets;
import best.cricket.game.core.Countdown;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.TickListener;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.ShopScreen;
import best.cricket.game.dialog.InviteScreen;
import best.cricket.game.dialog.FacebookShareScreen;
import best.cricket.game.dialog.InviteAndEarnScreen;
import best.cricket.game.dialog.NetworkErrorDialog;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.RateScreen;
import best.cricket.game.dialog.EarnCreditsScreen;
import best.cricket.game.dialog.CashRedeemScreen;
import best.cricket.game.dialog.UpdateScreen;
import best.cricket.game.dialog.VerifyMobileDialog;
import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import best.cricket.game.screen.TeamSizeLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Home screen: a top bar with balances, the play button and the contest panel. While shown it is
 * published as GameState.homeScreen, and it owns three countdowns that are cancelled when it
 * is hidden.
 */
public class HomeScreen extends BaseScreen {

	/**
	 * Two back presses closer together than this many milliseconds exit the app; see
	 * onBackPressed.
	 */
	private final int exitWindowMs = 2000;
	private ScreenMetrics metrics;
	/**
	 * homeAtlas supplies most regions on this screen, wheelAtlas only feeds the spin wheel
	 * preview, and skinAtlas is the shared common atlas, used here for the wallet icon.
	 */
	private TextureAtlas homeAtlas, wheelAtlas, skinAtlas;
	private Texture texture;
	private Assets assets;
	/**
	 * Each field holds the Countdown returned by screenManager.scheduleTask; contestTimer is
	 * replaced whenever startContestTimer runs again after its own finish.
	 */
	private Countdown contestTimer, dailyTimer, hourlyTimer;
	private UpdateScreen updateDialog;
	/**
	 * Holds the last wheel contest dialog opened here, so enterContest can set its enterSuccess
	 * flag and DelayedCloseDialog then skips its interstitial.
	 */
	private WheelContestDialog contestDialog;
	/**
	 * Kept as fields because the tick runnables write into them; buildContentPanel replaces
	 * timerLabel and dailyLabel on each rebuild, so ticks always update the labels currently on
	 * screen.
	 */
	private Label timerLabel, dailyLabel, weeklyLabel;
	private Table homeTable, contentPanel, topBar;
	/**
	 * Starts at 0, so the first back press is always far outside the exit window and only shows
	 * the toast.
	 */
	private long lastBackPressTime;

	public HomeScreen(GameApp game) {
		super(game);
	}

	@Override
	public void buildUi() {
		metrics = ScreenMetrics.getInstance();
		texture = Assets.getInstance().skyBackground;
		// Linear filtering smooths the sky texture when it is stretched to the full screen size.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		assets = Assets.getInstance();
		// Each atlas is registered under a key together with its file path.
		homeAtlas = assets.createAtlas("home", "textures/atlas/home.atlas");
		wheelAtlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
		skinAtlas = assets.commonAtlas;
	}

	@Override
	public void layoutUi() {
		homeTable = new Table();

		// Background image
		TextureRegionDrawable bgImage = ImageFactory.createImage(texture, metrics.screenWidth,
				metrics.screenHeight);
		homeTable.setBackground(bgImage);

		// Top bar
		topBar = new Table();
		buildTopBar();
		// The pad scales with screen density, and row() ends the row so the play button goes on
		// the next one.
		homeTable.add(topBar).pad(10 * metrics.density).expandX().fillX().row();

		// buildPlayButton adds its own cell with expandY and ends the row, so the play button
		// takes the spare vertical space between top bar and panel.
		buildPlayButton(homeTable);

		contentPanel = new Table();
		// Filled after contentPanel exists, because buildContentPanel clears and refills that same
		// table.
		buildContentPanel();
		homeTable.add(contentPanel);

		addToRoot(homeTable);
	}

	/**
	 * Clears and refills topBar from the current profile and SettingsStore: menu button, invite
	 * card with the money balance, lives card, and for Paytm or PayPal users a wallet card. It
	 * mutates the live scene, so callers outside layout go through postRunnable.
	 */
	private Table buildTopBar() {
		topBar.clearChildren();

		// Label font style
		FontFactory font = FontFactory.create(Fonts.grobFont, 20f);
		font.setOutline(0.25f, Color.BLACK);
		font.setShadow(0.1f, 0.1f, Color.BLACK);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = Color.WHITE;

		// Menu button image
		float iconSize = 1.5f * font.getLineHeight();
		TextureRegion menuRegion = homeAtlas.findRegion("icon_menu");
		// The width keeps the menu region's aspect ratio at iconSize height; the drawable is 1.15
		// times taller, but the cell below clamps its height to iconSize.
		float menuWidth = iconSize * menuRegion.getRegionWidth() / menuRegion.getRegionHeight();
		float menuHeight = 1.15f * iconSize;
		TextureRegionDrawable menuIcon = ImageFactory.createImage(menuRegion, menuWidth, menuHeight);

		// Menu icon with click listener
		ImageButton menuButton = new ImageButton(menuIcon);
		menuButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A new AccountScreen is built on every tap.
				new AccountScreen(HomeScreen.this).show(getStage());
			}
		});

		// uniformX makes the top bar cells share one width.
		topBar.add(menuButton).width(menuWidth).height(iconSize).uniformX();

		// Middle section (invite button and balance)
		TextureRegionDrawable bgLabelImage = new TextureRegionDrawable(homeAtlas.findRegion("bg_label"));
		TextureRegionDrawable bgIconImage = new TextureRegionDrawable(homeAtlas.findRegion("bg_icon"));

		Table moneyTable = new Table();

		// Users who are neither PayPal nor Paytm see "0" and no currency icon.
		String amount = "0";
		String costIcon = null;

		if(GameState.userProfile.isPaypalUser()) {

			// Balance is stored in cents
			float dollars = Float.parseFloat(SettingsStore.getInstance().getInvitePayPalCash()) / 100;
			// US symbols force a dot separator on any device locale; the formatted text is parsed
			// back into a Float, so 1200 cents formats as "12" and is shown as "12.0", while 1250
			// shows "12.5".
			amount = ""+Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dollars));
			costIcon = "dollar_white";

		} else if(GameState.userProfile.isPaytmUser()) {

			// The Paytm amount is shown as stored, without any conversion.
			amount = SettingsStore.getInstance().getInvitePayTmCash();
			costIcon = "rupees_white";

		}

		if (costIcon != null) {

			float currencySize = labelStyle.font.getCapHeight();
			// Add currency icon
			TextureRegion currencyRegion = assets.commonAtlas.findRegion(costIcon);
			// Width keeps the region's getRegionWidth():getRegionHeight() ratio. For example, size
			// 20 with getRegionWidth()=60 and getRegionHeight()=30
			// gives 40.
			float currencyWidth = currencySize * currencyRegion.getRegionWidth() / currencyRegion.getRegionHeight();

			// The gap after the currency icon is 20% of its width.
			moneyTable.add(new Image(currencyRegion)).width(currencyWidth).height(currencySize)
					.padRight(currencyWidth * 0.2f);
		}

		moneyTable.add(new Label(amount, labelStyle));

		// The invite card shows the money balance. Tapping it opens InviteAndEarnScreen.
		Stack inviteButton = makeIconCard(iconSize, bgLabelImage, bgIconImage, homeAtlas.findRegion("icon_invite"), moneyTable);

		topBar.add(inviteButton).expandX().uniformX();

		Table lifeTable = new Table();
		lifeTable.add(new Label(GameState.userProfile.getLives() + "", labelStyle));

		// Refill button
		Image refillImage = new Image(homeAtlas.findRegion("icon_plus"));
		// The plus icon is sized to the font's cap height so it lines up with the lives digits.
		lifeTable.add(refillImage).width(font.getCapHeight()).height(font.getCapHeight()).padLeft(2 * metrics.density)
		.padRight(4 * metrics.density);

		// Enabled so the whole card receives the tap.
		inviteButton.setTouchable(Touchable.enabled);
		inviteButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				new InviteAndEarnScreen(HomeScreen.this).show(getStage());
			}
		});

		Stack lifeButton = makeIconCard(iconSize, bgLabelImage, bgIconImage, homeAtlas.findRegion("icon_heart"),
				lifeTable);
		// Life button: load the life offer before showing it
		lifeButton.setTouchable(Touchable.enabled);
		lifeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				// The life offer is only shown after the "LIFE" products load; the
				// ProcessingDialog stays up until one of the three callbacks hides it.
				if (resources.isNetworkAvailable()) {
					final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
					processing.show(getStage());
					new GameApi(game).fetchProducts("LIFE", new ResultCallback<String>() {

						@Override
						public void onSuccess(String result) {
							processing.hide();
							// ShopScreen is built inside postRunnable so its actors are created on
							// the render thread.
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									new ShopScreen(HomeScreen.this).show(getStage());
								}
							});
						}

						@Override
						public void onFailure(String errorMessage) {
							processing.hide();
							// showToast posts to the render thread, so it can be called from this
							// callback.
							showToast("Please check your internet.");
						}

						@Override
						public void onError(String errorMessage) {
							processing.hide();
							showToast("Server error.");
						}
					});
				} else {
					new NetworkErrorDialog(HomeScreen.this).show(getStage());
				}
			}
		});

		// When a wallet card follows, the lives card also expands, so the spare width is split
		// across the middle cards.
		if(GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser())
			topBar.add(lifeButton).expandX().uniformX();
		else
			topBar.add(lifeButton).uniformX();

		if(GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser()) {

		Table walletLabelTable = new Table();

		// If a profile reports both Paytm and PayPal, the PayPal check runs second and its cash
		// wins.
		int walletCash = 0;
		if(GameState.userProfile.isPaytmUser())
			walletCash = GameState.userProfile.getPaytmCash();
		if(GameState.userProfile.isPaypalUser()) {
			walletCash = GameState.userProfile.getPaypalCash();
		}

		// Add text field
		Label.LabelStyle walletLabelStyle = new Label.LabelStyle();
		walletLabelStyle.font = font;
		// Cyan sets the wallet amount apart from the white balances.
		walletLabelStyle.fontColor = Color.CYAN;
		walletLabelTable.add(new Label("" + walletCash, walletLabelStyle)).padRight(4 * metrics.density);

		// Button with wallet icon
		Stack walletButton = makeCompactButton(bgLabelImage, bgIconImage, skinAtlas.findRegion("icon_wallet"),
				walletLabelTable, iconSize);

		// Add click listener for wallet button
		walletButton.setTouchable(Touchable.enabled);
		walletButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				new CashRedeemScreen(HomeScreen.this).show(getStage());
			}
		});

			topBar.add(walletButton).uniformX();

		}

		return topBar;
	}

	/**
	 * Sizes derive from iconSize. With iconSize 30, the frame is 39 high and the inner icon 23.4
	 * high, each width keeping its region's getRegionWidth():getRegionHeight() ratio.
	 */
	private Stack makeIconButton(float iconSize, TextureRegionDrawable textImage, TextureRegionDrawable iconImage, TextureRegion icon,
			Table labelTable, Table secondTable) {
		// Configure text image
		TextureRegion textRegion = textImage.getRegion();
		// These setMinWidth and setMinHeight calls resize the drawables passed in, which
		// buildTopBar shares across every card; this works because every card is built with the
		// same iconSize.
		float textWidth = iconSize * textRegion.getRegionWidth() / textRegion.getRegionHeight();
		float textHeight = iconSize;
		textImage.setMinWidth(textWidth);
		textImage.setMinHeight(textHeight);

		// Configure icon
		TextureRegion iconRegion = iconImage.getRegion();
		float iconWidth = 1.3f * iconSize * iconRegion.getRegionWidth() / iconRegion.getRegionHeight();
		float iconHeight = 1.3f * iconSize;
		iconImage.setMinWidth(iconWidth);
		iconImage.setMinHeight(iconHeight);

		Table text = new Table();
		// The label pill gets the text background plus left padding so its text clears the round
		// icon that overlaps its left end.
		labelTable.setBackground(textImage);
		labelTable.padLeft(0.4f * iconWidth);
		// The extra 0.7 iconWidth offset starts the pill under the right part of the icon frame;
		// with iconWidth 40 the pill starts 28 in, and its text is padded a further 16.
		text.add(labelTable).padLeft(0.7f * iconWidth);

		Table iconWrapper = new Table();
		iconWrapper.left();
		Table iconFrame = new Table();
		iconFrame.setBackground(iconImage);
		// Lifting the inner icon by 8% of the frame height centres it inside the frame artwork.
		iconFrame.padBottom(0.08f * iconHeight);
		iconWrapper.add(iconFrame);

		// Create icon drawable
		Image innerIcon = new Image(icon);

		float textIconWidth = 0.6f * iconHeight * icon.getRegionWidth() / icon.getRegionHeight();
		float textIconHeight = 0.6f * iconHeight;

		iconFrame.add(innerIcon).width(textIconWidth).height(textIconHeight);
		// Stack draws children in add order: the optional secondTable at the bottom, then the
		// label pill, then the icon frame on top at the left.
		Stack container = new Stack();
		if(secondTable != null)
			container.add(secondTable);
		container.add(text);
		container.add(iconWrapper);

		return container;
	}

	/**
	 * A card with no extra layer under the label.
	 */
	private Stack makeIconCard(float iconSize, TextureRegionDrawable textImage, TextureRegionDrawable iconImage, TextureRegion icon,
			Table labelTable) {
		return makeIconButton(iconSize, textImage, iconImage, icon, labelTable, null);
	}

	/**
	 * Uses the same pill and frame sizing as makeIconButton; with iconSize 30 the frame is 39
	 * high, and the inner icon is 31.2 high with 7.8 padding on each side.
	 */
	private Stack makeCompactButton(TextureRegionDrawable textImage, TextureRegionDrawable iconImage, TextureRegion icon,
			Table labelTable, float iconSize) {
		// Configure text image
		TextureRegion textRegion = textImage.getRegion();
		float textWidth = iconSize * textRegion.getRegionWidth() / textRegion.getRegionHeight();
		float textHeight = iconSize;
		textImage.setMinWidth(textWidth);
		textImage.setMinHeight(textHeight);

		// Configure icon dimensions
		TextureRegion iconRegion = iconImage.getRegion();
		float iconWidth = 1.3f * iconSize * iconRegion.getRegionWidth() / iconRegion.getRegionHeight();
		float iconHeight = 1.3f * iconSize;
		iconImage.setMinWidth(iconWidth);
		iconImage.setMinHeight(iconHeight);

		Table text = new Table();
		labelTable.setBackground(textImage);
		labelTable.padLeft(0.4f * iconWidth);
		text.add(labelTable).padLeft(0.7f * iconWidth);

		Table frameWrapper  = new Table();
		// The frame sits bottom-left so it lines up with the pill in the layer below.
		frameWrapper.left().bottom();
		frameWrapper.add(new Image(iconRegion)).width(iconWidth).height(iconHeight);

		Table innerIconWrapper = new Table();
		innerIconWrapper.left();
		float textIconWidth = 0.8f * iconHeight * icon.getRegionWidth() / icon.getRegionHeight();
		float textIconHeight = 0.8f * iconHeight;
		innerIconWrapper.add(new Image(icon)).width(textIconWidth).height(textIconHeight)
				.pad(0.2f * iconHeight);

		Stack container = new Stack();
		container.add(text);
		container.add(frameWrapper);
		container.add(innerIconWrapper);

		return container;
	}

	private void buildPlayButton(Table root) {
		// Play button
		Stack playButtonStack = new Stack();

		Table buttonBg = new Table();
		TextureRegion bgRegion = homeAtlas.findRegion("bg_play");
		// The button is 78% of the screen width, and its height keeps the region's aspect ratio: a
		// 1000-wide screen and a 400x100 region give 780x195.
		float bgWidth = 0.78f * metrics.screenWidth;
		float bgHeight = bgWidth * bgRegion.getRegionHeight() / bgRegion.getRegionWidth();
		buttonBg.add(new Image(bgRegion)).width(bgWidth).height(bgHeight);
		Table playTextTable = new Table();
		TextureRegion playRegion = homeAtlas.findRegion("text_play");
		// The play text uses the same width with its own aspect-ratio height, so it covers the
		// full button width.
		float textHeightPlay = bgWidth * playRegion.getRegionHeight() / playRegion.getRegionWidth();
		Image playImage = new Image(playRegion);
		playImage.setWidth(bgWidth);
		playImage.setHeight(textHeightPlay);
		// A centred origin makes the pulse scale grow from the middle instead of the bottom-left
		// corner.
		playImage.setOrigin(bgWidth/2, textHeightPlay/2);
		playTextTable.add(playImage).width(bgWidth).height(textHeightPlay);
		playTextTable.setTouchable(Touchable.enabled);
		playTextTable.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHelper.applyDefaultVolume();
				if (resources.isNetworkAvailable()) {

					// A fresh random id is made for each tap and passed to MatchScreen.
					String id = UUID.randomUUID().toString();
					navigateTo(new MatchScreen(game, id, false, false));
				} else {
					new NetworkErrorDialog(HomeScreen.this).show(getStage());
				}
			}
		});
		// Endless pulse on the play text
		playImage.addAction(Actions.repeat(-1,
				Actions.sequence(
				Actions.scaleTo(1.05f, 1.05f, 1f, Interpolation.swing),
				Actions.delay(0.2f),
				Actions.scaleTo(1f, 1f, 0.7f, Interpolation.exp5Out)
				)));

			// The text table is added after the background, so it is drawn on top and receives the
			// taps.
			playButtonStack.add(buttonBg);
			playButtonStack.add(playTextTable);

		root.add(playButtonStack).expandY().row();

	}

	/**
	 * Clears and refills contentPanel with two cards: "EARN LIFE", whose body bgDialog gets the
	 * stats and the participate row, and the leaderboard/contest card, whose body contestTable
	 * gets the daily rank, a divider and the spin wheel. Each call creates new timerLabel and
	 * dailyLabel objects.
	 */
	private void buildContentPanel() {
		contentPanel.clearChildren();

		// Font styles
		FontFactory titleFont = FontFactory.create(Fonts.gameFont, 18f);
		titleFont.setOutline(0.25f, Color.BLACK);
		titleFont.setShadow(0.1f, 0.1f, Color.BLACK);

		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = titleFont;
		titleStyle.fontColor = Color.WHITE;

		// Title rows are two font line heights tall.
		float rowHeight = 2f * titleFont.getLineHeight();

		TextureAtlas.AtlasRegion bgTitleImage = homeAtlas.findRegion("bg_title");
		float width = 0.6f * metrics.screenWidth;
		NinePatchDrawable patch = new NinePatchDrawable(
				new NinePatch(bgTitleImage, 40, 40, 0, 0));
		patch.setMinWidth(100f);

		TextureRegion bgDialogRegion = homeAtlas.findRegion("bg_dialog");
		// The card body is 90% of the screen width, with its height kept to the region's aspect
		// ratio.
		float widthBgDialog = 0.9f * metrics.screenWidth;
		TextureRegionDrawable bgDialogImage = ImageFactory.createImage(bgDialogRegion, widthBgDialog,
				bgDialogRegion.getRegionHeight() * widthBgDialog / bgDialogRegion.getRegionWidth());


		Table bgDialog = new Table();
		// bgDialog is still empty here; it is filled further down, and the card shows those rows
		// because it holds the same table.
		bgDialog.top();

		Stack earnLifeTable = makeStatCard(bgDialogImage, patch, new Label(
				"EARN  LIFE", titleStyle), bgDialog, width, rowHeight);

		contentPanel.add(earnLifeTable).row();

		FontFactory subTitleFont = FontFactory.create(Fonts.gameFont, 16f);
		subTitleFont.setOutline(0.25f, Color.BLACK);
		subTitleFont.setShadow(0.1f, 0.1f, Color.BLACK);

		Label.LabelStyle subTitleStyle = new Label.LabelStyle();
		subTitleStyle.font = subTitleFont;
		subTitleStyle.fontColor = Color.WHITE;

		Table contestTable = new Table();
		contestTable.top();

		Stack bgDialogTable = makeStatCardStyled(bgDialogImage, patch, subTitleStyle, contestTable, width, rowHeight);

		// Contest content keeps 8% of the screen width clear on each side.
		contestTable.padLeft(0.08f*metrics.screenWidth).padRight(0.08f*metrics.screenWidth);

		contentPanel.add(bgDialogTable);

			// A 10-pixel border on every side with a 40x40 minimum keeps small value boxes from
			// collapsing.
			NinePatchDrawable bgTextPatch = new NinePatchDrawable(new NinePatch(homeAtlas.findRegion("bg_box"),10, 10, 10, 10));
			bgTextPatch.setMinWidth(40f);
			bgTextPatch.setMinHeight(40f);

			FontFactory timerFont = FontFactory.create(Fonts.gameFont, 12f);
			timerFont.setOutline(0.5f, Color.BLACK);
			timerFont.setShadow(0.4f, 0.4f, Color.BLACK);

			Label.LabelStyle timerFontStyle = new Label.LabelStyle();
			timerFontStyle.font = timerFont;
			timerFontStyle.fontColor = Color.WHITE;

			Table statsTable = new Table();

			// Each row() ends a row, so the stats cells stack in one column in the order they are
			// added.
			statsTable.add(new Label("TOTAL  WINNINGS", timerFontStyle)).uniform().expandX();
			statsTable.row().expandX();
			statsTable.add(new Label("REMAINING  TIME", timerFontStyle)).uniform().expandX().row();

			FontFactory itemFont = FontFactory.create(Fonts.normalFont, 20f);
			itemFont.setOutline(0.1f, Color.BLACK);
			itemFont.setShadow(0.2f, 0.2f, Color.BLACK);

			Label.LabelStyle itemLabelStyle = new Label.LabelStyle();
			itemLabelStyle.font = itemFont;
			itemLabelStyle.fontColor = Color.WHITE;

			FontFactory timerFontCompact = FontFactory.create(Fonts.normalFont, 8f);
			timerFontCompact.setOutline(0.1f, Color.BLACK);
			timerFontCompact.setShadow(0.1f, 0.1f, Color.BLACK);

			Label.LabelStyle timerFontStyleCompact = new Label.LabelStyle();
			timerFontStyleCompact.font = timerFontCompact;
			timerFontStyleCompact.fontColor = Color.WHITE;

			Table lifeTable = new Table();
			lifeTable.setBackground(bgTextPatch);
			TextureRegion lifeRegion = homeAtlas.findRegion("icon_heart");
			// The heart is one line height tall; the winnings text sits half the heart's width to
			// its right.
			float lifeIconSize = itemFont.getLineHeight();
			lifeTable.add(new Image(lifeRegion)).width(lifeIconSize * lifeRegion.getRegionWidth() / lifeRegion.getRegionHeight()).height(lifeIconSize);

			lifeTable.add(new Label(""+GameState.userProfile.getTotalWinnings(),
					itemLabelStyle)).padLeft((lifeIconSize*lifeRegion.getRegionWidth() / lifeRegion.getRegionHeight())*0.5f);

			statsTable.add(lifeTable).uniform().fillX();
			statsTable.row().expandX();

			Table timerTable = new Table();
			timerTable.setBackground(bgTextPatch);
			// Shows "00:00" until the first tick from startContestTimer.
			timerLabel = new Label("00:00", itemLabelStyle);
			timerTable.add(timerLabel);

			// Half the gap between the large font's line height and its cap height pads the small
			// "MM:SS" tag, which sits at the bottom of the row next to the larger digits.
			float padding = itemFont.getLineHeight() - itemFont.getCapHeight();
			timerTable.add(new Label("MM:SS", timerFontStyleCompact)).align(Align.bottom).pad(padding/2f);

			statsTable.add(timerTable).uniform().fillX().row();

			// Progress bar
			TextureRegion progressEmpty = homeAtlas.findRegion("progress_empty");
			TextureAtlas.AtlasRegion progressFill = homeAtlas.findRegion("progress_fill");
			TextureAtlas.AtlasRegion labelBackground = homeAtlas.findRegion("bg_text");

			NinePatchDrawable labelDrawable = new NinePatchDrawable(new NinePatch(labelBackground, 15, 15, 10, 20));

			// The progress bar is one timer-font line tall and keeps the empty region's aspect
			// ratio for its width.
			float progressHeight = 1f * timerFont.getLineHeight();
			float progressWidth = progressHeight * progressEmpty.getRegionWidth()
					/ progressEmpty.getRegionHeight();
			Table progressTable = new Table();
			progressTable.add(
					new TeamSizeLabel(progressEmpty, progressFill,
							labelDrawable)).width(progressWidth)
				.height(progressHeight).expandX();

			FontFactory buttonTextFont = FontFactory.create(Fonts.gameFont, 12f);
			buttonTextFont.setShadow(0.2f, 0.2f, Color.BLACK);

			TextureRegion buttonRegion = homeAtlas.findRegion("btn_blue");
			TextureRegionDrawable buttonBackground = new TextureRegionDrawable(buttonRegion);
			// The button is two line heights tall, with its width taken from the region's aspect
			// ratio; the left and right widths of half that height keep the text clear of the
			// button's ends.
			float imageSize = 2f * buttonTextFont.getLineHeight();
			buttonBackground.setMinWidth(imageSize
					* buttonRegion.getRegionWidth()
					/ buttonRegion.getRegionHeight());
			buttonBackground.setMinHeight(imageSize);

			buttonBackground.setLeftWidth(0.5f * imageSize);
			buttonBackground.setRightWidth(0.5f * imageSize);

			TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
			buttonStyle.font = buttonTextFont;
			buttonStyle.fontColor = Color.WHITE;
			buttonStyle.downFontColor = Color.LIGHT_GRAY;

			buttonStyle.up = buttonBackground;
			// Up and down share one drawable, so the only pressed feedback is the light gray text.
			buttonStyle.down = buttonBackground;

			String buttonText = "PARTICIPATE";
			// Players with any games played see "VIEW" instead; both labels run checkContestEntry.
			if (GameState.userProfile.getGamesPlayed() > 0)
				buttonText = "VIEW";
			TextButton participateButton = new TextButton(
					buttonText, buttonStyle);
			participateButton.setTouchable(Touchable.enabled);
			participateButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkContestEntry();
				}
			});

			progressTable.add(participateButton).expandX();

			bgDialog.add(statsTable).fillX().row();
			// The participate row spans 75% of the screen width, with density-scaled gaps above
			// and below.
			bgDialog.add(progressTable).padTop(30 * metrics.density)
			.width(0.75f*metrics.screenWidth)
			.padBottom(10*metrics.density);

			/*******************DAILY***********************/

			Table dayTable = new Table();
			dayTable.top();

			dayTable.add(new Label("DAILY", titleStyle)).row();

			// Uses the same end-minus-now-plus-offset formula as startDailyTimer, so the label
			// has a value before the first tick.
			dailyLabel = new Label(
					GameHelper.formatDuration(
							GameState.userProfile.getDailyEndTime()
							- TimeUtils.millis()
							+ GameState.userProfile
									.getDailyTimeOffset()),
					timerFontStyleCompact);
			dayTable.add(dailyLabel).padBottom(4 * metrics.density)

			.row();

			Table dayScoreTable = new Table();
			dayScoreTable.setBackground(bgTextPatch);
			dayScoreTable.add(new Label("RANK", timerFontStyle))
					.row();

			// A rank of zero or less shows "---".
			if (GameState.userProfile.getDailyRank() > 0) {
				dayScoreTable.add(new Label(""
						+ GameState.userProfile.getDailyRank(),
						itemLabelStyle));
			} else {
				dayScoreTable.add(new Label("---", itemLabelStyle));
			}

			dayTable.setTouchable(Touchable.enabled);
			dayTable.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GameHelper.applyDefaultVolume();

					if (resources.isNetworkAvailable()) {

						game.screenManager.showLeagueDialog(GameState.dailyType);
					} else {
						new NetworkErrorDialog(HomeScreen.this).show(getStage());
					}
				}
			});
			dayTable.add(dayScoreTable).expandX().fillX().expandY();
			contestTable.add(dayTable).uniform().fillX();

			TextureRegion lineRegion = homeAtlas.findRegion("line");
			// An 8-density-unit divider fills the height between the daily and wheel columns.
			contestTable.add(new Image(lineRegion))
			.width(8 * metrics.density).expand().fillY();

			Table wheelTable = new Table();
			wheelTable.top();

			wheelTable.add(new Label("SPIN  WHEEL", titleStyle)).row();

			Table wheelContentTable = new Table();
			wheelContentTable.setBackground(bgTextPatch);

			// The preview wheel is 15% of the screen width.
			float spinWheelWidth = 0.15f * metrics.screenWidth;

			// This wheel is a preview. Its win callbacks do nothing, and a tap on its table opens
			// the contest through openWheelContest.
			SpinWheel spinWheel = new SpinWheel(
					wheelAtlas, spinWheelWidth) {

				@Override
				public void onSpinDone() {

				}

				@Override
				public void onLifeWon(int life) {

				}

				@Override
				public void onCashWon(int cash) {

				}

			};


			spinWheel.removeSpinListener();
			// The wheel turns -30 degrees every 3 seconds without end, so one full turn takes 36
			// seconds.
			spinWheel.addWheelAction(Actions.repeat(
					-1,
					Actions.rotateBy(-30f, 3f, Interpolation.smooth)
					));

			wheelContentTable.add(spinWheel).expand();
			wheelTable.add(wheelContentTable).expandX().fillX().expandY();

			/******************weekLY*****************************/

			Table weeklyTable = new Table();
			weeklyTable.top();

			weeklyTable.add(new Label("WEEKLY", titleStyle)).row();

			weeklyLabel = new Label(
					"",
					timerFontStyleCompact);
			weeklyTable.add(weeklyLabel).padBottom(4 * metrics.density)

			.row();

			Table weeklyScoreTable = new Table();
			weeklyScoreTable.setBackground(bgTextPatch);
			weeklyScoreTable.add(new Label("RANK", timerFontStyle))
					.row();

			if (GameState.userProfile.getWeeklyRank() > 0) {
				weeklyScoreTable.add(new Label("" + GameState.userProfile.getWeeklyRank(), itemLabelStyle));
			} else {
				weeklyScoreTable.add(new Label("---", itemLabelStyle));
			}

			weeklyTable.add(weeklyScoreTable).expandX().fillX().expandY();
			weeklyTable.setTouchable(Touchable.enabled);
			weeklyTable.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GameHelper.applyDefaultVolume();

					if (resources.isNetworkAvailable()) {

						resources.showLeagueDialog(GameState.weeklyType);
					} else {
						new NetworkErrorDialog(HomeScreen.this).show(getStage());
					}
				}
			});

			wheelTable.setTouchable(Touchable.enabled);
			wheelTable.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GameHelper.applyDefaultVolume();
					openWheelContest();
				}
			});

			contestTable.add(wheelTable).uniform().fillX();

	}

	/**
	 * Loads the lucky wheel data first and only on success opens a new WheelContestDialog on the
	 * render thread, storing it in contestDialog; failures show a toast. Used by the wheel tap and
	 * by show().
	 */
	public void openWheelContest() {
		if (resources.isNetworkAvailable()) {

				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.show(getStage());

				GameApi api = new GameApi(game);
				api.fetchLuckyWheelData(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {
						processing.hide();
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									contestDialog = new WheelContestDialog(HomeScreen.this);
									contestDialog.show(getStage());
								}
							});

					}

					@Override
					public void onFailure(
							String errorMessage) {
						processing.hide();
						showToast("Please check your internet.");
					}

					@Override
					public void onError(String errorMessage) {
						processing.hide();
						showToast("Server error..");
						}
				});
		} else {
			new NetworkErrorDialog(HomeScreen.this).show(getStage());
		}

	}

	/**
	 * Builds a two-layer card. The bottom layer holds cellTable with the body image, pushed down
	 * 0.45 times height; the top layer stacks "LEADERBOARD" and "CONTEST" title cells, each height
	 * tall. With height 40 the body starts 18 down and its content begins 26.8 inside, below the
	 * overlapping titles.
	 */
	private Stack makeStatCardStyled(TextureRegionDrawable contentImage,
			NinePatchDrawable cellBg, Label.LabelStyle cellLabelStyle, Table cellTable, float width, float height) {
		Stack container = new Stack();

		Table imageTable = new Table();
		cellTable.setBackground(contentImage);
		imageTable.add(cellTable).padTop(0.45f * height);
		// pad takes top, left, bottom, right; the large top pad keeps content out from under the
		// title cells.
		cellTable.pad(
				0.67f * height,
				5 * metrics.density,
				10 * metrics.density,
				5* metrics.density);

		Table cardTable = new Table();
		cardTable.top();

		Table leaderboardCell = new Table();
		leaderboardCell.setBackground(cellBg );
		Label cellLabel = new Label(
				"LEADERBOARD", cellLabelStyle);
		leaderboardCell.add(cellLabel);

		Table contestCell = new Table();

		contestCell.setBackground(cellBg);

		contestCell.add(new Label("CONTEST", cellLabelStyle));

		// row() before each add puts the two title cells on separate rows.
		cardTable.row().expandX();

		cardTable.add(leaderboardCell).height(height).uniform().fillX();
		cardTable.row().expandX();

		cardTable.add(contestCell).height(height).uniform().fillX();
		cardTable.row().expandX();

		container.add(imageTable);
		container.add(cardTable);

		return container;
	}

	/**
	 * Same body layer as makeStatCardStyled, but the top layer is one title cell, width by height,
	 * holding the given label.
	 */
	private Stack makeStatCard(TextureRegionDrawable contentImage,
			NinePatchDrawable cellBg, Label cellLabel, Table cellTable, float width, float height) {
		Stack container = new Stack();

		Table imageTable = new Table();
		cellTable.setBackground(contentImage);
		imageTable.add(cellTable).padTop(0.45f * height);
		cellTable.pad(
				0.67f * height,
				5 * metrics.density,
				10 * metrics.density,
				5* metrics.density);

		Table cellCard = new Table();
		cellCard.top();

		Table titleCell = new Table();
		titleCell.setBackground( cellBg);

		titleCell.add( cellLabel).align(Align.center);
		cellCard.add(titleCell).width(width)
		.height(height);

		container.add(imageTable);
		container.add(cellCard);

		return container;
	}
	/**
	 * Posts the toast so GameApi callbacks can call this from any thread.
	 */
	private void showToast(final String error) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				game.screenManager.showToast(error);
			}
		});
	}

	/**
	 * Used after a successful joinContest in resume; navigation is posted to the render thread and
	 * reuses the request id as the match id.
	 */
	private void joinNewContest(final String id) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				navigateTo(new MatchScreen(game, id, true, false));
			}
		});

	}

	/**
	 * Public so code holding this screen through GameState.homeScreen can refresh the top bar.
	 */
	public void rebuildTopBar() {
		// Posting lets callers outside the render thread ask for a refresh.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				buildTopBar();
			}
		});

	}

	/**
	 * Joins only with a loaded luckyWheelContest and lives at least the entry fee. With a fee of 2 and 1
	 * life, nothing is sent and the wait dialog closes again.
	 */
	public void enterContest() {
		if (resources.isNetworkAvailable()) {

				// The wait dialog is shown before the checks, so each branch below has to hide it.
				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.show(getStage());
				if (GameState.luckyWheelContest != null) {
					if (GameState.userProfile.getLives() >= GameState.luckyWheelContest.getEntryFee()) {
						// The same random id is sent with the entry and passed to the MatchScreen.
						final String id = UUID.randomUUID().toString();
						GameApi api = new GameApi(game);
						api.participateLuckyWheel(id, false, new ResultCallback<String>() {

							@Override
							public void onSuccess(String result) {
								processing.hide();

										// Set before navigation so that when the dialog hides,
										// DelayedCloseDialog sees enterSuccess and does not
										// schedule its interstitial.
										if(contestDialog != null)
										contestDialog.enterSuccess = true;
								Gdx.app.postRunnable(new Runnable() {

									@Override
									public void run() {
										game.setScreen(new MatchScreen(game, id, false, true));
									}

								});
							}

							@Override
							public void onFailure(
									String errorMessage) {
								processing.hide();
								resources.showToast("Please check your internet.");

							}

							@Override
							public void onError(String errorMessage) {
								processing.hide();
								resources.showToast("Server error..");
							}
						});
					} else {
						processing.hide();
					}
				} else {
					processing.hide();
				}

		} else {
			new NetworkErrorDialog(HomeScreen.this).show(getStage());
		}
	}

	/**
	 * Counts down to the contest end: end time minus now plus the profile's offset, ticking every
	 * second. With end 1,000,000, now 940,000 and offset 5,000, it runs for 65,000 ms. On finish
	 * it reloads the hourly league info and, on success, rebuilds the panel and starts itself
	 * again with the new end time; on failure or error the countdown stays stopped.
	 */
	private void startContestTimer() {
		long timeLeft = GameState.userProfile.getContestEndTime() - TimeUtils.millis()
				+ GameState.userProfile.getContestTimeOffset();

		TickListener tickListener = new TickListener() {

			@Override
			public void onTick(final long millisUntilFinished) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {

				String timeToDisplay = GameHelper
						.formatMinutesSeconds(millisUntilFinished);

				// Guards against a tick that arrives before buildContentPanel has created the
				// label.
				if (timerLabel != null) {
					timerLabel.setText(timeToDisplay);
				}
					}
				});

			}

			@Override
			public void onFinish() {

				new GameApi(game).fetchHourlyLeagueInfo(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {

							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									buildContentPanel();
									startContestTimer();
								}
							});

						}

						@Override
						public void onFailure(
								String errorMessage) {

						}

						@Override
						public void onError(String errorMessage) {

						}
					});
			}
		};

		// scheduleTask takes the total duration, the tick interval and the listener; the returned
		// Countdown is kept so hide() can cancel it.
		contestTimer = game.screenManager
		.scheduleTask(timeLeft, 1000L, tickListener);

	}

	/**
	 * Same end-minus-now-plus-offset countdown for the daily league; its finish does nothing, so
	 * the label keeps its last text until the next show restarts the timer.
	 */
	private void startDailyTimer() {
		long timeLeft = GameState.userProfile.getDailyEndTime() - TimeUtils.millis()
				+ GameState.userProfile.getDailyTimeOffset();

		TickListener tickListener = new TickListener() {

			@Override
			public void onTick(final long millisUntilFinished) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {

				String timeToDisplay = GameHelper
						.formatDuration(millisUntilFinished);

				if (dailyLabel != null) {
					dailyLabel.setText(timeToDisplay);
				}
					}
				});

			}

			@Override
			public void onFinish() {


			}
		};

		dailyTimer = game.screenManager
		.scheduleTask(timeLeft, 1000L, tickListener);

	}


	/**
	 * Shared by the participate button and by several show() branches: with a network connection
	 * it loads the hourly league info behind a wait dialog and opens the contest details on
	 * success.
	 */
	private void checkContestEntry() {
		if (resources.isNetworkAvailable()) {

				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.show(getStage());
				GameApi api = new GameApi(game);
				api.fetchHourlyLeagueInfo(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {
						processing.hide();
							// The contest opens only after fetchHourlyLeagueInfo succeeds.
							game.screenManager.showContestDetails();

					}

					@Override
					public void onFailure(
							String errorMessage) {
						processing.hide();
						showToast("Please check your internet.");
					}

					@Override
					public void onError(String errorMessage) {
						processing.hide();
						showToast("Server error.");
					}
				});


		} else {
			new NetworkErrorDialog(HomeScreen.this).show(getStage());
		}
	}


	@Override
	public void show() {
		// The base screen's show runs first, before any dialogs are opened on its stage.
		super.show();

		// Cleared again in dispose(), so the reference exists only while this screen is shown.
		GameState.homeScreen = this;

		// Started on every show and cancelled in hide, so each visit counts from the current
		// profile values.
		startContestTimer();
		startDailyTimer();

		noop();

		// The GameState flag keeps the hourly reminder from being scheduled again while it stays
		// true.
		if(!GameState.isContestReminderScheduled) {
			GameState.isContestReminderScheduled = true;
			game.screenManager.scheduleHourlyContestNotification();
		}

		// These loads are retried on each show until the GameState flags report them loaded.
		if(!GameState.isRewardedVideoLoaded) {
			game.screenManager.loadRewardedVideo();

		}

		if(!GameState.isFirstInterstitialLoaded) {
			game.screenManager.loadFirstInterstitial();
		}

		// Runs before the back-from-match check; both can start reloadDailyData in the same show.
		checkDateRollover();

		if(GameState.isBackFromMatch) {
			GameState.isBackFromMatch = false;

			reloadDailyData();
		}

		// On the first show, popups are tried in this order: pending update with an "Update"
		// button, Facebook share, lucky wheel result or link, any other pending popup, then an
		// hourly contest link. String.matches needs a whole-string match, so screenName must equal
		// the name exactly.
		if(GameState.isFirstHomeShow) {

			if(GameState.isPopupPending && GameState.popupButtonText.equalsIgnoreCase("Update")) {
				GameState.isPopupPending = false;

				updateDialog = new UpdateScreen(this);

				updateDialog.show(getStage());

			} else {

				if(GameState.userProfile.isFbShareAvailable()) {
					FacebookShareScreen inviteScreen = new FacebookShareScreen(HomeScreen.this, new ResultCallback<String>() {

						@Override
						public void onSuccess(String errorMessaage) {

						}

						@Override
						public void onFailure(String errorMessaage) {

						}

						@Override
						public void onError(String errorMessaage) {

						}
					});
					inviteScreen.show(getStage());

				}else if(GameState.hasLuckyWheelResult || (GameState.screenName != null && GameState.screenName.matches("LUCKY_WHEEL_CONTEST"))) {
					GameState.hasLuckyWheelResult = false;
					openWheelContest();
				} else {

					if(GameState.isPopupPending) {
						GameState.isPopupPending = false;

						updateDialog = new UpdateScreen(this);

						updateDialog.show(getStage());

					} else {

						if(GameState.screenName != null &&
								GameState.screenName.matches("HOURLY_CONTEST")) {
							GameState.reopenHourlyContest = false;
							checkContestEntry();


						}
					}
				}
			}
		} else {

		// On later shows, a player who has not played the hourly league while the contest is
		// active and who has no lives is sent to the contest entry.
		if(!SettingsStore.getInstance().isHourlyLeaguePlayed() &&
				GameState.isContestActive &&
				GameState.userProfile.getLives() == 0) {
			GameState.isContestActive = false;
			checkContestEntry();
		}
		// The rate dialog shows after a big prize, at least 5 in Paytm currency or 25 in PayPal
		// currency, and only until the user has rated.
		if(!SettingsStore.getInstance().isRateUs() &&
		GameState.matchResult != null   &&
		GameState.matchResult.getPrizeType() != null &&
				((GameState.matchResult.getPrizeType().matches(GameState.paytmCurrency) &&
		GameState.matchResult.getPrizeAmount() >= 5) ||
		(GameState.matchResult.getPrizeType().matches(GameState.paypalCurrency) &&
				GameState.matchResult.getPrizeAmount() >= 25))) {

			new RateScreen(HomeScreen.this).show(getStage());
		} else if(GameState.hasShowAds &&
				!GameState.reopenWheelContest &&
				(!GameState.isContestActive ||
				SettingsStore.getInstance().isHourlyLeaguePlayed() ||
				GameState.userProfile.getLives() != 0)){
			int count = SettingsStore
					.getInstance().getAdCount();

			// An odd ad count shows an interstitial, for example 3; an even one, for example 4,
			// shows at most one daily popup: wheel contest, then mobile verification, then earn
			// credits. checkDateRollover clears their seen flags each new day.
			if (count % 2 == 1) {
				GameState.hasShowAds = false;
				game.screenManager.showInterstitial();
			} else {
				if(!SettingsStore.getInstance().isLuckyWheelContestDialogSeen()) {
					SettingsStore.getInstance().setLuckyWheelContestDialogSeen(true);
					openWheelContest();

				} else if(!GameState.userProfile.isMobileVerified() &&
						!SettingsStore.getInstance().isMsisdnDialogSeen()) {
					SettingsStore.getInstance().setMsisdnDialogSeen(true);
					new VerifyMobileDialog(
							HomeScreen.this,
							new ResultCallback<String>() {

								@Override
								public void onSuccess(String errorMessage) {


								}

								@Override
								public void onFailure(String errorMessage) {

								}

								@Override
								public void onError(String errorMessage) {

								}
							}).show(getStage());
				} else if(GameState.userProfile.canRedeem() &&
						!SettingsStore.getInstance().isIronSourceSeen()) {
					SettingsStore.getInstance().setIronSourceSeen(true);
					new EarnCreditsScreen(HomeScreen.this).show(getStage());
				}
			}


		} else if(GameState.reopenWheelContest) {
			GameState.reopenWheelContest = false;

			// DelayedCloseDialog schedules an interstitial 0.5 s after it closes unless the
			// contest was entered.
			contestDialog = new DelayedCloseDialog(this);
			contestDialog.show(getStage());

		} else if(GameState.reopenHourlyContest) {
			GameState.reopenHourlyContest = false;

			checkContestEntry();

		}
		}
		// Cleared last, so the first-show branch runs only on the first show.
		GameState.isFirstHomeShow = false;

	}

	/**
	 * Compares the stored league date with today's date string. With none stored (empty), the
	 * daily popup flags are reset and today is stored; when the stored day differs, the flags are
	 * reset, profile data is reloaded and today is stored. Dates are digits and dashes, so matches
	 * acts as an exact comparison.
	 */
	private void checkDateRollover() {
		if (SettingsStore.getInstance().getDateInLeague().matches("")) {
			SettingsStore.getInstance().setLuckyWheelContestDialogSeen(false);
			SettingsStore.getInstance().setMsisdnDialogSeen(false);
			SettingsStore.getInstance().setIronSourceSeen(false);
			SettingsStore.getInstance().setDateInLeague(formatDate(TimeUtils.millis()));
		} else {
			if (!SettingsStore.getInstance().getDateInLeague()
					.matches(formatDate(TimeUtils.millis()))) {
				SettingsStore.getInstance().setLuckyWheelContestDialogSeen(false);
				SettingsStore.getInstance().setMsisdnDialogSeen(false);
				SettingsStore.getInstance().setIronSourceSeen(false);
				reloadDailyData();
				SettingsStore.getInstance().setDateInLeague(formatDate(TimeUtils.millis()));

			}

		}
	}

	/**
	 * Reloads the user profile, then on the render thread rebuilds the top bar and content panel
	 * and schedules the hourly notification again; on failure or error the screen keeps its
	 * current data.
	 */
	private void reloadDailyData() {
		new GameApi(game).fetchUserProfile(false, new ResultCallback<String>() {

			@Override
			public void onSuccess(String errorMessage) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						buildTopBar();
						buildContentPanel();
						game.screenManager.scheduleHourlyContestNotification();
					}
				});


			}

			@Override
			public void onFailure(String errorMessage) {

			}

			@Override
			public void onError(String errorMessage) {

			}
		});
	}

	/**
	 * The day-level string in the default time zone makes checkDateRollover detect a new day at
	 * local midnight.
	 */
	String formatDate(long millis) {
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date(
				millis));
	}

	@Override
	public void hide() {
		super.hide();
		// Null checks cover hide being called before show has started the timers.
		if(contestTimer != null)
		contestTimer.cancel();
		if(dailyTimer != null)
			dailyTimer.cancel();
		if(hourlyTimer != null)
			hourlyTimer.cancel();
	}

	@Override
	public void onBackPressed() {
		// A press at 10,000 ms records the time and shows the toast; another at 11,500 ms is 1,500
		// ms later, under 2,000, so the first interstitial is shown and the app exits; one at
		// 12,500 ms would start a new window instead.
		long now = TimeUtils.millis();
        if (now - lastBackPressTime < exitWindowMs) {
            // second press in time: exit
        	game.screenManager.showFirstInterstitial();
            Gdx.app.exit();
        } else {
            lastBackPressTime = now;
            resources.showToast("Press \"Back\" again to exit");
        }
	}

	@Override
	public void dispose() {
		super.dispose();

		// Pairs with the assignment in show().
		GameState.homeScreen = null;
	}
	@Override
	public void resume() {
		super.resume();

		// While an APK download popup is open, returning to the app with the cash app installed
		// closes the update dialog.
		if(updateDialog !=  null &&
		GameState.popupType != null &&
		GameState.popupType.matches("APK_DOWNLOAD")) {
			if(resources.isCashAppInstalled() ) {
				updateDialog.hide();
			}

		}

		for(ResultListener listener: game.getListeners()) {
		if(listener instanceof InviteScreen) {

				// Every registered InviteScreen listener receives result code 22 with an empty
				// message on resume.
				listener.onResult(22, "");
			}
		}

		if(SettingsStore.getInstance().getLeagueEntry() != null &&
				SettingsStore.getInstance().getLeagueEntry().matches("true")) {

			// The flag is cleared to "false" before joining, so a later resume does not join a
			// second time.
			SettingsStore.getInstance().setLeagueEntry("false");
			// Posted because the join flow builds a ProcessingDialog on the stage.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait");
					processing.show(getStage());

					final String requestId = UUID.randomUUID().toString();
					GameApi api = new GameApi(game);
					api.joinContest(requestId, new ResultCallback<String>() {

						@Override
						public void onSuccess(String errorMessage) {
							processing.hide();

							joinNewContest(requestId);
						}

						@Override
						public void onFailure(String errorMessage) {
							processing.hide();

						}

						@Override
						public void onError(String errorMessage) {
							processing.hide();

						}
					});

				}
			});


		}
	}

	private void noop() {}

}
