// Stand-in for libGDX Gdx: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    // Gdx.app
    public static com.badlogic.gdx.Application app;
    // Gdx.graphics
    public static com.badlogic.gdx.Graphics graphics;
    // Gdx.input
    public static com.badlogic.gdx.Input input;
    // Gdx.net
    public static com.badlogic.gdx.Net net;
    // Gdx.files
    public static com.badlogic.gdx.Files files;
    // Gdx.audio
    public static com.badlogic.gdx.Audio audio;
    // Gdx.gl
    public static GL20 gl;
}
