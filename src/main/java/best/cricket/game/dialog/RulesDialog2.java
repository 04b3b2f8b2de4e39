package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.network.GameApi;
import best.cricket.game.utils.AppUtils;

/**
 * Full-screen dialog that loads the rules text for rulesId and shows it in a scrollable TextView,
 * with a back button that closes it.
 */
public class LeagueRulesDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Handler handler;

    private TextView rulesText;

    private String leagueType;
    private ProgressDialog loadingDialog;

    private ImageView backButton;

    public LeagueRulesDialog(Context context, String rulesId) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.leagueType = rulesId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.league_rules_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window stays unfocusable until show() has copied the launcher's system UI visibility
        // onto this window. show() clears the flag again afterwards.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // dimAmount is a fraction from 0 to 1, so 1 dims the content behind the dialog fully.
        params.dimAmount = 1;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    @Override
    public void show() {
        super.show();
        // This needs context to be an AndroidLauncher; any other Context fails with a
        // ClassCastException here.
        getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher) context).getWindow().getDecorView().getSystemUiVisibility());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void initViews() {
        handler = new Handler(Looper.getMainLooper());
        backButton = (ImageView) findViewById(R.id.iv_back);
        rulesText = (TextView) findViewById(R.id.tvRules);
        // Without a movement method, rules longer than the view are cut off and cannot scroll.
        rulesText.setMovementMethod(new ScrollingMovementMethod());
        // This has to run after rulesText is found, because the offline branch writes to it at
        // once.
        loadRules(leagueType);
        backButton.setOnClickListener(this);
    }

    private void loadRules(String leagueId) {
        if(AppUtils.isNetworkAvailable(context)) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.show();
            GameApi api = new GameApi(((AndroidLauncher) context).gameApp);
            api.fetchLeagueRules(leagueId, new ResultCallback<String>() {
                @Override
                public void onSuccess(final String response) {
                    // View updates go through the main-looper handler, since views may only be
                    // touched on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            rulesText.setText(response);
                        }
                    });
                }

                @Override
                public void onFailure(String s) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            rulesText.setText("Please check your internet connection.");
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            rulesText.setText("Please check your internet connection.");
                        }
                    });
                }
            });
        } else {
            // Offline, no progress dialog was created, so there is nothing to dismiss.
            rulesText.setText("Please check your internet connection.");
        }
    }

    @Override
    public void onClick(View view) {
        AppUtils.playSound(context, R.raw.touch);
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
        }
    }
}
