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

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.adapter.LuckyWheelResultAdapter;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.InningsInfo;
import best.cricket.game.utils.AppUtils;

/**
 * Full-screen dialog that fetches lucky wheel results on every show and lists them. If there is
 * nothing to list, it shows a single message instead of the list.
 */
public class LuckyWheelResultDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ImageView cancelButton;

	private Handler handler;

	private Array<InningsInfo> results;
	private ListView resultList;
	private TextView errorMessage;

	private ProgressDialog loadingDialog;

	public LuckyWheelResultDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lucky_wheel_result_dialog);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(context.getResources().getColor(
						R.color.background)));

		setCancelable(true);

		initViews();
	}

	private void initViews() {
		handler = new Handler(Looper.getMainLooper());

		cancelButton = (ImageView) findViewById(R.id.iv_cancel);
		errorMessage = (TextView) findViewById(R.id.tvErrorMessage);
		resultList = (ListView) findViewById(R.id.lv_leagueDataList);

		cancelButton.setOnClickListener(this);
	}

	private void fetchResults() {
		if (AppUtils.isNetworkAvailable(context)) {

			loadingDialog = new ProgressDialog(context);
			loadingDialog.show();

			// The context must be the AndroidLauncher. The constructor accepts any Context, but
			// this cast and the one in show() throw ClassCastException otherwise.
			GameApi gameApi = new GameApi(((AndroidLauncher) context).gameApp);

			gameApi.fetchLuckyWheelResults(new ResultCallback<String>() {
				@Override
				public void onSuccess(final String result) {

					// All three callbacks post to the main looper because they dismiss the
					// progress dialog and change views.
					handler.post(new Runnable() {

						@Override
						public void run() {

							loadingDialog.dismiss();
							results = parseResults(result);
							showResults();
						}
					});
				}

				@Override
				public void onFailure(String message) {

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
		} else
			showError("Please Check your internet connection.");
	}

	private void showResults() {
		// A failed parse (null) shows the same text as a refused request; an empty list the
		// not-participated message.
		if (results == null) {
			showError("Please try again later!");
		} else if (results.size <= 0) {
			showError("You had not participated in \n any contest.");
		} else {
			errorMessage.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			LuckyWheelResultAdapter adapter = new LuckyWheelResultAdapter(
					context, results);
			resultList.setAdapter(adapter);
		}
	}

	/**
	 * Hides the list so that only one of the list or the message is visible.
	 */
	private void showError(final String message) {
		resultList.setVisibility(View.GONE);
		errorMessage.setVisibility(View.VISIBLE);
		errorMessage.setText(message);
	}

	@Override
	public void show() {
		super.show();
		getWindow().getDecorView().setSystemUiVisibility(
				((AndroidLauncher) context).getWindow().getDecorView()
						.getSystemUiVisibility());
		// The flag added in onCreate is cleared only after the launcher's system UI flags are
		// copied. Showing an unfocusable window first lets the dialog take the activity's
		// full-screen state before it gains focus.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// super.show() runs onCreate on the first show, so the handler and views exist before this
		// call. Each show starts a new request and a new progress dialog.
		fetchResults();
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void onClick(View view) {
		AppUtils.playSound(context, R.raw.touch);
		switch (view.getId()) {
		case R.id.iv_cancel:
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Any exception, such as a missing key or a non-numeric score or ranking, discards the whole
	 * list and returns null. A partial list is never returned.
	 */
	private Array<InningsInfo> parseResults(String result) {
		try {
			Array<InningsInfo> inningResult = new Array<>();
			JsonValue.JsonIterator elements = new JsonReader().parse(result).iterator();
			while (elements.hasNext()) {

				JsonValue node = elements.next();
				InningsInfo inningsInfo = new InningsInfo();
				inningsInfo.setDayOfYear(node.getInt(ResponseKeys.dayOfYearKey));
				inningsInfo.setBucket(node.getInt(ResponseKeys.bucketKey));
				inningsInfo.setStrikeRate(Float.valueOf(node
						.getFloat(ResponseKeys.strikeRateKey)));
				inningsInfo.setScore(Integer.valueOf(node
						.getInt(ResponseKeys.scoreKey)));
				inningsInfo
						.setRank(Integer.valueOf(node.getInt(ResponseKeys.rankingKey)));
				inningsInfo.setCreatedTime(node.getLong(ResponseKeys.createdTimeKey));
				inningResult.add(inningsInfo);
			}

			return inningResult;
		} catch (Exception ex) {
			return null;
		}
	}
}
