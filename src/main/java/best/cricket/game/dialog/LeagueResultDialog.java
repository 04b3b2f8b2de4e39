/*
 * Shows a full-screen dialog with league results. It fetches them through GameApi as soon as its
 * views are built, then reads the leaderboard, the player's rank and the prize from
 * GameState.leagueResultInfo to fill a list and a bottom strip for the player. Network callbacks
 * are posted to a main-looper Handler before they touch views. Tab clicks set leagueType, restyle
 * the tabs and fetch again; there is no countdown, ad or play button.
 */
package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.utils.AppUtils;
import best.cricket.game.adapter.ExtendedLeagueAdapter;

import com.squareup.picasso.Picasso;

public class LeagueResultDialog extends Dialog implements View.OnClickListener{

	private Context context;
	/**
	 * League kind whose results are shown; the adapter receives it, and tab clicks replace it
	 * before fetching.
	 */
	private String leagueType;
	/**
	 * A new instance for each loadResults call that finds a network; each callback dismisses it.
	 */
	private ProgressDialog loadingDialog;

	private RelativeLayout myDetailsLayout;
	/**
	 * Bottom strip holding the player's own row; hidden on failure, on error, or when the result
	 * has no player name.
	 */
	private RelativeLayout bottomLayout;
	private LinearLayout lifeLayout;
	private LinearLayout prizeLayout;
	private ImageView guestImage;
	private ImageView profileImage;
	private ImageView prizeImage;
	private ImageView life1Image;
	private ImageView life2Image;
	private TextView nameText;
	private TextView scoreText, rankText, prizeText;

	private TextView errorMessage;
	private ListView leagueList;

	private LinearLayout dailyTab;
	private LinearLayout friendTab;
	private ImageView backButton;
	private LinearLayout weeklyTab;

	private Handler handler;

	public LeagueResultDialog(Context context, String leagueType) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.leagueType = leagueType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.league_result_dialog);

		WindowManager.LayoutParams dialogLayoutParameters = getWindow().getAttributes();
		// Stays not focusable until show() has copied the launcher's system UI flags, then the
		// flag is cleared.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialogLayoutParameters.dimAmount = 1.0f;
		getWindow().setAttributes(dialogLayoutParameters);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		initViews();
	}

	private void initViews(){
		handler = new Handler(Looper.getMainLooper());
		backButton = (ImageView) findViewById(R.id.iv_back);

		dailyTab = (LinearLayout) findViewById(R.id.ll_daily);
		weeklyTab = (LinearLayout) findViewById(R.id.ll_weekly);
		// The weekly tab is hidden, so weekly results appear only when the constructor's
		// leagueType is weekly.
		weeklyTab.setVisibility(View.GONE);
		friendTab =	(LinearLayout) findViewById(R.id.ll_friend);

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
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);

		lifeLayout = (LinearLayout) findViewById(R.id.ll_life);
		prizeLayout = (LinearLayout) findViewById(R.id.ll_prize);

		//------------------OnClick Listener----------------------
		backButton.setOnClickListener(this);
		friendTab.setOnClickListener(this);
		dailyTab.setOnClickListener(this);
		weeklyTab.setOnClickListener(this);

		// Each of the three types gets its own tab styling; weekly leaves both visible tabs
		// unselected.
		if(leagueType.matches(GameState.dailyType)){
			selectDailyTab();
		}else if(leagueType.matches(GameState.weeklyType)){
			clearTabs();
		}else if(leagueType.matches(GameState.friendsType)){
			selectFriendTab();
		}

		// Fetching from onCreate runs once per dialog instance rather than on each show(); tab
		// clicks trigger any later fetches.
		loadResults(leagueType);
	}

	/**
	 * Without a network only the error text appears. The argument selects the request, while the
	 * adapter later reads the leagueType field, so tab handlers set the field before calling.
	 */
	public void loadResults(String resultType){
		if(AppUtils.isNetworkAvailable(context)){
			loadingDialog = new ProgressDialog(context);
			loadingDialog.show();
			GameApi gameApi = new GameApi(((AndroidLauncher)context).gameApp);
			gameApi.fetchLeagueResult(resultType, new ResultCallback<String>() {
				@Override
				public void onSuccess(String result) {
					// Posting to the main-looper handler lets the callback update views whatever
					// thread it runs on.
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							showResultList();
						}
					});
				}

				@Override
				public void onFailure(String result) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							// Failure and error both hide the player's strip; only the message
							// differs.
							bottomLayout.setVisibility(View.INVISIBLE);
							showError("Please check your internet.");
						}
					});
				}

				@Override
				public void onError(String errorCode) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							bottomLayout.setVisibility(View.INVISIBLE);
							showError("Please try again later!");
						}
					});
				}
			});
		}else{
			showError("Please Check your internet connection.");
		}
	}

	public void showResultList(){
		// Skipped when the dialog was dismissed before the result arrived.
		if(isShowing()) {
			leagueList.setVisibility(View.VISIBLE);
			errorMessage.setVisibility(View.INVISIBLE);
			updateMyDetails();

			// Passes true as the adapter's last argument, where LeagueDialog passes false.
			ExtendedLeagueAdapter adapter = new ExtendedLeagueAdapter(context, GameState.leagueResultInfo.getLeaderboard(),
					GameState.leagueResultInfo.getRank(), leagueType, true);
			leagueList.setAdapter(adapter);
		}
	}

	private void updateMyDetails(){
		// A null name means no player entry, which hides the whole bottom strip.
		if(GameState.leagueResultInfo.getName() != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			myDetailsLayout.setVisibility(View.VISIBLE);

			// Without an image URL the guest picture shows instead of the profile picture loaded
			// by Picasso.
			if(GameState.leagueResultInfo.getImageUrl() != null) {
				guestImage.setVisibility(View.INVISIBLE);
				profileImage.setVisibility(View.VISIBLE);
				Picasso.with(context).load(GameState.leagueResultInfo.getImageUrl())
						.placeholder(context.getResources().getDrawable(R.drawable.friends_image)).
						into(profileImage);
			}else{
				guestImage.setVisibility(View.VISIBLE);
				profileImage.setVisibility(View.INVISIBLE);
			}
			nameText.setText(GameState.leagueResultInfo.getName());
			rankText.setText(""+GameState.leagueResultInfo.getRank());

			// Uses the same prize order as LeagueDialog: cash with one payment flag, bonus cash
			// with the other, then the plain prize. With none of these the prize row is removed,
			// and there is no gift fallback here.
			if(GameState.leagueResultInfo.getCashPrize() > 0 && GameState.userProfile.isPaytmUser()) {
				prizeLayout.setVisibility(View.VISIBLE);
				prizeImage.setImageResource(R.drawable.paytm_money);
				prizeText.setText("" + GameState.leagueResultInfo.getCashPrize());
			}else if(GameState.leagueResultInfo.getBonusCashPrize() > 0 && GameState.userProfile.isPaypalUser()) {
				prizeLayout.setVisibility(View.VISIBLE);
				prizeImage.setImageResource(R.drawable.paytm_money);
				prizeText.setText("" + GameState.leagueResultInfo.getBonusCashPrize());
			}else if(GameState.leagueResultInfo.getPrize() > 0) {
				prizeLayout.setVisibility(View.VISIBLE);
				prizeImage.setImageResource(R.drawable.big_heart);
				prizeText.setText("" + GameState.leagueResultInfo.getPrize());
			}else{
				prizeLayout.setVisibility(View.GONE);
			}

			// A positive rate is appended in brackets after the best score.
			if(GameState.leagueResultInfo.getRate() > 0) {
				scoreText.setText(GameState.leagueResultInfo.getBestScore() + " (S/R:" + GameState.leagueResultInfo.getRate() + ")");
			}else{
				scoreText.setText("" + GameState.leagueResultInfo.getBestScore());
			}

			// Zero lives used hides the row, one shows a single icon, and two or more show both.
			if(GameState.leagueResultInfo.getLivesUsed() > 0) {
				lifeLayout.setVisibility(View.VISIBLE);
				if (GameState.leagueResultInfo.getLivesUsed() == 1) {
					life1Image.setVisibility(View.VISIBLE);
					life2Image.setVisibility(View.INVISIBLE);
				} else {
					life1Image.setVisibility(View.VISIBLE);
					life2Image.setVisibility(View.VISIBLE);
				}
			}else{
				lifeLayout.setVisibility(View.INVISIBLE);
			}
		}else{
			bottomLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The list stays hidden until showResultList makes it visible again.
	 */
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
	public void show() {
		super.show();
		getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher)context).getWindow().getDecorView().
				getSystemUiVisibility());
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	@Override
	public void onClick(View v) {
		// The touch sound plays on every click before dispatch.
		AppUtils.playSound(context, R.raw.touch);
		switch (v.getId()){
			case R.id.iv_back:
				dismiss();
				break;

			case R.id.ll_daily:
				// The field is set before loadResults, so the adapter built on success uses the
				// new type.
				leagueType = GameState.dailyType;
				selectDailyTab();
				loadResults(GameState.dailyType);
				break;

			case R.id.ll_friend:
				leagueType = GameState.friendsType;
				selectFriendTab();
				loadResults(GameState.friendsType);
				break;

			case R.id.ll_weekly:
				leagueType = GameState.weeklyType;
				clearTabs();
				loadResults(GameState.weeklyType);
				break;
		}
	}
}
