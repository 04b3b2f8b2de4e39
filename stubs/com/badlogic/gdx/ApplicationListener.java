// Stand-in for libGDX ApplicationListener: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface ApplicationListener {
    // create()
    void a();
    // resize(w,h)
    void resize(int p0, int p1);
    // render()
    void b();
    // pause()
    void pause();
    // resume()
    void resume();
    // dispose()
    void d();
}
