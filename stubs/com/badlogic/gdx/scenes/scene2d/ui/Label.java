// Stand-in for libGDX Label: a plain replacement with only the members this game calls.
// A label keeps its text, style, wrap, alignment and ellipsis; no text is measured or drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends Widget {
    private final StringBuilder text = new StringBuilder();
    private Label.LabelStyle style;
    private boolean wrap, ellipsis;
    private int alignment;

    protected Label() {
    }
    public Label(CharSequence text, Label.LabelStyle style) {
        this.style = style;
        setText(text);
    }
    public void setWrap(boolean wrap) { this.wrap = wrap; }
    public void setAlignment(int alignment) { this.alignment = alignment; }
    public void setText(CharSequence newText) {
        if (newText == text)
            return;
        text.setLength(0);
        if (newText != null)
            text.append(newText);
    }
    // Sizes the label to its text; there is nothing to measure here
    public void pack() {  }
    public StringBuilder getText() { return text; }
    public void setEllipsis(boolean ellipsis) { this.ellipsis = ellipsis; }
    public Label.LabelStyle getStyle() { return style; }

    public static class LabelStyle {
        public LabelStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;
    }
}
