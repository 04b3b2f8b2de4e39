// Stand-in for libGDX Files: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Files {
    // internal(path)
    com.badlogic.gdx.files.FileHandle b(java.lang.String p0);
    // external(path)
    com.badlogic.gdx.files.FileHandle c(java.lang.String p0);
}
