// Stand-in for libGDX Button: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends com.badlogic.gdx.f.a.b.n {
    // isChecked()
    public boolean a() { return false; }
    // setChecked(boolean)
    public void a(boolean p0) {  }
    // setDisabled(boolean)?
    public void b(boolean p0) {  }
    // ?(boolean)
    public void e(boolean p0) {  }

    public static class ButtonStyle {
        // up
        public com.badlogic.gdx.f.a.c.g a;
        // down
        public com.badlogic.gdx.f.a.c.g b;
        // checked
        public com.badlogic.gdx.f.a.c.g d;
        // disabled
        public com.badlogic.gdx.f.a.c.g f;
        // pressedOffsetX
        public float g;
        // pressedOffsetY
        public float h;
    }
}
