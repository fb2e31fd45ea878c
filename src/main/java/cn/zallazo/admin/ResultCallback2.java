/*
 * Single-method callback reporting only whether an operation succeeded.
 */
package cn.zallazo.admin;

public interface ResultCallback2 {
    void onResult(boolean success);
}
