/*
 * Holds a token fixed at construction next to a cached string value that callers set and read
 * freely.
 */
package cn.zallazo.admin;

public class TokenHolder {

    public String cachedValue;
    public String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    public String getToken() {
        return token;
    }

    public void setCachedValue(String cachedValue) {
        this.cachedValue = cachedValue;
    }
}
