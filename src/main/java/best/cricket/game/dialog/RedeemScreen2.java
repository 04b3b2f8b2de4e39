package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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

public class CashRedeemScreen extends BaseMenu {
	private ScreenMetrics metrics;
	private Assets assets;
	Array<String> messages;
	private SettingsStore redeemConfig;
	private int firstThreshold;
	private TextureAtlas atlas;
	private Label messageLabel;


	public CashRedeemScreen(BaseScreen screen) {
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
		// The popup keeps the background's getHeight()/getWidth() ratio at 95% of screen width. For
		// example, a
		// screen width of 800 gives a popupWidth of 760.
		float popupHeight = popupWidth * background.getHeight() / background.getWidth();


		// BACKGROUND
		TextureRegionDrawable backgroundImage = ImageFactory.createImage(background, popupWidth, popupHeight);

		// POPUP
		Table popup = new Table();
		popup.top();
		popup.setBackground(backgroundImage);

		TextureRegion titleRegion = this.atlas.findRegion("text_redeem");
		float titleWidth = popupWidth * 0.55f;
		// The title is 55% of popup width, and its height follows the region's
		// getRegionHeight()/getRegionWidth() ratio.
		float titleHeight = titleWidth * titleRegion.getRegionHeight() / titleRegion.getRegionWidth();
		Image titleImage = new Image(titleRegion);
		popup.add(titleImage).width(titleWidth).height(titleHeight).padBottom(16.0f * metrics.density).row();


		// FONTS & STYLES
		FontFactory normalFont = FontFactory.create(Fonts.normalFont, 14.0f);
		FontFactory boldFont = FontFactory.create(Fonts.normalFont, 16.0f);
		boldFont.withBorder(0.1f, Color.valueOf("35ade3"));

		Label.LabelStyle whiteTextStyle = new Label.LabelStyle();
		whiteTextStyle.font = normalFont;
		whiteTextStyle.fontColor = Color.WHITE;

		Label.LabelStyle blueTextStyle = new Label.LabelStyle();
		blueTextStyle.font = boldFont;
		blueTextStyle.fontColor = Color.valueOf("35ade3");

		Label.LabelStyle boldWhiteTextstyle = new Label.LabelStyle();
		boldWhiteTextstyle.font = boldFont;
		boldWhiteTextstyle.fontColor = Color.WHITE;


		// BALANCE
		TextureRegion walletRegion = this.assets.commonAtlas.findRegion("icon_wallet");
		TextureRegion rupeesRegion;
		if (GameState.userProfile.isPaytmUser()) {
			rupeesRegion = this.assets.commonAtlas.findRegion("rupees_white");
		} else {
			rupeesRegion = this.assets.commonAtlas.findRegion("dollar_white");
		}
		// The wallet icon is 1.5 times boldFont.getLineHeight() tall, and its width keeps the
		// region's getRegionWidth()/getRegionHeight()
		// ratio. These sizes are reused for the earn-free row.
		float walletHeight = boldFont.getLineHeight() * 1.5f;
		float walletWidth = walletHeight * walletRegion.getRegionWidth() / walletRegion.getRegionHeight();

		TextureAtlas.AtlasRegion bgRegion = this.atlas.findRegion("bg_text");
		// The 14-pixel insets on each side of bg_text stay unscaled when the background stretches.
		// The same bg is shared by the balance row, select box, text fields and earn-free widget.
		NinePatchDrawable bg = new NinePatchDrawable(new NinePatch(bgRegion, 14, 14, 14, 14));
		Table balance = new Table();
		balance.setBackground(bg);
		balance.pad(4.0f * metrics.density);
		popup.add(new Label("Your balance is:", whiteTextStyle)).height(3).row();
		balance.add(new Image(walletRegion)).width(walletWidth).height(walletHeight).padRight(walletWidth * 0.2f);
		if (GameState.userProfile.isPaytmUser()) {
			balance.add(new Label(GameState.userProfile.getPaytmCash() + " = " + GameState.userProfile.getPaytmCash(), boldWhiteTextstyle)).padRight(walletWidth * 0.2f);
		} else if (GameState.userProfile.isPaypalUser()) {
			// PayPal credits are shown divided by 100, with at most two decimals. For example,
			// 1234 gives 12.34, and 1250 gives 12.5 because "#.##" drops trailing zeros. A fixed
			// locale keeps the dot separator that Float.valueOf reads.
			float balancePaytm = (float) GameState.userProfile.getPaypalCash() / 100;
			DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
			float roundedBalance = Float.valueOf(decimalFormat.format(balancePaytm));
			balance.add(new Label(GameState.userProfile.getPaypalCash() + " = " + roundedBalance, boldWhiteTextstyle)).padRight(walletWidth * 0.2f);
		}
		float rupeeHeight = boldFont.getCapHeight();
		float rupeeWidth = rupeeHeight * rupeesRegion.getRegionWidth() / rupeesRegion.getRegionHeight();
		balance.add(new Image(rupeesRegion)).width(rupeeWidth).height(rupeeHeight);
		popup.add(balance).padBottom(8.0f * metrics.density).row();


		// MINIMUM REQUIRED
		Table minimumRequired = new Table();
		TextureRegion minRupeesRegion;
		if (GameState.userProfile.isPaytmUser()) {
			minRupeesRegion = this.assets.commonAtlas.findRegion("rupees_blue");
		} else {
			minRupeesRegion = this.assets.commonAtlas.findRegion("dollar_blue");
		}
		float minRupeeHeight = boldFont.getCapHeight();
		float minRupeeWidth = minRupeeHeight * minRupeesRegion.getRegionWidth() / minRupeesRegion.getRegionHeight();
		minimumRequired.add(new Label("Minimum ", whiteTextStyle));
		minimumRequired.add(new Image(minRupeesRegion)).width(minRupeeWidth).height(minRupeeHeight).padRight(minRupeeWidth * 0.2f);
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
		minimumRequired.add(new Label(minimumRequiredPaypal, blueTextStyle));
		minimumRequired.add(new Label(" required to redeem", whiteTextStyle));
		popup.add(minimumRequired).padBottom(16.0f * metrics.density).row();


		// AMOUNT
		FontFactory buttonFont = FontFactory.create(Fonts.normalFont, 18.0f);
		Color buttonLabelColor = Color.valueOf("ffa700");
		Color buttonBackground = Color.WHITE;
		Color listShadowColor = Color.valueOf("763916");

		NinePatchDrawable buttonBg = new RoundRectBuilder(5.0f, 5.0f).setFillColor(buttonBackground).build();
		buttonBg.setLeftWidth(14.0f);
		NinePatchDrawable listShadow = new RoundRectBuilder(5.0f, 5.0f).setFillColor(listShadowColor).build();
		List.ListStyle buttonStyle = new List.ListStyle();
		buttonStyle.font = buttonFont;
		buttonStyle.fontColorSelected = buttonLabelColor;
		buttonStyle.fontColorUnselected = Color.WHITE;
		buttonStyle.background = listShadow;
		buttonStyle.selection = buttonBg;

		ScrollPane.ScrollPaneStyle listViewStyle = new ScrollPane.ScrollPaneStyle();

		SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
		selectBoxStyle.background = bg;
		selectBoxStyle.font = buttonFont;
		selectBoxStyle.fontColor = Color.WHITE;
		selectBoxStyle.listStyle = buttonStyle;
		selectBoxStyle.scrollStyle = listViewStyle;
		final SelectBox<String> amount = new SelectBox<>(selectBoxStyle);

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
		amount.setItems(this.messages);
		// The last option added is preselected. With no qualifying tier, a single "0" entry is
		// shown, which the redeem handler treats as insufficient balance.
		if (messages.size > 0) {
			amount.setSelected(messages.get(messages.size - 1));
		} else {
			amount.setItems(new String[]{"0"});
			amount.setSelected("0");
		}
		float amountBoxWidth = popupWidth * 0.8f;
		float amountBoxHeight = buttonFont.getLineHeight() * 1.5f;

		Table amountContainer = new Table();
		amountContainer.add(amount).expand().fill();
		Table icon = new Table();
		icon.setTouchable(Touchable.disabled);
		icon.right();

		TextureRegion regionIcon = this.assets.commonAtlas.findRegion("icon_drop");
		float iconHeight = buttonFont.getCapHeight();
		float iconWidth = iconHeight * regionIcon.getRegionWidth() / regionIcon.getRegionHeight();
		icon.add(new Image(regionIcon)).width(iconWidth).height(iconHeight).padRight(iconWidth * 0.4f);

		Stack amountBox = new Stack();
		amountBox.add(amountContainer);
		amountBox.add(icon);

		popup.add(amountBox).width(amountBoxWidth).height(amountBoxHeight).padBottom(8.0f * metrics.density).row();


		// MOBILE NUMBER
		float mobileNoWidth = amountBoxWidth;
		float mobileNoHeight = amountBoxHeight;

		final FontFactory mobileNoFont = FontFactory.create(Fonts.normalFont, 16.0f);
		// The padding is divided by density because it feeds RoundRectBuilder next to the fixed
		// radius of 3.
		float fieldFontPadding = mobileNoFont.getLineHeight() / metrics.density;
		float fieldFontRadius = 3.0f;
		final NinePatchDrawable cursorBg = new RoundRectBuilder(fieldFontRadius, fieldFontPadding).setFillColor(Color.WHITE).build();

		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.font = mobileNoFont;
		textFieldStyle.fontColor = Color.WHITE;
		textFieldStyle.messageFontColor = Color.LIGHT_GRAY;
		textFieldStyle.cursor = cursorBg;
		textFieldStyle.background = bg;

		Label.LabelStyle plusTenTextStyle = new Label.LabelStyle();
		plusTenTextStyle.font = mobileNoFont;
		plusTenTextStyle.fontColor = Color.valueOf("ffa700");

		Table mobileNo = new Table();
		final TextField mobileno = new TextField("", textFieldStyle);
		if (GameState.userProfile.isPaytmUser()) {
			mobileno.setMessageText("Enter mobile number");
			mobileNo.add(new Label("+91", plusTenTextStyle)).padRight(2.0f * metrics.density);
		} else {
			mobileno.setMessageText("Enter PayPal Email-Id");
		}
		mobileNo.add(mobileno).align(8).expand().fill();

		popup.add(mobileNo).width(mobileNoWidth).height(mobileNoHeight).padBottom(4.0f * metrics.density).row();


		// CONFIRM MOBILE NUMBER
		float confirmMobileNoWidth = amountBoxWidth;
		float confirmMobileNoHeight = amountBoxHeight;

		Table confirmMobileNo = new Table();
		final TextField confirmMobileno = new TextField("", textFieldStyle);
		if (GameState.userProfile.isPaytmUser()) {
			confirmMobileno.setMessageText("Confirm mobile number");
			confirmMobileNo.add(new Label("+91", plusTenTextStyle)).padRight(2.0f * metrics.density);
		} else {
			confirmMobileno.setMessageText("Confirm PayPal Email-Id");
		}
		confirmMobileNo.add(confirmMobileno).align(8).expand().fill();

		popup.add(confirmMobileNo).width(confirmMobileNoWidth).height(confirmMobileNoHeight).row();


		// YOUR BALANCE
		Label.LabelStyle yourBalanceTextStyle = new Label.LabelStyle();
		yourBalanceTextStyle.font = FontFactory.create(Fonts.normalFont, 12);
		yourBalanceTextStyle.fontColor = Color.WHITE;

		// Paytm users see the Paytm balance text. Every other user sees the PayPal text.
		String bal = GameState.userProfile.isPaytmUser() ? GameState.userProfile.getRedeemMessage() : GameState.userProfile.getRedeemMessage();

		Label balLabel = new Label(bal, yourBalanceTextStyle);
		balLabel.setWrap(true);
		// centre alignment
		balLabel.setAlignment(1);
		popup.add(balLabel).width(amountBoxWidth).row();

		float redeemButtonWidth = popupWidth * 0.5f;

		TextureRegion buttonRegion;
		if (GameState.userProfile.isPaytmUser()) {
			buttonRegion = this.atlas.findRegion("btn_paytm");
		} else {
			buttonRegion = this.atlas.findRegion("btn_paypal");
		}
		float buttonWidth = redeemButtonWidth;
		float buttonHeight2 = buttonWidth * buttonRegion.getRegionHeight() / buttonRegion.getRegionWidth();
		TextureRegionDrawable buttonImage = ImageFactory.createImage(buttonRegion, buttonWidth, buttonHeight2);
		ImageButton similarButton = new ImageButton(buttonImage, buttonImage, buttonImage);
		popup.add(similarButton).width(redeemButtonWidth).height(buttonHeight2).expandY().row();

		Label.LabelStyle messageTextStyle = new Label.LabelStyle();
		messageTextStyle.font = normalFont;
		messageTextStyle.fontColor = Color.RED;
		this.messageLabel = new Label("", messageTextStyle);
		this.messageLabel.setWrap(true);
		// centre alignment
		this.messageLabel.setAlignment(1);
		popup.add(this.messageLabel).width(amountBoxWidth).row();

		similarButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (GameState.userProfile.isPaytmUser()) {
					if (!amount.getSelected().matches("0")) {
						// The "+91" label sits outside the field, so the field must hold exactly
						// the 10 local digits.
						if (mobileno.getText().length() == 10) {
							if (mobileno.getText().equals(confirmMobileno.getText())) {
								if (!amount.getSelected().matches("0")) {
									// The redeem request is sent only after the invite screen
									// reports success. Failure and error from it leave this screen
									// unchanged.
									InviteScreen inviteScreen = new InviteScreen(screen, new ResultCallback<String>() {
										@Override
										public void onSuccess(String result) {
											Gdx.app.postRunnable(new Runnable() {
												@Override
												public void run() {
													// The mobile number is passed in the parameter named
													// email.
													redeemPaytm(amount.getSelected(), mobileno.getText());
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
									inviteScreen.show(CashRedeemScreen.this.getStage());
								} else {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											whiteTextStyle.fontColor = Color.RED;
										}
									});
								}
							} else {
								// A mismatch clears both fields, so the user must type the value
								// twice again.
								mobileno.setText("");
								confirmMobileno.setText("");
								messageLabel.setText("Mobile Number doesn't match. Re-enter mobile number.");
							}
						} else {
							messageLabel.setText("Enter valid mobile number..");
						}
					} else {
						mobileno.setText("");
						confirmMobileno.setText("");
						messageLabel.setText("In sufficient balance to redeem.");
					}
				} else if (!amount.getSelected().matches("0")) {
					// PayPal input is only checked for being non-empty and equal in both fields.
					// No email format is enforced.
					if (!mobileno.getText().matches("")) {
						if (mobileno.getText().equals(confirmMobileno.getText())) {
							if (!amount.getSelected().matches("0")) {
								InviteScreen inviteScreen = new InviteScreen(screen, new ResultCallback<String>() {
									@Override
									public void onSuccess(String result) {
										Gdx.app.postRunnable(new Runnable() {
											@Override
											public void run() {
												redeemPaypal(amount.getSelected(), mobileno.getText());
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
								inviteScreen.show(CashRedeemScreen.this.getStage());
							} else {
								Gdx.app.postRunnable(new Runnable() {
									@Override
									public void run() {
										whiteTextStyle.fontColor = Color.RED;
									}
								});
							}
						} else {
							mobileno.setText("");
							confirmMobileno.setText("");
							messageLabel.setText("PayPal id doesn't match. Re-enter PayPal id.");
						}
					} else {
						mobileno.setText("");
						confirmMobileno.setText("");
						messageLabel.setText("Enter PayPal id.");
					}
				} else {
					mobileno.setText("");
					confirmMobileno.setText("");
					messageLabel.setText("In sufficient balance to redeem.");
				}
			}
		});

		// EARN FREE CREDITS
		if (GameState.userProfile.isRewardedVideoEnabled()) {
			Table earnFreeWidget = new Table();
			earnFreeWidget.setBackground(bg);
			earnFreeWidget.pad(4.0f * metrics.density);

			FontFactory freeCreditTextFont = FontFactory.create(Fonts.normalFont, 20.0f);
			Label.LabelStyle freeCreditsTextStyle = new Label.LabelStyle();
			freeCreditsTextStyle.font = freeCreditTextFont;
			freeCreditsTextStyle.fontColor = Color.CYAN;
			earnFreeWidget.add(new Label("EARN FREE", freeCreditsTextStyle)).padBottom(8.0f * metrics.density).row();

			Table earnFreeContainer = new Table();
			earnFreeContainer.add(new Label("1 Credit = 1 ", boldWhiteTextstyle));
			earnFreeContainer.add(new Image(walletRegion)).width(walletWidth).height(walletHeight);
			earnFreeWidget.add(earnFreeContainer).padBottom(2.0f * metrics.density).row();

			TextureRegion earnFreeButtonRegion = this.atlas.findRegion("btn_supersonic");
			float earnFreeButtonWidth = popupWidth * 0.6f;
			float earnFreeButtonHeight = earnFreeButtonWidth * earnFreeButtonRegion.getRegionHeight() / earnFreeButtonRegion.getRegionWidth();
			TextureRegionDrawable earnFreeButtonImage = ImageFactory.createImage(earnFreeButtonRegion, earnFreeButtonWidth, earnFreeButtonHeight);
			ImageButton earnFreeButton = new ImageButton(earnFreeButtonImage, earnFreeButtonImage, earnFreeButtonImage);
			earnFreeButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					game.screenManager.showIronSourceInterstitial();
				}
			});
			earnFreeWidget.add(earnFreeButton).width(earnFreeButtonWidth).height(earnFreeButtonHeight);

			popup.add(earnFreeWidget).width(amountBoxWidth).row();
		}


		Label.LabelStyle tcTextStyle = new Label.LabelStyle();
		tcTextStyle.font = normalFont;
		tcTextStyle.fontColor = Color.BLUE;
		Label tcTerms = new Label("T&C*", tcTextStyle);

		tcTerms.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				resources.openUrl("http://api.publisher.example/app/Terms.html");
			}
		});
		popup.add(tcTerms).padBottom(popupHeight * 0.02f).row();

		// CLOSE
		TextureRegion regionClose = atlas.findRegion("btn_close");
		final float closeWidth = popupWidth * 0.15f;
		float closeHeight = closeWidth * regionClose.getRegionHeight() / regionClose.getRegionWidth();
		TextureRegionDrawable closeImage = ImageFactory.createImage(regionClose, closeWidth, closeHeight);
		Table closeLayout = new Table();
		closeLayout.top().right();
		ImageButton dialogClose = new ImageButton(closeImage, closeImage, closeImage);
		closeLayout.add(dialogClose);


		// LAYOUT
		Stack layout = new Stack();

		Table centered = new Table();
		centered.top();
		// The popup is padded by 30% of the close button height, and the centred table by 45%.
		// This leaves room for the close button in closeLayout.
		popup.padTop(closeHeight * 0.3f);
		centered.add(popup).padTop(closeHeight * 0.45f).padLeft(metrics.screenWidth * 0.02f).padRight(metrics.screenWidth * 0.02f);

		layout.add(centered);
		layout.add(closeLayout);

		getContentTable().add(layout);


		dialogClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent actor, float x, float y) {
				// The default volume is restored before the screen closes.
				GameHelper.applyDefaultVolume();
				CashRedeemScreen.this.hide();
			}
		});
	}

	/**
	 * Label text is set inside a Runnable passed to Gdx.app.postRunnable, the same path used for the other
	 * updates made from request callbacks.
	 */
	private void showMessage(final String message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				messageLabel.setText(message);
			}
		});
	}

	private void showCongratulation(final String message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// showRewardedAd (the rating page) runs only when the congratulation dialog is closed, not when
				// it opens.
				ConfirmDialog congratulationDialog = new ConfirmDialog((BaseScreen) game.getScreen(), "Congratulation!", message) {
					@Override
					public void hide() {
						super.hide();
						resources.rateApp();
					}
				};
				congratulationDialog.show(CashRedeemScreen.this.getStage());
			}
		});
	}

	@Override
	public Dialog show(Stage stage) {
		// The super call runs first, so the interstitial is asked for after the dialog has been shown on
		// the stage.
		Dialog dialog = super.show(stage);
		this.resources.showInterstitial();
		return dialog;
	}

	private void redeemPaypal(String amount, String email) {
		final ProcessingDialog progressDialog = new ProcessingDialog((BaseScreen) this.game.getScreen(), "Please wait...");
		progressDialog.show(this.getStage());
		// For PayPal this is the list value, which is the configured amount already divided by
		// 100.
		final int redeemAmount = Integer.parseInt(amount);
		new GameApi(this.game).redeemPayPal(email, redeemAmount, "PAYPAL", new ResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The progress dialog is dismissed first in every callback, so it never outlives
				// the request.
				progressDialog.hide();
				// The top bar is rebuilt only when the current screen is HomeScreen, so the new
				// balance shows after the redeem.
				if (game.getScreen() instanceof HomeScreen)
					((HomeScreen) game.getScreen()).rebuildTopBar();
				// This screen closes before the congratulation dialog is queued. That dialog is
				// attached to the same stage via getStage().
				CashRedeemScreen.this.hide();
				showCongratulation(result);
			}

			@Override
			public void onFailure(String result) {
				progressDialog.hide();
				showMessage("Please check your internet..");
			}

			@Override
			public void onError(String errorMessage) {
				progressDialog.hide();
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
		final ProcessingDialog progressDialog = new ProcessingDialog((BaseScreen) this.game.getScreen(), "Please wait...");
		progressDialog.show(this.getStage());
		final int redeemAmount = Integer.parseInt(amount);
		new GameApi(this.game).redeemPayTm(email, redeemAmount, "PAYTM", new ResultCallback<String>() {
			@Override
			public void onSuccess(String result) {
				progressDialog.hide();
				if (game.getScreen() instanceof HomeScreen)
					((HomeScreen) game.getScreen()).rebuildTopBar();
				CashRedeemScreen.this.hide();
				showCongratulation(result);
			}

			@Override
			public void onFailure(String result) {
				progressDialog.hide();
				showMessage("Please check your internet..");
			}

			@Override
			public void onError(String errorMessage) {
				progressDialog.hide();
				if (errorMessage != null && errorMessage.matches("")) {
					showMessage("Try again later..");
				} else {
					showMessage(errorMessage);
				}
			}
		});
	}
}
