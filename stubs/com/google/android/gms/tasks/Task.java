// Stand-in for Google Play services' Task API (com.google.android.gms.tasks), used by the Firebase stand-ins.
package com.google.android.gms.tasks;

import android.app.Activity;

/** The result of an asynchronous operation. */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /**
     * The listener runs on the main thread once the task is complete, unless the activity has
     * been destroyed by then.
     */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
