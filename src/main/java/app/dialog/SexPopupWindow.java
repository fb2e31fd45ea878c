/*
 * Shows a full-screen popup with a wheel for choosing between two gender labels, saving the choice
 * as a code: 1 for the male label and 2 for the female one. The constructor picks pet or person
 * strings for the labels, and the wheel maps a selected label back to its code. When a change time
 * is given, the gender counts as already changed: the hint shows that time and the current label,
 * and the wheel offers only that label. Save sends selectedSex to the input listener while the
 * sheet slides out. Back and the top area only slide it out, after which the popup is dismissed
 * and dropped.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;

import analytics2.SensorsTracker;
import app.date.DateUtils2;

public class SexPopupWindow {
    public static final String TAG = "UserInfoPopupSex";

    private SexPopup popup;

    public View contentView;
    private Context context;
    private int selectedSex;
    private final int initialSex;
    private final boolean allowChange;


    private View rootView = null;

    private WheelPicker wheelPicker;


    Animation animation;

    private TextView hintTextView;
    /**
     * Seconds since the epoch, since it is multiplied by 1000 for a Date; any value above 0 locks
     * the wheel to the current label.
     */
    private final long changeTime;
    private String maleLabel = "";
    private String femaleLabel = "";


    public SexPopupWindow(Context activity, int selectedSex, long changeTime, boolean allowChange, boolean isPetBreed) {
        popup = createPopup(activity);
        // isPetBreed only swaps the two label strings; the codes stay 1 and 2 either way.
        this.maleLabel = activity.getString(isPetBreed ? R.string.pet_male : R.string.male);
        this.femaleLabel = activity.getString(isPetBreed ? R.string.pet_female : R.string.female);
        this.initialSex = selectedSex;
        // A code of 0 is saved as 1 if the wheel is never moved. initialSex keeps the raw value
        // for the wheel position.
        this.selectedSex = selectedSex == 0 ? 1 : selectedSex;

        this.changeTime = changeTime;
        this.allowChange = allowChange;
    }

    public void hideWithAnimation() {

        // The content slides down by its own height over 250 ms; after that the dismiss is posted
        // and popup is cleared, so isPopupShowing returns false.
        animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(250);

        contentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(new Runnable() {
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


    public SexPopup createPopup(Context context) {
        this.context = context;
        popup = new SexPopup(context);
        return popup;
    }

    public SexPopup getPopup() {
        return popup;
    }


    /**
     * Without a listener, Save does nothing and the popup stays open. Otherwise the slide-out
     * starts and, because it runs asynchronously, the listener gets the code while the popup is
     * still showing.
     */
    private void notifyInputListener(int height) {
        if (inputListener == null) {
            return;
        }

        //弹框消失
        if (inputListener != null) {
            hideWithAnimation();
        }
        inputListener.inputInfo(height);


    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }




    public class SexPopup extends AbstractPopupWindow implements View.OnClickListener {

        public SexPopup(Context context) {
            super(context);

        }

        private void initView() {
            rootView = LayoutInflater.from(SexPopupWindow.this.context).inflate(R.layout.input_user_sex, null);
            // contentView is assigned only here, so the show and hide animations need the layout
            // built first.
            contentView = rootView.findViewById(R.id.height_content);
            rootView.findViewById(R.id.btn_back_tv).setOnClickListener(this::onClick);
            rootView.findViewById(R.id.btn_save_tv).setOnClickListener(this::onClick);
            rootView.findViewById(R.id.topView).setOnClickListener(this::onClick);
            hintTextView = (TextView) rootView.findViewById(R.id.tv_change_gender_hint);
            wheelPicker = (WheelPicker) rootView.findViewById(R.id.mWheelHeight);
            // Codes are 1-based and the list is male then female, so code 2 selects position 1,
            // and a code of 0 or below falls back to position 0.
            if(initialSex>0){
                wheelPicker.setSelectedItemPosition(initialSex - 1);
            }else{
                wheelPicker.setSelectedItemPosition( 0);
            }
            if (changeTime > 0) {
                // The label follows the code that Save sends, so a code of 0 shows the male label.
                String currGender = selectedSex == 1 ? maleLabel : femaleLabel;
                // Because changeTime is in seconds, 60 becomes 60000 ms; the date is formatted
                // with the dot pattern and placed in the hint next to the current label.
                hintTextView.setText(context.getString(R.string.has_changed_gender_hint,
                        DateUtils2.formatWithPattern(new Date(changeTime * 1000L), EnumDateFormatter.DATE_DOT_YEAR.getFormatter()), currGender));
                // Only one label is offered, so the other cannot be picked, and Save resends the
                // code already held.
                wheelPicker.setData(buildSingleData(currGender));
                // Tells the tracker which mode was shown; the other branch reports the settable
                // mode.
                SensorsTracker.getInstance().trackGenderSet("不可设置");
            } else {
                // allowChange only chooses the hint text; both labels are offered in either case.
                if (allowChange) {
                    hintTextView.setText(context.getString(R.string.change_gender_hint));
                } else {
                    hintTextView.setText("");
                }
                wheelPicker.setData(getHeihtData());
                SensorsTracker.getInstance().trackGenderSet("可设置");
            }
            wheelPicker.setOnItemSelectedListener(wheelListener);
            wheelPicker.setFocusableInTouchMode(true);
            showWithAnimation();
        }

        private ArrayList<String> getHeihtData() {
            ArrayList<String> data = new ArrayList<>();
            // The order must match the position mapping above: index 0 is male and index 1 is
            // female.
            data.add(maleLabel);
            data.add(femaleLabel);
            return data;
        }

        public final ArrayList<String> buildSingleData(String genderLabel) {
            ArrayList<String> data = new ArrayList<>();
            data.add(genderLabel);
            return data;
        }

        @Override
        public View getLayout() {

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            ColorDrawable cd = new ColorDrawable(Color.argb(0, 0, 0, 0));
            setBackgroundDrawable(cd);

            initView();

            return rootView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back_tv) {
                hideWithAnimation();
            } else if (id == R.id.btn_save_tv) {
                // Sends the last code the wheel mapped, or the starting code if the wheel was
                // never moved.
                notifyInputListener(selectedSex);
            } else if (id == R.id.topView) {
                hideWithAnimation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }


        @Override
        public void showBottom() {
            super.showBottom();

        }

        private WheelPicker.OnItemSelectedListener wheelListener = new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Matches by label text, so the two labels must differ; a value that matches
                // neither leaves selectedSex unchanged.
                String selectValue = o.toString();
                if (maleLabel.equals(selectValue)) {
                    selectedSex = 1;
                } else if (femaleLabel.equals(selectValue)) {
                    selectedSex = 2;
                }
            }
        };

    }

    public void showWithAnimation() {

        // The content starts one own-height below its place and slides up into it over 250 ms.
        animation =
                new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.ABSOLUTE, 0f);
        animation.setDuration(250);

        contentView.startAnimation(animation);

    }

    public interface SexInputListener {
        void inputInfo(int sex);
    }

    private SexInputListener inputListener;

    public void setInputListener(SexInputListener inputListener) {
        this.inputListener = inputListener;
    }

}
