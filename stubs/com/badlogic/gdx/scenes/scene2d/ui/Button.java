// Stand-in for libGDX Button: a plain replacement with only the members this game calls.
// A button keeps its style (its background is the up drawable, whose minimum size it takes) and its
// checked and disabled states; a click toggles the checked state (unless disabled) before the
// listeners the game adds run, as libGDX's own listener does.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table {
    private ButtonStyle style;
    private boolean checked, disabled;

    protected Button(ButtonStyle p0) {
        style = p0;
        if (p0.up != null) {
            setBackground(p0.up);
            setSize(p0.up.getMinWidth(), p0.up.getMinHeight());
        }
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!disabled)
                    Button.this.setChecked(!checked);
            }
        });
    }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean p0) { checked = p0; }
    // The pause state of the hit button
    public void setDisabled(boolean p0) { disabled = p0; }
    public boolean isDisabled() { return disabled; }
    public ButtonStyle getStyle() { return style; }

    public static class ButtonStyle {
        public Drawable up;
        public Drawable down;
        public Drawable checked;
        public Drawable disabled;
        public float pressedOffsetX;
        public float pressedOffsetY;
    }
}
