// Stand-in for libGDX TextField: a plain replacement with only the members this game calls.
// A text field keeps its text, its hint (message text) and its style; there is no on-screen typing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextField extends Widget {
    private java.lang.String text = "";
    private java.lang.String messageText;
    private TextFieldStyle style;

    protected TextField() {
    }
    public TextField(java.lang.String p0, TextField.TextFieldStyle p1) {
        style = p1;
        setText(p0);
    }
    public void setMessageText(java.lang.String p0) { messageText = p0; }
    public java.lang.String getMessageText() { return messageText; }
    public void setText(java.lang.String p0) { text = p0 == null ? "" : p0; }
    public java.lang.String getText() { return text; }

    public static class TextFieldStyle {
        public TextFieldStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;
        public Drawable cursor;
        public Color messageFontColor;
    }
}
