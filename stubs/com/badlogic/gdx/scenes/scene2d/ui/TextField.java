// Stand-in for libGDX TextField: a plain replacement with only the members this game calls.
// A text field keeps its text, its hint (message text) and its style; there is no on-screen typing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextField extends Widget {
    private String text = "";
    private String messageText;
    private TextFieldStyle style;

    protected TextField() {
    }
    public TextField(String text, TextField.TextFieldStyle style) {
        this.style = style;
        setText(text);
    }
    public void setMessageText(String messageText) { this.messageText = messageText; }
    public String getMessageText() { return messageText; }
    public void setText(String str) { text = str == null ? "" : str; }
    public String getText() { return text; }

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
