// Stand-in for libGDX Window: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
    protected Window() {
    }
    public Window(String title, Window.WindowStyle style) {
    }

    public static class WindowStyle {
        public WindowStyle() {
        }
        public Drawable background;
        public BitmapFont titleFont;
        public Color titleFontColor;
        public Drawable stageBackground;
    }
}
