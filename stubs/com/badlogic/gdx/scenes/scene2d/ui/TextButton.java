// Stand-in for libGDX TextButton: a plain replacement with only the members this game calls.
// A text button shows its text in a Label child styled with the button's font and font colour.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
    public TextButton(java.lang.String p0, TextButton.TextButtonStyle p1) {
        super(p1);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = p1.font;
        labelStyle.fontColor = p1.fontColor;
        add(new Label(p0, labelStyle));
    }

    public static class TextButtonStyle extends Button.ButtonStyle {
        public TextButtonStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Color downFontColor;
    }
}
