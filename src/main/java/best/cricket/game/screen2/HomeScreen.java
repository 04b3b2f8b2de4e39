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
import best.cricket.game.dialog.InviteScreen2;
import best.cricket.game.dialog.InviteScreen3;
import best.cricket.game.dialog.NetworkErrorDialog;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.RateScreen;
import best.cricket.game.dialog.RedeemScreen;
import best.cricket.game.dialog.RedeemScreen2;
import best.cricket.game.dialog.UpdateScreen;
import best.cricket.game.dialog.VerifyMobileDialog;
import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import best.cricket.game.screen.TeamSizeLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.e_2;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.f.a.c.j;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Home screen: a top bar with balances, the play button and the contest panel. While shown it is
 * published as GameState.paymentBalance, and it owns three countdowns that are cancelled when it
 * is hidden.
 */
public class HomeScreen extends BaseScreen {

	/**
	 * Two back presses less than this many milliseconds apart exit the app.
	 */
	private final int exitWindowMs = 2000;
	private ScreenMetrics metrics;
	private TextureAtlas homeAtlas, wheelAtlas, skinAtlas;
	private Texture texture;
	private Assets gameInstance;
	private Countdown contestTimer, dailyTimer, hourlyTimer;
	private UpdateScreen updateDialog;
	private WheelContestDialog contestDialog;
	private h timerLabel, dailyLabel, weeklyLabel;
	private n rootTable2, contentPanel, topBar;
	private long lastBackPressTime;

	public HomeScreen(GameApp game) {
		super(game);
	}

	/**
	 * buildStage and its helpers read metrics, texture and both atlases, so this has to run first.
	 */
	@Override
	public void buildUi() {
		metrics = ScreenMetrics.getInstance();
		texture = Assets.getInstance().skyBackground;
		// Linear filtering both ways, because the sky is stretched to the full screen size.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gameInstance = Assets.getInstance();
		homeAtlas = gameInstance.createAtlas("home", "textures/atlas/home.atlas");
		wheelAtlas = gameInstance.createAtlas("wheel", "textures/atlas/wheel.atlas");
		skinAtlas = gameInstance.commonAtlas;
	}

	@Override
	public void layoutUi() {
		rootTable2 = new n();

		// Background image
		com.badlogic.gdx.f.a.c.n bgImage = ImageFactory.createImage(texture, metrics.screenWidth,
				metrics.screenHeight);
		rootTable2.a(bgImage);

		// Top bar
		topBar = new n();
		// buildTopBar fills the topBar field, so the field must be assigned first.
		buildTopBar();
		rootTable2.a(topBar).e(10 * metrics.density).f().c().j();

		buildPlayButton(rootTable2);

		contentPanel = new n();
		buildContentPanel();
		rootTable2.a(contentPanel);

		addToRoot(rootTable2);
	}

	/**
	 * Also called again from rebuildTopBar and reloadDailyData to refresh balances, lives and
	 * coins into the same topBar table.
	 */
	private n buildTopBar() {
		topBar.x();

		// Label font style
		FontFactory font = FontFactory.create(Fonts.grobFont, 20f);
		font.setOutline(0.25f, Color.BLACK);
		font.setShadow(0.1f, 0.1f, Color.BLACK);

		h.a_2 labelStyle = new h.a_2();
		labelStyle.a = font;
		labelStyle.b = Color.WHITE;

		// Menu button image
		float iconSize = 1.5f * font.getLineHeight();
		TextureRegion menuRegion = homeAtlas.findRegion("icon_menu");
		float menuWidth = iconSize * menuRegion.getRegionWidth() / menuRegion.getRegionHeight();
		float menuHeight = 1.15f * iconSize;
		com.badlogic.gdx.f.a.c.n menuIcon = ImageFactory.createImage(menuRegion, menuWidth, menuHeight);

		// Menu icon with click listener
		f_2 menuUiItem = new f_2(menuIcon);
		menuUiItem.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				new AccountScreen(HomeScreen.this).a(getStage());
			}
		});

		topBar.a(menuUiItem).a(menuWidth).b(iconSize).i();

		// Middle section (invite button and balance)
		com.badlogic.gdx.f.a.c.n bgLabelImage = new com.badlogic.gdx.f.a.c.n(homeAtlas.findRegion("bg_label"));
		com.badlogic.gdx.f.a.c.n bgIconImage = new com.badlogic.gdx.f.a.c.n(homeAtlas.findRegion("bg_icon"));

		n moneyTable = new n();

		String amount = "0";
		String costIcon = null;

		// PayPal is checked first, so a user flagged for both shows the dollar balance.
		if(GameState.userProfile.isPaypalUser()) {

			// Balance is stored in cents
			float paise = Float.parseFloat(SettingsStore.getInstance().getInvitePayPalCash()) / 100;
			// Locale.US keeps '.' as the separator so Float.valueOf can parse the result. The
			// round trip can add ".0" back: 12.0 formats as "12" and prints as "12.0".
			amount = ""+Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(paise));
			costIcon = "dollar_white";

		} else if(GameState.userProfile.isPaytmUser()) {

			amount = SettingsStore.getInstance().getInvitePayTmCash();
			costIcon = "rupees_white";

		}

		// Users who are neither PayPal nor Paytm get no icon and the plain "0".
		if (costIcon != null) {

			float currencySize = labelStyle.a.getCapHeight();
			// Add currency icon
			TextureRegion currencyIngredient = gameInstance.commonAtlas.findRegion(costIcon);
			// Width keeps the region's r():s() ratio. For example, size 20 with r()=60 and s()=30
			// gives 40.
			float currencyWidthIngredient = currencySize * currencyIngredient.getRegionWidth() / currencyIngredient.getRegionHeight();

			moneyTable.a(new e_2(currencyIngredient)).a(currencyWidthIngredient).b(currencySize)
					.i(currencyWidthIngredient * 0.2f);
		}

		moneyTable.a(new h(amount, labelStyle));

		// The invite card shows the money balance. Tapping it opens InviteScreen3.
		m inviteButton = makeIconCard(iconSize, bgLabelImage, bgIconImage, homeAtlas.findRegion("icon_invite"), moneyTable);

		topBar.a(inviteButton).f().i();

		n lifeTable = new n();
		lifeTable.a(new h(GameState.userProfile.getLives() + "", labelStyle));

		// Refill button
		e_2 refillImage = new e_2(homeAtlas.findRegion("icon_plus"));
		lifeTable.a(refillImage).a(font.getCapHeight()).b(font.getCapHeight()).g(2 * metrics.density)
		.i(4 * metrics.density);

		inviteButton.a(i.enabled);
		inviteButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				GameHelper.applyDefaultVolume();
				new InviteScreen3(HomeScreen.this).a(getStage());
			}
		});

		m newButton = makeIconCard(iconSize, bgLabelImage, bgIconImage, homeAtlas.findRegion("icon_heart"),
				lifeTable);
		// Life button: load the life offer before showing it
		newButton.a(i.enabled);
		newButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				GameHelper.applyDefaultVolume();
				// Offline taps open NetworkErrorDialog and make no request.
				if (resources.isInterstitialReady()) {
					final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
					processing.a(getStage());
					new GameApi(game).fetchProducts("LIFE", new ResultCallback<String>() {

						@Override
						public void onSuccess(String result) {
							// Every callback closes the wait dialog before doing anything else, so
							// it never outlives the request.
							processing.c();
							Gdx.app.a(new Runnable() {
								@Override
								public void run() {
									new ShopScreen(HomeScreen.this).a(getStage());
								}
							});
						}

						@Override
						public void onFailure(String errorMessage) {
							processing.c();
							showToast("Please check your internet.");
						}

						@Override
						public void onError(String errorMessage) {
							processing.c();
							showToast("Server error.");
						}
					});
				} else {
					new NetworkErrorDialog(HomeScreen.this).a(getStage());
				}
			}
		});

		// The layout of the life button depends on whether a wallet button follows it.
		if(GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser())
			topBar.a(newButton).f().i();
		else
			topBar.a(newButton).i();

		// Only PayPal and Paytm users get the wallet button.
		if(GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser()) {

		n walletLabelTable = new n();

		int paytm = 0;
		if(GameState.userProfile.isPaytmUser())
			paytm = GameState.userProfile.getPaytmCash();
		// This runs after the Paytm check, so PayPal coins win when both flags are set.
		if(GameState.userProfile.isPaypalUser()) {
			paytm = GameState.userProfile.getPaypalCash();
		}

		// Add text field
		h.a_2 walletLabelStyle = new h.a_2();
		walletLabelStyle.a = font;
		walletLabelStyle.b = Color.CYAN;
		walletLabelTable.a(new h("" + paytm, walletLabelStyle)).i(4 * metrics.density);

		// Button with wallet icon
		m walletButton = makeCompactButton(bgLabelImage, bgIconImage, skinAtlas.findRegion("icon_wallet"),
				walletLabelTable, iconSize);

		// Add click listener for wallet button
		walletButton.a(i.enabled);
		walletButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				GameHelper.applyDefaultVolume();
				new RedeemScreen2(HomeScreen.this).a(getStage());
			}
		});

			topBar.a(walletButton).i();

		}

		return topBar;
	}

	/**
	 * Sizes derive from iconSize. With iconSize 30, the frame is 39 high and the inner icon 23.4
	 * high, each width keeping its region's r():s() ratio.
	 */
	private m makeIconButton(float iconSize, com.badlogic.gdx.f.a.c.n textImage, com.badlogic.gdx.f.a.c.n iconImage, TextureRegion icon,
			n labelTable, n secondTable) {
		// Configure text image
		TextureRegion textRegion = textImage.h();
		float textWidth = iconSize * textRegion.getRegionWidth() / textRegion.getRegionHeight();
		float textHeight = iconSize;
		textImage.e(textWidth);
		textImage.f(textHeight);

		// Configure icon
		TextureRegion iconRegion = iconImage.h();
		float iconWidth = 1.3f * iconSize * iconRegion.getRegionWidth() / iconRegion.getRegionHeight();
		float iconHeight = 1.3f * iconSize;
		iconImage.e(iconWidth);
		iconImage.f(iconHeight);

		n text = new n();
		labelTable.a(textImage);
		labelTable.d(0.4f * iconWidth);
		text.a(labelTable).g(0.7f * iconWidth);

		n iconWarper = new n();
		iconWarper.X();
		n icWarp = new n();
		icWarp.a(iconImage);
		icWarp.p(0.08f * iconHeight);
		iconWarper.a(icWarp);

		// Create icon drawable
		e_2 iconDrawable = new e_2(icon);

		float textIconWidth = 0.6f * iconHeight * icon.getRegionWidth() / icon.getRegionHeight();
		float textIconHeight = 0.6f * iconHeight;

		icWarp.a(iconDrawable).a(textIconWidth).b(textIconHeight);
		m container = new m();
		// The optional second table goes in before the text and the icon.
		if(secondTable != null)
			container.a(secondTable);
		container.a(text);
		container.a(iconWarper);

		return container;
	}

	/**
	 * makeIconButton without a second table.
	 */
	private m makeIconCard(float iconSize, com.badlogic.gdx.f.a.c.n textImage, com.badlogic.gdx.f.a.c.n iconImage, TextureRegion icon,
			n labelTable) {
		return makeIconButton(iconSize, textImage, iconImage, icon, labelTable, null);
	}

	/**
	 * Same sizing as makeIconButton, but the frame is drawn from iconImage's region and the inner
	 * icon is 0.8 of the frame height. With iconSize 30 that is 31.2.
	 */
	private m makeCompactButton(com.badlogic.gdx.f.a.c.n textImage, com.badlogic.gdx.f.a.c.n iconImage, TextureRegion icon,
			n labelTable, float iconSize) {
		// Configure text image
		TextureRegion textRegion = textImage.h();
		float textWidth = iconSize * textRegion.getRegionWidth() / textRegion.getRegionHeight();
		float textHeight = iconSize;
		textImage.e(textWidth);
		textImage.f(textHeight);

		// Configure icon dimensions
		TextureRegion iconRegion = iconImage.h();
		float iconWidth = 1.3f * iconSize * iconRegion.getRegionWidth() / iconRegion.getRegionHeight();
		float iconHeight = 1.3f * iconSize;
		iconImage.e(iconWidth);
		iconImage.f(iconHeight);

		n text = new n();
		labelTable.a(textImage);
		labelTable.d(0.4f * iconWidth);
		text.a(labelTable).g(0.7f * iconWidth);

		n iconWarper  = new n();
		iconWarper.X().Y();
		iconWarper.a(new e_2(iconRegion)).a(iconWidth).b(iconHeight);

		n iconWarper2 = new n();
		iconWarper2.X();
		float textIconWidth = 0.8f * iconHeight * icon.getRegionWidth() / icon.getRegionHeight();
		float textIconHeight = 0.8f * iconHeight;
		iconWarper2.a(new e_2(icon)).a(textIconWidth).b(textIconHeight)
				.e(0.2f * iconHeight);

		m container = new m();
		container.a(text);
		container.a(iconWarper);
		container.a(iconWarper2);

		return container;
	}

	private void buildPlayButton(n rootTable2) {
		// Play button
		m playButtonStack = new m();

		n buttonBg = new n();
		TextureRegion bgRegion = homeAtlas.findRegion("bg_play");
		// The width follows the screen and the height keeps the region ratio. A 720-wide screen
		// gives 561.6.
		float bgWidth = 0.78f * metrics.screenWidth;
		float bgHeight = bgWidth * bgRegion.getRegionHeight() / bgRegion.getRegionWidth();
		buttonBg.a(new e_2(bgRegion)).a(bgWidth).b(bgHeight);
		n playTextTable = new n();
		TextureRegion playRegion = homeAtlas.findRegion("text_play");
		float textHeightPlay = bgWidth * playRegion.getRegionHeight() / playRegion.getRegionWidth();
		e_2 playImage = new e_2(playRegion);
		playImage.g(bgWidth);
		playImage.h(textHeightPlay);
		playImage.f(bgWidth/2, textHeightPlay/2);
		playTextTable.a(playImage).a(bgWidth).b(textHeightPlay);
		playTextTable.a(i.enabled);
		playTextTable.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				GameHelper.applyDefaultVolume();
				if (resources.isInterstitialReady()) {

					// Each tap makes a new random id, so every match request is distinct.
					String id = UUID.randomUUID().toString();
					navigateTo(new MatchScreen(game, id, false, false));
				} else {
					new NetworkErrorDialog(HomeScreen.this).a(getStage());
				}
			}
		});
		// Endless pulse on the play text
		playImage.b(com.badlogic.gdx.f.a.a.a_2.a(-1,
				com.badlogic.gdx.f.a.a.a_2.a(
				com.badlogic.gdx.f.a.a.a_2.a(1.05f, 1.05f, 1f, Interpolation.swing),
				com.badlogic.gdx.f.a.a.a_2.d(0.2f),
				com.badlogic.gdx.f.a.a.a_2.a(1f, 1f, 0.7f, Interpolation.exp5Out)
				)));

			playButtonStack.a(buttonBg);
			playButtonStack.a(playTextTable);

		rootTable2.a(playButtonStack).g().j();

	}

	/**
	 * Rebuilt when the contest countdown finishes and when daily data reloads. It reassigns
	 * timerLabel, dailyLabel and weeklyLabel, and the tick listeners read those fields on every
	 * tick, so the newest labels get the updates.
	 */
	private void buildContentPanel() {
		contentPanel.x();

		// Font styles
		FontFactory titleFont = FontFactory.create(Fonts.gameFont, 18f);
		titleFont.setOutline(0.25f, Color.BLACK);
		titleFont.setShadow(0.1f, 0.1f, Color.BLACK);

		h.a_2 titleStyle = new h.a_2();
		titleStyle.a = titleFont;
		titleStyle.b = Color.WHITE;

		float rowHeight = 2f * titleFont.getLineHeight();

		TextureAtlas.AtlasRegion bgTitleImage = homeAtlas.findRegion("bg_title");
		float width = 0.6f * metrics.screenWidth;
		j patch = new j(
				new NinePatch(bgTitleImage, 40, 40, 0, 0));
		patch.e(100f);

		TextureRegion bgDialogRegion = homeAtlas.findRegion("bg_dialog");
		float widthBgDialog = 0.9f * metrics.screenWidth;
		com.badlogic.gdx.f.a.c.n bgDialogImage = ImageFactory.createImage(bgDialogRegion, widthBgDialog,
				bgDialogRegion.getRegionHeight() * widthBgDialog / bgDialogRegion.getRegionWidth());


		n bgDialog = new n();
		bgDialog.W();

		m earnLifeTable = makeStatCard(bgDialogImage, patch, new h(
				"EARN  LIFE", titleStyle), bgDialog, width, rowHeight);

		contentPanel.a(earnLifeTable).j();

		FontFactory subTitleFont = FontFactory.create(Fonts.gameFont, 16f);
		subTitleFont.setOutline(0.25f, Color.BLACK);
		subTitleFont.setShadow(0.1f, 0.1f, Color.BLACK);

		h.a_2 subTitleStyle = new h.a_2();
		subTitleStyle.a = subTitleFont;
		subTitleStyle.b = Color.WHITE;

		n contestTable = new n();
		contestTable.W();

		m bgDialogTable = makeStatCardStyled(bgDialogImage, patch, subTitleStyle, contestTable, width, rowHeight);

		// A 720-wide screen gives 57.6 on each side.
		contestTable.d(0.08f*metrics.screenWidth).q(0.08f*metrics.screenWidth);

		contentPanel.a(bgDialogTable);

			// One drawable serves as the background for every boxed value in this panel.
			j bgTextPatch = new j(new NinePatch(homeAtlas.findRegion("bg_box"),10, 10, 10, 10));
			bgTextPatch.e(40f);
			bgTextPatch.f(40f);

			FontFactory timerFont = FontFactory.create(Fonts.gameFont, 12f);
			timerFont.setOutline(0.5f, Color.BLACK);
			timerFont.setShadow(0.4f, 0.4f, Color.BLACK);

			h.a_2 timerFontStyle = new h.a_2();
			timerFontStyle.a = timerFont;
			timerFontStyle.b = Color.WHITE;

			n statsTable = new n();

			statsTable.a(new h("TOTAL  WINNINGS", timerFontStyle)).h().f();
			statsTable.r().f();
			statsTable.a(new h("REMAINING  TIME", timerFontStyle)).h().f().j();

			FontFactory itemFont = FontFactory.create(Fonts.normalFont, 20f);
			itemFont.setOutline(0.1f, Color.BLACK);
			itemFont.setShadow(0.2f, 0.2f, Color.BLACK);

			h.a_2 itemLabelStyle = new h.a_2();
			itemLabelStyle.a = itemFont;
			itemLabelStyle.b = Color.WHITE;

			FontFactory timerFontCompact = FontFactory.create(Fonts.normalFont, 8f);
			timerFontCompact.setOutline(0.1f, Color.BLACK);
			timerFontCompact.setShadow(0.1f, 0.1f, Color.BLACK);

			h.a_2 timerFontStyleCompact = new h.a_2();
			timerFontStyleCompact.a = timerFontCompact;
			timerFontStyleCompact.b = Color.WHITE;

			n lifeTable = new n();
			lifeTable.a(bgTextPatch);
			TextureRegion lifeRegion = homeAtlas.findRegion("icon_heart");
			float widthLifeIngr = itemFont.getLineHeight();
			lifeTable.a(new e_2(lifeRegion)).a(widthLifeIngr * lifeRegion.getRegionWidth() / lifeRegion.getRegionHeight()).b(widthLifeIngr);

			lifeTable.a(new h(""+GameState.userProfile.getTotalWinnings(),
					itemLabelStyle)).g((widthLifeIngr*lifeRegion.getRegionWidth() / lifeRegion.getRegionHeight())*0.5f);

			statsTable.a(lifeTable).h().c();
			statsTable.r().f();

			n timerTable = new n();
			timerTable.a(bgTextPatch);
			// Shows "00:00" until the first tick from startDailyTimer.
			timerLabel = new h("00:00", itemLabelStyle);
			timerTable.a(timerLabel);

			float padding = itemFont.getLineHeight() - itemFont.getCapHeight();
			timerTable.a(new h("MM:SS", timerFontStyleCompact)).a(4).e(padding/2f);

			statsTable.a(timerTable).h().c().j();

			// Progress bar
			TextureRegion teamOneLogo = homeAtlas.findRegion("progress_empty");
			TextureAtlas.AtlasRegion teamTwoLogo = homeAtlas.findRegion("progress_fill");
			TextureAtlas.AtlasRegion teamVsLogo = homeAtlas.findRegion("bg_text");

			j topDrawable = new j(new NinePatch(teamVsLogo, 15, 15, 10, 20));

			float imageSize2 = 1f * timerFont.getLineHeight();
			float progressWidth = imageSize2 * teamOneLogo.getRegionWidth()
					/ teamOneLogo.getRegionHeight();
			n progressTable = new n();
			progressTable.a(
					new TeamSizeLabel(teamOneLogo, teamTwoLogo,
							topDrawable)).a(progressWidth)
				.b(imageSize2).f();

			FontFactory buttonTextFont = FontFactory.create(Fonts.gameFont, 12f);
			buttonTextFont.setShadow(0.2f, 0.2f, Color.BLACK);

			TextureRegion mainMenuImage = homeAtlas.findRegion("btn_blue");
			com.badlogic.gdx.f.a.c.n buttonBackground = new com.badlogic.gdx.f.a.c.n(mainMenuImage);
			float imageSize = 2f * buttonTextFont.getLineHeight();
			buttonBackground.e(imageSize
					* mainMenuImage.getRegionWidth()
					/ mainMenuImage.getRegionHeight());
			buttonBackground.f(imageSize);

			buttonBackground.a(0.5f * imageSize);
			buttonBackground.b(0.5f * imageSize);

			p.a_2 mainMenuButtonStyle = new p.a_2();
			mainMenuButtonStyle.s = buttonTextFont;
			mainMenuButtonStyle.t = Color.WHITE;
			mainMenuButtonStyle.u = Color.LIGHT_GRAY;

			mainMenuButtonStyle.a = buttonBackground;
			mainMenuButtonStyle.b = buttonBackground;

			String buttonText = "PARTICIPATE";
			// Any existing contest entry switches the label to "VIEW". Both labels call
			// checkContestEntry.
			if (GameState.userProfile.getGamesPlayed() > 0)
				buttonText = "VIEW";
			p participateButton = new p(
					buttonText, mainMenuButtonStyle);
			participateButton.a(i.enabled);
			participateButton.a(new com.badlogic.gdx.f.a.c.e_2() {
				@Override
				public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
					checkContestEntry();
				}
			});

			progressTable.a(participateButton).f();

			bgDialog.a(statsTable).c().j();
			bgDialog.a(progressTable).f(30 * metrics.density)
			.a(0.75f*metrics.screenWidth)
			.h(10*metrics.density);

			/*******************DAILY***********************/

			n dayTable = new n();
			dayTable.W();

			dayTable.a(new h("DAILY", titleStyle)).j();

			// Uses the same end-minus-now-plus-offset formula as startHourlyTimer, so the label
			// has a value before the first tick.
			dailyLabel = new h(
					GameHelper.formatDuration(
							GameState.userProfile.getDailyEndTime()
							- TimeUtils.millis()
							+ GameState.userProfile
									.getDailyTimeOffset()),
					timerFontStyleCompact);
			dayTable.a(dailyLabel).h(4 * metrics.density)

			.j();

			n dayScoreTable = new n();
			dayScoreTable.a(bgTextPatch);
			dayScoreTable.a(new h("RANK", timerFontStyle))
					.j();

			// A rank of zero or below shows "---".
			if (GameState.userProfile.getDailyRank() > 0) {
				dayScoreTable.a(new h(""
						+ GameState.userProfile.getDailyRank(),
						itemLabelStyle));
			} else {
				dayScoreTable.a(new h("---", itemLabelStyle));
			}

			dayTable.a(i.enabled);
			dayTable.a(new com.badlogic.gdx.f.a.c.e_2() {
				@Override
				public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
					GameHelper.applyDefaultVolume();

					if (resources.isInterstitialReady()) {

						game.screenManager.shareText(GameState.dailyType);
					} else {
						new NetworkErrorDialog(HomeScreen.this).a(getStage());
					}
				}
			});
			dayTable.a(dayScoreTable).f().c().g();
			contestTable.a(dayTable).h().c();

			TextureRegion DRegion = homeAtlas.findRegion("line");
			contestTable.a(new e_2(DRegion))
			.a(8 * metrics.density).e().d();

			n wheelTable = new n();
			wheelTable.W();

			wheelTable.a(new h("SPIN  WHEEL", titleStyle)).j();

			n wheelContentTable = new n();
			wheelContentTable.a(bgTextPatch);

			float spinWheelWidth = 0.15f * metrics.screenWidth;

			// This wheel is a preview. Its win callbacks do nothing, and a tap on its table opens
			// the contest through setUpStage.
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
			spinWheel.addWheelAction(com.badlogic.gdx.f.a.a.a_2.a(
					-1,
					com.badlogic.gdx.f.a.a.a_2.a(-30f, 3f, Interpolation.smooth)
					));

			wheelContentTable.a(spinWheel).e();
			wheelTable.a(wheelContentTable).f().c().g();

			/******************weekLY*****************************/

			n weeklyTable = new n();
			weeklyTable.W();

			weeklyTable.a(new h("WEEKLY", titleStyle)).j();

			weeklyLabel = new h(
					"",
					timerFontStyleCompact);
			weeklyTable.a(weeklyLabel).h(4 * metrics.density)

			.j();

			n weeklyScoreTable = new n();
			weeklyScoreTable.a(bgTextPatch);
			weeklyScoreTable.a(new h("RANK", timerFontStyle))
					.j();

			if (GameState.userProfile.getWeeklyRank() > 0) {
				weeklyScoreTable.a(new h("" + GameState.userProfile.getWeeklyRank(), itemLabelStyle));
			} else {
				weeklyScoreTable.a(new h("---", itemLabelStyle));
			}

			weeklyTable.a(weeklyScoreTable).f().c().g();
			weeklyTable.a(i.enabled);
			weeklyTable.a(new com.badlogic.gdx.f.a.c.e_2() {
				@Override
				public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
					GameHelper.applyDefaultVolume();

					if (resources.isInterstitialReady()) {

						resources.shareText(GameState.weeklyType);
					} else {
						new NetworkErrorDialog(HomeScreen.this).a(getStage());
					}
				}
			});

			wheelTable.a(i.enabled);
			wheelTable.a(new com.badlogic.gdx.f.a.c.e_2() {
				@Override
				public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
					GameHelper.applyDefaultVolume();
					setUpStage();
				}
			});

			contestTable.a(wheelTable).h().c();

	}

	/**
	 * Loads the wheel contest, then shows WheelContestDialog. The dialog is kept in contestDialog
	 * so enterContest can mark enterSuccess on it.
	 */
	public void setUpStage() {
		if (resources.isInterstitialReady()) {

				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.a(getStage());

				GameApi apis = new GameApi(game);
				apis.fetchLuckyWheelData(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {
						processing.c();
							Gdx.app.a(new Runnable() {
								@Override
								public void run() {
									contestDialog = new WheelContestDialog(HomeScreen.this);
									contestDialog.a(getStage());
								}
							});

					}

					@Override
					public void onFailure(
							String errorMessage) {
						processing.c();
						showToast("Please check your internet.");
					}

					@Override
					public void onError(String errorMessage) {
						processing.c();
						showToast("Server error..");
						}
				});
		} else {
			new NetworkErrorDialog(HomeScreen.this).a(getStage());
		}

	}

	/**
	 * Builds two stacked labels, "LEADERBOARD" and "CONTEST", that share one background drawable.
	 */
	private m makeStatCardStyled(com.badlogic.gdx.f.a.c.n contentImage,
			j cellBg, h.a_2 cellLabelStyle, n cellTable, float width, float height) {
		m container = new m();

		n imageTable = new n();
		cellTable.a(contentImage);
		imageTable.a(cellTable).f(0.45f * height);
		cellTable.c(
				0.67f * height,
				5 * metrics.density,
				10 * metrics.density,
				5* metrics.density);

		n cellCard2 = new n();
		cellCard2.W();

		n cellCard = new n();
		cellCard.a(cellBg );
		h cellLabel = new h(
				"LEADERBOARD", cellLabelStyle);
		cellCard.a(cellLabel);

		n sellTable2 = new n();

		sellTable2.a(cellBg);

		sellTable2.a(new h("CONTEST", cellLabelStyle));

		cellCard2.r().f();

		cellCard2.a(cellCard).b(height).h().c();
		cellCard2.r().f();

		cellCard2.a(sellTable2).b(height).h().c();
		cellCard2.r().f();

		container.a(imageTable);
		container.a(cellCard2);

		return container;
	}

	/**
	 * Builds a single titled card over the content image.
	 */
	private m makeStatCard(com.badlogic.gdx.f.a.c.n contentImage,
			j cellBg, h cellLabel, n cellTable, float width, float height) {
		m container = new m();

		n imageTable = new n();
		cellTable.a(contentImage);
		imageTable.a(cellTable).f(0.45f * height);
		cellTable.c(
				0.67f * height,
				5 * metrics.density,
				10 * metrics.density,
				5* metrics.density);

		n cellCard = new n();
		cellCard.W();

		n sellTable = new n();
		sellTable.a( cellBg);

		sellTable.a( cellLabel).a(1);
		cellCard.a(sellTable).a(width)
		.b(height);

		container.a(imageTable);
		container.a(cellCard);

		return container;
	}
	/**
	 * The toast is handed to Gdx.app as a Runnable. The network failure branches call this
	 * directly.
	 */
	private void showToast(final String error) {
		Gdx.app.a(new Runnable() {
			@Override
			public void run() {
				game.screenManager.showToast(error);
			}
		});
	}

	/**
	 * The id is the request id sent to joinPendingContest, so the match uses the same id.
	 */
	private void joinNewContest(final String id) {
		Gdx.app.a(new Runnable() {
			@Override
			public void run() {
				navigateTo(new MatchScreen(game, id, true, false));
			}
		});

	}

	/**
	 * Public so code holding this screen through GameState.paymentBalance can refresh the top bar.
	 */
	public void rebuildTopBar() {
		Gdx.app.a(new Runnable() {
			@Override
			public void run() {
				buildTopBar();
			}
		});

	}

	/**
	 * Joins only with a loaded gameConfig and lives at least the entry fee. With a fee of 2 and 1
	 * life, nothing is sent and the wait dialog closes again.
	 */
	public void enterContest() {
		if (resources.isInterstitialReady()) {

				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.a(getStage());
				if (GameState.gameConfig != null) {
					if (GameState.userProfile.getLives() >= GameState.gameConfig.getEntryFee()) {
						final String id = UUID.randomUUID().toString();
						GameApi apis = new GameApi(game);
						apis.participateLuckyWheel(id, false, new ResultCallback<String>() {

							@Override
							public void onSuccess(String result) {
								processing.c();

										// Set before leaving, so DelayedCloseDialog skips its
										// interstitial once the entry has succeeded.
										if(contestDialog != null)
										contestDialog.enterSuccess = true;
								Gdx.app.a(new Runnable() {

									@Override
									public void run() {
										game.setScreen(new MatchScreen(game, id, false, true));
									}

								});
							}

							@Override
							public void onFailure(
									String errorMessage) {
								processing.c();
								resources.showToast("Please check your internet.");

							}

							@Override
							public void onError(String errorMessage) {
								processing.c();
								resources.showToast("Server error..");
							}
						});
					} else {
						processing.c();
					}
				} else {
					processing.c();
				}

		} else {
			new NetworkErrorDialog(HomeScreen.this).a(getStage());
		}
	}

	/**
	 * Counts down to the contest end, ticking every 1000 ms. On finish it reloads the contest,
	 * rebuilds the panel and restarts itself. A failed reload leaves the label at its last value
	 * with no timer running.
	 */
	private void startDailyTimer() {
		// End 1,000,000 minus now 940,000 plus offset 0 gives 60,000 ms left.
		long timeLeft = GameState.userProfile.getContestEndTime() - TimeUtils.millis()
				+ GameState.userProfile.getContestTimeOffset();

		TickListener tickListener = new TickListener() {

			@Override
			public void onTick(final long millisUntilFinished) {
				Gdx.app.a(new Runnable() {
					@Override
					public void run() {

				String timeToDisplay = GameHelper
						.formatMinutesSeconds(millisUntilFinished);

				// Null until buildContentPanel has run.
				if (timerLabel != null) {
					timerLabel.a(timeToDisplay);
				}
					}
				});

			}

			@Override
			public void onFinish() {

				new GameApi(game).fetchProfile(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {

							Gdx.app.a(new Runnable() {
								@Override
								public void run() {
									buildContentPanel();
									startDailyTimer();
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

		contestTimer = game.screenManager
		.scheduleTask(timeLeft, 1000L, tickListener);

	}

	/**
	 * Counts down to the daily end time into dailyLabel. Nothing happens on finish, so the label
	 * keeps its last text.
	 */
	private void startHourlyTimer() {
		long timeLeft = GameState.userProfile.getDailyEndTime() - TimeUtils.millis()
				+ GameState.userProfile.getDailyTimeOffset();

		TickListener tickListener = new TickListener() {

			@Override
			public void onTick(final long millisUntilFinished) {
				Gdx.app.a(new Runnable() {
					@Override
					public void run() {

				String timeToDisplay = GameHelper
						.formatDuration(millisUntilFinished);

				if (dailyLabel != null) {
					dailyLabel.a(timeToDisplay);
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


	private void checkContestEntry() {
		if (resources.isInterstitialReady()) {

				final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait..");
				processing.a(getStage());
				GameApi apis = new GameApi(game);
				apis.fetchProfile(new ResultCallback<String>() {

					@Override
					public void onSuccess(String result) {
						processing.c();
							// The contest opens only after fetchProfile succeeds.
							game.screenManager.loadRewardedAd();

					}

					@Override
					public void onFailure(
							String errorMessage) {
						processing.c();
						showToast("Please check your internet.");
					}

					@Override
					public void onError(String errorMessage) {
						processing.c();
						showToast("Server error.");
					}
				});


		} else {
			new NetworkErrorDialog(HomeScreen.this).a(getStage());
		}
	}


	/**
	 * Starts both countdowns and runs the one-time startup calls, then shows at most one popup
	 * chosen by priority.
	 */
	@Override
	public void e() {
		super.e();

		// Cleared again in i(), so the reference exists only while this screen is shown.
		GameState.paymentBalance = this;

		startDailyTimer();
		startHourlyTimer();

		noop();

		// The flag is set before the call, so refreshData runs once rather than every time this
		// method runs.
		if(!GameState.isOtpAllocated) {
			GameState.isOtpAllocated = true;
			game.screenManager.rateApp();
		}

		if(!GameState.isLoggedInFb) {
			game.screenManager.onPause();

		}

		if(!GameState.isAdsLoaded) {
			game.screenManager.onBackPressed();
		}

		// Must run before the popup choice below, because it resets the shown-today flags those
		// branches read.
		checkDateRollover();

		// One-shot flag: it is cleared first, so the reload happens once per setting.
		if(GameState.hasRemoveAds) {
			GameState.hasRemoveAds = false;

			reloadDailyData();
		}

		// This flag is cleared at the end of this method, so this branch serves only the first run
		// after it is set.
		if(GameState.isHourlyLeagueActive) {

			if(GameState.isLuckyWheelOn && GameState.fbUserId.equalsIgnoreCase("Update")) {
				GameState.isLuckyWheelOn = false;

				updateDialog = new UpdateScreen(this);

				updateDialog.a(getStage());

			} else {

				// Priority: pending invite, then the wheel contest on first launch or the
				// LUCKY_WHEEL_CONTEST name, then the update dialog, then the hourly contest.
				if(GameState.userProfile.isFbShareAvailable()) {
					InviteScreen2 inviteScreen = new InviteScreen2(HomeScreen.this, new ResultCallback<String>() {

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
					inviteScreen.a(getStage());

				}else if(GameState.isFirstLaunch || (GameState.userName != null && GameState.userName.matches("LUCKY_WHEEL_CONTEST"))) {
					GameState.isFirstLaunch = false;
					setUpStage();
				} else {

					if(GameState.isLuckyWheelOn) {
						GameState.isLuckyWheelOn = false;

						updateDialog = new UpdateScreen(this);

						updateDialog.a(getStage());

					} else {

						// String.matches needs the whole string to match. This pattern has no
						// regex metacharacters, so it accepts only the exact text.
						if(GameState.userName != null &&
								GameState.userName.matches("HOURLY_CONTEST")) {
							GameState.isSupersonicEnabled = false;
							checkContestEntry();


						}
					}
				}
			}
		} else {

		// A contest-intro check that fires only with zero lives, intro not done and a contest
		// active. It then clears isContestActive so it does not repeat.
		if(!SettingsStore.getInstance().isHourlyLeaguePlayed() &&
				GameState.isContestActive &&
				GameState.userProfile.getLives() == 0) {
			GameState.isContestActive = false;
			checkContestEntry();
		}
		// Asks for a rating once the friend data holds at least 5 in the Paytm currency or 25 in
		// the PayPal currency, until rated.
		if(!SettingsStore.getInstance().isRateUs() &&
		GameState.friendsData != null   &&
		GameState.friendsData.getPrizeType() != null &&
				((GameState.friendsData.getPrizeType().matches(GameState.paytmCurrency) &&
		GameState.friendsData.getPrizeAmount() >= 5) ||
		(GameState.friendsData.getPrizeType().matches(GameState.paypalCurrency) &&
				GameState.friendsData.getPrizeAmount() >= 25))) {

			new RateScreen(HomeScreen.this).a(getStage());
		} else if(GameState.hasShowAds &&
				!GameState.isShowFacebookShare &&
				(!GameState.isContestActive ||
				SettingsStore.getInstance().isHourlyLeaguePlayed() ||
				GameState.userProfile.getLives() != 0)){
			int count = SettingsStore
					.getInstance().getAdCount();

			// Odd launch counts show an interstitial. Even counts try the daily popups: count 3
			// shows the ad, count 4 shows the wheel if it was not shown today.
			if (count % 2 == 1) {
				GameState.hasShowAds = false;
				game.screenManager.showInterstitial();
			} else {
				// Each daily popup sets its own flag first, so it shows at most once per day, in
				// the order wheel, verify, redeem.
				if(!SettingsStore.getInstance().isLuckyWheelContestDialogSeen()) {
					SettingsStore.getInstance().setLuckyWheelContestDialogSeen(true);
					setUpStage();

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
							}).a(getStage());
				} else if(GameState.userProfile.canRedeem() &&
						!SettingsStore.getInstance().isIronSourceSeen()) {
					SettingsStore.getInstance().setIronSourceSeen(true);
					new RedeemScreen(HomeScreen.this).a(getStage());
				}
			}


		} else if(GameState.isShowFacebookShare) {
			GameState.isShowFacebookShare = false;

			// If this dialog closes without a successful entry, an interstitial follows.
			contestDialog = new DelayedCloseDialog(this);
			contestDialog.a(getStage());

		} else if(GameState.isSupersonicEnabled) {
			GameState.isSupersonicEnabled = false;

			checkContestEntry();

		}
		}
		// Cleared on both branches, so the hourly-league path never runs twice.
		GameState.isHourlyLeagueActive = false;

	}

	/**
	 * Works with day strings in dd-MM-yyyy. An empty stored date only resets the flags. A changed
	 * date also reloads daily data.
	 */
	private void checkDateRollover() {
		// True only for an empty stored string.
		if (SettingsStore.getInstance().getDateInLeague().matches("")) {
			SettingsStore.getInstance().setLuckyWheelContestDialogSeen(false);
			SettingsStore.getInstance().setMsisdnDialogSeen(false);
			SettingsStore.getInstance().setIronSourceSeen(false);
			SettingsStore.getInstance().setDateInLeague(formatDate(TimeUtils.millis()));
		} else {
			// The date pattern has only digits and '-', both literal here, so this compares the
			// strings exactly.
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
	 * Reloads the profile, then rebuilds both panels. Failures are ignored and the old values stay
	 * on screen.
	 */
	private void reloadDailyData() {
		new GameApi(game).fetchUserProfile(false, new ResultCallback<String>() {

			@Override
			public void onSuccess(String errorMessage) {
				Gdx.app.a(new Runnable() {
					@Override
					public void run() {
						buildTopBar();
						buildContentPanel();
						game.screenManager.rateApp();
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
	 * Uses the device's default time zone, so the day boundary is local.
	 */
	String formatDate(long millis) {
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date(
				millis));
	}

	@Override
	public void h() {
		super.h();
		// Each timer is set only once the screen is shown, hence the null checks.
		if(contestTimer != null)
		contestTimer.cancel();
		if(dailyTimer != null)
			dailyTimer.cancel();
		if(hourlyTimer != null)
			hourlyTimer.cancel();
	}

	/**
	 * The first press always shows the message, because lastBackPressTime starts at 0. A press at
	 * t followed by one at t+1500 exits; one at t+2500 shows the message again and restarts the
	 * window.
	 */
	@Override
	public void onBackPressed() {
		long now = TimeUtils.millis();
        if (now - lastBackPressTime < exitWindowMs) {
            // second press in time: exit
        	game.screenManager.onDestroy();
            Gdx.app.f();
        } else {
            lastBackPressTime = now;
            resources.showToast("Press \"Back\" again to exit");
        }
	}

	@Override
	public void i() {
		super.i();

		// Pairs with the assignment in e().
		GameState.paymentBalance = null;
	}
	@Override
	public void g() {
		super.g();

		// The update dialog closes only when the "APK_DOWNLOAD" marker is set and resources
		// reports an update ready.
		if(updateDialog !=  null &&
		GameState.msisdnNumber != null &&
		GameState.msisdnNumber.matches("APK_DOWNLOAD")) {
			if(resources.isSignedIn() ) {
				updateDialog.c();
			}

		}

		for(ResultListener listener: game.getListeners()) {
		if(listener instanceof InviteScreen) {

				listener.onResult(22, "");
			}
		}

		// The pending join is stored as the string "true".
		if(SettingsStore.getInstance().getLeagueEntry() != null &&
				SettingsStore.getInstance().getLeagueEntry().matches("true")) {

			// Cleared before the request, so a failed join is not retried on the next call.
			SettingsStore.getInstance().setLeagueEntry("false");
			Gdx.app.a(new Runnable() {
				@Override
				public void run() {
					final ProcessingDialog processing = new ProcessingDialog(HomeScreen.this, "Please wait");
					processing.a(getStage());

					// Reused as the match id in joinNewContest.
					final String requestId = UUID.randomUUID().toString();
					GameApi apis = new GameApi(game);
					apis.joinContest(requestId, new ResultCallback<String>() {

						@Override
						public void onSuccess(String errorMessage) {
							processing.c();

							joinNewContest(requestId);
						}

						@Override
						public void onFailure(String errorMessage) {
							processing.c();

						}

						@Override
						public void onError(String errorMessage) {
							processing.c();

						}
					});

				}
			});


		}
	}

	private void noop() {}

}
