// Stand-in for libGDX Group: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.f.a.b_2 {
    // addActor
    public void b(com.badlogic.gdx.scenes.scene2d.Actor p0) {  }
    // setTransform(boolean)
    public void d(boolean p0) {  }
    // clearChildren()/clear()
    public void x() {  }
}
