// Stand-in for libGDX AsyncExecutor: a plain replacement with only the members this game calls.
// Tasks run on a pool of at most maxConcurrent daemon worker threads, one after another per thread.
package com.badlogic.gdx.utils.async;

public class AsyncExecutor {
    private final java.util.concurrent.ExecutorService executor;

    public AsyncExecutor(int p0) {
        executor = java.util.concurrent.Executors.newFixedThreadPool(p0, r -> {
            Thread t = new Thread(r, "AsyncExecutor-Thread");
            t.setDaemon(true);
            return t;
        });
    }
    public <T> void submit(AsyncTask<T> p0) {
        executor.submit(p0::call);
    }
}
