package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.adapter.ExtendedLeagueAdapter;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen2.MatchScreen;
import best.cricket.game.utils.AppUtils;
import best.cricket.game.utils.BannerAdController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.UUID;

/**
 * Full-screen dialog for the current league: the ranked list, a pinned row with the player's own
 * entry, a countdown to the league's end and a banner ad area.
 */
public class LeagueDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private LeagueCountdown timer;
	private long dailyEndTime;
	private long weeklyEndTime;
	private String leagueType;
	private ProgressDialog loadingDialog;

	private RelativeLayout myDetailsLayout;
	private RelativeLayout myDetailsBackground;
	private RelativeLayout playLayout;
	private LinearLayout lifeLayout;
	private LinearLayout prizeLayout;
	private LinearLayout giftLayout;
	private LinearLayout priceLayout;
	private ImageView guestImage;
	private ImageView profileImage;
	private ImageView prizeImage;
	private ImageView life1Image;
	private ImageView life2Image;
	private TextView timerText, nameText;
	private TextView scoreText, rankText, prizeText;

	private TextView errorMessage;
	private ListView leagueList;

	private LinearLayout dailyTab;
	private ImageView leagueInfoButton;
	private LinearLayout friendTab;
	private ImageView previousResultButton;
	private ImageView backButton;


	private RelativeLayout bannerAdsLayout;
	private TextView bannerButton;
	private TextView bannerText;
	private ImageView bannerImage;
	private LinearLayout weeklyTab;
	private TextView bannerTitle;
	private TextView priceText;
	private Handler handler;
	private AdView adView;


	/**
	 * leagueType picks the countdown end time and the highlighted tab, and is passed on to the
	 * rules and result dialogs; it is compared against the GameState type constants.
	 */
	public LeagueDialog(Context context, String leagueType) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.leagueType = leagueType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.league_dialog);

		WindowManager.LayoutParams dialogLayoutParameters = getWindow().getAttributes();
		// The window starts non-focusable; show() copies the launcher's system UI visibility onto
		// it and only then clears the flag, so the bars hidden by the launcher are not brought
		// back by the dialog taking focus.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// 1.0 dims whatever is behind the dialog completely.
		dialogLayoutParameters.dimAmount = 1.0f;
		getWindow().setAttributes(dialogLayoutParameters);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		initViews();
	}

	private void initViews(){
		handler = new Handler(Looper.getMainLooper());

		backButton = (ImageView) findViewById(R.id.iv_back);
		leagueInfoButton = (ImageView) findViewById(R.id.iv_leagueInfo);
		previousResultButton = (ImageView) findViewById(R.id.iv_previousResult);

		dailyTab = (LinearLayout) findViewById(R.id.ll_daily);
		weeklyTab = (LinearLayout) findViewById(R.id.ll_weekly);
		weeklyTab.setVisibility(View.GONE);
		friendTab =	(LinearLayout) findViewById(R.id.ll_friend);

		timerText = (TextView) findViewById(R.id.tv_timer);
		errorMessage = (TextView) findViewById(R.id.tvErrorMessage);
		leagueList = (ListView) findViewById(R.id.lv_leagueDataList);

		guestImage = (ImageView) findViewById(R.id.iv_guest);
		profileImage = (ImageView) findViewById(R.id.iv_profile);
		life1Image = (ImageView) findViewById(R.id.ivLife1);
		life2Image = (ImageView) findViewById(R.id.ivLife2);
		prizeImage = (ImageView) findViewById(R.id.ivPrize);

		nameText = (TextView) findViewById(R.id.tv_name);
		scoreText = (TextView) findViewById(R.id.tv_score);
		prizeText = (TextView) findViewById(R.id.tv_prize);
		rankText = (TextView) findViewById(R.id.tvRank);

		myDetailsLayout = (RelativeLayout) findViewById(R.id.rl_myDetails);
		myDetailsBackground = (RelativeLayout) findViewById(R.id.rl_myDetails_bg);
		playLayout = (RelativeLayout) findViewById(R.id.rl_play);

		lifeLayout = (LinearLayout) findViewById(R.id.ll_life);
		prizeLayout = (LinearLayout) findViewById(R.id.ll_prize);
		giftLayout = (LinearLayout) findViewById(R.id.ll_gift);

		bannerTitle = (TextView) findViewById(R.id.tv_bannerTitle);
		bannerText = (TextView) findViewById(R.id.tv_bannerText);
		bannerButton = (TextView) findViewById(R.id.tv_bannerButton);
		priceText = (TextView) findViewById(R.id.tv_price);

		bannerImage = (ImageView) findViewById(R.id.iv_bannerImage);
		bannerAdsLayout = (RelativeLayout) findViewById(R.id.rl_bannerAds);
		priceLayout = (LinearLayout) findViewById(R.id.ll_price);

		//------------------OnClick Listener----------------------
		previousResultButton.setOnClickListener(this);
		leagueInfoButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		friendTab.setOnClickListener(this);
		dailyTab.setOnClickListener(this);
		playLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);

		// String.matches treats the constant as a regular expression that must match the whole
		// string; a friends type selects neither branch and leaves both tab backgrounds as the
		// layout set them.
		if(leagueType.matches(GameState.dailyType)){
			selectDailyTab();
		}else if(leagueType.matches(GameState.weeklyType)){
			clearTabs();
		}

		// The countdown starts before any response arrives; every response path restarts it.
		startCountdown();

		//---------------Banner Ads---------------------
		adView = (AdView) findViewById(R.id.adView);

		new BannerAdController(context, bannerTitle, bannerText, bannerButton, priceText, bannerImage, priceLayout, adView,
				bannerAdsLayout, handler);
	}

	/**
	 * Offline, only the error text is shown: no progress dialog and no request. Each call creates
	 * a new loading dialog in the same field.
	 */
	public void loadLeague(String leagueType){
		if(AppUtils.isNetworkAvailable(context)){
			loadingDialog = new ProgressDialog(context);
			loadingDialog.show();
			GameApi gameApi = new GameApi(((AndroidLauncher)context).gameApp);
			gameApi.fetchLeagueDetails(leagueType, new ResultCallback<String>() {
				@Override
				public void onSuccess(String result) {
					// Results are posted to the main looper because the views below may only be
					// touched on the UI thread, whatever thread the callback arrives on.
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							// Restarted after the response so the remaining time is read again
							// from GameState.userProfile.
							startCountdown();
							showLeagueList();
						}
					});
				}

				@Override
				public void onFailure(String result) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							myDetailsLayout.setVisibility(View.INVISIBLE);
							playLayout.setVisibility(View.INVISIBLE);
							startCountdown();
							showError("Please check your internet.");
						}
					});
				}

				@Override
				public void onError(final String errorCode) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							myDetailsLayout.setVisibility(View.INVISIBLE);
							startCountdown();
							// Code "204" keeps the play button visible so the player can start a
							// match; any other code only shows the retry text.
							if(errorCode.matches("204")) {
								playLayout.setVisibility(View.VISIBLE);
								showError("No user.....");
							}else{
								showError("Please try again later!");
							}
						}
					});
				}
			});
		}else{
			showError("Please Check your internet connection.");
		}
	}

	public void showLeagueList(){
		// A response that arrives after the dialog was dismissed is dropped here.
		if(isShowing()) {
			leagueList.setVisibility(View.VISIBLE);
			errorMessage.setVisibility(View.INVISIBLE);
			updateMyDetails();

			leagueList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					int positionStart = leagueList.getFirstVisiblePosition();
					int positionEnd = leagueList.getLastVisiblePosition();
					// Rank is 1-based and list positions 0-based; rank 0 or below means no own
					// entry, so the pinned row is left alone.
					if (GameState.dailyLeagueInfo.getRank() > 0) {
						// Rank 7 is position 6; if 6 lies between the first and last visible
						// positions, the player's own row is on screen and the pinned copy is
						// hidden.
						if (((GameState.dailyLeagueInfo.getRank() - 1) >= positionStart) &&
								((GameState.dailyLeagueInfo.getRank() - 1) <= positionEnd)) {
							myDetailsBackground.setVisibility(View.GONE);
						} else if ((GameState.dailyLeagueInfo.getRank() - 1) > positionStart) {
							myDetailsBackground.setVisibility(View.VISIBLE);
							myDetailsLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			});

			// Entries and rank always come from GameState.dailyLeagueInfo, whichever tab is
			// selected.
			ExtendedLeagueAdapter adapter = new ExtendedLeagueAdapter(context, GameState.dailyLeagueInfo.getLeaderboard(),
					GameState.dailyLeagueInfo.getRank(), leagueType, false);
			leagueList.setAdapter(adapter);
		}
	}

	/**
	 * No name means no entry for the player, so the play prompt replaces the pinned row. Ranks 1
	 * to 4 only hide the pinned row; its fields are filled only for ranks above 4.
	 */
	private void updateMyDetails(){
		if(GameState.dailyLeagueInfo.getName() != null) {
			if(GameState.dailyLeagueInfo.getRank() <= 4){
				myDetailsBackground.setVisibility(View.GONE);
			}else{
				myDetailsBackground.setVisibility(View.VISIBLE);
				myDetailsLayout.setVisibility(View.VISIBLE);
				playLayout.setVisibility(View.GONE);

				if(GameState.dailyLeagueInfo.getImageUrl() != null) {
					guestImage.setVisibility(View.INVISIBLE);
					profileImage.setVisibility(View.VISIBLE);
					Picasso.with(context).load(GameState.dailyLeagueInfo.getImageUrl())
							.placeholder(context.getResources().getDrawable(R.drawable.friends_image)).
							into(profileImage);
				}else{
					guestImage.setVisibility(View.VISIBLE);
					profileImage.setVisibility(View.INVISIBLE);
				}
				nameText.setText(GameState.dailyLeagueInfo.getName());
				rankText.setText(""+ GameState.dailyLeagueInfo.getRank());

				// Precedence: cash prize if enabled, then bonus cash if enabled, then hearts, then
				// the gift button.
				if(GameState.dailyLeagueInfo.getCashPrize() > 0 && GameState.userProfile.isPaytmUser()) {
					giftLayout.setVisibility(View.GONE);
					prizeLayout.setVisibility(View.VISIBLE);
					prizeImage.setImageResource(R.drawable.paytm_money);
					prizeText.setText("" + GameState.dailyLeagueInfo.getCashPrize());
				}else if(GameState.dailyLeagueInfo.getBonusCashPrize() > 0 && GameState.userProfile.isPaypalUser()) {
					giftLayout.setVisibility(View.GONE);
					prizeLayout.setVisibility(View.VISIBLE);
					prizeImage.setImageResource(R.drawable.paytm_money);
					prizeText.setText("" + GameState.dailyLeagueInfo.getBonusCashPrize());
				}else if(GameState.dailyLeagueInfo.getPrize() > 0) {
					giftLayout.setVisibility(View.GONE);
					prizeLayout.setVisibility(View.VISIBLE);
					prizeImage.setImageResource(R.drawable.big_heart);
					prizeText.setText("" + GameState.dailyLeagueInfo.getPrize());
				}else{
					// Hidden first so the gift button appears only when gifts are enabled.
					giftLayout.setVisibility(View.GONE);
					if(GameState.userProfile.canRedeem())
						giftLayout.setVisibility(View.VISIBLE);
					prizeLayout.setVisibility(View.GONE);
				}

				// Score 54 with strike rate 135 shows "54 (S/R:135)"; a strike rate of 0 or below
				// shows the score alone.
				if(GameState.dailyLeagueInfo.getRate() > 0) {
					scoreText.setText(GameState.dailyLeagueInfo.getBestScore() + " (S/R:" + GameState.dailyLeagueInfo.getRate() + ")");
				}else{
					scoreText.setText("" + GameState.dailyLeagueInfo.getBestScore());
				}

				// One life shows one icon and two or more show both; INVISIBLE rather than GONE
				// keeps the row's spacing when there are none.
				if(GameState.dailyLeagueInfo.getLivesUsed() > 0) {
					lifeLayout.setVisibility(View.VISIBLE);
					if (GameState.dailyLeagueInfo.getLivesUsed() == 1) {
						life1Image.setVisibility(View.VISIBLE);
						life2Image.setVisibility(View.INVISIBLE);
					} else {
						life1Image.setVisibility(View.VISIBLE);
						life2Image.setVisibility(View.VISIBLE);
					}
				}else{
					lifeLayout.setVisibility(View.INVISIBLE);
				}
			}
		}else{
			myDetailsBackground.setVisibility(View.VISIBLE);
			myDetailsLayout.setVisibility(View.GONE);
			playLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showError(String message){
		errorMessage.setVisibility(View.VISIBLE);
		errorMessage.setText(message);
		leagueList.setVisibility(View.INVISIBLE);
	}

	private void selectDailyTab(){
		friendTab.setBackgroundResource(R.drawable.unselected);
		dailyTab.setBackgroundResource(R.drawable.selected);
	}

	private void clearTabs(){
		friendTab.setBackgroundResource(R.drawable.unselected);
		dailyTab.setBackgroundResource(R.drawable.unselected);
	}

	private void selectFriendTab(){
		friendTab.setBackgroundResource(R.drawable.selected);
		dailyTab.setBackgroundResource(R.drawable.unselected);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The countdown ends with the dialog.
		if (timer != null) {
			timer.cancel();
		}
	}

	private void startCountdown(){
		// Cancelled first so two timers never write to timerText at once.
		if(timer != null)
			timer.cancel();
		// Remaining time until the league ends, adjusted by the profile's time offset
		Long startMillis;
		// End 10,000,000 ms, now 9,000,000 ms, offset 60,000 ms gives 1,060,000 ms, about 17 min
		// 40 s.
		if(leagueType.matches(GameState.dailyType)){
			dailyEndTime = GameState.userProfile.getDailyEndTime();
			startMillis = dailyEndTime - TimeUtils.millis() + GameState.userProfile.getDailyTimeOffset();
		}else{
			// Every type other than daily, friends included, counts down to the weekly end time.
			weeklyEndTime = GameState.userProfile.getWeeklyLeagueEndTime();
			startMillis = weeklyEndTime - TimeUtils.millis() + GameState.userProfile.getWeeklyTimeOffset();
		}
		// A past end time gives a non-positive duration; CountDownTimer then finishes without a
		// tick and the old text stays.
		timer = new LeagueCountdown(startMillis, 1000);
		timer.start();
	}

	class LeagueCountdown extends CountDownTimer{

		public LeagueCountdown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String remainingTime;
			// 93,784,000 ms splits into 1 day, 2 h, 3 min, 4 s.
			int second = ((int)(millisUntilFinished / 1000) % 60);
			int minute = ((int)((millisUntilFinished / 60000) % 60));
			int hour = ((int)((millisUntilFinished / 3600000) % 24));
			// Days wrap at 7, so a full week or more loses whole weeks; exactly 7 days shows in
			// the hours format.
			int day = ((int)((millisUntilFinished / 86400000) % 7));

			// Under one day seconds are shown; from one day up seconds are dropped, e.g. "01D :
			// 02H : 03M".
			if(day == 0) {
				remainingTime = formatTimeUnit(hour) + "H : " + formatTimeUnit(minute) + "M : " + formatTimeUnit(second) + "S";
				timerText.setText(remainingTime);
			}else {
				remainingTime = formatTimeUnit(day) + "D : " + formatTimeUnit(hour) + "H : "  + formatTimeUnit(minute) + "M";
				timerText.setText(remainingTime);
			}
		}

		@Override
		public void onFinish() {

		}
	}

	// Pads single-digit values with a leading zero
	private String formatTimeUnit(int time){
		StringBuffer timeString = new StringBuffer();
		timeString.append("0");
		switch (time){
			case 0:
				timeString.append(time);
				break;
			case 1:
				timeString.append(time);
				break;
			case 2:
				timeString.append(time);
				break;
			case 3:
				timeString.append(time);
				break;
			case 4:
				timeString.append(time);
				break;
			case 5:
				timeString.append(time);
				break;
			case 6:
				timeString.append(time);
				break;
			case 7:
				timeString.append(time);
				break;
			case 8:
				timeString.append(time);
				break;
			case 9:
				timeString.append(time);
				break;
			// Values of 10 and above, and negatives, drop the leading "0" and are printed as they
			// are.
			default:
				timeString.delete(0,1);
				timeString.append(time);
				break;
		}
		return timeString.toString();
	}

	@Override
	public void show() {
		// super.show() runs onCreate on the first show, so the views exist before loadLeague can
		// write to them.
		super.show();
		// Reloads on every show, not only on the first.
		loadLeague(leagueType);
		getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher)context).getWindow().getDecorView().
				getSystemUiVisibility());
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	@Override
	public void onClick(View v) {
		AppUtils.playSound(context, R.raw.touch);
		switch (v.getId()){
			case R.id.iv_back:
				dismiss();
				break;

			case R.id.iv_leagueInfo:
				LeagueRulesDialog rulesDialog = new LeagueRulesDialog(context, leagueType);
				rulesDialog.show();
				break;

			case R.id.ll_daily:
				// leagueType is set before loading so the countdown and adapter use the new type.
				leagueType = GameState.dailyType;
				selectDailyTab();
				loadLeague(GameState.dailyType);
				break;

			case R.id.ll_friend:
				leagueType = GameState.friendsType;
				selectFriendTab();
				loadLeague(GameState.friendsType);
				break;

			case R.id.ll_weekly:
				leagueType = GameState.weeklyType;
				clearTabs();
				loadLeague(GameState.weeklyType);
				break;

			case R.id.iv_previousResult:
				LeagueResultDialog resultDialog = new LeagueResultDialog(context, leagueType);
				resultDialog.show();
				break;

			case R.id.rl_play:
				// setScreen runs on the libGDX render thread through postRunnable; each match gets
				// a fresh random UUID string.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						((AndroidLauncher)context).gameApp.setScreen(new MatchScreen(((AndroidLauncher)context).gameApp,
								UUID.randomUUID().toString(), false, false));

					}
				});
				dismiss();
				break;

			case R.id.ll_gift:
					((AndroidLauncher)context).platformServices.showIronSourceInterstitial();
				break;
		}
	}
}
