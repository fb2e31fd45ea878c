/*
 * Login presenter that passes the listener on and starts in the idle state.
 */
package app.login;

public class DefaultLoginAccount extends LoginRegisterPresenter {
    public DefaultLoginAccount(AccountCallback listener) {
        super(listener, STATE_IDLE);
    }
}
