// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which no registry this
// build reaches serves; CameraView (the AI food camera) runs its engine on it.
package com.google.android.gms.tasks;

/** Thrown by Task.getResult when the task failed; the cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
