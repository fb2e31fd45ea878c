/*
 * Takes the current user's local rows that are not yet uploaded and sends them to the server as
 * one JSON batch through the owning RopeDataManager's remote store. When the server accepts the
 * batch, each row is marked with status 1 in the database. The final true or false of that chain
 * goes to the observer passed in, which decides whether screens refresh.
 */
package app.rope3;

import io.reactivex.Observable;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import logging.Logger;

import java.util.List;

//查询到未上传的数据后上传到服务端并更新上报状态
public class NoUploadObserver extends SimpleDisposableObserver<List<RopeRowDetailBean>> {

    /**
     * Receives the result of the upload-and-mark chain; it is subscribed only when rowList is
     * non-empty.
     */
    private final SimpleDisposableObserver dataRefreshObserver;
    private final RopeDataManager owner;

    public NoUploadObserver(RopeDataManager owner, Context context, SimpleDisposableObserver dataRefreshObserver) {
        super(context);
        this.owner = owner;
        this.dataRefreshObserver = dataRefreshObserver;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(List<RopeRowDetailBean> rowList) {
        Logger.e(" queryNoUploadToService  queryNoUpLoad " + rowList.toString());
        super.onNext(rowList);
        if (rowList.size() > 0) {
            // An empty list makes no server call, so dataRefreshObserver receives nothing in that
            // case.
            owner.remoteStore.uploadRopeJson(owner.toUploadJsonString(rowList))
                    .flatMap(aBoolean -> {
                        Logger.e(" queryNoUploadToService  uploadRopeRow " + aBoolean);
                        if (aBoolean) {
                            // Status 1 is the value uploadRecord also sets after a successful
                            // upload.
                            return owner.remoteStore.markUploadStatus(rowList, 1);
                        }
                        return Observable.just(false);
                    })
                    .subscribe(dataRefreshObserver);
        }
    }
}
