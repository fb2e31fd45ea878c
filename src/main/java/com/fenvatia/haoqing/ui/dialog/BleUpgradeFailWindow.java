/*
 * Full-screen, transparent, outside-touchable popup offering cancel and retry buttons; each click
 * is forwarded to the ActionListener handed to show and reported to SensorsDataAutoTrackHelper.
 * The listener is read at click time, so with a null listener a click only does the tracking.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class BleUpgradeFailWindow extends PopupWindow {

    public static final String TAG = "CourseDisconnectWindow";

    public LayoutInflater inflater = null;
    public View contentView;
    public Context context;
    public AppCompatTextView cancelTv , againTv;
    public ActionListener listener;

    @SuppressLint("WrongConstant")
    public BleUpgradeFailWindow(Context context) {
        super(context);
        this.context = context;
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setWidth(DensityUtils.getScreenSize(context).x);
        // Sized to the full screen in pixels from DensityUtils.getScreenSize.
        setHeight(DensityUtils.getScreenSize(context).y);

        inflater = LayoutInflater.from(context);
        // The content view is inflated once here and reused by every show call.
        contentView = createContentView();
        cancelTv = contentView.findViewById(R.id.tv_cancel);
        againTv = contentView.findViewById(R.id.tv_again);
        cancelTv.setOnClickListener((v) -> {
            if (listener != null) {
                listener.cancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        againTv.setOnClickListener((v) -> {
            if (listener != null) {
                listener.again();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final View createContentView() {
        return inflater.inflate(R.layout.window_watch_update_fail, null);
    }

    public void show(ActionListener listener) {
        setContentView(contentView);
        // 17 is the value of Gravity.CENTER, so the popup is centred with no offset; the listener
        // is stored right after showing and replaces any earlier one.
        super.showAtLocation(contentView, 17, 0, 0);
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ActionListener{
        void cancel();
        void again();
    }

}
