/*
 * Drives the skin screen by calling SkinRepository for skin lists, claims, download info and the
 * newest skin, parsing each response and reporting results through the SkinView. Download info
 * flows into download, which applies an already-downloaded file, pauses a running download, or
 * starts one through the shared SkinDownloadManager after checking the network and, on cellular,
 * asking the user in a dialog. Progress and completion return through mDownloadListener. Every
 * subscription except getNewest's is kept in disposables so that onDestroy can dispose them while
 * cancelling the downloader.
 */
package com.fenvatia.haoqing.skin.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.biz.common.FileSizeUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;
import analytics2.SensorsTracker;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.skin.bean.ReceiveBean;
import app.skin2.SkinDownloadManager;
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.skin.export.bean.SkinListBean;
import skin2.DownloadListener;
import skin3.SkinRepository;
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo;
import com.fenvatia.utils.android.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import skinfile.SkinFileInfo;

import timber.log.Timber;

import java.lang.ref.WeakReference;

public class SkinPresenter implements SkinContract.Presenter {
    // 领取失败的状态码
    private static final int RECEIVE_FAIL_CODE = 1336;
    private final String tag = SkinPresenter.class.getSimpleName();
    private final SkinContract.SkinView view;
    private final Context context;
    private String deviceId;
    /**
     * Last percentage computed in onProgress; it is reused when a status change or pause is
     * reported so the view keeps the bar's position, and reset to 0 when a download starts.
     */
    private int downloadProgress;
    private SkinRepository skinApi;
    /**
     * Set when the user confirms the cellular dialog; download clears it again unless the
     * manager's status is 6.
     */
    private boolean allowMobileDownload = false;
    /**
     * Holds the request subscriptions so onDestroy can drop them in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reads the view's context and device id up front, then calls initData so skinApi exists
     * before any request method runs.
     */
    public SkinPresenter(@NonNull SkinContract.SkinView view) {
        this.view = view;
        this.context = new WeakReference<>(view.getContext()).get();
        // Sent with claim, download-info and list requests.
        deviceId = String.valueOf(AppUtils.getDeviceId(view.getContext()));
        initData();
    }

    @Override
    public void initData() {
        skinApi = new SkinRepository();
    }

    @Override
    public void onDestroy() {
        // Stops the shared downloader that startDownload set up with this presenter's context and
        // listener.
        SkinDownloadManager.getInstance().cancel();
        // clear disposes every held subscription, so responses still pending no longer reach the
        // view; unlike dispose, it leaves the container usable.
        disposables.clear();
    }

    @Override
    public void receive2(String pageName, long pageId, int skinId) {
        skinApi.receiveSkin(pageId, skinId, deviceId)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " receive()出错" + e.getMessage());
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The item is parsed from its text form; code 0 means success. A response
                        // without a result is ignored, with no toast.
                        HttpResponse response = JSON.parseObject(String.valueOf(o), HttpResponse.class);
                        if (response != null && response.getResult() != null) {
                            if (response.getResult().getCode() == 0) {
                                // data is reparsed from its string form into ReceiveBean, which
                                // carries the claim condition, the coins needed and the coins
                                // remaining.
                                ReceiveBean receiveBean = JSON.parseObject(String.valueOf(response.getData()), ReceiveBean.class);
                                if (receiveBean != null) {
                                    Timber.e(tag + " receive()成功 ");
                                    view.showReceiveSuccess(receiveBean);
                                    if (receiveBean.getReceiveCondition() == 5) {
                                        // 通过金币兑换
                                        SensorsTracker.getInstance().trackCreditExchange(pageName, receiveBean.getNeedCreditPoint(), "皮肤");
                                    }

                                }
                                // The success toast is shown even when the data did not parse into
                                // a ReceiveBean.
                                view.showToast(context.getString(R.string.receive_success));
                            } else {
                                Timber.e(tag + " receive()失败" + response);
                                if (response.getData() != null) {
                                    ReceiveBean receiveBean = JSON.parseObject(String.valueOf(response.getData()), ReceiveBean.class);
                                    // Only code 1336 with parsable data opens the
                                    // insufficient-coin prompt, showing remaining versus needed
                                    // coins; every failure still toasts the server's message.
                                    if (receiveBean != null && response.getResult().getCode() == RECEIVE_FAIL_CODE) {
                                        view.showInsufficientCoin(receiveBean.getRemainCoin(), receiveBean.getNeedCreditPoint());
                                    }
                                }
                                view.showToast(response.getResult().getMsgcn());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * 获取下载链接
     */
    @Override
    public void getThemeDownloadInfo2(long pageId, int skinId) {
        skinApi.getThemeDownloadInfo2(pageId, skinId, deviceId)
                .subscribe(new Observer<HttpResponse<DownloadInfo>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<DownloadInfo> responses) {
                        if (responses.getData() != null && responses.getResult().getCode() == 0) {
                            Timber.e(tag + " getThemeDownloadInfo()成功 " + responses.getData().toString());
                            DownloadInfo data = responses.getData();
                            // Stamps the requested skinId onto the returned info before handing it
                            // to download.
                            data.setSkinId(skinId);
                            download(data);
                        } else {
                            Timber.e(tag + " getThemeDownloadInfo()失败" + responses.getResult());
                            view.showToast(responses.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " getThemeDownloadInfo()出错" + e.getMessage());
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取皮肤列表
     */
    @Override
    public void getSkinList(long pageId) {
        // The request is skipped when there is no view or it has no context.
        if (view != null && view.getContext() != null) {
            // Failures here are only logged; the view is not told.
            skinApi.getSkinList(pageId, 2, deviceId)
                    .subscribe(new Observer<HttpResponse<SkinListBean>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull HttpResponse<SkinListBean> responses) {
                            if (responses.getData() != null && responses.getResult().getCode() == 0) {
                                Timber.e(tag + " list()成功 " + responses.getData().toString());
                                // 显示皮肤列表
                                view.showSkinList(responses.getData());
                            } else {
                                Timber.e(tag + " list()失败" + responses.getResult());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Timber.e(tag + " list()出错" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 获取最新皮肤包
     */
    @Override
    public void getNewest(long pageId, int clientId, String channel) {
        // Results are only logged, and the subscription is not kept in disposables, so onDestroy
        // does not dispose it.
        skinApi.getNewestSkin(pageId, clientId, channel)
                .subscribe(new Observer<HttpResponse<SkinBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<SkinBean> responses) {
                        if (responses.getData() != null && responses.getResult().getCode() == 0) {
                            Timber.e(tag + " getNewest()成功 " + responses.getData().toString());
                        } else {
                            Timber.e(tag + " getNewest()失败" + responses.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " getNewest()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showFlowDialog(DownloadInfo model) {
        NewYmDialogYesNo dialog = new NewYmDialogYesNo(context);

        // The title embeds the file size formatted by FileSizeUtils; the left button confirms and
        // the right one cancels.
        dialog.builderTitleTvWord(ResourceUtils.getFormattedString(R.string.dialog_download_flow_title, FileSizeUtils.formatFileSize(model.getFileSize())))
                .builderLeftTvWord(ResourceUtils.getString(R.string.sure))
                .builderRightTvWord(ResourceUtils.getString(R.string.cancel))
                .showDialog();
        // Clicks are dispatched by view id after the dialog is shown.
        dialog.builderOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.id_left_tv) {
                    // Consent is recorded before starting, so when download is later called again
                    // from status 6 it resumes without asking.
                    allowMobileDownload = true;
                    startDownload(model);
                    dialog.dismissYesNoDialog();
                } else if (viewId == R.id.id_right_tv) {
                    dialog.dismissYesNoDialog();
                }
                // Every click is reported to the analytics helper after it has been handled,
                // whichever button it came from.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void startDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        Timber.e(tag + " startDownload() downloadurl:" + downloadInfo.getDownloadUrl());
        SkinDownloadManager.getInstance().setContext(context).setCallback(mDownloadListener).startDownload(SkinDownloadManager.toDownloadTask(downloadInfo));
    }

    /**
     * 监听下载进度
     */
    private final DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onProgress(int totalSize, int downloadSize) {
            Timber.e(tag + " 进度  totalSize = " + totalSize + " currentSize = " + downloadSize);
            // Updates only while downloadSize does not exceed totalSize. For example, 500 of 2000
            // gives 0.25 × 100 = 25. With both at 0, 0f/0 is NaN and the int cast yields 0.
            if (totalSize >= downloadSize) {
                downloadProgress = (int) (((float) downloadSize / totalSize) * 100);
                // Each progress update is reported as status 2, which is also the status download
                // pauses on.
                view.showBottomLoadStatus(2, downloadProgress);
            }

        }

        @Override
        public void onLoadStatusChange(int status) {
            Timber.e(tag + " onLoadStatusChange " + status);
            // Passes the manager's status through unchanged together with the last computed
            // percentage.
            view.showBottomLoadStatus(status, downloadProgress);
        }

        @Override
        public void onComplete(SkinFileInfo fileInfo) {
            Timber.e(tag + " complete() 完成");
            // The finished file goes straight to the view to be applied.
            view.useSkin(fileInfo);
        }

        @Override
        public void onError(int msgId) {
            // Errors are only logged; the view's load status is not updated here.
            Timber.e(tag + " onError " + msgId);
        }
    };

    public void download(DownloadInfo downloadInfo) {
        // 本地已有皮肤文件则直接使用, 否则下载
        SkinFileInfo localInfo = SkinDownloadManager.toDownloadTask(downloadInfo);
        if (SkinDownloadManager.getInstance().isFileDownloaded(localInfo)) {
            view.useSkin(localInfo);
        } else {
            // While the manager reports status 3 the request is dropped and only logged.
            if (SkinDownloadManager.getInstance().status == 3) {
                Timber.d(tag + " downloadFile() loadStatus：3");
                return;
            }
            // Repeated calls toggle the download. The first call starts it and reports 2; a second
            // call while the status is 2 pauses it and reports 6; a third call while it is 6 keeps
            // the cellular consent and starts it again.
            if (SkinDownloadManager.getInstance().status == 2) {
                SkinDownloadManager.getInstance().pause();
                view.showBottomLoadStatus(6, downloadProgress);
                return;
            }
            // 允许流量下载
            if (SkinDownloadManager.getInstance().status != 6) {
                // A new download asks again; resuming from status 6 keeps the consent given for it.
                allowMobileDownload = false;
            }
            // 开始下载
            if (!NetworkStateUtils.isNetworkAvailable(context)) {
                view.showToast(context.getResources().getString(R.string.noNetwork));
                return;
            }
            // Wi-Fi or earlier consent starts at once; otherwise the cellular dialog decides, and
            // nothing starts if the user cancels.
            if (NetworkStateUtils.isWifiConnected(context) || allowMobileDownload) {
                startDownload(downloadInfo);
                // The view is shown status 2 at 0% as soon as the download is handed off.
                downloadProgress = 0;
                view.showBottomLoadStatus(2, downloadProgress);
            } else {// 蜂窝数据下载
                // 弹窗提示会流量下载文件
                showFlowDialog(downloadInfo);
            }
        }

    }

}
