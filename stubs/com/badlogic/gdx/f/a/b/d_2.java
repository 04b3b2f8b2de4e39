// Stand-in for libGDX Dialog (obfuscated name): a plain replacement with only the members this game calls.
// A dialog is a table holding a content table. show(stage) adds it to the stage (sized to its
// preferred size) and gives it the keyboard focus; hide (c()) hands the focus back and removes it
// after a 0.4 s fade. A key registered with key(keycode, result) hands its result to the result
// hook a(Object) and takes the key. It does not extend Window: its subclasses must not inherit a
// member class a_2.
package com.badlogic.gdx.f.a.b;

public class d_2 extends com.badlogic.gdx.f.a.b.n {
    private final com.badlogic.gdx.scenes.scene2d.ui.Table contentTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
    private com.badlogic.gdx.f.a.b.u.a_2 style;
    private boolean movable = true;
    private com.badlogic.gdx.scenes.scene2d.Actor previousKeyboardFocus;

    protected d_2() {
        a(contentTable);
    }
    // Dialog(title, WindowStyle)
    public d_2(java.lang.String p0, com.badlogic.gdx.f.a.b.u.a_2 p1) {
        this();
        style = p1;
    }
    // getContentTable()
    public n o() { return contentTable; }
    // getContentTable (real name)
    public com.badlogic.gdx.scenes.scene2d.ui.Table getContentTable() { return contentTable; }
    // getStyle(): the WindowStyle
    public com.badlogic.gdx.f.a.b.u.a_2 ag() { return style; }
    // show(Stage) (overridden by BaseMenu)
    public com.badlogic.gdx.f.a.b.d_2 a(com.badlogic.gdx.f.a.h p0) {
        if (hideAction != null) {
            a(hideAction);
            hideAction = null;
            getColor().a = 1;
        }
        previousKeyboardFocus = p0.getKeyboardFocus();
        p0.b(this);
        e(f(), g());
        p0.setKeyboardFocus(this);
        return this;
    }
    // show(Stage) (REAL name; called on BaseMenu subclasses)
    public com.badlogic.gdx.f.a.b.d_2 show(com.badlogic.gdx.f.a.h p0) { return a(p0); }
    // hide() (overridden; calls super)
    public void c() {
        com.badlogic.gdx.f.a.h stage = getStage();
        if (stage != null && stage.getKeyboardFocus() == this)
            stage.setKeyboardFocus(previousKeyboardFocus != null && previousKeyboardFocus.getStage() == stage ? previousKeyboardFocus : null);
        previousKeyboardFocus = null;
        // as in libGDX, the dialog fades out over 0.4 s and only then leaves the stage
        hideAction = com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(0.4f),
                com.badlogic.gdx.f.a.a.a_2.a(this::remove));
        b(hideAction);
    }
    private com.badlogic.gdx.f.a.a_2 hideAction;
    // hide (real name)
    public void hide() { c(); }
    // getPrefWidth() (overridden): no layout, so a dialog has no preferred width of its own
    public float f() { return 0; }
    // getPrefHeight() (overridden): no layout, so a dialog has no preferred height of its own
    public float g() { return 0; }
    // setMovable(boolean)?
    public void h(boolean p0) { movable = p0; }
    // ?() no-arg in ctor: nothing to do here
    public void p() {  }
    // key(keycode, Object)
    public com.badlogic.gdx.f.a.b.d_2 a(final int p0, final java.lang.Object p1) {
        a(new com.badlogic.gdx.f.a.d() {
            @Override
            public boolean handle(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
                if (event.getType() != com.badlogic.gdx.scenes.scene2d.InputEvent.Type.keyDown || event.getKeyCode() != p0)
                    return false;
                d_2.this.a(p1);
                return true;
            }
        });
        return this;
    }
    // result(Object): the hook a registered key's result reaches
    protected void a(java.lang.Object p0) {}
}
