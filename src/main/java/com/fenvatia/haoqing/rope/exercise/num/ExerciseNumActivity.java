/*
 * Lets the user view and change the stored target jump count, then start the count-mode countdown.
 * initView shows the stored target, and the edit button clears the field and opens the keyboard. A
 * new value is committed by one of three paths: the IME Done action, any touch while the field is
 * enabled, or the keyboard closing, detected when the visible window height grows by more than 200
 * px. Each path runs validateInput and then, on success, lockTargetInput, which saves the value to
 * RopePrefs and disables the field. DeviceType.flag drives the connect prompt and the go button,
 * and it is re-read on every EmptyState EventBus event, so registration in onCreate pairs with
 * unregistration in onDestroy.
 */
package com.fenvatia.haoqing.rope.exercise.num;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.device2.BindEvents;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseNumBinding;
import com.fenvatia.haoqing.rope.exercise.ExerciseCountDown;
import com.fenvatia.haoqing.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import rope.ble.RopeModels;

import app.weight.DecimalInputFilter;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rope3.RopePrefs;

import app.date.KeyboardUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * Screen for setting the target jump count before a count-mode session. The go button is
 * clickable only while DeviceType.flag is set; an out-of-range input also disables it.
 */
public class ExerciseNumActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeExerciseNumBinding> {
    public MainTitleLayout titleLayout;
    public TextView bleStatusText;
    public ImageView bleStatusImage;
    public EditText targetValueEdit;
    public LinearLayout bleLayout;
    public RelativeLayout goLayout;
    public TextView editButton;

    //隐藏软键盘
    public int lastWindowHeight;
    /**
     * Assigned in setSoftKeyBoardListener and read by its layout listener to measure the visible
     * frame; lastWindowHeight above holds the last measured height, with 0 meaning no measurement
     * yet.
     */
    public View decorView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first because updateBleState and setDefaultTitle use the views it
        // assigns.
        initView();
        updateBleState();
        setDefaultTitle();
        setSoftKeyBoardListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        titleLayout = binding.includeNumTitleLayout.idTitleLayout;
        bleStatusText = binding.llBleTv;
        bleStatusImage = binding.llBleImg;
        targetValueEdit = binding.edTargetValue;
        editButton = binding.tvEdit;
        // The edit button, the connect row and the go button all share click, which branches on
        // the view id.
        editButton.setOnClickListener(this::click);

        bleLayout = binding.llBle;
        bleLayout.setOnClickListener(this::click);
        goLayout = binding.btnGo;
        goLayout.setOnClickListener(this::click);

        targetValueEdit.setTypeface(FontCache.getBoldTypeface(this));
        targetValueEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The stored int is turned into text by concatenation; the field starts enabled but is not
        // in edit mode until the edit button clears it.
        targetValueEdit.setText(RopePrefs.getTargetNum() + "");

        targetValueEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Logger.e("  KeyEvent " + i);

                // Only the Done action is handled; any other action code falls through to return
                // false.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (validateInput(textView.getText().toString())) {
                        lockTargetInput(textView.getText().toString());
                    } else {
                        // Returning true consumes Done on invalid input, so the field keeps focus
                        // and stays editable until a value between 50 and 99999 is entered.
                        return true;
                    }
                }
                // Returning false lets TextView's default Done handling run, which normally hides
                // the keyboard.
                return false;
            }
        });
    }

    private void setDefaultTitle() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.VISIBLE)
                .setRightIconResource(R.drawable.common_nav_set2)
                .setTitleResource(R.string.exercise_pattern_num)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // A single listener serves the whole title bar, so the left and right icons
                    // are told apart by id.
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == com.fenvatia.scale.R.id.id_right_iv) {
                        ExerciseSettingActivity.to(ExerciseNumActivity.this, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, ExerciseNumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it changes views; the event carries nothing used here and
     * only triggers a fresh read of DeviceType.flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void belConnectEvent(RopeModels.EmptyState emptyState) {
        updateBleState();
    }

    private void updateBleState() {
        if (DeviceType.flag) {
            bleLayout.setVisibility(View.GONE);
            goLayout.setClickable(true);
            goLayout.setBackground(getResources().getDrawable(R.drawable.run_resume_bg));
        } else {
            // With flag clear, the connect row reappears with the not-connected text and its
            // image, and the go button is greyed and unclickable.
            bleLayout.setVisibility(View.VISIBLE);
            bleStatusText.setText(getString(R.string.rope_no_connect));
            bleStatusImage.setVisibility(View.VISIBLE);
            goLayout.setBackground(getResources().getDrawable(R.drawable.rope_v1_unready_go_bg));
            goLayout.setClickable(false);
        }
    }

    @SensorsDataInstrumented
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.ll_ble) {
            // A BindStart event is posted, and the row shows the connecting text with its image
            // hidden until a later updateBleState makes it visible again.
            EventBus.getDefault().post(new BindEvents.BindStart());
            bleStatusText.setText(getString(R.string.rope_connecting));
            bleStatusImage.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_go) {
            ExerciseCountDown.to(this, 0);
            // Finishing removes this screen, so the countdown does not return here.
            finish();
        } else if (id == R.id.tv_edit) {
            targetValueEdit.setEnabled(true);
            targetValueEdit.setFocusable(true);
            // Clearing is safe because validateInput restores the stored target if the field is
            // left empty.
            targetValueEdit.setText("");
            targetValueEdit.setCursorVisible(true);
            targetValueEdit.setSelection(targetValueEdit.getText().length());
            KeyboardUtil.showKeyboard(targetValueEdit);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is needed, so the base class gets null.
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super runs first so the touch still reaches the views before the commit check.
        boolean res = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With no focused view, or one not attached to a window, there is nothing to commit.
            if (getCurrentFocus() == null) {
                return res;
            }
            if (getCurrentFocus().getWindowToken() == null) {
                return res;
            }
            View targetView = getCurrentFocus();
            // An enabled field means edit mode; the touch commits and is reported as consumed even
            // when validation fails and the field stays enabled.
            if (targetValueEdit.isEnabled()) {
                // The edit button is blocked for 500 ms so that a tap which landed on it cannot
                // re-enter edit mode and clear the value just committed.
                editButton.setClickable(false);
                if (validateInput(targetValueEdit.getText().toString())) {
                    lockTargetInput(targetValueEdit.getText().toString());
                }
                editButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editButton.setClickable(true);
                    }
                }, 500);
                return true;
            }
        }

        return res;
    }

    public void setSoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        decorView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 视图树发生改变时，会调用这里
            @Override
            public void onGlobalLayout() {
                //获取当前视图最外层的矩形(当前屏幕的一个员)
                Rect rect = new Rect();
                // Gives the part of the window left uncovered, which shrinks while the soft
                // keyboard is showing.
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取当前视图树的可见高度
                int visibleHeight = rect.height();

                // The first callback only records the baseline height.
                if (lastWindowHeight == 0) {
                    lastWindowHeight = visibleHeight;
                    return;
                }

                //如果两次高度不一致
                if (lastWindowHeight != visibleHeight) {
                    // A drop of more than 200 px is taken as the keyboard opening, for example
                    // 2000 to 1200, and only moves the baseline.
                    if (lastWindowHeight - visibleHeight > 200) {
                        lastWindowHeight = visibleHeight;
                        return;
                    }

                    //如果两次高度的差值大于200，目前只考虑键盘弹起以及收拢的情况
                    if (visibleHeight - lastWindowHeight > 200) {
                        // A rise of more than 200 px, for example 1200 back to 2000, is taken as
                        // the keyboard closing and commits the input exactly as a touch does.
                        if (targetValueEdit.isEnabled()) {
                            editButton.setClickable(false);
                            if (validateInput(targetValueEdit.getText().toString())) {
                                lockTargetInput(targetValueEdit.getText().toString());
                            }
                            editButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    editButton.setClickable(true);
                                }
                            }, 500);
                        }
                        // The baseline moves only on changes of more than 200 px, so smaller
                        // changes are each measured against the older height.
                        lastWindowHeight = visibleHeight;
                    }
                }
            }
        });
    }

    public final void lockTargetInput(String value) {
        // Callers read the text again after validateInput, so an emptied field arrives here as the
        // restored stored target, not an empty string.
        RopePrefs.setTargetNum(Integer.valueOf(value));
        // Disabling the field ends edit mode; isEnabled is what both the touch path and the
        // keyboard path check.
        targetValueEdit.setEnabled(false);
        targetValueEdit.setFocusable(false);
    }

    /**
     * Accepts 50 to 99999 inclusive and shows a toast for values outside that range. Empty text is
     * restored to the stored target and counts as valid. As a side effect, it enables or disables
     * the go button to match the result and the rope's connection.
     */
    public final boolean validateInput(String value) {
        boolean result = true;
        if (TextUtils.isEmpty(value)) {
            targetValueEdit.setText(RopePrefs.getTargetNum() + "");
        } else {
            if (Integer.valueOf(value) < 50) {
                showToast(getString(R.string.input_num_min));
                result = false;
            } else if (Integer.valueOf(value) > 99999) {
                showToast(getString(R.string.input_num_max));
                result = false;
            }
        }
        // The go button needs both a valid value and the flag, so a valid entry cannot enable it
        // while the flag is clear.
        if (result && DeviceType.flag) {
            goLayout.setClickable(true);
            goLayout.setBackground(getResources().getDrawable(R.drawable.run_resume_bg));
        } else {
            goLayout.setBackground(getResources().getDrawable(R.drawable.rope_v1_unready_go_bg));
            goLayout.setClickable(false);
        }
        return result;
    }
}
