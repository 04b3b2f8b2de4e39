// Stand-in for libGDX TextField (obfuscated name): a plain replacement with only the members this game calls.
// A text field keeps its text, its hint (message text) and its style; there is no on-screen typing.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class q extends com.badlogic.gdx.f.a.b.s {
    private java.lang.String text = "";
    private java.lang.String messageText;
    private g style;

    protected q() {
    }
    // TextField(text, style)
    public q(java.lang.String p0, com.badlogic.gdx.f.a.b.q.g p1) {
        style = p1;
        b(p0);
    }
    // setMessageText(hint)
    public void a(java.lang.String p0) { messageText = p0; }
    public java.lang.String getMessageText() { return messageText; }
    // setText
    public void b(java.lang.String p0) { text = p0 == null ? "" : p0; }
    // getText()
    public java.lang.String s() { return text; }

    public static class g {
        public g() {
        }
        // font
        public BitmapFont a;
        // fontColor
        public Color b;
        // background
        public com.badlogic.gdx.f.a.c.g e;
        // cursor
        public com.badlogic.gdx.f.a.c.g h;
        // messageFontColor
        public Color k;
    }
}
