/*
 * Acts as the app's single repository manager. On first use it builds a Retrofit instance with a
 * fixed base URL, the shared OkHttp client, the fastjson converter and the RxJava2 call adapter.
 * Service proxies are cached in an LRU cache keyed by interface name. Two fixed thread pools back
 * the schedulers it hands out, and database access goes through DaoProxyFactory proxies.
 */
package app.util7;

import android.content.Context;
import android.util.LruCache;

import com.fenvatia.haoqing.logic.db.DaoProxyFactory;
import com.fenvatia.haoqing.ui.base.RepositoryManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

public class ApiManager2 implements RepositoryManager {

    public static ApiManager2 instance;
    public Retrofit retrofit;
    public DaoProxyFactory dbServiceProvider;

    /**
     * Holds up to 10 service proxies, because LruCache counts each entry as size 1 unless sizeOf
     * is overridden.
     */
    public LruCache serviceCache;

    public static final String BASE_URL = "https://apisvr.example/api/android/";

    /**
     * workerExecutor backs obtainIoThread with five threads, and secondaryExecutor backs
     * obtainMainThread with three.
     */
    public static final ExecutorService workerExecutor = Executors.newFixedThreadPool(5);
    public static final ExecutorService secondaryExecutor = Executors.newFixedThreadPool(3);


    public ApiManager2() {
        dbServiceProvider = new DaoProxyFactory.DaoProxyBuilder().build();
        serviceCache = new LruCache(10);
    }

    /**
     * A synchronized method with an inner double check, so only one instance is created even when
     * threads call it at the same time.
     */
    public static synchronized ApiManager2 getInstance() {
        if (instance == null) {
            synchronized (ApiManager2.class) {
                if (instance == null) {
                    instance = new ApiManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> T getRetrofitService(Class<T> tClass) {
        // Retrofit is built on the first service request instead of in the constructor.
        if (retrofit == null) {
            initRetrofit();
        }
        // The canonical class name is the key, so every request for the same interface reuses one
        // proxy until it is evicted or clear runs.
        Object object = serviceCache.get(tClass.getCanonicalName());
        if (object == null) {
            object = retrofit.create(tClass);
            serviceCache.put(tClass.getCanonicalName(), object);
        }
        return (T) object;
    }

    public final void initRetrofit() {

        OkHttpClient httpClient = HttpClientHolder.getHttpClient();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL).client(httpClient);
        builder.addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }

    @Override
    public Scheduler obtainMainThread() {
        // This scheduler runs tasks on the three-thread pool, not on the Android main looper.
        return Schedulers.from(secondaryExecutor);
    }

    @Override
    public <T> T getDatabase(Context context, Class<T> tClass) {
        return dbServiceProvider.createProxy(context, tClass);
    }

    @Override
    public void clear() {
        // Only the service proxy cache is emptied; the Retrofit instance stays and rebuilds
        // proxies when they are next requested.
        serviceCache.evictAll();
    }

    @Override
    public Scheduler obtainIoThread() {
        return Schedulers.from(workerExecutor);
    }
}
