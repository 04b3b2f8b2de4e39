// Stand-in for libGDX TextArea: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextArea extends TextField {
    protected TextArea() {
    }
    public TextArea(java.lang.String p0, TextField.TextFieldStyle p1) {
        super(p0, p1);
    }
}
