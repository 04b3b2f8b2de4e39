// Stand-in for libGDX Stack (obfuscated name): a plain replacement with only the members this game calls.
// A stack holds its children one over the other; no layout is computed.
package com.badlogic.gdx.f.a.b;

public class m extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    public m() {
    }
    // add(Actor)
    public void a(com.badlogic.gdx.scenes.scene2d.Actor p0) { b(p0); }
}
