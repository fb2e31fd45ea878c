/*
 * Shows a list of strings on a wheel inside a full-screen, transparent popup and reports the entry
 * the user saves. The constructor creates the popup, and the popup's getLayout runs initView.
 * initView inflates the views, fills the wheel and calls show(), which fades the background in and
 * slides the content up. The wheel listener, selectPosition and selectByText keep selectedIndex
 * current. Save hands selectedIndex to the listener through selectEntry, while Cancel or the top
 * view only call hide(), after which SingleEntryAnimationListener dismisses the popup.
 */
package ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import java.util.ArrayList;

import app.date.StringUtil;

public class SingleEntryPicker {
    private Context context;
    private final ArrayList<String> entries;
    /**
     * Index into entries that Save reports. It is reset to 0 whenever initView runs, then moved by
     * the wheel listener, selectPosition or selectByText.
     */
    private int selectedIndex;
    /**
     * bgView, contentView and wheelPicker stay null until initView runs, so show, hide and
     * selectPosition need the layout to be built first.
     */
    private ConstraintLayout bgView;
    private String title;
    private View rootView = null;
    private TextView titleView;
    /**
     * Set by createPopup and set back to null once the hide fade ends; isPopupShowing treats null
     * as not showing.
     */
    private SingleEntryPopup popup;
    private WheelPicker wheelPicker;
    private Animation translateAnimation;
    private Animation alphaAnimation;

    private View contentView;

    private OnEntrySelectedListener listener;

    public interface OnEntrySelectedListener {
        /**
         * Called when an entry is selected.
         *
         * @param index The index of the selected entry.
         * @param entry The selected entry text.
         */
        void onEntrySelected(int index, String entry);
    }

    public void setListener(OnEntrySelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Changes both the stored index and the wheel, so it needs wheelPicker, which is assigned only
     * in initView.
     */
    public void selectPosition(int position) {
        selectedIndex = position;
        wheelPicker.setSelectedItemPosition(position);
    }
    public SingleEntryPicker(Context context, ArrayList<String> entries) {
        this.entries = entries;
        // The popup object exists after this call, but its views are built only when getLayout
        // runs initView.
        createPopup(context);
    }

    /**
     * The title is read only in initView, so it must be set before the layout is built to appear.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Fades the background from opaque to clear over 250 ms. The listener starts sliding the
     * content down by its own full height at the same moment, then dismisses the popup when the
     * fade ends.
     */
    public void hide() {
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, // X轴坐标不改变
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f // Y轴下移100%
        );
        translateAnimation.setDuration(250);
        alphaAnimation = new AlphaAnimation(1f, 0.0f);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        // The listener is attached right after startAnimation, but the animation begins only on
        // the next drawn frame, so its start callback still fires.
        alphaAnimation.setAnimationListener(new SingleEntryAnimationListener(this));
    }


    /**
     * Stores the context used later for inflation and colour lookup, and replaces the popup field
     * with a new popup.
     */
    public SingleEntryPopup createPopup(Context context){
        this.context = context;
        popup = new SingleEntryPopup(context);
        return popup ;
    }

    public WheelPicker getWheelPicker() {
        return wheelPicker;
    }
    public SingleEntryPopup getPopup() {
        return popup;
    }

    /**
     * Package-private accessors and setter used by SingleEntryAnimationListener to run the slide
     * and clear the popup after hiding.
     */
    View getContentView() {
        return contentView;
    }

    Animation getTranslateAnimation() {
        return translateAnimation;
    }

    ConstraintLayout getBgView() {
        return bgView;
    }

    void setPopup(SingleEntryPopup popup) {
        this.popup = popup;
    }

    /**
     * With no listener set, Save does nothing: the popup neither hides nor reports. Otherwise hide
     * only starts the animation, and the listener is called at once, before the popup is gone.
     */
    private void selectEntry(int index) {
        if (listener == null) {
            return;
        }
        hide();
        listener.onEntrySelected(index, entries.get(index));
    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }

    /**
     * Mirror of hide. The background fades in from transparent over 250 ms while the content
     * slides up from one own height below to its resting place; nothing runs at the end.
     */
    public void show() {
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, // X轴坐标不改变
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, 0.0f // Y轴上滑到0%
        );
        translateAnimation.setDuration(250);
        // 渐变：从透明到不透明
        alphaAnimation = new AlphaAnimation(0.0f, 1f);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    /**
     * Full-screen popup whose getLayout builds the picker's views and routes the Cancel, Save and
     * top-view clicks to onClick. It writes straight into the outer picker's fields.
     */
    public class SingleEntryPopup extends AbstractPopupWindow implements View.OnClickListener {


        public SingleEntryPopup(Context context) {
            super(context);
        }

        @SuppressLint("DefaultLocale")
        private ArrayList<String> getEntries() {
            return entries;
        }
        private void initView() {
            rootView = LayoutInflater.from(SingleEntryPicker.this.context).inflate(R.layout.single_entry_picker_layout, null);
            contentView = rootView.findViewById(R.id.content);
            bgView = rootView.findViewById(R.id.bg_view);
            titleView = rootView.findViewById(R.id.tv_titile);

            rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
            rootView.findViewById(R.id.tv_save).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);
            
            wheelPicker = rootView.findViewById(R.id.wheel_picker);
            wheelPicker.setData(getEntries());
            // Each build starts the wheel and selectedIndex at the first entry.
            wheelPicker.setSelectedItemPosition(0);
            selectedIndex = 0;
            // 监听滑动事件
            wheelPicker.setOnItemSelectedListener(itemSelectedListener);
            // 设置默认字体颜色
            wheelPicker.setItemTextColor(SingleEntryPicker.this.context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30));
            // 设置选中字体颜色
            wheelPicker.setSelectedItemTextColor(SingleEntryPicker.this.context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            // 设置上下行间距
            wheelPicker.setItemSpace((float) 50);

            wheelPicker.setFocusableInTouchMode(true);

            // The title is applied only when StringUtil.hasValue accepts it; otherwise the
            // layout's own text stays.
            if (StringUtil.hasValue(title)) {
                titleView.setText(title);
            }

            // Starts the entrance animation as soon as the views exist.
            SingleEntryPicker.this.show();
        }

        /**
         * Records the index the wheel reports; the id check limits this to the wheel from this
         * layout.
         */
        private WheelPicker.OnItemSelectedListener itemSelectedListener = (picker, data, index) -> {
            if (picker.getId() == R.id.wheel_picker) {
                selectedIndex = index;
            }
        };


        /**
         * Selects the first entry equal to text. With no match, the wheel and the index stay
         * unchanged. A null text never matches, because equals is called on the entry.
         */
        public void selectByText(String text) {
            if (entries == null) {
                return;
            }
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).equals(text)) {
                    wheelPicker.setSelectedItemPosition(i);
                    selectedIndex = i;
                    break;
                }
            }
        }

        /**
         * Makes the popup fill the screen and take focus, with a fully transparent background, so
         * only the inflated layout is visible.
         */
        @Override
        public View getLayout() {
            setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
            setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);

            /*设置可触*/
            setFocusable(true);
            /*使用透明色*/
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
             return rootView;
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Cancel and the top view close without reporting. Save reports the current
            // selectedIndex, which also starts hiding when a listener is set. Every click is then
            // passed to the analytics click tracker.
            int id = v.getId();
            if (id == R.id.top_view || id == R.id.tv_cancel) {
                SingleEntryPicker.this.hide();
            } else if (id == R.id.tv_save) {
                selectEntry(selectedIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Only delegates to the base class.
         */
        @Override
        public void showBottom() {
            super.showBottom();
        }

    }

}
