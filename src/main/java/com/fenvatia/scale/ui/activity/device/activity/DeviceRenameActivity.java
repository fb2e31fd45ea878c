/*
 * Screen for renaming a bound device. start passes a DeviceCommonBean as a serializable extra;
 * onCreate wires the listeners, then initData fills the name field from the bean's nickname, or
 * the product name if that is blank. Tapping the name opens a filtered input dialog whose result
 * goes back into the field. The title's right text sends the name with the bean's bind id and
 * product id through renameDevice. A loading dialog shows until the reply: on success a one-second
 * delay precedes the toast, tracking and finish; on failure or error a toast is shown and the
 * dialog hidden.
 */
package com.fenvatia.scale.ui.activity.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.CommonFilterInputDialog;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeviceRenameActivity extends BaseMVPActivity {
    /**
     * Shared by start, which writes the extra, and initData, which reads it.
     */
    private static final String KEY_DEVICE_BEAN = "key_device_bean";

    @BindView(R.id.title_view)
    CustomTitleView mTitleView;

    @BindView(R.id.et_device_name)
    TextView mDeviceNameTv;

    @BindView(R.id.iv_clear_input)
    ImageView mIvClear;

    /**
     * Stays null when the extra is missing, in which case submitRename does nothing.
     */
    private DeviceCommonBean deviceBean = null;

    private void setupListeners() {
        StatusBarUtil.setStatusBarStyle(this, true);

        mTitleView.getRightTextView().setOnClickListener(v -> {
            // When ClickUtils.canClick rejects the tap, the click is still tracked but nothing
            // else runs.
            if (!ClickUtils.canClick(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            submitRename();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mDeviceNameTv.setOnClickListener(v -> {
            if (!ClickUtils.canClick(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            CommonFilterInputDialog dialog = new CommonFilterInputDialog(this);
            // Names are capped at 20 characters and may not be empty, multi-line or contain emoji.
            dialog.setMaxLength(20);
            dialog.setAllowNewline(false);
            dialog.setAllowEmpty(false);
            dialog.setAllowEmoji(false);
            dialog.setOnConfirmListener(name -> {
                mDeviceNameTv.setText(name);
                return null;
            });
            // Keeps the dialog from being shown over an activity that is closing.
            if(!isFinishing()){
                dialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void submitRename() {
        if (deviceBean == null) {
            return;
        }
        // The field text is sent as displayed, untrimmed.
        String deviceName = mDeviceNameTv.getText().toString();
        DeviceInfoCore.getSharedCommonHttpModel()
                .renameDevice(deviceBean.getBindId(), deviceBean.getProductId(), deviceName)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog appears as soon as the request is subscribed, and
                        // each outcome below hides it.
                        showLoadDialog(false);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            // 延迟一秒钟关闭页面
                            ActivityStack.getInstance().postDelayed(() -> {
                                showToast("重命名成功");
                                hideLoadDialog();
                                // Tracks the bean's device name as the old value and the submitted
                                // text as the new one.
                                SensorsTracker.getInstance().trackDeviceRename(deviceBean.getDeviceName(),deviceName);
                                finish();
                            }, 1000L);
                        } else {
                            showToast("重命名失败，请稍后再试");
                            hideLoadDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("重命名失败，请稍后再试");
                        hideLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initData() {
        if (getIntent() != null) {
            DeviceCommonBean deviceCommonBean = (DeviceCommonBean) getIntent().getSerializableExtra(KEY_DEVICE_BEAN);
            deviceBean = deviceCommonBean;
            if (deviceBean != null) {
                String deviceName  = deviceBean.getNickName();
                // Null, empty or whitespace-only nicknames fall back to the product name.
                if(StringUtils.isEmpty(deviceName) || deviceName.trim().isEmpty()){//如果昵称为空  则用设备名称代替
                    deviceName = deviceBean.getProductName();
                }
                // A null product name shows as an empty field.
                mDeviceNameTv.setText(deviceName==null?"":deviceName);
            }
        }
    }


    public static void start(Context context, DeviceCommonBean bean) {
        Intent intent = new Intent(context, DeviceRenameActivity.class);
        intent.putExtra(KEY_DEVICE_BEAN, bean);
        context.startActivity(intent);
    }

    /**
     * Reached through the debouncing listener in the view binding and also gated by
     * ClickUtils.canClick.
     */
    @OnClick({R.id.iv_clear_input})
    public void clearInput() {
        if (!ClickUtils.canClick(R.id.iv_clear_input)) {
            return;
        }
        if (mDeviceNameTv.getText().toString().length() > 0) {
            mDeviceNameTv.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the rename request is made directly from the activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_rename;
    }
}
