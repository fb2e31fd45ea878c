/*
 * Shows a full-screen popup with a single height wheel and passes the picked value to a
 * HeightInputListener when save is tapped. The inner HeightWindow inflates the layout, wires the
 * wheel so each scroll overwrites height, and starts a fade-and-slide entrance. The outer methods
 * share the inflated views, so the animations work only after the layout is built. Closing runs an
 * exit animation whose end dismisses the window and clears popup.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.logging.FileLogger;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

public class HeightGuidePopup {

    public static final String GUIDE_KEY = "UserInfoPopupGuideHeight";

    private Context context;

    private HeightWindow popup;

    private RelativeLayout bgView;
    private Animation translateAnim;
    private Animation alphaAnim;
    private View heightContent;

    /**
     * Value the wheel opens on and the value sent on save; the constructor replaces the 169
     * default before the layout is built, provided getLayout runs after construction.
     */
    private int height = 169;
    private int initialHeight;

    private HeightInputListener listener;

    private View rootView = null;

    public HeightGuidePopup(Context context, int height) {
        createPopup(context);
        this.height = this.initialHeight = height;
    }

    public void dismissWithAnimation() {
        // Exit slide: start offset 0, end offset 1.0 relative to self on Y, so the content moves
        // down by exactly its own height in 250 ms, in step with the background fade.
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnim.setDuration(250);

        alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(250);
        bgView.startAnimation(alphaAnim);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the dismiss until after the animation callback returns; the null
                // check keeps a second exit animation, for example back tapped during the first,
                // from dismissing twice.
                bgView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popup != null) {
                            popup.dismiss();
                            popup = null;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public HeightWindow createPopup(Context contextView) {
        context = contextView;
        popup = new HeightWindow(context);
        return popup;
    }

    public HeightWindow getPopup() {
        return popup;
    }

    /**
     * The listener is notified in the same call that starts the exit animation, so it sees the
     * popup still showing; with no listener nothing happens and the window stays open.
     */
    private void notifySelection(int height) {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            dismissWithAnimation();
        }
        listener.inputInfo(height);
    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }


    /**
     * Entrance is the exit reversed: the background fades 0 to 1 while the content rises from one
     * own-height below to its resting place.
     */
    public void showWithAnimation() {
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.ABSOLUTE, 0.0f);
        translateAnim.setDuration(250);

        alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(250);
        bgView.startAnimation(alphaAnim);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heightContent.startAnimation(translateAnim);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setListener(HeightInputListener listener) {
        this.listener = listener;
    }

    public interface HeightInputListener {
        void inputInfo(int height);
    }

    public class HeightWindow extends AbstractPopupWindow implements View.OnClickListener {

        public HeightWindow(Context context) {
            super(context);
        }

        @Override
        public View getLayout() {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // 根布局背景透明
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(dw);

            initView();

            return rootView;
        }


        /**
         * Runs from getLayout, so it assigns rootView, heightContent and bgView before returning
         * the root and before showWithAnimation reads them.
         */
        private void initView() {
            rootView = LayoutInflater.from(context).inflate(R.layout.input_guide_user_height, null);
            heightContent = rootView.findViewById(R.id.height_content);
            bgView = rootView.findViewById(R.id.bg_view);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);

            NumberWheelLayout wheelPicker = rootView.findViewById(R.id.height_wheel_picker);
            // 127 choices, 100 through 226 inclusive, in steps of 1.
            wheelPicker.setRange(100, 226, 1);
            wheelPicker.setOnNumberSelectedListener((index, data) -> {
                FileLogger.info(">>>>>>>>>> ", "注册选择身高：height = " + data.intValue());
                height = data.intValue();
            });
            // Registered after the selection listener; the wheel opens on the stored height, for
            // example 169.
            wheelPicker.setDefaultValue(height);
            // Only the label changes: 172 is shown as "172cm", while height and the listener value
            // stay plain ints.
            wheelPicker.getWheelView().setFormatter(value -> value.toString() + "cm");
            showWithAnimation();

        }

        @Override
        public void showBottom() {
            super.showBottom();
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Back and the top view close without notifying; save sends the last scrolled height;
            // every tap ends with the click-tracking call.
            if (v.getId() == R.id.btn_back_tv || v.getId() == R.id.top_view) {
                dismissWithAnimation();
            } else if (v.getId() == R.id.btn_save_tv) {
                notifySelection(height);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
