/*
 * Builds and fills a league leaderboard dialog. show() either calls loadLeague, which fetches the
 * leaderboard JSON through GameApi, or parses friendResponse directly. Both paths go through
 * parseLeague, which turns the JSON into a Session holding header fields and an Array of Record,
 * and then populateList, which fills the pinned own-row header, the player count and the list
 * adapter. populateList also changes shared GameState: it can mark the league full and notify the
 * WheelContestDialog listener, raise the stored player count, or set isCashContestActive.
 * dismiss() later opens the wheel contest on the HomeScreen when leagueFull was set. Network
 * replies reach the UI thread through a main-looper Handler, and game-state changes reach the game
 * thread through Gdx.app.postRunnable.
 */
package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import best.cricket.game.adapter.LuckyWheelLeagueAdapter;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.Record;
import best.cricket.game.screen.Session;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.utils.AppUtils;
import best.cricket.game.utils.BannerAdController;

/**
 * Full-screen league standings dialog. It shows own leagues by seasonId and leagueId, with or
 * without isFriend. With friendResponse it shows a response string passed in, without any
 * network call.
 */
public class LuckyWheelLeagueDialog extends Dialog implements View.OnClickListener {

    /**
     * Cast to AndroidLauncher for its window, its gameApp and the GameApi, so it must be that
     * activity.
     */
    private Context context;
    private Handler handler;
    /**
     * Both values are sent to fetchLuckyWheelLeaderboard. leagueId is also compared with
     * GameState.luckyWheelContest.getBucket() to decide whether the stored player count may rise.
     */
    private int leagueId, seasonId;
    /**
     * Set by parseLeague and read by populateList, updateHeader and the scroll listener. It is
     * null when parsing failed.
     */
    private Session league;
    private ImageView backButton, guestImage, luckyWheelImage, profileImage, bannerImage;
    private TextView errorText, timerText, bannerTitle, bannerText, bannerButton, priceText, nameText, rankText, playingText, scoreText;
    private ListView playerList;
    private ProgressDialog loadingDialog;
    private RelativeLayout myDetailsLayout, myDetailsBg, bannerAdsLayout;
    private LinearLayout priceLayout;
    /**
     * Receives enterSuccess and onLeagueFull when the league is found full. It receives refresh
     * when the player count grows.
     */
    private WheelContestDialog listener;
    /**
     * populateList sets leagueFull and dismiss() reads and clears it. isFriend skips the GameState
     * updates and is passed on to the adapter.
     */
    private boolean leagueFull, isFriend;
    /**
     * A non-null value selects friend mode in show(), parseLeague and populateList.
     */
    private String friendResponse;
    private AdView adView;

    /**
     * With this constructor isFriend stays false and friendResponse stays null, so the dialog
     * fetches its own league and may update GameState.
     */
    public LuckyWheelLeagueDialog(Context context, int leagueId, int seasonId) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    /**
     * friendResponse is handed to parseLeague as the response text. show() parses it directly and
     * reads the object under ResponseKeys.leaderboardKey.
     */
    public LuckyWheelLeagueDialog(Context context, String friendResponse) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.friendResponse = friendResponse;
    }

    /**
     * With isFriend true the leaderboard is still fetched over the network, but populateList skips
     * both the full-league check and the friend-mode cash flag.
     */
    public LuckyWheelLeagueDialog(Context context, int leagueId, int seasonId, boolean isFriend) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.isFriend = isFriend;
    }

    /**
     * Must be set before the reply arrives for onLeagueFull or refresh to reach it; a null
     * listener is skipped.
     */
    public void setListener(WheelContestDialog listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lucky_wheel_league_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Cleared again in show() once the launcher's system UI flags have been copied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.dimAmount = 1;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    private void initViews() {
        handler = new Handler(Looper.getMainLooper());
        backButton = (ImageView) findViewById(R.id.iv_back);
        errorText = (TextView) findViewById(R.id.tvErrorMessage);
        playerList = (ListView) findViewById(R.id.lv_leagueDataList);

        guestImage = (ImageView) findViewById(R.id.iv_guest);
        luckyWheelImage = (ImageView) findViewById(R.id.iv_luckyWheel);
        profileImage = (ImageView) findViewById(R.id.iv_profile);
        nameText = (TextView) findViewById(R.id.tv_name);
        scoreText = (TextView) findViewById(R.id.tv_score);
        playingText = (TextView) findViewById(R.id.tv_playing);
        rankText = (TextView) findViewById(R.id.tvRank);

        bannerTitle = (TextView) findViewById(R.id.tv_bannerTitle);
        bannerText = (TextView) findViewById(R.id.tv_bannerText);
        bannerButton = (TextView) findViewById(R.id.tv_bannerButton);
        priceText = (TextView) findViewById(R.id.tv_price);
        timerText = (TextView) findViewById(R.id.tv_timer);
        bannerImage = (ImageView) findViewById(R.id.iv_bannerImage);
        bannerAdsLayout = (RelativeLayout) findViewById(R.id.rl_bannerAds);
        priceLayout = (LinearLayout) findViewById(R.id.ll_price);
        myDetailsLayout = (RelativeLayout) findViewById(R.id.rl_myDetails);
        myDetailsBg = (RelativeLayout) findViewById(R.id.rl_myDetails_bg);

        backButton.setOnClickListener(this);
        bannerButton.setOnClickListener(this);

        //Banner Initialization
        adView = (AdView) findViewById(R.id.adView);
        // The controller receives the banner views, the AdView and the handler; no reference to it
        // is kept here.
        new BannerAdController(context, bannerTitle, bannerText, bannerButton, priceText, bannerImage, priceLayout, adView, bannerAdsLayout, handler);
    }

    /**
     * Called from show() when no friendResponse was given; the progress dialog exists only on the
     * online path.
     */
    public void loadLeague() {
        if(AppUtils.isNetworkAvailable(context)) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.show();
            GameApi api = new GameApi(((AndroidLauncher) context).gameApp);
            api.fetchLuckyWheelLeaderboard(seasonId, leagueId, new ResultCallback<String>() {
                @Override
                public void onSuccess(final String response) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // parseLeague can return null, and populateList turns that into an
                            // error message.
                            league = parseLeague(response);
                            populateList();
                        }
                    });
                }

                @Override
                public void onFailure(String reason) {
                    // A refused request and an error show different texts ("check your internet"
                    // versus "try again later").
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

    public void populateList() {
        // A reply that arrives after the dialog was dismissed changes no views and no game state.
        if(isShowing()) {
            // Text that failed to parse, or a reply without the list, shows the same text as a
            // refused request.
            if(league == null || league.getLeaderboard() == null) {
                showError("Please try again later!");
                return;
            }
            playerList.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            updateHeader();
            // setOnScrollListener replaces any earlier listener, so repeated calls leave a single
            // one.
            playerList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // getRank() holds the own entry's rank from rankingKey, and row
                    // getRank() - 1 is treated as the own row. With 7, position 6 hides the
                    // pinned row while it lies between the first and last visible positions. It is
                    // shown again once the first visible position is above 6. When the first
                    // visible position is past 6, the pinned row keeps its state.
                    int firstListItemPosition = playerList.getFirstVisiblePosition();
                    int lastListItemPosition = playerList.getLastVisiblePosition();

                    // hide the pinned own row while the own entry is visible in the list
                    if (league.getRank() > 0) {
                        if (league.getRank() -1 >= firstListItemPosition && league.getRank() -1 <= lastListItemPosition) {
                            myDetailsBg.setVisibility(View.GONE);
                        } else if (league.getRank() -1 > firstListItemPosition) {
                            myDetailsBg.setVisibility(View.VISIBLE);
                            myDetailsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // With league.getEvents().size = 3 and getMaxPlayers() = 5, this reads "Players: 3/5".
            timerText.setText("Players: " + league.getLeaderboard().size + "/" + GameState.luckyWheelContest.getMaxPlayers());

            // Own-league mode only: neither a friendResponse nor isFriend is set.
            if(friendResponse == null && !isFriend) {
                // a league with five entries of which none is still playing is finished
                if(league.getLeaderboard().size == 5) {
                    leagueFull = true;
                    for( int i = 0; i < league.getLeaderboard().size; i++) {
                        Record record = league.getLeaderboard().get(i);
                        if( record.isPlaying()) {
                            leagueFull = false;
                        }
                    }
                    if(leagueFull) {
                        if(listener != null) {
                            // enterSuccess is set before onLeagueFull is called, so the listener
                            // can already see it during that call.
                            listener.enterSuccess = true;
                            listener.onLeagueFull();
                        }
                    }
                }

                // This applies only to the current league, when the count grew past the stored
                // player count and the league is not finished. The update and the refresh are
                // handed to Gdx.app.postRunnable rather than run here.
                if (leagueId == GameState.luckyWheelContest.getBucket() && league.getLeaderboard().size > GameState.luckyWheelContest.getPlayerCount() && !leagueFull) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            GameState.luckyWheelContest.setPlayerCount(league.getLeaderboard().size);
                            if(LuckyWheelLeagueDialog.this.listener != null) {
                                LuckyWheelLeagueDialog.this.listener.refresh();
                            }
                        }
                    });
                }
            } else {
                // In friend mode, five records with any record still isPlaying() set
                // isCashContestActive. This code never clears it.
                if(friendResponse != null && league.getLeaderboard().size == 5) {
                    for( int i = 0; i < league.getLeaderboard().size; i++) {
                        Record record = league.getLeaderboard().get(i);
                        if( record.isPlaying()) {
                            GameState.isCashContestActive = true;
                        }
                    }
                }
            }

            // A new adapter over the whole leaderboard is set on every call, replacing the
            // previous one.
            LuckyWheelLeagueAdapter adapter = new LuckyWheelLeagueAdapter(context, league.getLeaderboard(), isFriend);
            playerList.setAdapter(adapter);
        }
    }

    /**
     * Fills the pinned own-row bar from the league header. With no name, the background shows
     * without the details. With a rank of 4 or less the bar is hidden, and myDetailsLayout keeps
     * its earlier state. For rank 7, name "A", best score 120 and rate 85.5, it shows "A", "7" and
     * "120 (S/R:85.5)".
     */
    private void updateHeader() {
        if(league.getName() == null) {
            myDetailsBg.setVisibility(View.VISIBLE);
            myDetailsLayout.setVisibility(View.GONE);
            return;
        }
        if(league.getRank() <= 4) {
            myDetailsBg.setVisibility(View.GONE);
        } else {
            myDetailsBg.setVisibility(View.VISIBLE);
            myDetailsLayout.setVisibility(View.VISIBLE);
            if(league.getImageUrl() != null) {
                guestImage.setVisibility(View.INVISIBLE);
                profileImage.setVisibility(View.VISIBLE);
                // The friends_image drawable is shown while Picasso loads the profile picture into
                // profileImage.
                Picasso.with(context).load(league.getImageUrl()).placeholder(context.getResources().getDrawable(R.drawable.friends_image)).into(profileImage);
            } else {
                guestImage.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.INVISIBLE);
            }
            nameText.setText(league.getName());
            rankText.setText("" + league.getRank());
            playingText.setVisibility(View.GONE);
            scoreText.setVisibility(View.VISIBLE);
            scoreText.setText(league.getBestScore() + " (S/R:" + league.getRate() + ")");
            // The lucky wheel badge shows only for rank 1. A paytm user with a verified mobile or
            // email gets the paytm drawable, and anyone else gets the life drawable.
            if(league.getRank() != 1) {
                luckyWheelImage.setVisibility(View.GONE);
            } else {
                luckyWheelImage.setVisibility(View.VISIBLE);
                if (GameState.userProfile.isPaytmUser() && (GameState.userProfile.isMobileVerified() || GameState.userProfile.isEmailVerified())) {
                    luckyWheelImage.setBackgroundResource(R.drawable.lucky_wheel_paytm);
                } else {
                    luckyWheelImage.setBackgroundResource(R.drawable.lucky_wheel_life);
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout, so the error text does not
     * shift it.
     */
    private void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        playerList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Copies the launcher's system UI flags first and only then clears FLAG_NOT_FOCUSABLE, as
        // in onCreate's setup.
        getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher) context).getWindow().getDecorView().getSystemUiVisibility());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Friend mode needs no network call. After the list is filled, a Runnable is passed to
        // Timer.schedule with 0.5f, and it sets a new HomeScreen on gameApp through Gdx.app.postRunnable.
        if(friendResponse == null) {
            loadLeague();
        } else {
            league = parseLeague(friendResponse);
            populateList();
            // The delay passed to Timer.schedule is in seconds, so the HomeScreen is set half a
            // second after the list is filled.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            ((AndroidLauncher) context).gameApp.setScreen(new HomeScreen(((AndroidLauncher) context).gameApp));
                        }
                    });
                }
            }, 0.5f);
        }
    }

    @Override
    public void onClick(View view) {
        // Only iv_back acts; any other click only plays the touch sound.
        AppUtils.playSound(context, R.raw.touch);
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    /**
     * In friend mode the data lies under leaderboardKey; otherwise it is the root. Every league
     * key is optional. Each record reads userIdKey and nameKey without checking. Any exception is
     * caught, and the result is then null.
     */
    private Session parseLeague(String response) {
        Session session = null;
        JsonValue entry;
        JsonValue root;
        try {
            // friendResponse decides the branch even when the text comes from the network, since
            // both callers read the same field.
            if(friendResponse != null) {
                JsonReader jsonReader = new JsonReader();
                root = jsonReader.parse(response);
                // JsonValue.get returns null for a missing key, so a reply without leaderboardKey
                // fails at the next root.has and the method returns null.
                root = root.get(ResponseKeys.leaderboardKey);
            } else {
                JsonReader jsonReader = new JsonReader();
                root = jsonReader.parse(response);
            }

            // The session exists before any optional field is read, so a root with none of the
            // keys gives a session with no leaderboard, and populateList then reports an error.
            session = new Session();
            if(root.has(ResponseKeys.nameKey)) {
                session.setName(root.getString(ResponseKeys.nameKey));
            }
            if(root.has(ResponseKeys.imageUrlKey)) {
                session.setImageUrl(root.getString(ResponseKeys.imageUrlKey));
            }
            if(root.has(ResponseKeys.rankingKey)) {
                session.setRank(root.getInt(ResponseKeys.rankingKey));
            }
            if(root.has(ResponseKeys.bestScoreKey)) {
                session.setBestScore(root.getInt(ResponseKeys.bestScoreKey));
            }
            if(root.has(ResponseKeys.lifePrizeKey)) {
                session.setPrize(root.getInt(ResponseKeys.lifePrizeKey));
            }
            if(root.has(ResponseKeys.strikeRateKey)) {
                session.setRate(root.getFloat(ResponseKeys.strikeRateKey));
            }
            if(root.has(ResponseKeys.leagueDataListKey)) {
                Array<Record> records = new Array<Record>();
                for (JsonValue.JsonIterator iter = root.get(ResponseKeys.leagueDataListKey).iterator(); iter.hasNext(); ) {
                    entry = iter.next();
                    Record record = new Record();
                    // getLong and getString throw on a missing key, so one malformed record makes
                    // the whole result null, not only that record.
                    record.setUserId(entry.getLong(ResponseKeys.userIdKey));
                    record.setName(entry.getString(ResponseKeys.nameKey));
                    if(entry.has(ResponseKeys.imageUrlKey)) {
                        record.setImageUrl(entry.getString(ResponseKeys.imageUrlKey));
                    }
                    if(entry.has(ResponseKeys.rankingKey)) {
                        record.setRank(entry.getInt(ResponseKeys.rankingKey));
                    }
                    if(entry.has(ResponseKeys.winningPrizeKey)) {
                        record.setPrize(entry.getInt(ResponseKeys.winningPrizeKey));
                    }
                    if(entry.has(ResponseKeys.bestScoreKey)) {
                        record.setScore(entry.getInt(ResponseKeys.bestScoreKey));
                    }
                    if(entry.has(ResponseKeys.lifePrizeKey)) {
                        // When both winningPrizeKey and lifePrizeKey are present, this later
                        // setPrize overwrites the winning prize.
                        record.setPrize(entry.getInt(ResponseKeys.lifePrizeKey));
                    }
                    if(entry.has(ResponseKeys.strikeRateKey)) {
                        record.setStrikeRate(entry.getFloat(ResponseKeys.strikeRateKey));
                    }
                    if(entry.has(ResponseKeys.playingKey)) {
                        record.setPlaying(entry.getBoolean(ResponseKeys.playingKey));
                    }
                    // A record is marked as the current user when its rankingKey value equals the
                    // league's getRank().
                    if(session.getRank() == record.getRank()) {
                        record.setCurrentUser(true);
                    } else {
                        record.setCurrentUser(false);
                    }
                    records.add(record);
                }
                session.setLeaderboard(records);
            }
            // Logs through the error channel under the tag "League" even though parsing succeeded.
            Gdx.app.error("League",  "Success");
        } catch( Exception e) {
            session = null;
        }
        return session;
    }

    @Override
    public void onBackPressed() {
        // The back key goes through dismiss(), so the leagueFull follow-up also runs when leaving
        // that way.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // leagueFull is cleared first, so a second dismiss() posts nothing. openWheelContest runs only
        // if the current screen is a HomeScreen.
        if(leagueFull) {
            leagueFull = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if( ((AndroidLauncher) context).gameApp.getScreen() instanceof HomeScreen) {
                        ((HomeScreen) ((AndroidLauncher) context).gameApp.getScreen()).openWheelContest();
                    }
                }
            });
        }
    }
}
