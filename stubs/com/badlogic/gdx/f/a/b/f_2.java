// Stand-in for libGDX ImageButton (obfuscated name): a plain replacement with only the members this game calls.
// An image button shows its image drawable in an Image child: imageChecked while checked (if set),
// else imageUp. Without a background it takes the size of imageUp.
package com.badlogic.gdx.f.a.b;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    private final e_2 image = new e_2();

    // ImageButton(Drawable up)
    public f_2(com.badlogic.gdx.f.a.c.g p0) {
        this(p0, null, null);
    }
    // ImageButton(up, down)
    public f_2(com.badlogic.gdx.f.a.c.g p0, com.badlogic.gdx.f.a.c.g p1) {
        this(p0, p1, null);
    }
    // ImageButton(up, down, checked)
    public f_2(com.badlogic.gdx.f.a.c.g p0, com.badlogic.gdx.f.a.c.g p1, com.badlogic.gdx.f.a.c.g p2) {
        this(style(p0, p1, p2));
    }
    // ImageButton(ImageButtonStyle)
    public f_2(com.badlogic.gdx.f.a.b.f_2.a_2 p0) {
        super(p0);
        a(image);
        updateImage();
        if (p0.a == null && p0.m != null)
            e(p0.m.e(), p0.m.f());
    }

    private static a_2 style(com.badlogic.gdx.f.a.c.g up, com.badlogic.gdx.f.a.c.g down, com.badlogic.gdx.f.a.c.g checked) {
        a_2 style = new a_2();
        style.m = up;
        style.n = down;
        style.p = checked;
        return style;
    }

    // setChecked(boolean)
    @Override
    public void a(boolean p0) {
        super.a(p0);
        updateImage();
    }

    private void updateImage() {
        a_2 style = (a_2) getStyle();
        image.a(a() && style.p != null ? style.p : style.m);
    }

    public static class a_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
        public a_2() {
        }
        // imageUp
        public com.badlogic.gdx.f.a.c.g m;
        // imageDown
        public com.badlogic.gdx.f.a.c.g n;
        // imageChecked
        public com.badlogic.gdx.f.a.c.g p;
    }
}
