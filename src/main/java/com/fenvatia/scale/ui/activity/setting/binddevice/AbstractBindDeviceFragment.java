/*
 * Base class for the steps of the device-binding flow. Each subclass fills the shared view fields,
 * keeps the device and its from code, and moves on by calling ButtonInterface. It also gives an
 * empty default for BLE responses and reports its own numeric tag, which is 0 unless a subclass
 * overrides it.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.widget.TextView;

import com.fenvatia.ble.core.BleManager.BleResponseListener;
import com.fenvatia.ble.bean.BleResponse;
import app.date.DensityUtils;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * 绑定fragment的基类
 */
public abstract class AbstractBindDeviceFragment extends AbstractBaseFragment implements BleResponseListener{

    protected final String logTag = "AbstractBindDeviceFragment";
    protected YmDevicesBean device;
    protected ButtonInterface buttonInterface;
    protected TextView titleText;
    protected TextView descText;
    protected TextView bindButtonText;
    protected ImageDraweeView centerImage;

    protected int from; //来源标识
    protected int animOffset = DensityUtils.dpToPx(35.0f); //动画位移距离
    protected int animDuration = 210; //动画时长
    /**
     * Host callbacks. goNextFragment takes the next step code, the caller's getTagint value as
     * fromCode, and an optional payload.
     */
    public interface ButtonInterface {
         void closeCurrentFragment(int time);
         void goNextFragment(int nextCode, int fromCode, Object obj);
         void showHelpTips(boolean isShow);
     }

    public AbstractBindDeviceFragment(){

    }

    public void setButtonInterface(ButtonInterface listener){
        buttonInterface = listener;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /*******************
     *
     * BleResponseListener
     */
    @Override
    public void onResult(BleResponse response) {
    }

    /**
     * The fragments shown override this with 102, 103 and 105, so the host can tell which step
     * called goNextFragment.
     */
    public int getTagint() {
        return 0;
    }
}
