// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which no registry this
// build reaches serves; CameraView (the AI food camera) runs its engine on it.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
