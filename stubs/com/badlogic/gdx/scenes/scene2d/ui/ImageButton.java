// Stand-in for libGDX ImageButton: a plain replacement with only the members this game calls.
// An image button shows its image drawable in an Image child: imageChecked while checked (if set),
// else imageUp. Without a background it takes the size of imageUp.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
    private final Image image = new Image();

    public ImageButton(Drawable p0) {
        this(p0, null, null);
    }
    public ImageButton(Drawable p0, Drawable p1) {
        this(p0, p1, null);
    }
    public ImageButton(Drawable p0, Drawable p1, Drawable p2) {
        this(style(p0, p1, p2));
    }
    public ImageButton(ImageButton.ImageButtonStyle p0) {
        super(p0);
        add(image);
        updateImage();
        if (p0.up == null && p0.imageUp != null)
            setSize(p0.imageUp.getMinWidth(), p0.imageUp.getMinHeight());
    }

    private static ImageButtonStyle style(Drawable up, Drawable down, Drawable checked) {
        ImageButtonStyle style = new ImageButtonStyle();
        style.imageUp = up;
        style.imageDown = down;
        style.imageChecked = checked;
        return style;
    }

    // setChecked(boolean)
    @Override
    public void setChecked(boolean p0) {
        super.setChecked(p0);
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
