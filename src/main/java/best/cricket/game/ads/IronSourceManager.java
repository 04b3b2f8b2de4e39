package best.cricket.game.ads;

import android.content.Context;
import android.os.AsyncTask;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.core.SettingsStore;

import com.ironsource.c.d.k;
import com.ironsource.c.e.j;
import com.ironsource.c.e.o;
import com.ironsource.c.e.s;

public class IronSourceManager implements j, o, s {

  private static IronSourceManager instance;
  private String appKey = "YOUR_IRONSOURCE_APP_KEY";
  private Context context;
  private int pendingRewardId;

  private IronSourceManager(Context context) {
    this.context = context;
    init();
  }

  public static IronSourceManager getInstance(Context context) {
    if (instance == null) {
      instance = new IronSourceManager(context);
    }
    return instance;
  }

  public static void reset() {
    instance = null;
  }

  public void init() {
    startInitTask();
  }

  private void startInitTask() {
    new AsyncTask<Void, Void, String>() {
      @Override
      protected String doInBackground(Void... voids) {
        return com.ironsource.c.j.a((AndroidLauncher) context);
      }

      @Override
      protected void onPostExecute(String userId) {
        initSdk(appKey, SettingsStore.getInstance().getUserId());
      }
    }.execute();
  }

  private void initSdk(String appKey, String userId) {
    com.ironsource.c.j.a((o) this);
    com.ironsource.c.j.a((s) this);
    com.ironsource.c.j.a((j) this);
    com.ironsource.adapters.supersonicads.a_2.a().a(false);

    com.ironsource.c.j.a(userId);
    com.ironsource.c.j.a((AndroidLauncher) context, appKey);
  }

  public void showInterstitial() {
    if (com.ironsource.c.j.d()) {
      com.ironsource.c.j.c();
    }
  }

  public boolean showRewardedVideo(int rewardId) {
    if (com.ironsource.c.j.b()) {
      pendingRewardId = rewardId;
      com.ironsource.c.j.a();
      return true;
    }
    return false;
  }

  @Override
  public void d() {
  }

  @Override
  public boolean a(int first, int second, boolean b) {
    return false;
  }

  @Override
  public void a(com.ironsource.c.c.b_2 error) {
  }

  @Override
  public void e() {
  }

  @Override
  public void f() {
  }

  @Override
  public void g() {
  }

  @Override
  public void h() {
  }

  @Override
  public void i() {

  }

  @Override
  public void d(com.ironsource.c.c.b_2 error) {
  }

  @Override
  public void e(com.ironsource.c.c.b_2 error) {
  }

  @Override
  public void j() {
  }

  @Override
  public void a(k placementInfo) {
    // the placement grants the pending reward
    ((AndroidLauncher) context).handleFlagEvent(pendingRewardId);
  }

  @Override
  public void k() {
  }

  @Override
  public void l() {
  }

  @Override
  public void b(k placementInfo) {
  }

  @Override
  public void a(boolean b) {
  }

  @Override
  public void b(boolean b) {
  }

  @Override
  public void b(com.ironsource.c.c.b_2 error) {
  }

  @Override
  public void c(com.ironsource.c.c.b_2 error) {
  }
}
