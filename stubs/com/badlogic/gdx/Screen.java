// Stand-in for libGDX Screen: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Screen {
    // show()
    void e();
    // render(delta)
    void a(float p0);
    // resize(w,h)
    void a(int p0, int p1);
    // pause()
    void f();
    // resume()
    void g();
    // hide()
    void h();
    // dispose()
    void i();
    // show() REAL name (SplashScreen overrides)
    default void show() { e(); }
    // resize() REAL name (MatchScreen overrides)
    default void resize(int p0, int p1) { a(p0, p1); }
    // dispose() REAL name (MatchScreen, LoadingScreen override)
    default void dispose() { i(); }
}
