/*
 * Receives either the fetched OAID string or the error that stopped the fetch.
 */
package cn.zallazo.admin;

public interface OaidCallback {
    void onSuccess(String oaid);
    void onFailure(Throwable error);
}
