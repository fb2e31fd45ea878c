/*
 * Shows a two-step full-screen guide over the game and advances it on taps or on device activity.
 * init binds the two step layouts and the tap target, and nextGuideStep moves from step one to
 * step two and then dismisses the dialog. BLE data events arriving through EventBus advance the
 * guide the same way and share the one-second debounce kept in lastClickTime.
 */
package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.dialog.BaseDialogFragment;
import app.device2.BindEvents;
import app.logging.FileLogger;

public class GameGuideDialog extends BaseDialogFragment {

    public View rootView;

    public FrameLayout contentLayout;

    public LinearLayout guideLayoutOne;
    public LinearLayout guideLayoutTwo;
    /**
     * Time in milliseconds of the last accepted step; taps and device events share it.
     */
    public long lastClickTime;
    /**
     * Recomputed on every data event; it is true only when the bean's getGripNumSub() is zero.
     */
    public boolean gripValid = false;


    private void init() {
        contentLayout = rootView.findViewById(R.id.fl_content);
        guideLayoutOne = rootView.findViewById(R.id.ll_guide_1);
        guideLayoutTwo = rootView.findViewById(R.id.ll_guide_2);

        contentLayout.setOnClickListener(v -> {
            nextGuideStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void nextGuideStep() {
        // Calls within 1000 ms of the last accepted one are dropped; for example, a step accepted
        // at 0 ms means one at 600 ms is ignored and one at 1200 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        //指导 1
        if ( guideLayoutOne.getVisibility() == View.VISIBLE) {
            guideLayoutOne.setVisibility(View.GONE);
            guideLayoutTwo.setVisibility(View.VISIBLE);
         }else {
            // Any accepted step while step one is hidden closes the dialog, so the second accepted
            // step ends the guide.
            dismiss();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(final BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        if (bean.getGripNumSub() ==0){
            gripValid = true;
        }else {
            gripValid = false;
        }
        // Needs at least one nonzero reading, bound layouts and gripValid; a nonzero
        // getGripNumSub() blocks advancing even when the other readings are present.
        if ((bean.getGripNum() != 0.0 || bean.getMaxAccH() != 0 || bean.getMaxAccV() != 0)
                &&  guideLayoutOne!= null && guideLayoutTwo!= null&&gripValid) {
            nextGuideStep();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window full screen with a dimmed background color, and lets a touch outside
        // cancel the guide.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.black_70);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no layout parameters from a container are applied to the
        // root.
        rootView = LayoutInflater.from(getLifecycleActivity())
                .inflate(R.layout.dialog_taldalix_game_guide, null);
        // Events can step the guide once it is registered here; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();

        // requestFeature must be called before the dialog's content is set, so it runs here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        FileLogger.debug("guide", "GameGuideDialog。。。。");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }







}
