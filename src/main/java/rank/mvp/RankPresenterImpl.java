/*
 * Presenter for the rank screen. It sends rank, province and zan requests through RankApi, reports
 * to the RankView, and runs the location permission flow. Province fetch and save forward their
 * results to the view, while the rank lists and zan only log. The permission flow runs from
 * checkLocationPermission to either the GPS dialog or an explanation dialog. From there it goes to
 * requestLocationPermission and then handleLocationPermission2, which may open the settings
 * dialog. The view is shared state that onDestroy clears.
 */
package rank.mvp;

import observer.HttpObserver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.rank.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.bean.RankListBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.permission.Permission2;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.rank.ui.RankListFragment;
import app.util2.LocationUtil;
import app.util6.RankFilter;
import logging.Logger;
import rank2.RankApi;

/**
 * 排行
 */
public class RankPresenterImpl implements RankContract.RankPresenter {

    /**
     * Prefix for every log message written by the request callbacks.
     */
    public final String TAG = RankPresenterImpl.class.getSimpleName();

    /**
     * Set by the constructor and cleared by onDestroy. The province callbacks check it before each
     * use.
     */
    public RankContract.RankView view;
    /**
     * Built in initData, which the constructor calls; every request method dereferences it.
     */
    public RankApi rankService;
    /**
     * Assigned by checkLocationPermission and read by requestLocationPermission, so a permission
     * check must have run before a request.
     */
    public PermissionRequester locationPermissions;
    /**
     * Holds the province fetch's subscription; the other requests do not add theirs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the API client during construction.
     */
    public RankPresenterImpl(@NonNull  RankContract.RankView view) {
        this.view = view;
        initData();
    }

    @Override
    public void initData() {
        // Each call replaces the client with a new one, and requests already subscribed keep
        // running.
        rankService = new RankApi();
    }

    /**
     * After this, view is null and the province request is disposed. The request methods use
     * view, so none should be called once this has run; late callbacks return early.
     */
    @Override
    public void onDestroy() {
        // clear disposes the held subscription but leaves the container usable afterwards, unlike
        // dispose.
        disposables.clear();
        view = null;
    }

    @Override
    public void rankInfo(int type, int sportType, int date) {
        // Results are only logged and never reach the view. The subscription is not kept, so
        // onDestroy does not cancel this request.
        rankService.fetchRankInfo(type, sportType, date)
                .subscribe(new HttpObserver<HttpResponse<RankListBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull HttpResponse<RankListBean> listBeanHttpResponse) {
                        // Success needs both non-null data and result code 0. Null data with code
                        // 0 is still logged as a failure.
                        if (listBeanHttpResponse.getData() != null && listBeanHttpResponse.getResult().getCode() == 0) {
                            Logger.e(TAG +" rankInfo()成功 " + listBeanHttpResponse.getData().toString());
                        } else {
                            Logger.e(TAG +" rankInfo()失败" + listBeanHttpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG +" rankInfo()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void cityRankInfo(int type, int sportType, int date, int provinceId) {
        // Follows the same flow as rankInfo with the extra provinceId, and results are only
        // logged.
        rankService.fetchCityRankInfo(type, sportType, date, provinceId)
                .subscribe(new HttpObserver<HttpResponse<RankListBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull HttpResponse<RankListBean> listBeanHttpResponse) {
                        if (listBeanHttpResponse.getData() != null && listBeanHttpResponse.getResult().getCode() == 0) {
                            Logger.e(TAG +" cityRankInfo()成功 " + listBeanHttpResponse.getData().toString());
                        } else {
                            Logger.e(TAG +" cityRankInfo()失败" + listBeanHttpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG +" cityRankInfo()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void getUserProvince(int sportType) {
        // Delivers the fetched province to view.onProvinceLoaded, passing null on any failure.
        rankService.fetchUserProvince(sportType).subscribe(new HttpObserver<HttpResponse<ProvinceBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription lets onDestroy dispose it, so a destroyed
                        // view stops receiving this response.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<ProvinceBean> listBeanHttpResponse) {
                        // Returns before any logging once the view is gone.
                        if (view == null) return;
                        if (listBeanHttpResponse.getData() != null && listBeanHttpResponse.getResult().getCode() == 0) {
                            Logger.e(TAG +" getUserProvince()成功 " + listBeanHttpResponse.getData().toString());
                            view.onProvinceLoaded(listBeanHttpResponse.getData());
                        } else {
                            Logger.e(TAG +" getUserProvince()失败" + listBeanHttpResponse.getResult());
                            // On failure the view gets null first and then the server's message as
                            // a toast. For example, a nonzero code gives onProvinceLoaded(null)
                            // followed by a toast of getMsgcn().
                            view.onProvinceLoaded(null);
                            view.showToast(listBeanHttpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG +" getUserProvince()出错" + e.getMessage());
                        // The error is logged before the view check, so it is recorded even after
                        // onDestroy.
                        if (view == null) return;
                        view.onProvinceLoaded(null);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setUserProvince2(int sportType, ProvinceBean data, boolean isRefresh) {
        // data must be non-null, because its code and locations are read before the request is
        // sent. data and isRefresh are captured here and handed back to onUserProvinceSet on
        // success.
        rankService.saveUserProvince(sportType, data.getCode(), data.getLocations())
                .subscribe(new HttpObserver<HttpResponse<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull HttpResponse<String> listBeanHttpResponse) {
                        if (view == null) return;
                        // Only the result code is tested; the String body is not examined.
                        if (listBeanHttpResponse.getResult().getCode() == 0) {
                            Logger.e(TAG +" setUserProvince()成功 ");
                            view.onUserProvinceSet(data, isRefresh);
                        } else {
                            Logger.e(TAG +" setUserProvince()失败" + listBeanHttpResponse.getResult());
                            view.showToast(listBeanHttpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG +" setUserProvince()出错" + e.getMessage());
                        if (view == null) return;
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void zan(int type, int sportType, int date, int guid, int toGuid) {
        // All five arguments go to likeRank. The outcome is only logged and nothing reaches the
        // view.
        rankService.likeRank(type, sportType, date, guid, toGuid)
                  .subscribe(new HttpObserver<HttpResponse<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {}

                        @Override
                        public void onNext(@NonNull HttpResponse<String> listBeanHttpResponse) {
                            if (listBeanHttpResponse.getResult().getCode() == 0) {
                                Logger.e(TAG +" zan()成功 ");
                            } else {
                                Logger.e(TAG +" zan()失败" + listBeanHttpResponse.getResult());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.e(TAG +" zan()出错" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {}
                 });
    }

    /**
     * Scans data in order and returns the first element whose code equals loginUserProvince. For
     * 71, 81 or 82, the first element that does not match ends the scan early with a new bean of
     * code 80 named 港澳台.
     */
    public ProvinceBean findProvince(ArrayList<ProvinceBean> data, int loginUserProvince) {
        ProvinceBean currentProvinceBean = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCode() == loginUserProvince) {
                currentProvinceBean = data.get(i);
                break;
            } else if (loginUserProvince == 71 || loginUserProvince == 81 || loginUserProvince == 82) {
                currentProvinceBean = new ProvinceBean();
                currentProvinceBean.setCode(80);
                currentProvinceBean.setName("港澳台");
                break;
            }
        }
        // Reached on an empty list or when nothing matched, which includes 71, 81 or 82 with an
        // empty list.
        if (currentProvinceBean == null) {
            currentProvinceBean = new ProvinceBean();
            currentProvinceBean.setCode(90);
            currentProvinceBean.setName("其他地区");
        }
        return currentProvinceBean;
    }

    @Override
    public void checkLocationPermission() {
        // Acts only when the top activity is a YmBasicActivity; otherwise the call does nothing.
        if (ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity) {
            YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // Kept in the field because the dialog callback later calls requestLocationPermission,
            // which reads it.
            locationPermissions = new PermissionRequester(activity);
            // Location services are checked before permissions. While they are off, only the GPS
            // dialog can appear, and only while activity.isStateEnable() is true.
            if (LocationUtil.isLocationEnabled(activity)) {
                // Both fine and coarse location must be granted. If either is missing, an
                // explanation dialog is shown and the request starts from its callback.
                if (!(new PermissionRequester(activity).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                        && new PermissionRequester(activity).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                    PermissionHelper.showRequestPermissionDialog(activity.getSupportFragmentManager(), com.fenvatia.haoqing.base.view.R.string.permission_gps_running_desc, () -> requestLocationPermission(activity));
                } else {
                    // When both are already granted, the view is told and the page is tracked, the
                    // same as after a successful request.
                    view.onPermissionGranted();
                    RankFilter.trackPage();
                }
            } else if (activity.isStateEnable()) {
                showGpsDialog(activity);
            }
        }
    }

    /**
     * Shown when location permission is refused without rationale; it offers the app's page in
     * system settings.
     */
    public final void showPermissionDialog(Activity activity) {
        String title = activity.getString(R.string.location_permission);
        String message = activity.getString(R.string.allow_location_permission);
        String noBtnText = activity.getString(R.string.manual_selection);
        String yesBtnText = activity.getString(R.string.delegating);
        int color = activity.getResources().getColor(R.color.color_3B83F7);
        YmDialogYesNo dialog = new YmDialogYesNo(activity, title, message);
        dialog.setTitleTextSize(18).setMessageTextSize(16)
                .setBtnNoText(yesBtnText, color, (dialogInterface, i) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI with this app's package name makes the settings screen open
                    // on this app's details.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    // Each handler reports the click to the analytics helper after acting.
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .setBtnYesText(noBtnText, color, (dialogInterface, i) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .show();
    }

    /**
     * Shown by checkLocationPermission while location services are off. Its button set through
     * setBtnNoText opens the system location settings.
     */
    public final void showGpsDialog(Activity activity) {
        String title = activity.getString(R.string.gps_closed);
        String message = activity.getString(R.string.need_open_gps);
        String noBtnText = activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel);
        String yesBtnText = activity.getString(R.string.open);
        int color = activity.getResources().getColor(R.color.color_3B83F7);
        YmDialogYesNo dialog = new YmDialogYesNo(activity, title, message);
        dialog.setTitleTextSize(18).setMessageTextSize(16)
                .setBtnNoText(yesBtnText, color, (dialogInterface, i) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starts from the dialog's own activity.
                    activity.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .setBtnYesText(noBtnText, color, (dialogInterface, i) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .show();
    }

    public final void requestLocationPermission(Activity activity) {
        // Requests fine and coarse location together, and onNext waits for two Permission2
        // results, one for each name passed.
        locationPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new HttpObserver<Permission2>() {

            @Override
            public void onSubscribe(Disposable d) {}

            // results counts the emissions and denied keeps the first refused permission. Both are
            // per request, because each call creates a new observer.
            private int results;
            private Permission2 denied;

            @Override
            public void onNext(Permission2 permission) {
                // Both results are awaited and handled once; a denial wins. Errors from the request
                // are ignored.
                if (!permission.granted && denied == null) {
                    denied = permission;
                }
                if (++results < 2) {
                    return;
                }
                // Example: fine granted then coarse refused with no rationale passes coarse on, so
                // the settings dialog shows. When both are granted, the second, granted result is
                // passed on.
                handleLocationPermission2(denied != null ? denied : permission, activity);
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Handles one combined result. Granted tells the view and tracks the page, rationale only
     * logs, and any other refusal opens the settings dialog.
     */
    public final void handleLocationPermission2(Permission2 permsision, Activity activity) {
        if (permsision.granted) {
            Logger.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() 授权通过");
            // The view may already be cleared by onDestroy, so it is checked; tracking runs either
            // way.
            if (view != null) view.onPermissionGranted();
            RankFilter.trackPage();
        } else if (permsision.shouldShowRationale) {
            Logger.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() shouldShowRequestPermissionRationale");
        } else {
            Logger.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() denie Location permission");
            showPermissionDialog(activity);
        }
    }
    
}
