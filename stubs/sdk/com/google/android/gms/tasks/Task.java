// Stand-in for Google Play services tasks (not available here): called members only; a task is finished when it is made.
package com.google.android.gms.tasks;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Calls the listener at once on the calling thread; the real Task posts it to the main
        // thread.
        listener.onComplete(this);
        return this;
    }
}
