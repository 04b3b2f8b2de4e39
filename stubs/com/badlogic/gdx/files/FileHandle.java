// Stand-in for libGDX FileHandle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.files;

public class FileHandle {
    // readString()
    public java.lang.String n() { return null; }
}
