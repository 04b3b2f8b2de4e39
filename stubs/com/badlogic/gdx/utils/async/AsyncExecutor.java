// Stand-in for libGDX AsyncExecutor: a plain replacement with only the members this game calls.
// Tasks run on a pool of at most maxConcurrent daemon worker threads, one after another per thread.
package com.badlogic.gdx.utils.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    private final ExecutorService executor;

    public AsyncExecutor(int maxConcurrent) {
        executor = Executors.newFixedThreadPool(maxConcurrent, r -> {
            Thread t = new Thread(r, "AsyncExecutor-Thread");
            t.setDaemon(true);
            return t;
        });
    }
    public <T> void submit(AsyncTask<T> task) {
        executor.submit(task::call);
    }
}
