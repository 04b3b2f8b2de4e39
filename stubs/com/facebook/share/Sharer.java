// Stand-in for the Facebook SDK Sharer: Result is the outcome of a finished share (the game reads nothing
// from it).
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
