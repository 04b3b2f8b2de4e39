/*
 * Displays one hourly league leaderboard, chosen by leagueId and contestId, in a fullscreen dimmed
 * and blurred dialog. show() runs onCreate through super.show(), and bindViews wires the views,
 * starts the CountdownTicker unless hideCountdown is set, and hands the banner views to
 * BannerAdController. loadLeague then fetches the leaderboard through GameApi, and the callbacks
 * post to the main-looper handler. There parseLeague turns the reply into a Session with a list of
 * Record entries, and showLeague fills the pinned own-rank row and the ListView. The ticker
 * rewrites timerView every second until onStop cancels it.
 */
package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import best.cricket.game.adapter.LeagueAdapter;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.Record;
import best.cricket.game.screen.Session;
import best.cricket.game.utils.AppUtils;
import best.cricket.game.utils.BannerAdController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.TimeUtils;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class HourlyLeagueDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ImageView backButton,profileImage,guestImage,prizeImage,bannerImage;
	private RelativeLayout myDetailsLayout,myDetailsBg,bannerAds;
	private TextView nameView,scoreView,rankView,timerView,errorView,prizeView,bannerTitle,bannerText,bannerButton,priceView;

	private Session league;
	private ListView leagueList;
	/**
	 * Kept so that startCountdown can replace a running ticker and onStop can cancel it.
	 */
	private CountdownTicker countdown;
	private boolean hideCountdown;
	private LinearLayout prizeLayout,priceLayout;

	private Handler handler;
	private ProgressDialog loadingDialog;
	/**
	 * Both ids are passed unchanged to fetchHourlyLeagueLeaderboard.
	 */
	private int contestId,leagueId;
	private AdView adView;

	public HourlyLeagueDialog(Context context,int leagueId, int contestId) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.leagueId = leagueId;
		this.contestId =contestId;
	}
	/**
	 * A true hideCountdown leaves the countdown off, because startCountdown runs only when
	 * hideCountdown is false. The other constructor leaves it false.
	 */
	public HourlyLeagueDialog(Context context,int leagueId, int contestId, boolean hideCountdown) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.leagueId = leagueId;
		this.contestId =contestId;
		this.hideCountdown=hideCountdown;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hourly_league_dialog);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// A full dim amount plus the blur flag and a transparent background make everything behind
		// the dialog dark.
		params.dimAmount=1.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bindViews();
	}

	private void bindViews() {
		handler = new Handler(Looper.getMainLooper());
		backButton = (ImageView)findViewById(R.id.iv_back);
		timerView = (TextView)findViewById(R.id.tv_timer);
		errorView = (TextView)findViewById(R.id.tvErrorMessage);
		leagueList = (ListView)findViewById(R.id.lv_leagueDataList);
		guestImage = (ImageView)findViewById(R.id.iv_guest);
		profileImage = (ImageView)findViewById(R.id.iv_profile);
		prizeImage = (ImageView)findViewById(R.id.ivPrize);
		nameView = (TextView)findViewById(R.id.tv_name);
		scoreView= (TextView)findViewById(R.id.tv_score);
		prizeView= (TextView)findViewById(R.id.tv_prize);
		rankView= (TextView)findViewById(R.id.tvRank);
		bannerTitle = (TextView)findViewById(R.id.tv_bannerTitle);
		bannerText = (TextView)findViewById(R.id.tv_bannerText);
		bannerButton = (TextView)findViewById(R.id.tv_bannerButton);
		priceView = (TextView)findViewById(R.id.tv_price);
		bannerImage = (ImageView)findViewById(R.id.iv_bannerImage);
		bannerAds = (RelativeLayout)findViewById(R.id.rl_bannerAds);
		priceLayout = (LinearLayout)findViewById(R.id.ll_price);
		myDetailsLayout = (RelativeLayout)findViewById(R.id.rl_myDetails);
		myDetailsBg = (RelativeLayout)findViewById(R.id.rl_myDetails_bg);
		prizeLayout=(LinearLayout)findViewById(R.id.ll_prize);
		backButton.setOnClickListener(this);
		bannerButton.setOnClickListener(this);
		// The ticker starts during onCreate, before any leaderboard data arrives.
		if(!hideCountdown){
			startCountdown();
		}

		adView = (AdView)findViewById(R.id.adView);

		// The controller is not stored here; it receives the banner views and shares this dialog's
		// handler.
		new BannerAdController(context,bannerTitle,bannerText,bannerButton,priceView,bannerImage,priceLayout,adView,bannerAds,handler);
	}

	/**
	 * Public, and also called on every show(). Each call creates its own ProgressDialog and
	 * GameApi, and the context must be an AndroidLauncher for the cast.
	 */
	public void loadLeague() {

		if (AppUtils.isNetworkAvailable(context)) {

			loadingDialog = new ProgressDialog(context);
			loadingDialog.show();
			GameApi gameApi = new GameApi(((AndroidLauncher)context).gameApp);
			gameApi.fetchHourlyLeagueLeaderboard(leagueId,contestId, new ResultCallback<String>() {
				@Override
				public void onSuccess(final String result) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							loadingDialog.dismiss();
							// parseLeague returns null if the text can't be parsed.
							league = parseLeague(result);
							showLeague();

						}
					});
				}

				@Override
				public void onFailure(String reason) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							showError("Please check your internet.");
						}
					});
				}

				@Override
				public void onError(String message) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							showError("Please try again later!");
						}
					});
				}
			});
		} else {
			showError("Please Check your internet connection.");
		}
	}

	public void showLeague(){
		// If the dialog was dismissed before the reply arrived, nothing is drawn. showError is not
		// guarded this way.
		if(isShowing()){
			// Text that failed to parse, or a reply without the list, shows the same text as a
			// refused request.
			if(league == null || league.getLeaderboard() == null) {
				showError("Please try again later!");
				return;
			}
			leagueList.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.INVISIBLE);

			// The pinned row is filled before the scroll listener and adapter are set, so it is in
			// place for the first onScroll.
			updateMyDetails();	

			leagueList.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
					// Positions are read from the list itself rather than from the callback's
					// parameters.
					int firstPosition = leagueList.getFirstVisiblePosition();
					int lastPosition = leagueList.getLastVisiblePosition();
					// The pinned own-rank row is hidden while the user's own list row is on screen
					if(league.getRank()>0){ 
						// getRank holds the user's rank, so rank - 1 is the user's list
						// position. With rank 12 and rows 3 to 10 visible, 11 is past the last
						// row, so the pinned row is shown. When the user's row is above the
						// visible rows, neither branch changes visibility.
						if(league.getRank()-1 < firstPosition || league.getRank()-1 > lastPosition) {
							if(league.getRank()-1 > firstPosition) {
								myDetailsBg.setVisibility(View.VISIBLE); 
								myDetailsLayout.setVisibility(View.VISIBLE);
							}
						}
						else{
							myDetailsBg.setVisibility(View.GONE); 
						}
					}
				}
			});

			// A new adapter is built on each successful load, replacing any earlier list.
			LeagueAdapter adapter = new LeagueAdapter(context, league.getLeaderboard());
			leagueList.setAdapter(adapter);


		}
	}

	/**
	 * A null name shows the background but hides the detail row. With a name, ranks of 4 or less,
	 * 0 included, hide the background and leave the detail row's visibility as it was. For
	 * example, rank 3 hides the background, while rank 7 shows both and fills them.
	 */
	private void updateMyDetails(){

		if(league.getName()!= null) {
			if(league.getRank()<= 4) {
				myDetailsBg.setVisibility(View.GONE);
			}
			else{
				myDetailsBg.setVisibility(View.VISIBLE);
				myDetailsLayout.setVisibility(View.VISIBLE);

				// getImageUrl holds the profile image URL here, because parseLeague stores the image
				// URL key into it.
				if(league.getImageUrl()!=null){
					guestImage.setVisibility(View.INVISIBLE);
					profileImage.setVisibility(View.VISIBLE);
					Picasso.with(context).load(league.getImageUrl()).placeholder(context.getResources().getDrawable(R.drawable.friends_image)).into(profileImage);
				}
				else{

					guestImage.setVisibility(View.VISIBLE);
					profileImage.setVisibility(View.INVISIBLE);
				}

				nameView.setText(league.getName());
				// Concatenating with "" turns the int rank into text.
				rankView.setText(""+league.getRank());
				// getPrize holds the life prize, and only a positive prize shows the prize row.
				if(league.getPrize()>0){ 
					prizeLayout.setVisibility(View.VISIBLE);
					prizeImage.setImageResource(R.drawable.big_heart);
					prizeView.setText(""+league.getPrize());
				}
				else {

					prizeLayout.setVisibility(View.GONE);
				}

				// A best score of 54 with a rate of 135.5 reads "54 (S/R:135.5)".
				scoreView.setText(league.getBestScore()+" (S/R:"+ league.getRate() +")");
			}
		}
		else{
			myDetailsBg.setVisibility(View.VISIBLE);
			myDetailsLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * INVISIBLE keeps the list's layout space, whereas ContestHistoryDialog uses GONE.
	 */
	private void showError(String message) {
		errorView.setVisibility(View.VISIBLE);
		errorView.setText(message);
		leagueList.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The countdown ends with the dialog.
		if (countdown != null) {
			countdown.cancel();
		}
	}

	/**
	 * Cancelling first ensures that only one ticker writes to timerView.
	 */
	private void startCountdown() {
		if (countdown != null) {
			countdown.cancel();
		}

		// Remaining countdown time in milliseconds
		long timeDiff = GameState.userProfile.getContestEndTime() - TimeUtils.millis() + GameState.userProfile.getContestTimeOffset();

		// onTick fires about once per 1000 ms interval.
		countdown = new CountdownTicker(timeDiff,1000);
		countdown.start();
	}

	class CountdownTicker extends CountDownTimer {

		public CountdownTicker(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// 90,061,000 ms gives days 1, hours 1 (25 % 24), minutes 1 (1501 % 60) and seconds 1,
			// shown as "01D : 01H : 01M". Days are taken modulo 7. Seconds appear only when days
			// is 0.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
			int hours   = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
			int days   = (int) ((millisUntilFinished / (1000 * 60 * 60 * 24)) % 7);
			if(days == 0){
				timerView.setText(twoDigits(hours)+ "H : "+twoDigits(minutes) + "M : "+twoDigits(seconds)+"S");
			}else{
				timerView.setText(twoDigits(days)+ "D : "+twoDigits(hours)+ "H : "+twoDigits(minutes)+"M");
			}
		}
	}

	// Pads values 0-9 with a leading zero
	private String twoDigits(int number) {
		// The "0" is appended up front, and only the default case deletes it. So 7 gives "07", 12
		// gives "12", and -3 gives "-3".
		StringBuffer digits = new StringBuffer();
		digits.append("0");
		switch (number) {
		case 0: digits.append(number); break;
		case 1: digits.append(number); break;
		case 2: digits.append(number); break;
		case 3: digits.append(number); break;
		case 4: digits.append(number); break;
		case 5: digits.append(number); break;
		case 6: digits.append(number); break;
		case 7: digits.append(number); break;
		case 8: digits.append(number); break;
		case 9: digits.append(number); break;
		default: digits.delete(0, 1); digits.append(number); break;
		}
		return digits.toString();	
	}

	@Override
	public void show() {
		super.show();

		getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher)context).getWindow().getDecorView().getSystemUiVisibility());
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		// The leaderboard is refetched on every show, after the window's system UI flags are
		// copied.
		loadLeague();
	}

	@Override
	public void onClick(View v) {
		AppUtils.playSound(context, R.raw.touch);
		if (v.getId() == R.id.iv_back) {
			dismiss();
		}
	}

	/**
	 * Each response key is stored through the Session setter shown. The user's rank goes to
	 * players, the image URL to date, the best score to extras and the life prize to score.
	 * Text that fails to parse gives null.
	 */
	private Session parseLeague(String jsonData) {
		// Any exception during parsing resets this to null, including one thrown after some fields
		// were set.
		Session session = null;
		try {
			JsonReader parser = new JsonReader();
			JsonValue root = parser.parse(jsonData);
			session = new Session();
			// Each root key is optional; an absent key leaves the matching Session field at its
			// default.
			if(root.has(ResponseKeys.nameKey)){
				session.setName(root.getString(ResponseKeys.nameKey));
			}

			if(root.has(ResponseKeys.imageUrlKey)){
				session.setImageUrl(root.getString(ResponseKeys.imageUrlKey));
			}

			if(root.has(ResponseKeys.rankingKey)){
				session.setRank(root.getInt(ResponseKeys.rankingKey));
			}
			if(root.has(ResponseKeys.bestScoreKey)){
				session.setBestScore(root.getInt(ResponseKeys.bestScoreKey));
			}
			if(root.has(ResponseKeys.lifePrizeKey)){
				session.setPrize(root.getInt(ResponseKeys.lifePrizeKey));
			}
			if(root.has(ResponseKeys.strikeRateKey)){
				session.setRate(root.getFloat(ResponseKeys.strikeRateKey));
			}

			if(root.has(ResponseKeys.leagueDataListKey)){
				Array<Record> events = new  Array<Record>();
				// Each leaderboard element becomes one Record. User id and name are read without
				// has() checks, so an entry missing either throws and the parse gives null.
				for(JsonValue.JsonIterator iter= root.get(ResponseKeys.leagueDataListKey).iterator(); iter.hasNext();){
					JsonValue eventEntry = iter.next();
					Record event = new Record();

					event.setUserId(eventEntry.getLong(ResponseKeys.userIdKey));
					event.setName(eventEntry.getString(ResponseKeys.nameKey));
					if(eventEntry.has(ResponseKeys.imageUrlKey)){
						event.setImageUrl(eventEntry.getString(ResponseKeys.imageUrlKey));
					}
					if(eventEntry.has(ResponseKeys.rankingKey)){
						event.setRank(eventEntry.getInt(ResponseKeys.rankingKey));
					}

					if(eventEntry.has(ResponseKeys.winningPrizeKey)){
						event.setPrize(eventEntry.getInt(ResponseKeys.winningPrizeKey));
					}
					if(eventEntry.has(ResponseKeys.bestScoreKey)){
						event.setScore(eventEntry.getInt(ResponseKeys.bestScoreKey));
					}
					// Both prize keys go to setPrize, so the life prize replaces the winning
					// prize when both are present.
					if(eventEntry.has(ResponseKeys.lifePrizeKey)){
						event.setPrize(eventEntry.getInt(ResponseKeys.lifePrizeKey));
					}
					if(eventEntry.has(ResponseKeys.strikeRateKey)){
						event.setStrikeRate(eventEntry.getFloat(ResponseKeys.strikeRateKey));
					}


					// An entry is flagged as the current user only by matching the session's rank,
					// so every entry sharing that rank is flagged.
					if(session.getRank() == event.getRank()){				
						event.setCurrentUser(true);
					}
					else{
						event.setCurrentUser(false);
					}
					events.add(event);
				}
				// Without the list key no leaderboard is set, and showLeague relies on
				// getLeaderboard for that case.
				session.setLeaderboard(events);
			}

			// This logs at error level whenever the parse finishes without an exception.
			Gdx.app.error("League", "Success");

		} catch (Exception e) {
			session = null;
		}
		return session;
	}
}
