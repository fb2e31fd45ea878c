package skin3;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.skin.export.bean.SkinListBean;
import com.fenvatia.haoqing.skin.net.SkinHttpService;

import schedulers.RxSchedulers;

import com.fenvatia.haoqing.ui.base.BaseModel;

/**
 * Wraps each skin endpoint of SkinHttpService in an RxJava Observable. Every method fetches the
 * service through BaseModel's getRetrofitService, calls one endpoint, and subscribes on the
 * scheduler from obtainIoThread. It then delivers results on the main thread. Nothing is cached
 * here, and each call builds a fresh chain.
 */
public class SkinRepository extends BaseModel {
    public Observable<HttpResponse<DownloadInfo>> getThemeDownloadInfo2(long uid, int skinId, String appVer) {
        // Calls the service's getThemeDownloadInfo endpoint with the same three arguments.
        return getRetrofitService(SkinHttpService.class).getThemeDownloadInfo(uid, skinId, appVer).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<SkinBean>> getNewestSkin(long uid, int versionCode, String appVer) {
        return getRetrofitService(SkinHttpService.class).getNewest(uid, versionCode, appVer).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /**
     * The receive body stays untyped.
     */
    public Observable<Object> receiveSkin(long uid, int skinId, String appVer) {
        // The result is an untyped Object, so callers must cast it or inspect it themselves.
        return getRetrofitService(SkinHttpService.class).receive(uid, skinId, appVer).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<SkinListBean>> getSkinList(long uid, int versionCode, String appVer) {
        return getRetrofitService(SkinHttpService.class).list(uid, versionCode, appVer).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /**
     * Unlike the other queries, this one is keyed by module id and takes no user id.
     */
    public Observable<HttpResponse<SkinListBean>> getModuleSkinList2(int moduleId, String appVer) {
        return getRetrofitService(SkinHttpService.class).getModuleSkinList(moduleId, appVer).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
