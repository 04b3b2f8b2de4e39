package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import best.cricket.game.core.Assets;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen2.HomeScreen;

public class RedeemScreen2 extends BaseMenu {
	private ScreenMetrics metrics;
	private Assets assets;
	Array<String> messages;
	private SettingsStore redeemConfig;
	private int firstThreshold;
	private TextureAtlas atlas;
	private com.badlogic.gdx.f.a.b.h messageLabel;


	public RedeemScreen2(BaseScreen screen) {
		super(screen);
		showBackButton(true);
	}

	@Override
	public void buildUi() {
		this.metrics = ScreenMetrics.getInstance();
		this.assets = Assets.getInstance();
		this.atlas = this.assets.createAtlas("redeem", "textures/atlas/redeem.atlas");
	}

	@Override
	public void layoutUi() {
		// A new list on every layout pass keeps options from an earlier layout out of the select
		// box.
		this.messages = new Array<String>();
		this.redeemConfig = SettingsStore.getInstance();


		Texture background = assets.redeemBackground;
		final float popupWidth = metrics.screenWidth * 0.95f;
		// The popup keeps the background's b()/a() ratio at 95% of screen width. For example, a
		// screen width of 800 gives a popupWidth of 760.
		float popupHeight = popupWidth * background.getHeight() / background.getWidth();


		// BACKGROUND
		com.badlogic.gdx.f.a.c.n backgroundImage = ImageFactory.createImage(background, popupWidth, popupHeight);

		// POPUP
		com.badlogic.gdx.f.a.b.n popup = new com.badlogic.gdx.f.a.b.n();
		popup.W();
		popup.a(backgroundImage);

		TextureRegion titleRegion = this.atlas.findRegion("text_redeem");
		float titleWidth = popupWidth * 0.55f;
		// The title is 55% of popup width, and its height follows the region's s()/r() ratio.
		float titleHeight = titleWidth * titleRegion.getRegionHeight() / titleRegion.getRegionWidth();
		com.badlogic.gdx.f.a.b.e_2 titleImage = new com.badlogic.gdx.f.a.b.e_2(titleRegion);
		popup.a(titleImage).a(titleWidth).b(titleHeight).h(16.0f * metrics.density).j();


		// FONTS & STYLES
		FontFactory normalFont = FontFactory.create(Fonts.normalFont, 14.0f);
		FontFactory boldFont = FontFactory.create(Fonts.normalFont, 16.0f);
		boldFont.a(0.1f, Color.valueOf("35ade3"));

		com.badlogic.gdx.f.a.b.h.a_2 whiteTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		whiteTextStyle.a = normalFont;
		whiteTextStyle.b = Color.WHITE;

		com.badlogic.gdx.f.a.b.h.a_2 blueTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		blueTextStyle.a = boldFont;
		blueTextStyle.b = Color.valueOf("35ade3");

		com.badlogic.gdx.f.a.b.h.a_2 boldWhiteTextstyle = new com.badlogic.gdx.f.a.b.h.a_2();
		boldWhiteTextstyle.a = boldFont;
		boldWhiteTextstyle.b = Color.WHITE;


		// BALANCE
		TextureRegion walletRegion = this.assets.commonAtlas.findRegion("icon_wallet");
		TextureRegion rupeesRegion;
		if (GameState.userProfile.isPaytmUser()) {
			rupeesRegion = this.assets.commonAtlas.findRegion("rupees_white");
		} else {
			rupeesRegion = this.assets.commonAtlas.findRegion("dollar_white");
		}
		// The wallet icon is 1.5 times boldFont.g() tall, and its width keeps the region's r()/s()
		// ratio. These sizes are reused for the earn-free row.
		float walletHeight = boldFont.getLineHeight() * 1.5f;
		float walletWidth = walletHeight * walletRegion.getRegionWidth() / walletRegion.getRegionHeight();

		TextureAtlas.AtlasRegion bgRegion = this.atlas.findRegion("bg_text");
		// The 14-pixel insets on each side of bg_text stay unscaled when the background stretches.
		// The same bg is shared by the balance row, select box, text fields and earn-free widget.
		com.badlogic.gdx.f.a.c.j bg = new com.badlogic.gdx.f.a.c.j(new NinePatch(bgRegion, 14, 14, 14, 14));
		com.badlogic.gdx.f.a.b.n balance = new com.badlogic.gdx.f.a.b.n();
		balance.a(bg);
		balance.b(4.0f * metrics.density);
		popup.a(new com.badlogic.gdx.f.a.b.h("Your balance is:", whiteTextStyle)).b(3).j();
		balance.a(new com.badlogic.gdx.f.a.b.e_2(walletRegion)).a(walletWidth).b(walletHeight).i(walletWidth * 0.2f);
		if (GameState.userProfile.isPaytmUser()) {
			balance.a(new com.badlogic.gdx.f.a.b.h(GameState.userProfile.getPaytmCash() + " = " + GameState.userProfile.getPaytmCash(), boldWhiteTextstyle)).i(walletWidth * 0.2f);
		} else if (GameState.userProfile.isPaypalUser()) {
			// PayPal credits are shown divided by 100, with at most two decimals. For example,
			// 1234 gives 12.34, and 1250 gives 12.5 because "#.##" drops trailing zeros. A fixed
			// locale keeps the dot separator that Float.valueOf reads.
			float balancePaytm = (float) GameState.userProfile.getPaypalCash() / 100;
			DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
			float roundedBalance = Float.valueOf(decimalFormat.format(balancePaytm));
			balance.a(new com.badlogic.gdx.f.a.b.h(GameState.userProfile.getPaypalCash() + " = " + roundedBalance, boldWhiteTextstyle)).i(walletWidth * 0.2f);
		}
		float rupeeHeight = boldFont.getCapHeight();
		float rupeeWidth = rupeeHeight * rupeesRegion.getRegionWidth() / rupeesRegion.getRegionHeight();
		balance.a(new com.badlogic.gdx.f.a.b.e_2(rupeesRegion)).a(rupeeWidth).b(rupeeHeight);
		popup.a(balance).h(8.0f * metrics.density).j();


		// MINIMUM REQUIRED
		com.badlogic.gdx.f.a.b.n minimumRequired = new com.badlogic.gdx.f.a.b.n();
		TextureRegion minRupeesRegion;
		if (GameState.userProfile.isPaytmUser()) {
			minRupeesRegion = this.assets.commonAtlas.findRegion("rupees_blue");
		} else {
			minRupeesRegion = this.assets.commonAtlas.findRegion("dollar_blue");
		}
		float minRupeeHeight = boldFont.getCapHeight();
		float minRupeeWidth = minRupeeHeight * minRupeesRegion.getRegionWidth() / minRupeesRegion.getRegionHeight();
		minimumRequired.a(new com.badlogic.gdx.f.a.b.h("Minimum ", whiteTextStyle));
		minimumRequired.a(new com.badlogic.gdx.f.a.b.e_2(minRupeesRegion)).a(minRupeeWidth).b(minRupeeHeight).i(minRupeeWidth * 0.2f);
		String minimumRequiredPaypal = "";
		if (GameState.userProfile.isPaytmUser()) {
			String minimumRedeem = SettingsStore.getInstance().getFirstRedeemConfig();
			// The minimum shown is the threshold field of the first config. It stays empty for a
			// user who is neither Paytm nor PayPal.
			minimumRequiredPaypal = minimumRedeem.split(",")[0];
		} else if (GameState.userProfile.isPaypalUser()) {
			String minimumRedeem = SettingsStore.getInstance().getFirstPaypalRedeemConfig();
			minimumRequiredPaypal = minimumRedeem.split(",")[0];
		}
		minimumRequired.a(new com.badlogic.gdx.f.a.b.h(minimumRequiredPaypal, blueTextStyle));
		minimumRequired.a(new com.badlogic.gdx.f.a.b.h(" required to redeem", whiteTextStyle));
		popup.a(minimumRequired).h(16.0f * metrics.density).j();


		// AMOUNT
		FontFactory buttonFont = FontFactory.create(Fonts.normalFont, 18.0f);
		Color buttonLabelColor = Color.valueOf("ffa700");
		Color buttonBackground = Color.WHITE;
		Color listShadowColor = Color.valueOf("763916");

		com.badlogic.gdx.f.a.c.j buttonBg = new RoundRectBuilder(5.0f, 5.0f).setFillColor(buttonBackground).build();
		buttonBg.a(14.0f);
		com.badlogic.gdx.f.a.c.j listShadow = new RoundRectBuilder(5.0f, 5.0f).setFillColor(listShadowColor).build();
		com.badlogic.gdx.f.a.b.i.a_2 buttonStyle = new com.badlogic.gdx.f.a.b.i.a_2();
		buttonStyle.a = buttonFont;
		buttonStyle.b = buttonLabelColor;
		buttonStyle.c = Color.WHITE;
		buttonStyle.f = listShadow;
		buttonStyle.d = buttonBg;

		com.badlogic.gdx.f.a.b.j.a_2 listViewStyle = new com.badlogic.gdx.f.a.b.j.a_2();

		com.badlogic.gdx.f.a.b.k.b_2 selectBoxStyle = new com.badlogic.gdx.f.a.b.k.b_2();
		selectBoxStyle.d = bg;
		selectBoxStyle.a = buttonFont;
		selectBoxStyle.b = Color.WHITE;
		selectBoxStyle.f = buttonStyle;
		selectBoxStyle.e = listViewStyle;
		final com.badlogic.gdx.f.a.b.k<String> amount = new com.badlogic.gdx.f.a.b.k<>(selectBoxStyle);

		if (GameState.userProfile.isPaytmUser()) {
			// The threshold config is read as "threshold,amount". matches("") is true only for an
			// empty string, so an empty config adds no option. A non-empty config needs two
			// comma-separated integers, or parseInt or the index lookup throws while the screen is
			// built.
			if (!this.redeemConfig.getFirstRedeemConfig().matches("")) {
				String firstRedeemConfig = this.redeemConfig.getFirstRedeemConfig();
				String[] strFirst = firstRedeemConfig.split(",");
				// The first and second Paytm tiers are offered only below 100 credits. The third
				// tier has no upper bound.
				if (GameState.userProfile.getPaytmCash() < 100 && GameState.userProfile.getPaytmCash() >= Integer.parseInt(strFirst[0])) {
					this.messages.add("" + Integer.parseInt(strFirst[1]));
				}
			}

			if (!this.redeemConfig.getSecondRedeemConfig().matches("")) {
				String secondRedeemConfig = this.redeemConfig.getSecondRedeemConfig();
				String[] strSecond = secondRedeemConfig.split(",");
				if (this.firstThreshold == 0) {
					this.firstThreshold = Integer.parseInt(strSecond[0]);
				}
				if (GameState.userProfile.getPaytmCash() < 100 && GameState.userProfile.getPaytmCash() >= Integer.parseInt(strSecond[0])) {
					this.messages.add("" + Integer.parseInt(strSecond[1]));
				}
			}

			if (!this.redeemConfig.getThirdRedeemConfig().matches("")) {
				String thirdRedeemConfig = this.redeemConfig.getThirdRedeemConfig();
				String[] strThird = thirdRedeemConfig.split(",");
				if (GameState.userProfile.getPaytmCash() >= Integer.parseInt(strThird[0])) {
					this.messages.add("" + Integer.parseInt(strThird[1]));
				}
			}

			// The fixed 500 and 1000 options are added after the configured tiers and are not
			// checked against them, so the same value can appear twice.
			if (GameState.userProfile.getPaytmCash() >= 500) {
				this.messages.add("500");
			}

			if (GameState.userProfile.getPaytmCash() >= 1000) {
				this.messages.add("1000");
			}
		} else if (GameState.userProfile.isPaypalUser()) {
			if (!this.redeemConfig.getFirstPaypalRedeemConfig().matches("")) {
				String firstRedeemPaytmConfig = this.redeemConfig.getFirstPaypalRedeemConfig();
				String[] strFirst = firstRedeemPaytmConfig.split(",");
				// The first two PayPal tiers apply only below 1000 PayPal credits, matching the
				// 100-credit cap on the Paytm side.
				if (GameState.userProfile.getPaypalCash() < 1000 && GameState.userProfile.getPaypalCash() >= Integer.parseInt(strFirst[0])) {
					// The configured amount is divided by 100 with integer division, so the list
					// shows whole units. For example, "500,1050" offers "10" once the user has at
					// least 500 PayPal credits.
					int dollars = Integer.parseInt(strFirst[1]) / 100;
					this.messages.add("" + dollars);
				}
			}

			if (!this.redeemConfig.getSecondPaypalRedeemConfig().matches("")) {
				String secondRedeemPaytmConfig = this.redeemConfig.getSecondPaypalRedeemConfig();
				String[] strFirst = secondRedeemPaytmConfig.split(",");
				if (GameState.userProfile.getPaypalCash() < 1000 && GameState.userProfile.getPaypalCash() >= Integer.parseInt(strFirst[0])) {
					int dollars = Integer.parseInt(strFirst[1]) / 100;
					this.messages.add("" + dollars);
				}
			}

			if (!this.redeemConfig.getThirdPaypalRedeemConfig().matches("")) {
				String thirdRedeemPaytmConfig = this.redeemConfig.getThirdPaypalRedeemConfig();
				String[] strFirst = thirdRedeemPaytmConfig.split(",");
				if (GameState.userProfile.getPaypalCash() >= Integer.parseInt(strFirst[0])) {
					int dollars = Integer.parseInt(strFirst[1]) / 100;
					this.messages.add("" + dollars);
				}
			}
		}
		// Options appear in the order they were appended above.
		amount.a(this.messages);
		// The last option added is preselected. With no qualifying tier, a single "0" entry is
		// shown, which the redeem handler treats as insufficient balance.
		if (messages.size > 0) {
			amount.a(messages.get(messages.size - 1));
		} else {
			amount.a(new String[]{"0"});
			amount.a("0");
		}
		float amountBoxWidth = popupWidth * 0.8f;
		float amountBoxHeight = buttonFont.getLineHeight() * 1.5f;

		com.badlogic.gdx.f.a.b.n amountContainer = new com.badlogic.gdx.f.a.b.n();
		amountContainer.a(amount).e().b();
		com.badlogic.gdx.f.a.b.n icon = new com.badlogic.gdx.f.a.b.n();
		icon.a(com.badlogic.gdx.f.a.i.disabled);
		icon.a_();

		TextureRegion regionIcon = this.assets.commonAtlas.findRegion("icon_drop");
		float iconHeight = buttonFont.getCapHeight();
		float iconWidth = iconHeight * regionIcon.getRegionWidth() / regionIcon.getRegionHeight();
		icon.a(new com.badlogic.gdx.f.a.b.e_2(regionIcon)).a(iconWidth).b(iconHeight).i(iconWidth * 0.4f);

		com.badlogic.gdx.f.a.b.m amountBox = new com.badlogic.gdx.f.a.b.m();
		amountBox.a(amountContainer);
		amountBox.a(icon);

		popup.a(amountBox).a(amountBoxWidth).b(amountBoxHeight).h(8.0f * metrics.density).j();


		// MOBILE NUMBER
		float mobileNoWidth = amountBoxWidth;
		float mobileNoHeight = amountBoxHeight;

		final FontFactory mobileNoFont = FontFactory.create(Fonts.normalFont, 16.0f);
		// The padding is divided by density because it feeds RoundRectBuilder next to the fixed
		// radius of 3.
		float fieldFontPadding = mobileNoFont.getLineHeight() / metrics.density;
		float fieldFontRadius = 3.0f;
		final com.badlogic.gdx.f.a.c.j cursorBg = new RoundRectBuilder(fieldFontRadius, fieldFontPadding).setFillColor(Color.WHITE).build();

		com.badlogic.gdx.f.a.b.q.g textFieldStyle = new com.badlogic.gdx.f.a.b.q.g();
		textFieldStyle.a = mobileNoFont;
		textFieldStyle.b = Color.WHITE;
		textFieldStyle.k = Color.LIGHT_GRAY;
		textFieldStyle.h = cursorBg;
		textFieldStyle.e = bg;

		com.badlogic.gdx.f.a.b.h.a_2 plusTenTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		plusTenTextStyle.a = mobileNoFont;
		plusTenTextStyle.b = Color.valueOf("ffa700");

		com.badlogic.gdx.f.a.b.n mobileNo = new com.badlogic.gdx.f.a.b.n();
		final com.badlogic.gdx.f.a.b.q mobileno = new com.badlogic.gdx.f.a.b.q("", textFieldStyle);
		if (GameState.userProfile.isPaytmUser()) {
			mobileno.a("Enter mobile number");
			mobileNo.a(new com.badlogic.gdx.f.a.b.h("+91", plusTenTextStyle)).i(2.0f * metrics.density);
		} else {
			mobileno.a("Enter PayPal Email-Id");
		}
		mobileNo.a(mobileno).a(8).e().b();

		popup.a(mobileNo).a(mobileNoWidth).b(mobileNoHeight).h(4.0f * metrics.density).j();


		// CONFIRM MOBILE NUMBER
		float confirmMobileNoWidth = amountBoxWidth;
		float confirmMobileNoHeight = amountBoxHeight;

		com.badlogic.gdx.f.a.b.n confirmMobileNo = new com.badlogic.gdx.f.a.b.n();
		final com.badlogic.gdx.f.a.b.q confirmMobileno = new com.badlogic.gdx.f.a.b.q("", textFieldStyle);
		if (GameState.userProfile.isPaytmUser()) {
			confirmMobileno.a("Confirm mobile number");
			confirmMobileNo.a(new com.badlogic.gdx.f.a.b.h("+91", plusTenTextStyle)).i(2.0f * metrics.density);
		} else {
			confirmMobileno.a("Confirm PayPal Email-Id");
		}
		confirmMobileNo.a(confirmMobileno).a(8).e().b();

		popup.a(confirmMobileNo).a(confirmMobileNoWidth).b(confirmMobileNoHeight).j();


		// YOUR BALANCE
		com.badlogic.gdx.f.a.b.h.a_2 yourBalanceTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		yourBalanceTextStyle.a = FontFactory.create(Fonts.normalFont, 12);
		yourBalanceTextStyle.b = Color.WHITE;

		// Paytm users see the Paytm balance text. Every other user sees the PayPal text.
		String bal = GameState.userProfile.isPaytmUser() ? GameState.userProfile.getRedeemMessage() : GameState.userProfile.getRedeemMessage();

		com.badlogic.gdx.f.a.b.h balLabel = new com.badlogic.gdx.f.a.b.h(bal, yourBalanceTextStyle);
		balLabel.a(true);
		// centre alignment
		balLabel.a(1);
		popup.a(balLabel).a(amountBoxWidth).j();

		float redeemButtonWidth = popupWidth * 0.5f;

		TextureRegion buttonRegion;
		if (GameState.userProfile.isPaytmUser()) {
			buttonRegion = this.atlas.findRegion("btn_paytm");
		} else {
			buttonRegion = this.atlas.findRegion("btn_paypal");
		}
		float buttonWidth = redeemButtonWidth;
		float buttonHeight2 = buttonWidth * buttonRegion.getRegionHeight() / buttonRegion.getRegionWidth();
		com.badlogic.gdx.f.a.c.n buttonImage = ImageFactory.createPositionedImage(buttonRegion, buttonWidth, buttonHeight2);
		com.badlogic.gdx.f.a.b.f_2 similarButton = new com.badlogic.gdx.f.a.b.f_2(buttonImage, buttonImage, buttonImage);
		popup.a(similarButton).a(redeemButtonWidth).b(buttonHeight2).g().j();

		com.badlogic.gdx.f.a.b.h.a_2 messageTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		messageTextStyle.a = normalFont;
		messageTextStyle.b = Color.RED;
		this.messageLabel = new com.badlogic.gdx.f.a.b.h("", messageTextStyle);
		this.messageLabel.a(true);
		// centre alignment
		this.messageLabel.a(1);
		popup.a(this.messageLabel).a(amountBoxWidth).j();

		similarButton.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				if (GameState.userProfile.isPaytmUser()) {
					if (!amount.a().matches("0")) {
						// The "+91" label sits outside the field, so the field must hold exactly
						// the 10 local digits.
						if (mobileno.s().length() == 10) {
							if (mobileno.s().equals(confirmMobileno.s())) {
								if (!amount.a().matches("0")) {
									// The redeem request is sent only after the invite screen
									// reports success. Failure and error from it leave this screen
									// unchanged.
									InviteScreen inviteScreen = new InviteScreen(screen, new ResultCallback<String>() {
										@Override
										public void onSuccess(String result) {
											Gdx.app.a(new Runnable() {
												@Override
												public void run() {
													// The mobile number is passed in the parameter named
													// email.
													redeemPaytm(amount.a(), mobileno.s());
												}
											});
										}

										@Override
										public void onFailure(String result) {

										}

										@Override
										public void onError(String errorMessage) {

										}
									});
									inviteScreen.a(RedeemScreen2.this.y());
								} else {
									Gdx.app.a(new Runnable() {
										@Override
										public void run() {
											whiteTextStyle.b = Color.RED;
										}
									});
								}
							} else {
								// A mismatch clears both fields, so the user must type the value
								// twice again.
								mobileno.b("");
								confirmMobileno.b("");
								messageLabel.a("Mobile Number doesn't match. Re-enter mobile number.");
							}
						} else {
							messageLabel.a("Enter valid mobile number..");
						}
					} else {
						mobileno.b("");
						confirmMobileno.b("");
						messageLabel.a("In sufficient balance to redeem.");
					}
				} else if (!amount.a().matches("0")) {
					// PayPal input is only checked for being non-empty and equal in both fields.
					// No email format is enforced.
					if (!mobileno.s().matches("")) {
						if (mobileno.s().equals(confirmMobileno.s())) {
							if (!amount.a().matches("0")) {
								InviteScreen inviteScreen = new InviteScreen(screen, new ResultCallback<String>() {
									@Override
									public void onSuccess(String result) {
										Gdx.app.a(new Runnable() {
											@Override
											public void run() {
												redeemPaypal(amount.a(), mobileno.s());
											}
										});
									}

									@Override
									public void onFailure(String result) {

									}

									@Override
									public void onError(String errorMessage) {

									}
								});
								inviteScreen.a(RedeemScreen2.this.y());
							} else {
								Gdx.app.a(new Runnable() {
									@Override
									public void run() {
										whiteTextStyle.b = Color.RED;
									}
								});
							}
						} else {
							mobileno.b("");
							confirmMobileno.b("");
							messageLabel.a("PayPal id doesn't match. Re-enter PayPal id.");
						}
					} else {
						mobileno.b("");
						confirmMobileno.b("");
						messageLabel.a("Enter PayPal id.");
					}
				} else {
					mobileno.b("");
					confirmMobileno.b("");
					messageLabel.a("In sufficient balance to redeem.");
				}
			}
		});

		// EARN FREE CREDITS
		if (GameState.userProfile.isRewardedVideoEnabled()) {
			com.badlogic.gdx.f.a.b.n earnFreeWidget = new com.badlogic.gdx.f.a.b.n();
			earnFreeWidget.a(bg);
			earnFreeWidget.b(4.0f * metrics.density);

			FontFactory freeCreditTextFont = FontFactory.create(Fonts.normalFont, 20.0f);
			com.badlogic.gdx.f.a.b.h.a_2 freeCreditsTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
			freeCreditsTextStyle.a = freeCreditTextFont;
			freeCreditsTextStyle.b = Color.CYAN;
			earnFreeWidget.a(new com.badlogic.gdx.f.a.b.h("EARN FREE", freeCreditsTextStyle)).h(8.0f * metrics.density).j();

			com.badlogic.gdx.f.a.b.n earnFreeContainer = new com.badlogic.gdx.f.a.b.n();
			earnFreeContainer.a(new com.badlogic.gdx.f.a.b.h("1 Credit = 1 ", boldWhiteTextstyle));
			earnFreeContainer.a(new com.badlogic.gdx.f.a.b.e_2(walletRegion)).a(walletWidth).b(walletHeight);
			earnFreeWidget.a(earnFreeContainer).h(2.0f * metrics.density).j();

			TextureRegion earnFreeButtonRegion = this.atlas.findRegion("btn_supersonic");
			float earnFreeButtonWidth = popupWidth * 0.6f;
			float earnFreeButtonHeight = earnFreeButtonWidth * earnFreeButtonRegion.getRegionHeight() / earnFreeButtonRegion.getRegionWidth();
			com.badlogic.gdx.f.a.c.n earnFreeButtonImage = ImageFactory.createPositionedImage(earnFreeButtonRegion, earnFreeButtonWidth, earnFreeButtonHeight);
			com.badlogic.gdx.f.a.b.f_2 earnFreeButton = new com.badlogic.gdx.f.a.b.f_2(earnFreeButtonImage, earnFreeButtonImage, earnFreeButtonImage);
			earnFreeButton.a(new com.badlogic.gdx.f.a.c.e_2() {
				@Override
				public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
					game.screenManager.hideBanner();
				}
			});
			earnFreeWidget.a(earnFreeButton).a(earnFreeButtonWidth).b(earnFreeButtonHeight);

			popup.a(earnFreeWidget).a(amountBoxWidth).j();
		}


		com.badlogic.gdx.f.a.b.h.a_2 tcTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
		tcTextStyle.a = normalFont;
		tcTextStyle.b = Color.BLUE;
		com.badlogic.gdx.f.a.b.h tcTerms = new com.badlogic.gdx.f.a.b.h("T&C*", tcTextStyle);

		tcTerms.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
				resources.showMessage("http://api.publisher.example/app/Terms.html");
			}
		});
		popup.a(tcTerms).h(popupHeight * 0.02f).j();

		// CLOSE
		TextureRegion regionClose = atlas.findRegion("btn_close");
		final float closeWidth = popupWidth * 0.15f;
		float closeHeight = closeWidth * regionClose.getRegionHeight() / regionClose.getRegionWidth();
		com.badlogic.gdx.f.a.c.n closeImage = ImageFactory.createPositionedImage(regionClose, closeWidth, closeHeight);
		com.badlogic.gdx.f.a.b.n closeLayout = new com.badlogic.gdx.f.a.b.n();
		closeLayout.W().a_();
		com.badlogic.gdx.f.a.b.f_2 dialogClose = new com.badlogic.gdx.f.a.b.f_2(closeImage, closeImage, closeImage);
		closeLayout.a(dialogClose);


		// LAYOUT
		com.badlogic.gdx.f.a.b.m layout = new com.badlogic.gdx.f.a.b.m();

		com.badlogic.gdx.f.a.b.n centered = new com.badlogic.gdx.f.a.b.n();
		centered.W();
		// The popup is padded by 30% of the close button height, and the centred table by 45%.
		// This leaves room for the close button in closeLayout.
		popup.c(closeHeight * 0.3f);
		centered.a(popup).f(closeHeight * 0.45f).g(metrics.screenWidth * 0.02f).i(metrics.screenWidth * 0.02f);

		layout.a(centered);
		layout.a(closeLayout);

		o().a(layout);


		dialogClose.a(new com.badlogic.gdx.f.a.c.e_2() {
			@Override
			public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
				// The default volume is restored before the screen closes.
				GameHelper.applyDefaultVolume();
				RedeemScreen2.this.c();
			}
		});
	}

	/**
	 * Label text is set inside a Runnable passed to Gdx.app.a, the same path used for the other
	 * updates made from request callbacks.
	 */
	private void showMessage(final String message) {
		Gdx.app.a(new Runnable() {
			@Override
			public void run() {
				messageLabel.a(message);
			}
		});
	}

	private void showCongratulation(final String message) {
		Gdx.app.a(new Runnable() {
			@Override
			public void run() {
				// showRewardedAd (the rating page) runs only when the congratulation dialog is closed, not when
				// it opens.
				ConfirmDialog congratulationDialog = new ConfirmDialog((BaseScreen) game.h(), "Congratulation!", message) {
					@Override
					public void c() {
						super.c();
						resources.showRewardedAd();
					}
				};
				congratulationDialog.a(RedeemScreen2.this.y());
			}
		});
	}

	@Override
	public com.badlogic.gdx.f.a.b.d_2 a(com.badlogic.gdx.f.a.h stage) {
		// The super call runs first, so the interstitial is asked for after the dialog has been shown on
		// the stage.
		com.badlogic.gdx.f.a.b.d_2 dialog = super.a(stage);
		this.resources.showInterstitial();
		return dialog;
	}

	private void redeemPaypal(String amount, String email) {
		final ProcessingDialog progressDialog = new ProcessingDialog((BaseScreen) this.game.h(), "Please wait...");
		progressDialog.a(this.y());
		// For PayPal this is the list value, which is the configured amount already divided by
		// 100.
		final int redeemAmount = Integer.parseInt(amount);
		new GameApi(this.game).redeemPayPal(email, redeemAmount, "PAYPAL", new ResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The progress dialog is dismissed first in every callback, so it never outlives
				// the request.
				progressDialog.c();
				// The top bar is rebuilt only when the current screen is HomeScreen, so the new
				// balance shows after the redeem.
				if (game.h() instanceof HomeScreen)
					((HomeScreen) game.h()).rebuildTopBar();
				// This screen closes before the congratulation dialog is queued. That dialog is
				// attached to the same stage via y().
				RedeemScreen2.this.c();
				showCongratulation(result);
			}

			@Override
			public void onFailure(String result) {
				progressDialog.c();
				showMessage("Please check your internet..");
			}

			@Override
			public void onError(String errorMessage) {
				progressDialog.c();
				// An empty error message is replaced by a generic prompt. Any other value is shown
				// as given.
				if (errorMessage != null && errorMessage.matches("")) {
					showMessage("Try again later..");
				} else {
					showMessage(errorMessage);
				}
			}
		});
	}

	private void redeemPaytm(String amount, String email) {
		final ProcessingDialog progressDialog = new ProcessingDialog((BaseScreen) this.game.h(), "Please wait...");
		progressDialog.a(this.y());
		final int redeemAmount = Integer.parseInt(amount);
		new GameApi(this.game).redeemPayTm(email, redeemAmount, "PAYTM", new ResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				progressDialog.c();
				if (game.h() instanceof HomeScreen)
					((HomeScreen) game.h()).rebuildTopBar();
				RedeemScreen2.this.c();
				showCongratulation(result);
			}

			@Override
			public void onFailure(String result) {
				progressDialog.c();
				showMessage("Please check your internet..");
			}

			@Override
			public void onError(String errorMessage) {
				progressDialog.c();
				if (errorMessage != null && errorMessage.matches("")) {
					showMessage("Try again later..");
				} else {
					showMessage(errorMessage);
				}
			}
		});
	}
}
