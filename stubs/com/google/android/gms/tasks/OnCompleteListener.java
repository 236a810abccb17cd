// Stand-in for Play services' OnCompleteListener (Play services is a host here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
