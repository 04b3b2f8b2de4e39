// Stand-in for libGDX Button: a plain replacement with only the members this game calls.
// A button keeps its style (its background is the up drawable, whose minimum size it takes) and its
// checked and disabled states; a click toggles the checked state (unless disabled) before the
// listeners the game adds run, as libGDX's own listener does.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends com.badlogic.gdx.f.a.b.n {
    private ButtonStyle style;
    private boolean checked, disabled;

    protected Button(ButtonStyle p0) {
        style = p0;
        if (p0.a != null) {
            a(p0.a);
            e(p0.a.e(), p0.a.f());
        }
        a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                if (!disabled)
                    Button.this.a(!checked);
            }
        });
    }
    // isChecked()
    public boolean a() { return checked; }
    // setChecked(boolean)
    public void a(boolean p0) { checked = p0; }
    // setDisabled(boolean): the pause state of the hit button
    public void e(boolean p0) { disabled = p0; }
    // isDisabled()
    public boolean isDisabled() { return disabled; }
    // getStyle()
    public ButtonStyle getStyle() { return style; }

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
