// Stand-in for Google Play services tasks Task: a task that is already complete with a result, so a
// listener added to it is told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
