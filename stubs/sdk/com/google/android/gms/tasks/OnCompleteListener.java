// Stand-in for Google Play services tasks (not available here): called members only; a task is finished when it is made.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
