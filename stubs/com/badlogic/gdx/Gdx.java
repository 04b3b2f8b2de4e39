// Stand-in for libGDX Gdx: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Net net;
    public static Files files;
    public static Audio audio;
    public static GL20 gl;
}
