/*
 * Supplies the tokens, sign secret, user id, HTTP client and Context that SignInterceptor reads,
 * and stores refreshed access tokens.
 */
package app.util7;

import android.content.Context;

import okhttp3.OkHttpClient;

public interface SessionProvider {
    String getRefreshToken();
    String getAccessToken();
    String getSignSecret();
    void saveAccessToken(String token);
    OkHttpClient getHttpClient();

    Context getContext();
    String getUserId();
}
