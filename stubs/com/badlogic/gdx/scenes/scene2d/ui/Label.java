// Stand-in for libGDX Label: a plain replacement with only the members this game calls.
// A label keeps its text, style, wrap, alignment and ellipsis; no text is measured or drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends Widget {
    private final java.lang.StringBuilder text = new java.lang.StringBuilder();
    private Label.LabelStyle style;
    private boolean wrap, ellipsis;
    private int alignment;

    protected Label() {
    }
    public Label(java.lang.CharSequence p0, Label.LabelStyle p1) {
        style = p1;
        setText(p0);
    }
    public void setWrap(boolean p0) { wrap = p0; }
    public void setAlignment(int p0) { alignment = p0; }
    public void setText(java.lang.CharSequence p0) {
        if (p0 == text)
            return;
        text.setLength(0);
        if (p0 != null)
            text.append(p0);
    }
    // Sizes the label to its text; there is nothing to measure here
    public void pack() {  }
    public java.lang.StringBuilder getText() { return text; }
    public void setEllipsis(boolean p0) { ellipsis = p0; }
    public Label.LabelStyle getStyle() { return style; }

    public static class LabelStyle {
        public LabelStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;
    }
}
