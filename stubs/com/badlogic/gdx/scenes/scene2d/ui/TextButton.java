// Stand-in for libGDX TextButton: a plain replacement with only the members this game calls.
// A text button shows its text in a Label child styled with the button's font and font colour.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
    public TextButton(String text, TextButton.TextButtonStyle style) {
        super(style);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = style.font;
        labelStyle.fontColor = style.fontColor;
        add(new Label(text, labelStyle));
    }

    public static class TextButtonStyle extends Button.ButtonStyle {
        public TextButtonStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Color downFontColor;
    }
}
