// Stand-in for libGDX AsyncExecutor: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils.async;

public class AsyncExecutor {
    protected AsyncExecutor() {
    }
    // AsyncExecutor(maxConcurrent)
    public AsyncExecutor(int p0) {
    }
    public <T> void submit(com.badlogic.gdx.utils.async.AsyncTask<T> p0) {  }
}
