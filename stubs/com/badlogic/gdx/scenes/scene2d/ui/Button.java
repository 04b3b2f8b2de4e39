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

    protected Button(ButtonStyle style) {
        this.style = style;
        if (style.up != null) {
            setBackground(style.up);
            setSize(style.up.getMinWidth(), style.up.getMinHeight());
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
    public void setChecked(boolean isChecked) { checked = isChecked; }
    // The pause state of the hit button
    public void setDisabled(boolean isDisabled) { disabled = isDisabled; }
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
