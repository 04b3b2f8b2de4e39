// Stand-in for libGDX ApplicationListener: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface ApplicationListener {
}
