package com.fenvatia.scale.rope.exercise.num;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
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
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.rope.RopeEvents;
import com.fenvatia.scale.rope.exercise.ExerciseCountDown;
import com.fenvatia.scale.rope.exercise.setting.ExerciseSettingActivity;
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.BatteryHelper;
import unnamed.NumInputFilter;
import unnamed.BleEvents;

/**
 * @Description 次数训练设置页面
 */
public class ExerciseNumActivity extends BaseMVPActivity {


  @BindView(R.id.id_title_layout)
  MainTitleLayout mMainTitleLayout;
  @BindView(R.id.ed_target_value)
  EditText targetValueEd;
  @BindView(R.id.tv_edit)
  TextView editTv;
  @BindView(R.id.btn_go)
  RelativeLayout btnGo;
  @BindView(R.id.ll_ble)
  LinearLayout bleLayout;
  @BindView(R.id.ll_ble_tv)
  TextView bleConnectTv;

  @BindView(R.id.ll_ble_img)
  ImageView bleConnectImg;

    /**
     * This screen has no presenter; it works directly on its views and the stored target count.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_exercise_num;
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, ExerciseNumActivity.class);
        context.startActivity(intent);
    }

  /**
   * Go starts the countdown and closes this screen. Edit reopens the field for typing. The BLE row
   * asks for a connection.
   */
  @OnClick({R.id.btn_go, R.id.tv_edit, R.id.ll_ble})
  public void click(View v) {
    switch (v.getId()) {

      case R.id.btn_go:
        // Finishing here takes this settings screen off the back stack, so back from the countdown
        // does not return to it.
        ExerciseCountDown.to(this, 0);
        finish();
        break;
      case R.id.tv_edit:
        targetValueEd.setEnabled(true);
        targetValueEd.setFocusable(true);
        // The field is cleared for fresh input; if it is left empty, validateTarget puts the
        // stored target back.
        targetValueEd.setText("");
        targetValueEd.setCursorVisible(true);
        targetValueEd.setSelection(targetValueEd.getText().length());
        KeyboardUtils2.showKeyboard(targetValueEd);
        break;
      case R.id.ll_ble:
        // The connecting text is only provisional; the real state arrives later through
        // belConnectEvent.
        EventBus.getDefault().post(new BleEvents.BleConnectRequest());
        bleConnectTv.setText(getString(R.string.rope_connecting));
        bleConnectImg.setVisibility(View.INVISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Delivered on the main thread, so updateBleState may touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void belConnectEvent(RopeEvents.BleConnectEvent eventMainThread) {
    updateBleState();
  }

  /**
   * 更新蓝牙链接状态
   */
  private void updateBleState() {
    // Below KITKAT the BLE row and the Go button are left as laid out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // validateTarget also sets Go's background and clickability, so whichever of the two runs
      // last decides Go's state.
      if (!MainApplication.isBleConnect) {
        bleLayout.setVisibility(View.VISIBLE);
        bleConnectTv.setText(getString(R.string.rope_no_connect));
        bleConnectImg.setVisibility(View.VISIBLE);
        btnGo.setBackground(getResources().getDrawable(R.drawable.rope_v1_unready_go_bg));
        btnGo.setClickable(false);
      } else {
        bleLayout.setVisibility(View.GONE);
        btnGo.setClickable(true);
        btnGo.setBackground(getResources().getDrawable(R.drawable.run_resume_bg));
      }
    }
  }

  /**
   * Any touch-down while the field is editable ends editing: valid input is saved and the field
   * locked. super runs first, so the touched view still gets the event.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean returnValue = super.dispatchTouchEvent(ev);
    if (ev.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        if (targetValueEd.isEnabled()) {
          returnValue = true;
          // The edit click fires on the later ACTION_UP, so editTv is blocked for 500 ms to stop
          // the same tap from reopening the field it just locked.
          editTv.setClickable(false);
          if (validateTarget(targetValueEd.getText().toString())) {
            lockTarget(targetValueEd.getText().toString());
          }
          editTv.postDelayed(new Runnable() {
            @Override
            public void run() {
              editTv.setClickable(true);
            }
          }, 500);
        }

      }
    }
    return returnValue;
  }

  private void initView() {
    // onCreate registers just before calling this, so the check avoids a second register call.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    targetValueEd.setTypeface(FontUtils.getTypeface(this));
    InputFilter inputFilter = new NumInputFilter();
    // setFilters replaces any existing filters, so NumInputFilter is the only one on the field.
    targetValueEd.setFilters(new InputFilter[]{inputFilter});

    targetValueEd.setText(BatteryHelper.getTargetNum() + "");

    targetValueEd.setOnEditorActionListener(new OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Timber.e("  KeyEvent " + actionId);
        // On Done, invalid input returns true to consume the action and keep editing. Valid input
        // is saved, and false lets default Done handling go on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          if (!validateTarget(v.getText().toString())) {
            return true;
          }
          lockTarget(v.getText().toString());
        }
        return false;
      }
    });
  }

  /**
   * 锁定ED 并记录跳绳数
   *
   * @param s
   */
  private void lockTarget(String s) {
    BatteryHelper.setTargetNum(Integer.valueOf(s));
    // Once disabled, the touch handler and the keyboard listener skip this field, since both check
    // isEnabled.
    targetValueEd.setEnabled(false);
    targetValueEd.setFocusable(false);
  }

  /**
   * 验证用户输入
   *
   * @param s
   * @return
   */
  private boolean validateTarget(String s) {
    /**     *   * 1 为空时恢复默认值   * 2 不能小于50 大于99999      */
    boolean flag = true;
    if (!TextUtils.isEmpty(s)) {
      if (Integer.valueOf(s) < 50) {
        flag = false;
        showToast(getString(R.string.input_num_min));
      }
      else if (Integer.valueOf(s) > 99999) {
        showToast(getString(R.string.input_num_max));
        flag = false;
      }
    }
    else {
      flag = true;
      // Refilling here lets the caller's second getText read the stored number.
      targetValueEd.setText(BatteryHelper.getTargetNum() + "");
    }

    if (flag && MainApplication.isBleConnect) {
      btnGo.setClickable(true);
      btnGo.setBackground(getResources().getDrawable(R.drawable.run_resume_bg));
    }
    else {
      btnGo.setBackground(getResources().getDrawable(R.drawable.rope_v1_unready_go_bg));
      btnGo.setClickable(false);
    }

    return flag;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView checks registration, so this register happens only once.
    EventBus.getDefault().register(this);
    initView();
    updateBleState();
    setDefaultTitle();

    // Watches for the keyboard closing so typed input is saved even without Done.
    setSoftKeyBoardListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded because unregistering an unregistered subscriber is an error in EventBus.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * 设置默认标题
   */
  private void setDefaultTitle() {
    mMainTitleLayout.
        setBottomLineVisibility(View.INVISIBLE)
        .setLeftImageResource(R.drawable.btn_title_b_back)
        .setRightTextVisibility(View.VISIBLE)
        .setRightImageResource(R.drawable.common_nav_set2)
        .setTitleRes(R.string.exercise_pattern_num)
        .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
        .setOnClickListener(v -> {
          if (v.getId() == R.id.id_left_iv) {
            finish();
          }
          if (v.getId() == R.id.id_right_iv) {
            ExerciseSettingActivity.to(this,0);

          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    StatusBarUtil.setTranslucentStatus(this);
    StatusBarUtil.setLightStatusBar(this, true);
  }

  /**
   * Hides of the soft keyboard are found from changes in the visible frame height. keyboardHeight
   * holds the last visible height taken as a baseline, not a keyboard size.
   */
  public void setSoftKeyBoardListener(Activity activity) {
    //获取View最外侧的View
    decorView = activity.getWindow().getDecorView();
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            Rect rectView = new Rect();
            decorView.getWindowVisibleDisplayFrame(rectView);
            int currentKeyboardHeight = rectView.height();
            // Zero means no baseline yet, so the first layout pass only records one.
            if (keyboardHeight == 0) {
              //首次进入记录下原始的高度keyboardHeight
              keyboardHeight = currentKeyboardHeight;
            }
            else {
              //如果高度一样,说明高度没有变化
              if (keyboardHeight == currentKeyboardHeight) {
                return;
              }
              //如果比原始高度少200应该是键盘跳起。
              if (keyboardHeight - currentKeyboardHeight > 200) {
                keyboardHeight = currentKeyboardHeight;
              }
              else { //大于200是键盘收起，
                // Growing by more than 200 px counts as the keyboard hiding, e.g. 1200 to 2000,
                // and input is saved as on a touch. Changes of 200 px or less leave the baseline
                // untouched.
                if (currentKeyboardHeight - keyboardHeight > 200) {
                  if (targetValueEd.isEnabled()) {
                    editTv.setClickable(false);
                    if (validateTarget(targetValueEd.getText().toString())) {
                      lockTarget(targetValueEd.getText().toString());
                    }
                    editTv.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        editTv.setClickable(true);
                      }
                    }, 500);
                  }
                  // The baseline moves even when the field is already locked.
                  keyboardHeight = currentKeyboardHeight;
                }
              }
            }
          }
        });
  }

  private View decorView;
  int keyboardHeight;


}
