/*
 * Bottom dialog for picking the user's ranking province, either from a list passed in arguments or
 * from the province matched to the device location. onCreateView binds views, subscribes to
 * EventBus location events, creates the presenter and then runs init, which fills the list and
 * chooses between the located row and the 'locate current' row. Every location fix goes through
 * updateLocation, which matches it to a province and attaches encrypted coordinates. Choosing a
 * province other than the current one opens a confirmation whose OK asks the presenter to save it;
 * onProvinceSelected then broadcasts the choice and closes.
 */
package com.fenvatia.scale.ui.activity.rank.dialog;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.config.ClientConfigJNI;
import com.fenvatia.scale.lib.util.PermissionUtils;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.scale.ui.activity.rank.presenter.RankContract;
import com.fenvatia.scale.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.scale.ui.activity.rank.presenter.RankViewHelper;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.CommonCrypto;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.LocationEvents;
import unnamed.LocationManager;
import unnamed.ProvinceAdapter;
import unnamed.TrackUtil;
import unnamed.LocationUtils;

public class SelectProvinceDialog extends BaseDialogFragment implements RankContract.View {

    /**
     * Argument keys shared by show2, which writes them, and init, which reads them back.
     */
    public final static String PROVINCE_LIST_KEY   = "ProvinceList";
    public final static String CURRENT_PROVINCE_KEY = "CurrentProvince";
    private Unbinder       unbinder;
    private View           rootView;

    @BindView(R.id.tv_current)
    TextView mTextViewCurrent;
    @BindView(R.id.ll_location)
    LinearLayout mLinearLayoutLocation;
    @BindView(R.id.tv_location)
    TextView mTextViewLocation;
    @BindView(R.id.ll_Locate_current)
    LinearLayout mLinearLayoutLocateCurrent;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    private RankPresenter presenter;
    private ProvinceAdapter adapter;
    /**
     * Starts empty so the adapter has a list even when no arguments were set; init replaces it
     * with the list from the arguments.
     */
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    /**
     * Province the user already has, or null; a pick with the same code just closes the dialog
     * instead of asking to switch.
     */
    ProvinceBean currentProvince;
    /**
     * Province resolved from a location fix; stays null until updateLocation finds a match, and
     * until then clicks on the located row do nothing.
     */
    ProvinceBean locatedProvince;

    /**
     * Returns null without showing anything when provinceList is null; the current province is
     * optional and stored only when present, so init reads it back as null otherwise.
     */
    public static SelectProvinceDialog show2(FragmentActivity activity, ArrayList<ProvinceBean> provinceList, ProvinceBean currentProvince) {
        SelectProvinceDialog dialog;
        if (provinceList == null) {
            return null;
        }

        dialog = new SelectProvinceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PROVINCE_LIST_KEY, provinceList);
        if (currentProvince != null) {
            bundle.putSerializable(CURRENT_PROVINCE_KEY, currentProvince);
        }
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "SelectProvinceDialog");
        return dialog;
    }

    /**
     * Maps a fix to a province by the first two characters of its area code, e.g. a code "123456"
     * gives 12, which is passed to findProvince. Empty, one-character or non-numeric codes leave
     * province null, and the method then changes nothing.
     */
    private void updateLocation(AMapLocation location) {
        String adCode = location.getAdCode();
        ProvinceBean province = null;
        if(!TextUtils.isEmpty(adCode)) {
            if (adCode.length() > 1) {
                try {
                    province = presenter.findProvince(provinceList, Integer.parseInt(adCode.substring(0, 2)));
                } catch (NumberFormatException e) {
                    Timber.e(SelectProvinceDialog.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
                }
            }
        }
        // Only a matched province changes the UI: it becomes locatedProvince and the located row
        // replaces the 'locate current' row.
        if (province != null) {
            String providerKey = ClientConfigJNI.getServiceGpsEncryptKey(getContext());
            // Coordinates are joined as "longitude,latitude" before encryption with the configured
            // key.
            String str = location.getLongitude()+","+location.getLatitude();
            String locations = null;
            try {
                // If encryption throws, locations stays null and is still written to the province,
                // so a later save carries no coordinates rather than unencrypted ones.
                locations = CommonCrypto.encryptLocation(getContext(),providerKey,str);
            } catch (Exception e) {
                e.printStackTrace();
            }

            province.setLocations(locations);
            locatedProvince = province;
            mTextViewLocation.setText(province.getName());
            mLinearLayoutLocation.setVisibility(View.VISIBLE);
            mLinearLayoutLocateCurrent.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to confirm joining the province's ranking; isLocation tells whether the pick
     * came from the located row (true) or the list (false) and is passed on to the presenter.
     */
    private void showJoinRankDialog(ProvinceBean province,boolean isLocation){
        String title = getString(R.string.join_ranking,province.getName());
        String content = getString(R.string.switch_join_ranking,province.getName());
        String cancel  = getString(R.string.cancel);
        String ok      = getString(R.string.sure);
        final int colorRes = getResources().getColor(R.color.color_3B83F7);
        ConfirmDialog dialog = new ConfirmDialog(getContext(),title,content);

        dialog.setTitleTextSize(18)
                .setContentTextSize(16)
                .setPositiveButton(ok,colorRes,
                        (d, which) -> {
                            dialog.dismiss();
                            presenter.setUserProvince2(UserManager.getInstance().getUser().getUserId(),province,isLocation);
                            SensorsDataAutoTrackHelper.trackDialog(d, which);
                        }).setNegativeButton(cancel,colorRes,
                        (d, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(d, which);
                        }).show();
    }

    /**
     * Reads the arguments, wires the list and sets the header and location rows; it must run after
     * the presenter exists, because updateLocation calls presenter.findProvince.
     */
    private void init() {
        Bundle bundle = getArguments();
        // Reset so a missing bundle or missing key leaves no stale current province.
        currentProvince = null;
        if (bundle != null) {
            // If the bundle lacks the list key, this yields null and replaces the initial empty
            // list.
            provinceList = (ArrayList<ProvinceBean>) bundle.getSerializable(PROVINCE_LIST_KEY);
            currentProvince = (ProvinceBean) bundle.getSerializable(CURRENT_PROVINCE_KEY);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProvinceAdapter(getContext(),provinceList);
        adapter.setItemClickListener(new ProvinceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RecyclerView.Adapter adapter) {
                if(adapter instanceof ProvinceAdapter){
                    ProvinceAdapter provinceAdapter = (ProvinceAdapter)adapter;
                    ProvinceBean province = provinceAdapter.getItem(position);
                    // Picking the province already in use just closes the dialog; any other pick
                    // asks for confirmation first.
                    if(currentProvince != null && currentProvince.getCode() == province.getCode()){
                        dismiss();
                    }else {
                        showJoinRankDialog(province,false);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The 'current' label is shown only for a current province with a non-empty name.
        if(currentProvince != null && !TextUtils.isEmpty(currentProvince.getName())) {
            mTextViewCurrent.setText(getResources().getString(R.string.current_location, currentProvince.getName()));
            mTextViewCurrent.setVisibility(View.VISIBLE);
        }else{
            mTextViewCurrent.setVisibility(View.GONE);
        }
        // Location is used only when both the permission and location services are on; otherwise
        // the 'locate current' row is shown, and tapping it calls presenter.checkLocation.
        if(PermissionUtils.hasLocationPermission(getContext()) && LocationUtils.isLocationEnabled(getContext())) {
            mLinearLayoutLocation.setVisibility(View.VISIBLE);
            mLinearLayoutLocateCurrent.setVisibility(View.GONE);
            // The last cached fix gives an immediate answer; if there is none the row stays
            // visible and a later location event fills it in.
            AMapLocation location = LocationManager.getInstance().getLastLocation();
            if(location != null) {
                updateLocation(location);
            }
        }else{
            mLinearLayoutLocation.setVisibility(View.GONE);
            mLinearLayoutLocateCurrent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so updateLocation may touch views; the subscription lasts from
     * onCreateView to onDestroyView, so no event reaches unbound views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLocationEvent(LocationEvents.LocationEvent event) {
        if(event != null) {
            AMapLocation location = event.getLocation();
            updateLocation(location);
        }
    }

    @Override
    public void onProvinceSelected(ProvinceBean province, boolean auto) {
        if(auto) {
            TrackUtil.trackLocationMode("自动定位");
        }else{
            TrackUtil.trackLocationMode("手动定位");
        }
        EventBus.getDefault().post(new LocationEvents.ProvinceSelectedEvent(province));
        dismiss();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature must be requested before super, because the window content is set
        // there and the platform rejects feature requests made after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        // The window sits at the bottom, spans the full width and leaves a gap above it: 10dp in
        // landscape, 50dp in portrait; any other orientation keeps the default height.
        WindowManager.LayoutParams lp = win.getAttributes();
        // 设置重心位置
        lp.gravity = Gravity.BOTTOM;
        // 设置横向全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.height = DensityUtil2.getScreenHeight() - DensityUtil2.dp2px(10);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.height = DensityUtil2.getScreenHeight() - DensityUtil2.dp2px(50);
        }

        win.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    /**
     * One handler for the three clickable views, wired up by the view binding.
     */
    @OnClick({R.id.iv_close, R.id.ll_location, R.id.ll_Locate_current})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_location:
                // Ignored until a fix has been matched to a province; a match equal to the current
                // province just closes, as a list pick does.
                if(locatedProvince != null) {
                    if(currentProvince != null && currentProvince.getCode() == locatedProvince.getCode()){
                        dismiss();
                    }else {
                        showJoinRankDialog(locatedProvince,true);
                    }
                }
                break;
            case R.id.ll_Locate_current:
                // Leaves the location check to the presenter.
                presenter.checkLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the XML root are not applied; the
        // window size is set in onActivityCreated instead.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.select_province_dialog, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Guarded so a recreated view does not register the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new presenter is made for each view and released in onDestroyView.
        presenter = new RankPresenter(this);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Undoes onCreateView: clears the bindings, stops location events and releases the
        // presenter.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.onDestroy();
    }

    @Override
    public void showToast(final String msg) {
        // Toasts and province updates are delegated to RankViewHelper with this dialog as the
        // host.
        RankViewHelper.showToast(this,msg);
    }

    @Override
    public void onLocating() {
        // Shows the located row and tries the cached fix at once, as init does when permission is
        // already granted.
        mLinearLayoutLocation.setVisibility(View.VISIBLE);
        mLinearLayoutLocateCurrent.setVisibility(View.GONE);
        AMapLocation location = LocationManager.getInstance().getLastLocation();
        if(location != null) {
            updateLocation(location);
        }
    }

    @Override
    public void onProvinceUpdated(ProvinceBean province) {
        RankViewHelper.onProvinceUpdated(this,province);
    }

}
