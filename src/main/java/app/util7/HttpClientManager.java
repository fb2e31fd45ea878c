/*
 * Builds the app's OkHttp clients and publishes each one both in its own static fields and in
 * HttpClientHolder. The primary client gets a 10 MB disk cache under the app's data directory,
 * 30-second timeouts, a small connection pool and a fixed interceptor chain. initTrustAll also
 * sets the SSL socket factory and hostname verifier explicitly, while initCached also builds the
 * secondary client. Both init methods call setContext first, because the cache path needs
 * appContext, and loggingEnabled is read only while building, so it must be set before an init
 * call.
 */
package app.util7;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientManager {

    public static Context appContext;
    public static String cachePath;
    public static final int CACHE_SIZE = 10 * 1024 * 1024; // 10 MB
    public static boolean loggingEnabled;
    public static final Interceptor CACHE_CONTROL_INTERCEPTOR = chain -> {
        Response response = chain.proceed(chain.request());
        Log.d("ContentValues", "okhttps test: cacheInterceptor>>....." + response);
        return response.newBuilder()
                       .removeHeader("Pragma")
                       .header("Cache-Control", "max-age=60")
                       .build();
    };

    public static OkHttpClient httpClient;

    public static OkHttpClient secondaryHttpClient;

    public static final int TIMEOUT_SECONDS = 30;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Works on the primary client only. If evictAll throws IOException, the cancelAll call after
     * it is skipped.
     */
    public synchronized static void evictAndCancel() {
        OkHttpClient client = httpClient;
        if (client != null) {
            try {
                client.cache().evictAll();
                client.dispatcher().cancelAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void initTrustAll(Context context, Interceptor interceptor) {
        SSLContext sslContext = null;
        setContext(context, interceptor);

        X509TrustManager trustManager = null;

        try {
            // Initialising the factory with a null KeyStore loads the platform's default trust
            // store; the first X509TrustManager it offers is used both for the SSLContext and for
            // OkHttp's certificate checks.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        // With getDataDirectory() returning "/data" and a package of "com.example", this gives
        // "/data/data/com.example/okcache"; mkdirs runs only when the directory is missing.
        cachePath = Environment.getDataDirectory()
                + "/data/" + appContext.getPackageName() + "/okcache";
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
            Log.d("", "okhttps test cacheDirectory:" + cachePath);
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // CACHE_SIZE is 10 * 1024 * 1024 = 10485760 bytes, the size cap OkHttp keeps the cache
        // under.
        Cache cache = new Cache(cacheDir, CACHE_SIZE);

        // ConnectionPool(3, 2, MINUTES) keeps at most 3 idle connections and closes any that stay
        // idle for 2 minutes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(3, 2, TimeUnit.MINUTES))
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .addInterceptor(CACHE_CONTROL_INTERCEPTOR)
                .hostnameVerifier(hostnameVerifier);

        // Application interceptors run in the order they are added: the cache-control rewrite
        // first, then the caller's interceptor when one is given, then DomainNameInterceptor last.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // Logging is attached as a network interceptor, separately from the application interceptors.
        if (loggingEnabled) {
            builder.addNetworkInterceptor(loggingInterceptor);
        }
        builder.addInterceptor(new DomainNameInterceptor());

        OkHttpClient client = builder.build();
        httpClient = client;
        HttpClientHolder.setHttpClient(client);
    }

    /**
     * Builds the same primary client as initTrustAll but with OkHttp's own TLS defaults, and then
     * builds the secondary client with the same interceptor.
     */
    public static void initCached(Context context, Interceptor interceptor) {
        setContext(context, interceptor);

        cachePath = Environment.getDataDirectory()
                + "/data/" + appContext.getPackageName() + "/okcache";
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
            Log.d("", "okhttps test cacheDirectory:" + cachePath);
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Cache cache = new Cache(cacheDir, CACHE_SIZE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(3, 2, TimeUnit.MINUTES))
                .addInterceptor(CACHE_CONTROL_INTERCEPTOR);

        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (loggingEnabled) {
            builder.addNetworkInterceptor(loggingInterceptor);
        }
        builder.addInterceptor(new DomainNameInterceptor());

        OkHttpClient client = builder.build();
        httpClient = client;
        HttpClientHolder.setHttpClient(client);

        // Also builds the secondary client
        initSecondary(context, interceptor);
    }

    /**
     * Only stores the context; the interceptor argument is ignored.
     */
    public static void setContext(Context context, Interceptor interceptor) {
        appContext = context;
    }

    /**
     * The secondary client has no cache, no logging and no DomainNameInterceptor, and it waits up
     * to 80 seconds for reads against 15 for connect and write; only the caller's interceptor is
     * added.
     */
    public static void initSecondary(Context context, Interceptor interceptor) {
        appContext = context;

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(80, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool(3, 2, TimeUnit.MINUTES));

        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        secondaryHttpClient = client;
        HttpClientHolder.setSecondaryHttpClient(client);
    }
}
