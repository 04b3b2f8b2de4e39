// Stand-in for libGDX Matrix4: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Matrix4 {
}
