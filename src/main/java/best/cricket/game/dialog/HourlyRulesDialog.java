/*
 * Lists the hourly contest prize rules in a fullscreen dimmed and blurred dialog, from rules held
 * on GameState.userProfile. bindViews copies them into a new Array, appends a note row and hands
 * the result to RulesAdapter. The back button dismisses the dialog.
 */
package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.adapter.RulesAdapter;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.PrizeRule;
import best.cricket.game.utils.AppUtils;

import com.badlogic.gdx.utils.Array;

public class HourlyRulesDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ImageView backButton;
	private ListView rulesList;

	public HourlyRulesDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hourly_rules_dialog);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		params.dimAmount=1.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bindViews();
	}

	@Override
	public void show() {
		super.show();

		// System UI flags are copied from the launcher window before the unfocusable flag set in
		// onCreate is cleared.
		getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher)context).getWindow().getDecorView().getSystemUiVisibility());
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	private void bindViews() {
		backButton = (ImageView)findViewById(R.id.iv_back);
		rulesList = (ListView)findViewById(R.id.lv_rulesList);
		Array<PrizeRule> rules = new Array<PrizeRule>();

		// If the profile or its rules are null, no adapter is set and the list stays empty, though
		// the back button still works.
		if(GameState.userProfile!= null && GameState.userProfile.getHourlyRules()!= null){
			// addAll copies the elements into the local Array, so the appended note row does not
			// change the profile's own rules array.
			rules.addAll(GameState.userProfile.getHourlyRules());

			// Extra row at the end of the rules list
			PrizeRule noteRow = new PrizeRule();
			// fromRank and toRank are zero, and the row carries only the rules note as its note.
			noteRow.setFromRank(0);			
			noteRow.setToRank(0);
			noteRow.setNote(GameState.userProfile.getRulesNote());
			rules.add(noteRow);

			RulesAdapter adapter = new RulesAdapter(context, rules);
			rulesList.setAdapter(adapter);
		}
		backButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The click sound plays before the id check, for any view using this listener.
		AppUtils.playSound(context, R.raw.touch);
		if (v.getId() == R.id.iv_back) {
			dismiss();
		}
	}

}
