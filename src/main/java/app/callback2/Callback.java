/*
 * Single-method listener; onFinished signals that an operation has completed.
 */
package app.callback2;

public interface Callback {
    /**
     * 完成操作回调
     */
    void onFinished();

}
