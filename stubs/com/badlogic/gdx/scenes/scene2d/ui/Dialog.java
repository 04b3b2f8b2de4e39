// Stand-in for libGDX Dialog: a plain replacement with only the members this game calls.
// A dialog is a table holding a content table. show(stage) adds it to the stage (sized to its
// preferred size) and gives it the keyboard focus; hide hands the focus back and removes it
// after a 0.4 s fade. A key registered with key(keycode, result) hands its result to the result
// hook and takes the key.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Dialog extends Table {
    private final Table contentTable = new Table();
    private final Table buttonTable = new Table();
    private Window.WindowStyle style;
    private boolean movable = true;
    private Actor previousKeyboardFocus;

    protected Dialog() {
        add(contentTable);
    }
    public Dialog(String title, Window.WindowStyle windowStyle) {
        this();
        style = windowStyle;
    }
    public Table getContentTable() { return contentTable; }
    // The WindowStyle
    public Window.WindowStyle getStyle() { return style; }
    public Dialog show(Stage stage) {
        if (hideAction != null) {
            removeAction(hideAction);
            hideAction = null;
            getColor().a = 1;
        }
        previousKeyboardFocus = stage.getKeyboardFocus();
        stage.addActor(this);
        setSize(getPrefWidth(), getPrefHeight());
        stage.setKeyboardFocus(this);
        return this;
    }
    public void hide() {
        Stage stage = getStage();
        if (stage != null && stage.getKeyboardFocus() == this)
            stage.setKeyboardFocus(previousKeyboardFocus != null && previousKeyboardFocus.getStage() == stage ? previousKeyboardFocus : null);
        previousKeyboardFocus = null;
        // as in libGDX, the dialog fades out over 0.4 s and only then leaves the stage
        hideAction = Actions.sequence(Actions.fadeOut(0.4f),
                Actions.run(this::remove));
        addAction(hideAction);
    }
    private Action hideAction;
    // No layout, so a dialog has no preferred width of its own
    public float getPrefWidth() { return 0; }
    // No layout, so a dialog has no preferred height of its own
    public float getPrefHeight() { return 0; }
    public void setMovable(boolean isMovable) { movable = isMovable; }
    public Table getButtonTable() { return buttonTable; }
    public Dialog key(final int keycode, final Object object) {
        addListener(new EventListener() {
            @Override
            public boolean handle(InputEvent event) {
                if (event.getType() != InputEvent.Type.keyDown || event.getKeyCode() != keycode)
                    return false;
                Dialog.this.result(object);
                return true;
            }
        });
        return this;
    }
    // The hook a registered key's result reaches
    protected void result(Object object) {}
}
