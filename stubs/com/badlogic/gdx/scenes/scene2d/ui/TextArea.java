// Stand-in for libGDX TextArea: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextArea extends TextField {
    protected TextArea() {
    }
    public TextArea(String text, TextField.TextFieldStyle style) {
        super(text, style);
    }
}
