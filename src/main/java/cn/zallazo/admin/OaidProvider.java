/*
 * Contract for one OAID source: check support, then deliver the result through a callback.
 */
package cn.zallazo.admin;

public interface OaidProvider {
    boolean isSupported();
    void fetchOaid(OaidCallback callback);
}
