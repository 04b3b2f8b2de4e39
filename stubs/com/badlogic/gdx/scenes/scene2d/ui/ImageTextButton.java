// Stand-in for libGDX ImageTextButton: a plain replacement with only the members this game calls.
// An image text button shows imageUp in an Image child and its text in a Label child.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageTextButton extends Button {
    public ImageTextButton(String text, ImageTextButton.ImageTextButtonStyle style) {
        super(style);
        add(new Image(style.imageUp));
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = style.font;
        labelStyle.fontColor = style.fontColor;
        add(new Label(text, labelStyle));
    }

    public static class ImageTextButtonStyle extends TextButton.TextButtonStyle {
        public ImageTextButtonStyle() {
        }
        public Drawable imageUp;
    }
}
