// Stand-in for libGDX ImageButton: a plain replacement with only the members this game calls.
// An image button shows its image drawable in an Image child: imageChecked while checked (if set),
// else imageUp. Without a background it takes the size of imageUp.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
    private final Image image = new Image();

    public ImageButton(Drawable imageUp) {
        this(imageUp, null, null);
    }
    public ImageButton(Drawable imageUp, Drawable imageDown) {
        this(imageUp, imageDown, null);
    }
    public ImageButton(Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
        this(style(imageUp, imageDown, imageChecked));
    }
    public ImageButton(ImageButton.ImageButtonStyle style) {
        super(style);
        add(image);
        updateImage();
        if (style.up == null && style.imageUp != null)
            setSize(style.imageUp.getMinWidth(), style.imageUp.getMinHeight());
    }

    private static ImageButtonStyle style(Drawable up, Drawable down, Drawable checked) {
        ImageButtonStyle style = new ImageButtonStyle();
        style.imageUp = up;
        style.imageDown = down;
        style.imageChecked = checked;
        return style;
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        updateImage();
    }

    private void updateImage() {
        ImageButtonStyle style = (ImageButtonStyle) getStyle();
        image.setDrawable(isChecked() && style.imageChecked != null ? style.imageChecked : style.imageUp);
    }

    public static class ImageButtonStyle extends Button.ButtonStyle {
        public ImageButtonStyle() {
        }
        public Drawable imageUp;
        public Drawable imageDown;
        public Drawable imageChecked;
    }
}
