/*
 * Shows the player's past hourly-league results in a fullscreen dialog that fetches them each time
 * it is shown. show() calls super.show() first, which runs onCreate and bindViews, so the views
 * and the main-looper handler exist before loadContests starts the request. Each GameApi callback
 * posts its work to that handler. The work dismisses the progress dialog, then either parses the
 * JSON array into Stats rows for HourlyResultAdapter or writes a message. showContests and
 * showMessage switch the list and the message view so that only one of them is visible.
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
import android.widget.ListView;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.adapter.HourlyResultAdapter;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.Stats;
import best.cricket.game.utils.AppUtils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class ContestHistoryDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private ImageView cancelButton;
	private ListView listView;
	private TextView messageView;
	
	private Array<Stats> contests;
	private Handler handler;
	private ProgressDialog loadingDialog;
	
	
	public ContestHistoryDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lucky_wheel_result_dialog);
		// The window starts unfocusable. show() copies the launcher's system UI visibility onto
		// this window before it clears the flag, so the dialog takes focus only once it carries
		// the same flags.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.background)));
		setCancelable(true);
		
		bindViews();
	}
	
	private void bindViews() {
		
		// Every fetch callback posts through this handler, so the dismiss and all view changes run
		// on the main looper, whichever thread calls back.
		handler = new Handler(Looper.getMainLooper());
		
		cancelButton = (ImageView)findViewById(R.id.iv_cancel);
		messageView = (TextView)findViewById(R.id.tvErrorMessage);
		listView = (ListView)findViewById(R.id.lv_leagueDataList);
		
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Without a network the list is replaced by a message and no request is sent. The context must
	 * be an AndroidLauncher, or the cast below throws.
	 */
	private void loadContests() {
		if (AppUtils.isNetworkAvailable(context)) {
			loadingDialog = new ProgressDialog(context);
			loadingDialog.show();
			
			GameApi gameApi = new GameApi(((AndroidLauncher)context).gameApp);
			gameApi.fetchHourlyLeagueResults(new ResultCallback<String>() {
				@Override
				public void onSuccess(final String result) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							// contests is assigned on the main thread just before showContests
							// reads it.
							contests = parseContests(result);
							showContests();
						}
					});
				}

				@Override
				public void onFailure(String reason) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							// A failed request and a request that reported an error show different
							// texts.
							showMessage("Please check your internet.");
						}
					});
				}

				@Override
				public void onError(String message) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingDialog.dismiss();
							showMessage("Please try again later!");
						}
					});
				}
			});
		} else {
			showMessage("Please Check your internet connection.");
		}
	}
	
	private void showContests() {
		// The list is made visible first; the null and empty branches below hide it again through
		// showMessage.
		messageView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// parseContests returns null when parsing throws; a malformed response shows the same
		// text as a refused request, an empty history its own message.
		if (contests == null) {
			showMessage("Please try again later!");
		} else if (contests.size <= 0) {
			// A valid but empty JSON array gives an empty list, which lands here rather than in
			// the null branch.
			showMessage("You had not participated in \n any contest.");
		} else {
			HourlyResultAdapter resultAdapter = new HourlyResultAdapter(context, contests);
			listView.setAdapter(resultAdapter);
		}
	}
	
	private void showMessage(String message) {
		listView.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
	}
	
	@Override
	public void show() {
		super.show();
		
        getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher)context).getWindow().getDecorView().getSystemUiVisibility());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The history is fetched on every show, so reopening the dialog reloads it.
        loadContests();
	}
	
	@Override
	public void onClick(View v) {
		// The click sound plays for any view wired to this listener, before the id check.
		AppUtils.playSound(context, R.raw.touch);
		if (v.getId() == R.id.iv_cancel) {
			dismiss();
		}
	}
	
	/**
	 * The root is iterated element by element. The hourly league id is read without has(), so an
	 * entry without it throws and the method returns null. The prize defaults to 0 when absent.
	 * Other missing keys leave the Stats field unset.
	 */
	private Array<Stats> parseContests(String jsonData) {
		try {
			
			Array<Stats> contestList = new Array<Stats>();
			
			JsonReader parser = new JsonReader();
			JsonValue root = parser.parse(jsonData);
			for (JsonValue.JsonIterator iter = root.iterator(); iter.hasNext(); ) {
				JsonValue entry = iter.next();
				Stats contest = new Stats();
				contest.setHourlyLeagueId(entry.getInt(ResponseKeys.hourlyLeagueIdKey));
				if (entry.has(ResponseKeys.dailyLeagueIdKey)) {
					contest.setDailyLeagueId(entry.getInt(ResponseKeys.dailyLeagueIdKey));
				}
				if (entry.has(ResponseKeys.strikeRateKey)) {
					contest.setStrikeRate(entry.getFloat(ResponseKeys.strikeRateKey));
				}
				if (entry.has(ResponseKeys.scoreKey)) {
					contest.setScore(entry.getInt(ResponseKeys.scoreKey));
				}
				
				if (entry.has(ResponseKeys.hourlyLeagueRankingKey)) {
					contest.setRank(entry.getInt(ResponseKeys.hourlyLeagueRankingKey));
				}
				
				if (entry.has(ResponseKeys.hourlyLeaguePrizeKey)) {
					contest.setPrize(entry.getInt(ResponseKeys.hourlyLeaguePrizeKey));
				}
				else{
					contest.setPrize(0);
				}
				
				if (entry.has(ResponseKeys.createdTimeKey)) {
					contest.setCreatedTime(entry.getLong(ResponseKeys.createdTimeKey));
				}
				
				contestList.add(contest);
			}
			
			return contestList;
			
		} catch (Exception e) {
			
		}
		return null;
	}
}
