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
 * Every call subscribes on the I/O scheduler and delivers on the main thread, so subscribers can
 * update views directly.
 */
public class SkinRepository extends BaseModel {
    public Observable<HttpResponse<DownloadInfo>> getThemeDownloadInfo2(long uid, int productId, String str) {
        return getRetrofitService(SkinHttpService.class).getThemeDownloadInfo(uid, productId, str).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<SkinBean>> getNewestSkin(long uid, int productId, String str) {
        return getRetrofitService(SkinHttpService.class).getNewest(uid, productId, str).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /**
     * Receive is keyed by skin id rather than user id, and its body stays untyped.
     */
    public Observable<Object> receiveSkin(long skinId, int productId, String str) {
        return getRetrofitService(SkinHttpService.class).receive(skinId, productId, str).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<SkinListBean>> getSkinList(long uid, int productId, String str) {
        return getRetrofitService(SkinHttpService.class).list(uid, productId, str).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    /**
     * Unlike the other calls, the module skin list takes no user id.
     */
    public Observable<HttpResponse<SkinListBean>> getModuleSkinList2(int productId, String str) {
        return getRetrofitService(SkinHttpService.class).getModuleSkinList(productId, str).subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
