// Stand-in for libGDX Files: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle internal(String path);
    FileHandle external(String path);
}
