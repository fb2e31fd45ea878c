package unnamed;

/**
 * Result of binding a phone to the account.
 */
public interface BindResultCallback {
    void onSuccess(int toWhere);

    void onError(int code, String msg);

    void onPhoneHasBound(int errorCode, String msg);
}
