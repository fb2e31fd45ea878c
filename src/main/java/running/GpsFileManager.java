package running;

import android.content.Context;

import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssManager;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;

import java.util.HashMap;

import app.date.StringUtil;
import app.persistence.RunSettingCache;
import app.upload.FoodListCallback;
import app.upload.UploadCallback;
import appcontext.AppContextHolder;
import io.reactivex.Observable;

/**
 * A run's GPS track files on OSS. Each user's files go under the home path the running home data
 * names; it is fetched and kept per user before uploads.
 */
public class GpsFileManager {
    private static volatile GpsFileManager instance;
    private final OssManager ossManager;

    private GpsFileManager() {
        ossManager = new OssManager(AppContextHolder.getApplication());
        ossManager.initialize(true);
    }

    public static GpsFileManager getInstance() {
        if (instance == null) {
            synchronized (GpsFileManager.class) {
                if (instance == null) {
                    instance = new GpsFileManager();
                }
            }
        }
        return instance;
    }

    /** Loads the user's home path from the running home data and keeps it; empty is an error. */
    public Observable<String> fetchHomePath(Context context, int userId) {
        Context appContext = context.getApplicationContext();
        return new RunningRepository().fetchHomeData().flatMap(response -> {
            RunHomeDataBean data = response.getData();
            String path = data == null ? null : data.getHomePath();
            if (StringUtil.isNullOrEmpty(path)) {
                return Observable.error(new Throwable("home path is empty"));
            }
            RunSettingCache.Companion.saveHomePath(appContext, userId, path);
            return Observable.just(path);
        });
    }

    /** Uploads one track under the user's home path; the callback gets the object key. */
    public void uploadGpsData(Context context, byte[] data, int userId, UploadCallback callback, BlucktType type) {
        String homePath = RunSettingCache.Companion.getPath(context.getApplicationContext(), userId);
        ossManager.uploadGpsData(data, homePath, type, callback);
    }

    /** Uploads several tracks (their key -> encrypted text) under the user's home path. */
    public void queryGpsData(int userId, HashMap<String, String> tracks, FoodListCallback callback, BlucktType type) {
        String homePath = RunSettingCache.Companion.getPath(AppContextHolder.getApplication(), userId);
        ossManager.batchUploadGpsData(userId, homePath, tracks, type, callback);
    }

    /** Downloads a track by its object key; the callback gets the text. */
    public void downloadFile(String objectKey, UploadCallback callback, BlucktType type) {
        ossManager.downloadGpsData(objectKey, type, callback);
    }
}
