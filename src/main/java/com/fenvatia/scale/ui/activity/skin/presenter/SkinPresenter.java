/*
 * Drives the skin screen: it loads skin lists, claims skins, and fetches package info, then
 * downloads or applies skin packages, reporting each outcome to the SkinListView. Requests go
 * through a SkinApi created in initData, which the constructor calls, so it exists before any
 * request. receive2, getSkinList and getDownloadInfo add their subscriptions to a
 * CompositeDisposable that onDestroy clears while releasing the shared SkinDownloadManager. A
 * download runs getDownloadInfo → downloadSkin → either a mobile-data confirmation dialog or
 * startDownload2, after which downloadListener relays progress, status and completion to the view.
 * downloadProgress and mobileDownloadAllowed are shared between that listener and downloadSkin.
 */
package com.fenvatia.scale.ui.activity.skin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import app.util2.NetworkUtil;
import app.util7.ResourceUtils;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.cydetor.view.CommonDialog;
import com.fenvatia.scale.ui.activity.skin.bean.DownloadInfo;
import com.fenvatia.scale.ui.activity.skin.bean.ReceiveBean;
import com.fenvatia.scale.ui.activity.skin.bean.SkinBean;
import com.fenvatia.scale.ui.activity.skin.bean.SkinListBean;
import com.fenvatia.scale.ui.activity.skin.net.SkinApi;
import com.fenvatia.scale.ui.activity.skin.presenter.SkinContract.MenstruationReportContract;
import com.fenvatia.scale.ui.activity.skin.presenter.SkinContract.SkinListView;
import com.fenvatia.utils.common.FormatUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import timber.log.Timber;
import appcontext.AppContextHolder;
import unnamed.SkinDownloadManager;
import unnamed.SkinInfo;

public class SkinPresenter implements MenstruationReportContract {

    private final String logTag = SkinPresenter.class.getSimpleName();
    private final SkinListView view;
    private final Context context;
    private SkinApi skinApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Once true, downloadSkin starts downloads on a non-Wi-Fi network without the confirmation
     * dialog; downloadSkin sets it when it finds the manager at status 6, and nothing shown here
     * sets it back to false.
     */
    private boolean mobileDownloadAllowed = false;
    /**
     * Last percentage computed in onProgress; a status change or a pause reports it again, and
     * downloadSkin resets it to 0 when it starts a download directly.
     */
    private int downloadProgress;

    private static final int NEED_INTEGRAL_CODE = 1336;//需要更多的积分

    public SkinPresenter(@NonNull SkinListView view) {
        this.view = view;
        // The view's context is read once here and kept for the presenter's lifetime; dialogs,
        // network checks, string lookups and the download manager all use this stored context.
        this.context = new WeakReference<>(view.getContext()).get();
        // Must run before any request, because every API method dereferences skinApi.
        initData();
    }


    /**
     * Claims skin skinId with the given type. On server code 0 it passes the parsed ReceiveBean to
     * the view, records analytics and shows the success toast. On any other code it shows the
     * server message, plus the need-more-points prompt when the code equals NEED_INTEGRAL_CODE.
     * logType is only forwarded to the credit-exchange analytics event.
     */
    @Override
    public void receive2(final String logType, long skinId, int type) {
        skinApi.receiveSkin(skinId, type).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(
                    @NonNull
                            Object httpResponse) {
                // The observer is typed Object, so the raw emission is turned into text with
                // String.valueOf and parsed as an HttpResponse; if that yields null or has no
                // result block, the user sees nothing.
                HttpResponse response = JSON.parseObject(String.valueOf(httpResponse),
                        HttpResponse.class);
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getCode() == 0) {
                        ReceiveBean receiveBean = JSON.parseObject(
                                String.valueOf(response.getData()),
                                ReceiveBean.class);
                        if (receiveBean != null) {
                            Timber.e(logTag + " receive()成功 ");
                            view.receiveSkin(receiveBean);

                            // Label for the receive analytics event, chosen by receiveCondition;
                            // an unknown condition keeps the initial value and trackSkinReceive is
                            // still called. Condition 5 also records a credit exchange with the
                            // points it required.
                            String skin_type = "";
                            switch (receiveBean.getReceiveCondition()) {
                                case 1://永久皮肤
                                    skin_type = "永久皮肤";
                                    break;
                                case 2://免费皮肤
                                    skin_type = "免费皮肤";
                                    break;
                                case 3:
                                    skin_type = "活动皮肤";
                                    break;
                                case 4:
                                    skin_type = "程序后台发放";
                                    break;
                                case 5://积分
                                    skin_type = "积分皮肤";
                                    SensorsTracker.getInstance().trackCreditExchange(logType, receiveBean.getNeedCreditPoint(),
                                            "皮肤");
                                    break;
                            }
                            SensorsTracker.getInstance().trackSkinReceive(skin_type);
                        }
                        // Shown for every code 0, even when the data did not parse into a
                        // ReceiveBean and the view got no receiveSkin call.
                        view.showToast(context.getString(R.string.receive_success));
                    } else {
                        Timber.e(logTag + " receive()失败" + response);
                        // The points prompt needs both parsed failure data and exactly
                        // NEED_INTEGRAL_CODE, while the message toast below follows every non-zero
                        // code.
                        if (response.getData() != null) {
                            ReceiveBean receiveBean = JSON.parseObject(
                                    String.valueOf(response.getData()), ReceiveBean.class);
                            if (receiveBean != null) {
                                if (response.getResult().getCode() == NEED_INTEGRAL_CODE) {
                                    view.showNeedMoreIntegral(receiveBean.getRemainCoin(),
                                            receiveBean.getNeedCreditPoint());
                                }
                            }
                        }

                        view.showToast(response.getResult().getMsgcn());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Request and parsing errors reach the user as the raw exception message.
                Timber.e(logTag + " receive()出错" + e.getMessage());
                view.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends resId, the constant 2 and the app version code as text. Only code 0 with non-null data
     * reaches view.initData; failures and errors are only logged, so the view gets no callback for
     * them. No request is made when the view has no context.
     */
    @Override
    public void getSkinList(long resId) {
        if (view == null || view.getContext() == null) {
            return;
        }
        skinApi.getSkinList(resId, 2,
                String.valueOf(AppContextHolder.getAppVersionCode(view.getContext()))).subscribe(
                new Observer<HttpResponse<SkinListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(
                            @NonNull
                                    HttpResponse<SkinListBean> httpResponse) {
                        if (httpResponse.getData() != null && httpResponse.getResult().getCode()
                                == 0) {
                            Timber.e(logTag + " list()成功 " + httpResponse.getData().toString());
                            view.initData(httpResponse.getData());
                        } else {
                            Timber.e(logTag + " list()失败" + httpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(logTag + " list()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Queries the newest version of a skin; the outcome is only logged and nothing reaches the
     * view.
     */
    @Override
    public void getNewest(long skinId, int skinType, String version) {
        skinApi.getNewest(skinId, skinType, version).subscribe(
                new Observer<HttpResponse<SkinBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(
                            @NonNull
                                    HttpResponse<SkinBean> httpResponse) {
                        if (httpResponse.getData() != null && httpResponse.getResult().getCode()
                                == 0) {
                            Timber.e(logTag + " getNewest()成功 " + httpResponse.getData().toString());
                        } else {
                            Timber.e(logTag + " getNewest()失败" + httpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(logTag + " getNewest()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The constructor calls this; calling it again replaces skinApi with a new instance.
     */
    @Override
    public void initData() {
        skinApi = new SkinApi();
    }

    /***************************************下载**************************************/

    private final SkinDownloadManager.DownloadListener2 downloadListener = new SkinDownloadManager.DownloadListener2() {
        // Download errors are only logged, so the view's status is left as it was.
        @Override
        public void onError(int erroCode) {
            Timber.e(logTag + " onError " + erroCode);
        }

        @Override
        public void onProgress(int totalSizeByte, int currentSize) {
            Timber.e(logTag + " 进度  totalSize = " + totalSizeByte + " currentSize = "
                    + currentSize);
            // The guard drops reports where the current size exceeds the total, and the float
            // division keeps the fraction before scaling. Example: total 2000, current 500 gives
            // 500/2000*100 = 25. With both sizes 0 the division gives NaN, and casting NaN to int
            // yields 0.
            if (totalSizeByte >= currentSize) {
                downloadProgress = (int) ((float) currentSize / totalSizeByte * 100);
                view.showBottomLoadStatus(2, downloadProgress);
            }
        }

        @Override
        public void onLoadStatusChange(int status) {
            Timber.e(logTag + " onLoadStatusChange " + status);
            // This callback carries no sizes, so it resends the last computed percentage with the
            // new status.
            view.showBottomLoadStatus(status, downloadProgress);
        }

        @Override
        public void onComplete(SkinInfo skinInfo) {
            Timber.e(logTag + " complete() 完成");
            // The finished SkinInfo goes straight to the view to be applied.
            view.useSkin(skinInfo);
        }
    };

    /**
     * 弹出流量对话框提示
     */
    private void showDownloadDialog(final DownloadInfo downloadInfo) {
        // The title shows the package size through FormatUtil.formatFileSize. The left button
        // confirms and the right cancels. Confirming calls startDownload2 without setting
        // mobileDownloadAllowed, so a later download on mobile data asks again unless the manager
        // is at status 6.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleText(ResourceUtils.formatString(
                R.string.dialog_download_flow_title,
                FormatUtil.formatFileSize((int) downloadInfo.getFileSize()))).setLeftText(
                ResourceUtils.getString(R.string.sure)).setRightText(ResourceUtils.getString(R.string.cancel)).showDialog();
        dialog.setOnButtonClickListener(v -> {
            switch (v.getId()) {
                case R.id.id_left_tv:
                    startDownload2(downloadInfo);
                    dialog.dismissDialog();
                    break;
                case R.id.id_right_tv:
                    dialog.dismissDialog();
                    break;
            }
        });
    }

    /**
     * 开始下载皮肤包
     */
    private void startDownload2(DownloadInfo downloadInfo) {
        // A null info is ignored without any message.
        if (downloadInfo == null) {
            return;
        }
        Timber.e(logTag + " startDownload() " + "downloadurl:" + downloadInfo.getDownloadUrl());
        // Context and listener are set on the shared manager just before each start, and the
        // manager's toSkinInfo converts downloadInfo into the SkinInfo it downloads.
        SkinDownloadManager.getInstance().setContext(context).setDownloadListener(downloadListener).startDownload(
                SkinDownloadManager.toSkinInfo(downloadInfo));
    }

    @Override
    public void onDestroy() {
        // CompositeDisposable.clear disposes every collected request but leaves the container
        // usable, so requests made after this are still tracked.
        SkinDownloadManager.getInstance().release();
        disposables.clear();
    }

    /**
     * 主动下载
     */
    public void downloadSkin(DownloadInfo downloadInfo) {
        // Each call checks the manager's loadStatus. An already downloaded skin is applied at
        // once, status 3 ignores the call, and status 2 pauses and reports 6. Status 6 marks
        // mobile data as allowed and then continues to a fresh start. Example: a download on
        // mobile data at status 2 is tapped, so it pauses and shows 6; the next tap sees 6, sets
        // mobileDownloadAllowed and starts without the dialog.
        SkinInfo skinInfo = SkinDownloadManager.toSkinInfo(downloadInfo);
        if (SkinDownloadManager.getInstance().isDownloaded(skinInfo)) {
            // 已经下载，直接使用
            view.useSkin(skinInfo);
        } else {
            if (SkinDownloadManager.getInstance().loadStatus == 3) {
                Timber.d(logTag + " downloadFile() loadStatus：" + 3);
                return;
            }
            // 未暂停，中断任务
            if (SkinDownloadManager.getInstance().loadStatus == 2) {
                SkinDownloadManager.getInstance().pause();
                view.showBottomLoadStatus(6, downloadProgress);
                return;
            }

            if (SkinDownloadManager.getInstance().loadStatus == 6) {
                mobileDownloadAllowed = true;
            }

            // 如果当前无网，无法下载
            if (!NetworkUtil.isNetworkConnected(context)) {
                view.showToast(context.getResources().getString(
                        R.string.noNetwork));
                return;
            }
            // 如果不是wifi，提示
            if (!NetworkUtil.isWifiConnected(context) && !mobileDownloadAllowed) {
                showDownloadDialog(downloadInfo);
            } else {
                // 在wifi环境或已允许流量下载，直接下载
                startDownload2(downloadInfo);
                // Reset after the start so the view shows 0 with status 2 instead of a percentage
                // left from an earlier package.
                downloadProgress = 0;
                view.showBottomLoadStatus(2, downloadProgress);
            }
        }
    }

    /***************************************下载**************************************/


    @Override
    public void getDownloadInfo(long skinId, int skinOptionId) {
        // On code 0 with data, the info is handed to downloadSkin; failures toast the server
        // message and errors the exception message.
        skinApi.getDownloadInfo(skinId, skinOptionId).subscribe(
                new Observer<HttpResponse<DownloadInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(
                            @NonNull
                                    HttpResponse<DownloadInfo> httpResponse) {
                        if (httpResponse.getData() != null && httpResponse.getResult().getCode()
                                == 0) {
                            Timber.e(logTag + " getThemeDownloadInfo()成功 " + httpResponse.getData().toString());
                            DownloadInfo downloadInfo = httpResponse.getData();
                            // The skin id is overwritten with skinOptionId, not the skinId
                            // argument, before downloadSkin converts the info.
                            downloadInfo.setSkinId(skinOptionId);
                            downloadSkin(downloadInfo);
                        } else {
                            Timber.e(logTag + " getThemeDownloadInfo()失败" + httpResponse.getResult());
                            view.showToast(httpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(logTag + " getThemeDownloadInfo()出错" + e.getMessage());
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
