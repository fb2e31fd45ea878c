/*
 * A two-outcome callback whose methods take no arguments and return nothing.
 */
package app.dialog;

public interface SimpleCallback {
    void onFirst();

    void onSecond();
}
