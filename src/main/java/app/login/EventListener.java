/*
 * Single-method contract for receiving VerifyParams events; AccountView extends it.
 */
package app.login;

public interface EventListener {
    void onEvent(VerifyParams params);
}
