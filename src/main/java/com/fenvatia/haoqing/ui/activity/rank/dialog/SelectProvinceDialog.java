/*
 * Bottom-anchored dialog where the user picks a province, either from a list or from the device's
 * location, and confirms joining that province's ranking. newInstance puts the province list and
 * an optional current province in the arguments. onCreateView then binds the views, registers on
 * EventBus, creates the presenter and fills the list and the location row. A location comes from
 * the last known fix or a LocationEvent; the first two digits of its admin code select the
 * province, and the encrypted coordinates are stored on that bean. Choosing a province other than
 * the current one opens a confirmation, which saves through the presenter. Once the save is
 * reported, a ProvinceChangeEvent is posted and the dialog closes.
 */
package com.fenvatia.haoqing.ui.activity.rank.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rank.databinding.SelectProvinceDialogBinding;
import com.fenvatia.haoqing.ui.activity.rank.adapter.ProvinceListAdapter;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankContract;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankViewHelper;
import com.fenvatia.haoqing.ui.activity.rank.utils.LocationManager;
import com.fenvatia.haoqing.ui.activity.rank.utils.RankStatistics;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.scale.permission.PermissionDialogs;
import com.fenvatia.utils.common.CryptoUtils;
import com.fenvatia.utils.common.DensityUtils;

import functions.Action1;

import java.util.ArrayList;

import events.RankEvents;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SelectProvinceDialog extends BaseDialogFragment implements RankContract.ProvinceView {
    /**
     * Set in onCreateView; null before then and after view teardown.
     */
    SelectProvinceDialogBinding binding;
    ProvinceBean currentProvince;
    /**
     * Set only when applyLocation matches a province; while null, tapping the location row does
     * nothing.
     */
    ProvinceBean locatedProvince;
    private ProvinceListAdapter adapter;

    public static final String ARG_PROVINCE_LIST = "ProvinceList";
    public static final String ARG_CURRENT_PROVINCE = "CurrentProvince";
    /**
     * Replaced in init by the argument list; the initial empty list remains only when there are no
     * arguments.
     */
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private RankPresenter presenter;

    /**
     * Returns null without showing anything when provinces is null; otherwise shows the dialog at
     * once under a fixed tag. The current province is optional and is simply left out of the
     * bundle when null.
     */
    public static SelectProvinceDialog newInstance(FragmentActivity activity, ArrayList<ProvinceBean> provinces, ProvinceBean currentProvince) {
        if (provinces == null) return null;

        SelectProvinceDialog dialog = new SelectProvinceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PROVINCE_LIST, provinces);
        if (currentProvince != null) {
            bundle.putSerializable(ARG_CURRENT_PROVINCE, currentProvince);
        }
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "SelectProvinceDialog");
        return dialog;
    }

    /**
     * Left empty because this dialog builds its own RankPresenter in onCreateView.
     */
    @Override
    public void setPresenter(IBasePresenter presenter) {

    }

    @Override
    public void showToast(String content) {
        RankViewHelper.showToast(this, content);
    }

    /**
     * Records whether the choice came from location or from the list, broadcasts the new province,
     * then closes this dialog.
     */
    @Override
    public void onUserProvinceSaved(ProvinceBean province, boolean isAutoLocating) {
        if (isAutoLocating) {
            RankStatistics.trackLocationMode("自动定位");
        } else {
            RankStatistics.trackLocationMode("手动定位");
        }
        EventBus.getDefault().post(new RankEvents.ProvinceChangeEvent(province));
        this.dismiss();
    }

    /**
     * Delivered on the main thread because applyLocation updates views; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLocationEvent(RankEvents.LocationEvent event) {
        if (event != null) {
            applyLocation(event.getLocation());
        }
    }

    @Override
    public void onUserProvinceLoaded(ProvinceBean province) {
        RankViewHelper.onUserProvinceLoaded(this, province);
    }

    /**
     * Maps a location fix to a province by its admin code's two-digit prefix. For example,
     * "310115" gives substring "31", which parses to 31 and is looked up among provinces.
     */
    private void applyLocation(AMapLocation location) {
        String cityCode = location.getAdCode();
        ProvinceBean find = null;
        // Codes that are empty or one character long are skipped, and a non-numeric prefix is only
        // logged; in both cases find stays null.
        if (!TextUtils.isEmpty(cityCode) && cityCode.length() > 1) {
            try {
                find = presenter.findProvinceByCode(provinces, Integer.parseInt(cityCode.substring(0, 2)));
            } catch (NumberFormatException e) {
                Timber.e(SelectProvinceDialog.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
            }
        }
        // When no province matches, the location row and locatedProvince keep their earlier state.
        if (find != null) {
            final String serviceKey = ClientConfigJNI.getServiceGpsEncryptKey(getContext());
            // Coordinates are joined as "longitude,latitude", e.g. "121.5,31.2", before
            // encryption.
            String locations = location.getLongitude() + "," + location.getLatitude();
            String loactionEncrypt = null;
            try {
                loactionEncrypt = CryptoUtils.encrypt(getContext(), serviceKey, locations);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If encryption threw, the bean still gets a null locations value and is still offered
            // as the located province.
            find.setLocations(loactionEncrypt);
            locatedProvince = find;
            binding.tvLocation.setText(find.getName());
            binding.llLocation.setVisibility(View.VISIBLE);
            binding.llLocateCurrent.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the location row as soon as permission is granted. If there is no last fix yet,
     * the row shows only its layout contents until a LocationEvent arrives.
     */
    @Override
    public void onLocationPermissionGranted() {
        binding.llLocation.setVisibility(View.VISIBLE);
        binding.llLocateCurrent.setVisibility(View.GONE);
        AMapLocation currentLocation = LocationManager.getInstance().getLastLocation();
        if (currentLocation != null) applyLocation(currentLocation);
    }

    private void setupClickListeners() {
        // One listener serves all three views with a 1000 ms interval and dispatches on the view
        // id.
        ViewClickUtils.setDebouncedClickListener(new View[]{binding.ivClose, binding.llLocation, binding.llLocateCurrent}, 1000, new Action1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (view.getId() == R.id.iv_close) {
                    SelectProvinceDialog.this.dismiss();
                } else if (view.getId() == R.id.ll_location) {
                    if (locatedProvince != null) {
                        // If the located province's code equals the current one, the dialog closes
                        // without asking to rejoin.
                        if (currentProvince != null && currentProvince.getCode() == locatedProvince.getCode()) {
                            SelectProvinceDialog.this.dismiss();
                        } else {
                            showJoinDialog(locatedProvince, true);
                        }
                    }
                } else if (view.getId() == R.id.ll_Locate_current) {
                    // Asks the presenter to check location permission.
                    presenter.checkLocationPermission();
                }
                return null;
            }
        });
    }

    /**
     * Closes the confirmation first, then saves the province for the signed-in user. The
     * auto-location flag goes with the save, so the result can be recorded as located or
     * hand-picked.
     */
    @SensorsDataInstrumented
    private void onConfirmJoin(ConfirmDialog confirmDialog, ProvinceBean province, boolean isAutoLocating, DialogInterface dialogInterface, int i) {
        confirmDialog.dismiss();
        presenter.saveUserProvince(UserManager.getInstance().getCurrentUser().getUserId(), province, isAutoLocating);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * Closes only the confirmation; the province dialog stays open for another choice.
     */
    @SensorsDataInstrumented
    private static void onCancelJoin(ConfirmDialog confirmDialog, DialogInterface dialogInterface, int i) {
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * 弹窗提示用户确认加入该省份排行
     */
    private void showJoinDialog(ProvinceBean province, boolean isAutoLocating) {
        String title = getString(R.string.join_ranking, province.getName());
        String msg = getString(R.string.switch_join_ranking, province.getName());
        String cancel = getString(R.string.cancel);
        String sure = getString(R.string.sure);
        int iColor = getResources().getColor(R.color.color_3B83F7);
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), title, msg);
        confirmDialog.setTitleSize(18).setMessageSize(16)
                .setPositiveButton(sure, iColor, (dialogInterface, i) -> onConfirmJoin(confirmDialog, province, isAutoLocating, dialogInterface, i))
                .setNegativeButton(cancel, iColor, (dialogInterface, i) -> onCancelJoin(confirmDialog, dialogInterface, i))
                .show();
    }

    /**
     * currentProvince is cleared first so that a bundle without that key leaves it null. A bundle
     * without the list key gives a null list, which the adapter shows as zero rows.
     */
    private void init() {
        Bundle bundle = getArguments();
        this.currentProvince = null;
        if (bundle != null) {
            provinces = (ArrayList<ProvinceBean>) bundle.getSerializable(ARG_PROVINCE_LIST);
            this.currentProvince = (ProvinceBean) bundle.getSerializable(ARG_CURRENT_PROVINCE);
        }

        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProvinceListAdapter(getContext(), provinces);
        adapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, RecyclerView.Adapter adapter) {
                if (adapter instanceof ProvinceListAdapter) {
                    ProvinceBean province = ((ProvinceListAdapter) adapter).getProvince(position);
                    // Tapping the province already joined closes the dialog without asking for
                    // confirmation.
                    if (currentProvince != null && currentProvince.getCode() == province.getCode()) {
                        SelectProvinceDialog.this.dismiss();
                    } else {
                        showJoinDialog(province, false);
                    }
                }
            }
        });
        binding.recycleview.setAdapter(adapter);
        // The current-province label is hidden when there is no current province or its name is
        // blank.
        if (currentProvince == null || TextUtils.isEmpty(currentProvince.getName())) {
            binding.tvCurrent.setVisibility(View.GONE);
        } else {
            binding.tvCurrent.setText(getResources().getString(R.string.current_location, this.currentProvince.getName()));
            binding.tvCurrent.setVisibility(View.VISIBLE);
        }
        // The location row is offered only when GPS is on and permission is held; otherwise the
        // prompt to locate is shown instead.
        if (!GpsUtil.isGpsEnabled(getContext()) || !PermissionDialogs.hasLocationPermission(getContext())) {
            binding.llLocation.setVisibility(View.GONE);
            binding.llLocateCurrent.setVisibility(View.VISIBLE);
        } else {
            binding.llLocation.setVisibility(View.VISIBLE);
            binding.llLocateCurrent.setVisibility(View.GONE);
            AMapLocation currentLocation = LocationManager.getInstance().getLastLocation();
            if (currentLocation != null) applyLocation(currentLocation);
        }
    }

    /**
     * Configures the dialog window once it exists: transparent background, anchored to the bottom,
     * full width. Height is the screen height minus 10 dp in landscape or 50 dp in portrait. If 50
     * dp comes to 150 px, a 2000 px screen gives 1850 px. Any other orientation value leaves the
     * default height.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params.height = DensityUtils.getScreenHeight(getContext())
                    - DensityUtils.dip2px(getContext(), 10.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            params.height = DensityUtils.getScreenHeight(getContext())
                    - DensityUtils.dip2px(getContext(), 50.0F);
        }

        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init, which reads and updates it.
        binding = SelectProvinceDialogBinding.inflate(inflater, container, false);
        // The isRegistered check keeps the fragment from registering twice if its view is created
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created before init because init may call applyLocation, which uses it.
        presenter = new RankPresenter(this);
        init();
        setupClickListeners();
        // The no-title feature is requested before the returned view becomes the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    /**
     * Unregistering here stops location events from reaching a dialog whose views are gone, and
     * the presenter is released with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.onDestroy();
    }
}
