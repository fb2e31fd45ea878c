/*
 * Drives the ranking screen's network calls and location checks on behalf of a
 * FoodDetailContract.View. The constructor creates a RankHttpClient through initData, and each
 * request method subscribes to one of its observables: the ranking and zan calls only log their
 * outcome, while the province calls report back through the view. checkLocation finds the top
 * YmBasicActivity, then either shows a GPS-off dialog or requests location permission and turns
 * each result into a view callback, a log line or a settings dialog. onDestroy disposes the
 * collected subscriptions and drops the view, so callbacks that touch the view check it for null
 * first.
 */
package com.fenvatia.scale.ui.activity.rank.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.lib.util.ScaleFamilyModel;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.scale.ui.activity.rank.bean.RankListBean;
import com.fenvatia.scale.ui.activity.rank.fragment.RankListFragment;
import com.fenvatia.scale.ui.activity.rank.net.RankHttpClient;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

import unnamed.PermissionHelper;
import unnamed.PermissionResult;
import unnamed.TrackUtil;

public class RankPresenter implements FoodDetailContract.Presenter {

    /**
     * Set to null by onDestroy; callbacks that reach the view test it first, so responses arriving
     * after teardown are dropped.
     */
    private FoodDetailContract.View view;

    /**
     * Created in initData, which the constructor calls, so every request method can use it right
     * away.
     */
    private RankHttpClient httpClient;

    /**
     * Log prefix for every Timber line except in handleLocationPermission2, which builds its own
     * prefix.
     */
    private final String tag = RankPresenter.class.getSimpleName();

    /**
     * Replaced on each checkLocation call; requestLocationPermission reads it, so it must only run
     * after checkLocation has set it.
     */
    private PermissionHelper locationHelper;

    /**
     * Only getUserProvince adds its Disposable here, so only that request is cancelled by
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RankPresenter(@io.reactivex.annotations.NonNull FoodDetailContract.View view) {
        this.view = view;

        initData();

    }

    @Override
    public void initData() {

        httpClient = new RankHttpClient();
    }

    @Override
    public void onDestroy() {
        // Disposes the pending province request and clears the view reference that the response
        // callbacks use.
        disposables.clear();
        view = null;
    }

    @Override
    public void rankInfo(int uesrId, int rankType, int sportType) {
        // onSubscribe keeps no Disposable, so this request keeps running after onDestroy; its
        // result is only logged and never reaches the view.
        httpClient.rankInfo(uesrId, rankType, sportType).subscribe(new Observer<HttpResponse<RankListBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RankListBean> stringHttpResponse) {
                // Success needs both a non-null payload and result code 0; any other code or a
                // missing payload goes to the failure log.
                if (stringHttpResponse.getData() != null && stringHttpResponse.getResult().getCode() == 0) {
                    Timber.e(tag + " rankInfo()成功 " + stringHttpResponse.getData().toString());

                } else {
                    Timber.e(tag + " rankInfo()失败" + stringHttpResponse.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e(tag + " rankInfo()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void zan(int uesrId, int zanUesrId, int rankType, int sportType, int zan) {
        // The zan argument is sent as the opt form field; as with rankInfo, the outcome is only
        // logged.
        httpClient.zan(uesrId, zanUesrId, rankType, sportType, zan).subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<String> stringHttpResponse) {
                // Only the result code is checked here, because the payload is a plain String.
                if (stringHttpResponse.getResult().getCode() == 0) {
                    Timber.e(tag + " zan()成功 ");
                } else {
                    Timber.e(tag + " zan()失败" + stringHttpResponse.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e(tag + " zan()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void cityRankInfo(int uesrId, int rankType, int sportType, int provinceCode) {
        // Same handling as rankInfo, with provinceCode added to the query.
        httpClient.cityRankInfo(uesrId, rankType, sportType, provinceCode).subscribe(new Observer<HttpResponse<RankListBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RankListBean> stringHttpResponse) {
                if (stringHttpResponse.getData() != null && stringHttpResponse.getResult().getCode() == 0) {
                    Timber.e(tag + " cityRankInfo()成功 " + stringHttpResponse.getData().toString());

                } else {
                    Timber.e(tag + " cityRankInfo()失败" + stringHttpResponse.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e(tag + " cityRankInfo()出错" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getUserProvince(int uesrId) {
        httpClient.getUserProvince(uesrId).subscribe(new Observer<HttpResponse<ProvinceBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<ProvinceBean> stringHttpResponse) {
                // Drops a response that arrives after onDestroy has set the view to null.
                if (view == null) return;
                if (stringHttpResponse.getData() != null && stringHttpResponse.getResult().getCode() == 0) {
                    Timber.e(tag + " getUserProvince()成功 " + stringHttpResponse.getData().toString());
                    // On success the view receives the server's ProvinceBean; on any failure it
                    // gets null instead, followed by a toast of the result's getMsgcn text.
                    view.onProvinceChanged(stringHttpResponse.getData());
                } else {
                    Timber.e(tag + " getUserProvince()失败" + stringHttpResponse.getResult());
                    view.onProvinceChanged(null);
                    view.showToast(stringHttpResponse.getResult().getMsgcn());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // The error is logged before the null check, so it is still recorded after
                // teardown.
                Timber.e(tag + " getUserProvince()出错" + e.getMessage());
                if (view == null) return;
                view.onProvinceChanged(null);
                view.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkLocation() {
        // instanceof is false for a null top activity, so this also returns when the stack has no
        // top activity.
        if (!(ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity)) {
            return;
        }

        YmBasicActivity mActivity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();

        if (mActivity == null) {
            return;
        }


        //判断gps是否已经开启
        locationHelper = new PermissionHelper(mActivity);

        if (!ScaleFamilyModel.isGpsEnabled(mActivity)) {
            // When GPS is off but isStateEnable reports false, the method returns with no dialog
            // and no permission request.
            if (!mActivity.isStateEnable()) {
                return;
            }
            showGpsClosedDialog(mActivity);
        } else {
            // With GPS on, location permission is requested directly; the outcome arrives
            // asynchronously through handleLocationPermission2.
            requestLocationPermission(mActivity);
        }
    }

    @Override
    public void setUserProvince2(int uesrId, final ProvinceBean province, final boolean isLocation) {
        // Sends the province's code and its getLocations string; on code 0 the view gets back the
        // same ProvinceBean and isLocation flag passed in, not data from the server.
        httpClient.setUserProvince(uesrId, province.getCode(), province.getLocations()).subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<String> stringHttpResponse) {
                if (view == null) return;
                if (stringHttpResponse.getResult().getCode() == 0) {
                    Timber.e(tag + " setUserProvince()成功 ");
                    view.onProvinceLoaded(province, isLocation);

                } else {
                    // A failed save only shows a toast; unlike getUserProvince, no province
                    // callback reaches the view here.
                    Timber.e(tag + " setUserProvince()失败" + stringHttpResponse.getResult());
                    view.showToast(stringHttpResponse.getResult().getMsgcn());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e(tag + " setUserProvince()出错" + e.getMessage());
                if (view == null) return;
                view.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestLocationPermission(final Activity activity) {
        // Asks for fine and coarse location together; each emitted PermissionResult goes to
        // handleLocationPermission2 with the activity used for any settings dialog, and errors are
        // ignored.
        locationHelper.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<PermissionResult>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull PermissionResult permission) {
                handleLocationPermission2(permission, activity);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }

    private void handleLocationPermission2(PermissionResult permission, final Activity mContext) {
        // The prefix uses RankListFragment's simple name rather than tag.
        String msg = RankListFragment.class.getSimpleName() + " handleLocationPermission() ";
        if (permission.granted) {// 用户已经同意权限
            Timber.e(msg + "授权通过");
            // The view is told location is available, then the authorization is tracked; the track
            // call runs even when the view is already null.
            if (view != null) view.onLocationUpdated();
            TrackUtil.trackLocationAuthorized();
        } else if (permission.shouldShowRationale) {
            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
            Timber.e(msg + "shouldShowRequestPermissionRationale");
        } else {
            // Reached when the permission is refused and no rationale is to be shown; the dialog
            // offers a route to this app's settings page.
            Timber.e(msg + "denie Location permission");
            showLocationPermissionDialog(mContext);
        }
    }

    private void showGpsClosedDialog(final Activity mContext) {
        String title = mContext.getString(R.string.gps_closed);
        String content = mContext.getString(R.string.need_open_gps);
        String left = mContext.getString(R.string.cancel);
        String right = mContext.getString(R.string.open);
        // The same color is applied to both buttons.
        final int color_ccc = mContext.getResources().getColor(R.color.color_3B83F7);

        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, title, content);
        confirmDialog.setTitleSize(18)
                .setContentSize(16)
                .setPositiveButton(right, color_ccc,
                        (dialog, which) -> {
                            // Each button dismisses the dialog before acting and reports the click
                            // to SensorsData afterwards.
                            confirmDialog.dismiss();
                            // Opens the system location-source settings so GPS can be switched on;
                            // nothing here checks GPS again on return.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The intent is started from the dialog's own activity and also
                            // carries FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setNegativeButton(left, color_ccc,
                        (dialog, which) -> {
                            confirmDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .show();
    }

    private void showLocationPermissionDialog(final Activity mContext) {
        // The negative button, labeled with manual_selection, only dismisses the dialog.
        String cancel = mContext.getString(R.string.manual_selection);
        String sure = mContext.getString(R.string.delegating);
        String title = mContext.getString(R.string.location_permission);
        String content = mContext.getString(R.string.allow_location_permission);
        final int color_ccc = mContext.getResources().getColor(R.color.color_3B83F7);
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, title, content);
        confirmDialog.setTitleSize(18)
                .setContentSize(16)
                .setPositiveButton(sure, color_ccc,
                        (dialog, which) -> {
                            confirmDialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI for this app makes ACTION_APPLICATION_DETAILS_SETTINGS
                            // open this app's own details page, where the permission can be
                            // granted.
                            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                            intent.setData(uri);
                            mContext.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setNegativeButton(cancel, color_ccc,
                        (dialog, which) -> {
                            confirmDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .show();
    }

    /**
     * Returns the first list entry whose code equals code, or a newly built bean. The 71/81/82
     * case is checked inside the mismatch branch, so for those codes a mismatch on the first
     * element already returns a new bean with code 80 named 港澳台, even if a matching entry sits
     * later. Example: list codes [11, 81] with code 81 give the code-80 bean.
     */
    public ProvinceBean findProvince(ArrayList<ProvinceBean> list, int code) {
        ProvinceBean provinceBean = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCode() == code) {
                provinceBean = list.get(i);
                break;
            } else {
                if (code == 71 || code == 81 || code == 82) {
                    provinceBean = new ProvinceBean();
                    provinceBean.setCode(80);
                    provinceBean.setName("港澳台");
                    break;
                }
            }
        }
        // Reached when nothing matched, including an empty list: code 99 on list [11, 12] yields a
        // bean with code 90 named 其他地区.
        if (provinceBean == null) {
            provinceBean = new ProvinceBean();
            provinceBean.setCode(90);
            provinceBean.setName("其他地区");
        }
        return provinceBean;
    }
}
