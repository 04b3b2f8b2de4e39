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
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.data.GameState;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.network.GameApi;
import best.cricket.game.utils.AppUtils;
import best.cricket.game.utils.BannerAdController;
import best.cricket.game.utils.ProgressView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

/**
 * Full-screen contest details. Users with a positive rank see their own details and buttons.
 * Others see banner ads and a pulsing watch-video button. A countdown from getRemainingTime runs,
 * and at its end a video ad request may refresh the content.
 */
public class ContestDetailsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView nameText;
    private TextView rankText;
    private TextView prizeText;
    private ImageView cancelButton;
    private LinearLayout watchVideoButton;
    private TextView bannerBodyText;
    private TextView bannerTitleText;
    private TextView bannerButtonText;
    private TextView priceText;
    private ImageView bannerImage;
    private TextView playersText;
    private TextView winningsText;
    private ImageView guestImage;
    private ImageView profileImage;
    private ProgressView progressView;
    private TextView scoreText;

    private TextView timerText;
    private ContestCountdown countdownTimer;
    private RelativeLayout bannerAdsLayout;
    private LinearLayout priceLayout;
    private ImageView leaderBoardButton;
    private LinearLayout prizeLayout;
    private RelativeLayout myDetailsLayout;
    private RelativeLayout buttonLayout;
    private ImageView reparticipateButton;
    private AdView adView;
    private Handler handler;
    private ImageView aboutButton;
    private ImageView previousResultButton;

    /**
     * context is cast to AndroidLauncher in show(), onClick and loadVideoAd, so any other Context
     * throws ClassCastException there.
     */
    public ContestDetailsDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hourly_details_new);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        // The window stays not focusable until show() has copied the launcher's system UI flags.
        // show() then clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Full dim behind a transparent window background.
        wlmp.dimAmount = 1.0f;

        getWindow().setAttributes(wlmp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    private void initViews() {
        // The handler is created before refreshContent because BannerAdController is given it.
        handler = new Handler(Looper.getMainLooper());
        watchVideoButton = (LinearLayout) findViewById(R.id.ll_watchVideo);
        aboutButton = (ImageView) findViewById(R.id.iv_about);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        previousResultButton = (ImageView) findViewById(R.id.iv_previousResult);
        progressView = (ProgressView) findViewById(R.id.pv_progress);
        winningsText = (TextView) findViewById(R.id.tv_totalWinnings);
        playersText = (TextView) findViewById(R.id.tv_players);
        guestImage = (ImageView) findViewById(R.id.iv_guest);
        profileImage = (ImageView) findViewById(R.id.iv_profile);
        reparticipateButton = (ImageView) findViewById(R.id.iv_reparticipate);
        leaderBoardButton = (ImageView) findViewById(R.id.iv_leaderBoard);
        timerText = (TextView) findViewById(R.id.tv_timer);
        nameText = (TextView) findViewById(R.id.tv_name);
        scoreText = (TextView) findViewById(R.id.tv_score);
        prizeText = (TextView) findViewById(R.id.tv_prize);
        myDetailsLayout = (RelativeLayout) findViewById(R.id.rl_myDetails);
        buttonLayout = (RelativeLayout) findViewById(R.id.rl_btn);
        prizeLayout = (LinearLayout) findViewById(R.id.ll_prize);
        rankText = (TextView) findViewById(R.id.tvRank);
        adView = (AdView) findViewById(R.id.adView);
        bannerTitleText = (TextView) findViewById(R.id.tv_bannerTitle);
        bannerBodyText = (TextView) findViewById(R.id.tv_bannerText);
        bannerButtonText = (TextView) findViewById(R.id.tv_bannerButton);
        priceText = (TextView) findViewById(R.id.tv_price);
        bannerImage = (ImageView) findViewById(R.id.iv_bannerImage);
        bannerAdsLayout = (RelativeLayout) findViewById(R.id.rl_bannerAds);
        priceLayout = (LinearLayout) findViewById(R.id.ll_price);

        // Content is filled before listeners are attached. refreshContent also starts the
        // countdown.
        refreshContent();

        aboutButton.setOnClickListener(this);
        myDetailsLayout.setOnClickListener(this);
        leaderBoardButton.setOnClickListener(this);
        watchVideoButton.setOnClickListener(this);
        reparticipateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        previousResultButton.setOnClickListener(this);
    }

    private void refreshContent() {

        // A zero or negative rank falls to the ad branch.
        if (GameState.userProfile.getRank() > 0) {
            adView.setVisibility(View.GONE);
            bannerAdsLayout.setVisibility(View.GONE);
            myDetailsLayout.setVisibility(View.VISIBLE);
            bindUserProfile();
            buttonLayout.setVisibility(View.VISIBLE);
            watchVideoButton.setVisibility(View.GONE);

        } else {
            myDetailsLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            // The controller is built from these views and the handler. No reference to it is
            // kept.
            new BannerAdController(context, bannerTitleText, bannerBodyText, bannerButtonText, priceText, bannerImage,
                    priceLayout, adView, bannerAdsLayout, handler);
            watchVideoButton.setVisibility(View.VISIBLE);
            pulseView(watchVideoButton, 1f, 1.1f);

        }

        int maxValue = GameState.userProfile.getMaxParticipants();
        int currentValue = GameState.userProfile.getParticipants();
        // Clamping keeps the bar at most 100: 150 of 200 gives 75, and 250 of 200 gives 100. A
        // capacity of 0 with a non-negative count gives 0/0f, which is NaN and casts to 0.
        currentValue = currentValue > maxValue ? maxValue: currentValue;
        int intProgress = (int) ((currentValue / (float) maxValue) * 100);
        progressView.animateTo(intProgress);

        // Uses the unclamped count, so the text can exceed capacity.
        playersText.setText(GameState.userProfile.getParticipants() + " Players");
        winningsText.setText("Total Winnings: " + GameState.userProfile.getTotalWinnings());

        restartTimer();
    }

    private void bindUserProfile() {
        if (GameState.userProfile.getAvatarUrl() != null) {
            // INVISIBLE rather than GONE keeps both image slots in the layout, so switching
            // between them does not shift the other views.
            guestImage.setVisibility(View.INVISIBLE);
            profileImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(GameState.userProfile.getAvatarUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.friends_image))
                    .into(profileImage);
        } else {
            guestImage.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.INVISIBLE);
        }

        nameText.setText(GameState.userProfile.getName());
        rankText.setText("" + GameState.userProfile.getRank());
        if (GameState.userProfile.getPrize() > 0) {
            prizeLayout.setVisibility(View.VISIBLE);
            prizeText.setText("" + GameState.userProfile.getPrize());
        } else {
            prizeLayout.setVisibility(View.GONE);
        }
        // A score of 120 with a ratio of 150 reads "120 (S/R:150)".
        scoreText.setText(GameState.userProfile.getLeagueScore() + " (S/R:" + GameState.userProfile.getSrRatio() + ")");
    }

    public void pulseView(View pulseView, float from, float to) {
        // Scales about the view's centre, from 1 to 1.1 gives 10% growth, 700 ms per pass,
        // repeating without end.
        Animation pulseAnimation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(700);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseView.startAnimation(pulseAnimation);
    }

    @Override
    public void show() {
        super.show();
        // The launcher's system UI flags are copied while the window is still not focusable. The
        // flag is then cleared so the dialog can take focus.
        int flags = ((AndroidLauncher) context).getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown ends with the dialog.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    private void restartTimer() {
        // Cancelling first keeps only one countdown ticking.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The remaining time is taken as milliseconds, with one tick every 1000 ms.
        Long msteps = (long) GameState.userProfile.getContestEndTime();
        countdownTimer = new ContestCountdown(msteps, 1000);
        countdownTimer.start();
    }

    // Pads values below 10 with a leading zero.
    private String formatTwoDigits(int text) {
        // Only 0 to 9 keep the prepended zero: 7 gives "07", 42 gives "42", and -3 gives "-3". The
        // default case removes the zero.
        StringBuffer buffer = new StringBuffer();
        buffer.append("0");
        switch (text) {
            case 0:
                buffer.append(text);
                break;
            case 1:
                buffer.append(text);
                break;
            case 2:
                buffer.append(text);
                break;
            case 3:
                buffer.append(text);
                break;
            case 4:
                buffer.append(text);
                break;
            case 5:
                buffer.append(text);
                break;
            case 6:
                buffer.append(text);
                break;
            case 7:
                buffer.append(text);
                break;
            case 8:
                buffer.append(text);
                break;
            case 9:
                buffer.append(text);
                break;
            default:
                buffer.delete(0, 1);
                buffer.append(text);
                break;
        }
        return buffer.toString();
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for any view, including IDs that match no case.
        AppUtils.playSound(context, R.raw.touch);
        switch (v.getId()) {

            case R.id.iv_about:
                new HourlyRulesDialog(context).show();
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.iv_leaderBoard:
                // Leaderboard and my-details both open the same league dialog: the day's league id,
                // then the hourly contest's id, as the history rows pass them.
                new HourlyLeagueDialog(context, GameState.userProfile.getDailyLeagueId(), GameState.userProfile.getHourlyLeagueId()).show();
                break;
            case R.id.iv_previousResult:
                new ContestHistoryDialog(context).show();
                break;
            case R.id.iv_reparticipate:
                // The dialog is dismissed only when isFeatureEnabled returns true. Otherwise it
                // stays open and shows a toast. The watch-video case behaves the same.
                if (((AndroidLauncher) context).platformServices.showRewardedVideo(GameState.leagueEntryReward)) {
                    dismiss();
                } else {
                    ((AndroidLauncher) context).platformServices.showToast("video not available!");
                }
                break;
            case R.id.ll_watchVideo:
                if (((AndroidLauncher) context).platformServices.showRewardedVideo(GameState.leagueEntryReward)) {
                    dismiss();
                } else {
                    ((AndroidLauncher) context).platformServices.showToast("video not available!");
                }
                break;
            case R.id.rl_myDetails:
                new HourlyLeagueDialog(context, GameState.userProfile.getDailyLeagueId(), GameState.userProfile.getHourlyLeagueId()).show();
                break;
            default:
                break;
        }
    }

    private void reloadProfile() {
        // Without a network nothing happens. The timer stays finished, with the last tick's text
        // showing.
        if (AppUtils.isNetworkAvailable(context)) {
            new GameApi(((AndroidLauncher) context).gameApp).fetchHourlyLeagueInfo(new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback can arrive after dismissal, so content is refreshed
                            // only while the dialog is showing. refreshContent restarts the timer
                            // as well.
                            if (isShowing()) {
                                restartTimer();
                                refreshContent();
                            }
                        }
                    });

                }

                @Override
                public void onFailure(String error) {
                    // Failure and error leave the dialog unchanged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        }
    }

    class ContestCountdown extends CountDownTimer {

        public ContestCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long msUntilFinished) {
            // Only minutes and seconds are shown. An hour or more shows just the minutes within
            // the hour: 3,725,000 ms displays "02m : 05s".
            int remainingSeconds = (int) (msUntilFinished / 1000) % 60;
            int remaining_minutes = (int) ((msUntilFinished / (1000 * 60)) % 60);
            long remaining_hours = (msUntilFinished / (1000 * 60 * 60)) % 24;
            long remaining_days = (msUntilFinished / (1000 * 60 * 60 * 24)) % 7;

            timerText.setText(formatTwoDigits(remaining_minutes) + "m : " + formatTwoDigits(remainingSeconds) + "s");
        }

        @Override
        public void onFinish() {
            // The end of the countdown triggers the ad request. Success restarts it with a fresh
            // remaining time.
            reloadProfile();
        }
    }
}
