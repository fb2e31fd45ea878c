/*
 * Drives the ranking screen by sending ranking, like and user-province requests through a
 * RankService, which the constructor creates by calling initData. Province loads and saves reach
 * the view's callbacks, while rankInfo, cityRankInfo and zan only write their outcome to the log.
 * checkLocationPermission starts the location flow from the current activity. It either asks the
 * user to turn GPS on, explains and then requests the location permissions, or reports an existing
 * grant to the view and RankStatistics. onDestroy cancels tracked subscriptions and drops the
 * view, and later callbacks that check for a null view then stop.
 */
package com.fenvatia.haoqing.ui.activity.rank.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.bean.RankListBean;
import com.fenvatia.haoqing.ui.activity.rank.fragment.RankListFragment;
import com.fenvatia.haoqing.ui.activity.rank.utils.RankStatistics;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.scale.permission.PermissionDialogs;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import rankapi.RankService;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class RankPresenter implements RankContract.Presenter {

    /**
     * Prefix for every log line written by the request callbacks.
     */
    private final String tag = RankPresenter.class.getSimpleName();
    /**
     * Set by the constructor and nulled in onDestroy; the province callbacks return early when it
     * is null.
     */
    private RankContract.View2 view;
    private RankService api;
    /**
     * Stays null until checkLocationPermission creates it for the current activity, so
     * requestLocationPermission must only run after that call.
     */
    private PermissionHelper permissionHelper;
    /**
     * Only getUserProvince adds its subscription here, so onDestroy cancels that request alone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RankPresenter(@NonNull RankContract.View2 view) {
        this.view = view;
        // Creates the RankService before any request method can run, since every request
        // dereferences api.
        initData();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission(Activity activity) {
        // Asks for fine and coarse location together; each emitted PermissionResult goes to
        // handleLocationPermission with the same activity, and onError does nothing.
        permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        handleLocationPermission(permissionResult, activity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 处理定位权限
     */
    private void handleLocationPermission(PermissionResult permissionResult, Activity activity) {
        // Three outcomes: a grant notifies the view and statistics, a denial with rationale only
        // logs and shows no dialog, and a denial without rationale offers the app's settings page.
        if (permissionResult.granted) {
            Timber.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() 授权通过");
            if (view != null) view.onLocationPermissionGranted();
            RankStatistics.onLocationPermissionGranted();
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            Timber.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() shouldShowRequestPermissionRationale");
        } else {
            Timber.e(RankListFragment.class.getSimpleName() + " handleLocationPermission() denie Location permission");
            showPermissionDeniedDialog(activity);
        }
    }

    /**
     * Target of the permission-description dialog's confirm callback in checkLocationPermission.
     */
    private void requestLocation(YmBasicActivity activity) {
        requestLocationPermission(activity);
    }

    /**
     * 显示位置信息未开启弹窗
     */
    private void showGpsClosedDialog(Activity activity) {
        String title = activity.getString(R.string.gps_closed);
        String tips = activity.getString(R.string.need_open_gps);
        String cancel = activity.getString(R.string.cancel);
        String confirm = activity.getString(R.string.open);
        int textColor = activity.getResources().getColor(R.color.color_3B83F7);
        ConfirmDialog dialog = new ConfirmDialog(activity, title, tips);
        dialog.setTitleSize(18)
                .setMessageSize(16)
                .setPositiveButton(confirm, textColor, (dialog1, which) -> {
                    dialog.dismiss();
                    // Opens the system location-source settings so the user can switch GPS on.
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setNegativeButton(cancel, textColor, (dialog12, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Maps a region code to the entry to show: an exact match from the list, a combined entry with
     * code 80, or a fallback entry with code 90. A null list throws on size().
     */
    public ProvinceBean findProvinceByCode(ArrayList<ProvinceBean> provinces, int code) {
        ProvinceBean province = null;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getCode() == code) {
                province = provinces.get(i);
                break;
            }
            // Checked inside the loop after the match test, so it fires only once an element fails
            // to match. With codes [11, 81] and code 81, index 0 fails and the combined code 80
            // entry is returned rather than the listed 81 entry; if the first element is 81
            // itself, that element is returned.
            if (code == 71 || code == 81 || code == 82) {
                province = new ProvinceBean();
                province.setCode(80);
                province.setName("港澳台");
                break;
            }
        }
        // Reached when nothing matched and the special-code branch never ran; for example, an
        // empty list with code 81 gives the code 90 entry.
        if (province == null) {
            province = new ProvinceBean();
            province.setCode(90);
            province.setName("其他地区");
        }
        return province;
    }

    /**
     * 显示定位权限被拒绝弹窗
     */
    private void showPermissionDeniedDialog(Activity activity) {
        String title = activity.getString(R.string.location_permission);
        String tips = activity.getString(R.string.allow_location_permission);
        String cancel = activity.getString(R.string.manual_selection);
        String confirm = activity.getString(R.string.delegating);
        int textColor = activity.getResources().getColor(R.color.color_3B83F7);
        ConfirmDialog dialog = new ConfirmDialog(activity, title, tips);
        dialog.setTitleSize(18)
                .setMessageSize(16)
                .setPositiveButton(confirm, textColor, (dialog1, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a package URI from this app's package name so the settings screen
                    // opens this app's details page, where location can be granted by hand.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(cancel, textColor, (dialog12, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Result code 0 counts as success; both outcomes are only logged, and the subscription is not
     * tracked, so onDestroy does not cancel it.
     */
    @Override
    public void zan(int type, int toUid, int page, int pagesize, int zan) {
        api.zan(type, toUid, page, pagesize, zan)
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<String> response) {
                        if (response.getResult().getCode() == 0) {
                            Timber.e(tag + " zan()成功 ");
                        } else {
                            Timber.e(tag + " zan()失败" + response.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " zan()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void rankInfo(int type, int rankId, int pagesize) {
        // Success needs both non-null data and result code 0; either way the outcome is only
        // logged.
        api.rankInfo(type, rankId, pagesize)
                .subscribe(new Observer<HttpResponse<RankListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<RankListBean> response) {
                        if (response.getData() != null && response.getResult().getCode() == 0) {
                            Timber.e(tag + " rankInfo()成功 " + response.getData().toString());
                        } else {
                            Timber.e(tag + " rankInfo()失败" + response.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " rankInfo()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cityRankInfo(int type, int rankId, int page, int pagesize) {
        // Same handling as rankInfo, with an extra page argument; the response is only logged.
        api.cityRankInfo(type, rankId, page, pagesize)
                .subscribe(new Observer<HttpResponse<RankListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<RankListBean> response) {
                        if (response.getData() != null && response.getResult().getCode() == 0) {
                            Timber.e(tag + " cityRankInfo()成功 " + response.getData().toString());
                        } else {
                            Timber.e(tag + " cityRankInfo()失败" + response.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " cityRankInfo()出错" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUserProvince(int rankId) {
        api.getUserProvince(rankId)
                .subscribe(new Observer<HttpResponse<ProvinceBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registered so that onDestroy can cancel this request before its
                        // callbacks reach a dropped view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<ProvinceBean> response) {
                        // Returns early once onDestroy has nulled the view.
                        if (view == null) return;
                        if (response.getData() != null && response.getResult().getCode() == 0) {
                            Timber.e(tag + " getUserProvince()成功 " + response.getData().toString());
                            view.onUserProvinceLoaded(response.getData());
                        } else {
                            Timber.e(tag + " getUserProvince()失败" + response.getResult());
                            // A nonzero code or missing data is reported as a null province,
                            // followed by the getMsgcn text shown as a toast.
                            view.onUserProvinceLoaded(null);
                            view.showToast(response.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " getUserProvince()出错" + e.getMessage());
                        if (view == null) return;
                        // Errors also yield a null province, then the exception message is shown
                        // as a toast.
                        view.onUserProvinceLoaded(null);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setUserProvince2(int rankId, ProvinceBean bean, boolean notify2backend) {
        // bean is dereferenced before subscribing, so a null bean throws here. notify2backend does
        // not affect the request and is only handed back to the view on success.
        api.setUserProvince(rankId, bean.getCode(), bean.getLocations())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<String> response) {
                        // This subscription is not tracked, so the request outlives onDestroy and
                        // relies on this null check instead.
                        if (view == null) return;
                        if (response.getResult().getCode() == 0) {
                            Timber.e(tag + " setUserProvince()成功 ");
                            view.onUserProvinceSaved(bean, notify2backend);
                        } else {
                            Timber.e(tag + " setUserProvince()失败" + response.getResult());
                            view.showToast(response.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(tag + " setUserProvince()出错" + e.getMessage());
                        if (view == null) return;
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        // Called by the constructor; calling it again swaps in a new RankService for later
        // requests.
        api = new RankService();
    }

    @Override
    public void onDestroy() {
        // clear() disposes tracked subscriptions but keeps the container usable, unlike dispose().
        // The view stays null afterwards because nothing sets it again.
        disposables.clear();
        view = null;
    }

    /**
     * 检查定位权限
     */
    @Override
    public void checkLocationPermission() {
        // instanceof is also false for a null current activity; the flow needs a YmBasicActivity
        // for its fragment manager and isStateEnable().
        if (!(ActivityStack.getInstance().getCurrentActivity() instanceof YmBasicActivity)) {
            return;
        }
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Created here because requestLocationPermission later uses this field from the
        // description dialog's callback.
        permissionHelper = new PermissionHelper(activity);
        if (!GpsUtil.isGpsEnabled(activity)) {
            // With GPS off, the dialog is skipped when isStateEnable() is false, and permissions
            // are not checked at all until GPS is on.
            if (!activity.isStateEnable()) {
                return;
            }
            showGpsClosedDialog(activity);
        } else {
            // Both fine and coarse location must be granted; if either is missing, the explanatory
            // dialog comes before the system request.
            boolean hasLocationPermission =
                    new PermissionHelper(activity).isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                            new PermissionHelper(activity).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!hasLocationPermission) {
                PermissionDialogs.showPermissionDescription(activity.getSupportFragmentManager(), R.string.permission_gps_running_desc, () -> requestLocation(activity));
            } else {
                // Already granted, so the grant is reported to the view and statistics directly,
                // as in the granted branch of handleLocationPermission.
                view.onLocationPermissionGranted();
                RankStatistics.onLocationPermissionGranted();
            }
        }
    }
}
