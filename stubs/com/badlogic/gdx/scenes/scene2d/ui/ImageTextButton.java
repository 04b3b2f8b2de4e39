// Stand-in for libGDX ImageTextButton: a plain replacement with only the members this game calls.
// An image text button shows imageUp in an Image child and its text in a Label child.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageTextButton extends Button {
    public ImageTextButton(java.lang.String p0, ImageTextButton.ImageTextButtonStyle p1) {
        super(p1);
        add(new Image(p1.imageUp));
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = p1.font;
        labelStyle.fontColor = p1.fontColor;
        add(new Label(p0, labelStyle));
    }

    public static class ImageTextButtonStyle extends TextButton.TextButtonStyle {
        public ImageTextButtonStyle() {
        }
        public Drawable imageUp;
    }
}
