/*
 * Edit screen for the current user's name, avatar, height and birth year and month. initData
 * clones the current user into a working copy and seeds three ruler wheels from it. onChanged then
 * keeps height, birthYear and birthMonth in step with the wheels. On save, menberSave rebuilds age
 * and a yyyyMM01 birthday, closes if nothing differs from the original, and otherwise goes to
 * submitChange, either directly or through a confirmation dialog. submitChange sends the copy
 * through BleUserSaver and refreshes UserManager when the result code is 0.
 */
package com.fenvatia.scale.ui.activity.family;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.ResponseData;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.CodeUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.KeyboardUtil;
import com.fenvatia.scale.component.RoundAvatarImageView;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.scale.component.BaseDialog;
import com.fenvatia.scale.data.BleUserSaver;
import com.fenvatia.scale.data.ResponseCallback;
import com.fenvatia.utils.common.DateUtil;
import display.DensityUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.ui.activity.family.AvatarUploadCallback;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.AppExecutor;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.Date;

@SuppressLint("ClickableViewAccessibility")
public class NewEditMemberActivity extends FenvatiaBaseActivity implements RulerWheel.OnLoopWheelScrollListener<Integer> {

  protected static final String TAG = NewEditMemberActivity.class.getSimpleName();

  private RelativeLayout avatarContainer;
  private RoundAvatarImageView avatarImage;
  private ImageView maleBackground;
  private EditText nameEdit;

  private TextView heightValue;   //身高数值
  private RulerWheel heightWheel;  //上下滚动 直尺

  private TextView yearValue;     //年数值
  private RulerWheel yearWheel;    //年直尺

  private TextView monthValue;    //月数值
  private RulerWheel monthWheel;   //月直尺

  private LinearLayout saveLayout;
  private Button finishButton;

  private int height  = 169;  //设置身高默认值

  /**
   * birthMonth keeps this default when the stored birthday has fewer than six digits, because only
   * the year is then derived, from age.
   */
  private int birthYear  = 1991;  //默认出生年
  private int birthMonth = 6;     //默认出生月

  private int birthday;
  private int currentYear;        //年份
  /**
   * Recomputed in menberSave before it is stored, so the initial value is not used for saving.
   */
  private int age = 24;

  /**
   * member is the editable copy. originalMember stays as loaded and is compared against on save to
   * detect edits.
   */
  private UserBase member = new UserBase();
  private UserBase originalMember = new UserBase();

  private boolean isMale;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_neweditmember);

    // initViews must run first because initData writes into the views it looks up.
    initViews();
    initData();
  }

  private void initViews() {
    //top img
    avatarContainer = (RelativeLayout) findViewById(R.id.top_avater_left);
    avatarImage = (RoundAvatarImageView) findViewById(R.id.memberimgAvatar);
    maleBackground = (ImageView) findViewById(R.id.avater_bg_male);
    nameEdit = (EditText) findViewById(R.id.et_name);

    //height
    heightValue = (TextView) findViewById(R.id.tv_height_value);
    heightWheel = (RulerWheel) findViewById(R.id.ruler_height);

    //year
    yearValue = (TextView) findViewById(R.id.tv_year_value);
    yearWheel = (RulerWheel) findViewById(R.id.ruler_year);

    //month
    monthValue = (TextView) findViewById(R.id.tv_month_value);
    monthWheel = (RulerWheel) findViewById(R.id.ruler_month);

    saveLayout = (LinearLayout) findViewById(R.id.imgSave);
    finishButton = (Button) findViewById(R.id.member_finish);
  }

  private void initData() {
    // The current year as a number. It bounds the year wheel and is the base for age arithmetic.
    this.currentYear = DateUtil.getDateField(new Date(), EnumDateFormatter.DATE_YEAR_NUM);

    originalMember = UserManager.getInstance().getCurrentUser();
    try {
      // Edits go to a clone so originalMember is untouched for the comparisons in menberSave. If
      // cloning throws, member keeps its empty UserBase.
      member = (UserBase) originalMember.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }

    if (member != null) {

      height = member.getHeight();

      birthday = member.getBirthday();
      // The birthday is read as digits: positions 0–3 are the year and 4–5 the month. With fewer
      // than six digits the year is estimated as currentYear minus the stored age, and the month
      // keeps its default.
      if (String.valueOf(birthday).length() < 6) {    //没生日
        birthYear = currentYear - member.getAge();
      } else {
        birthYear = Integer.parseInt(String.valueOf(birthday).substring(0, 4));    //得到出生年
        birthMonth = Integer.parseInt(String.valueOf(birthday).substring(4, 6));   //得到出生月
      }

      // Only sex value 1 is treated as male. Any other value gets the girl placeholder and the
      // girl background.
      if (member.getSex() == Short.valueOf("1")) {
        AppImageManager.getInstance().loadAvatar(member.getAvatarUrl(), avatarImage,
            R.drawable.new_add_boy, R.drawable.new_add_boy);
        isMale = true;
      } else {
        AppImageManager.getInstance().loadAvatar(member.getAvatarUrl(), avatarImage,
            R.drawable.new_add_girl, R.drawable.new_add_girl);
        isMale = false;
        maleBackground.setImageResource(R.drawable.avatar_circle_tab_girl);
      }

      nameEdit.setText(member.getRealName());
    }

    nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // On focus the hint is stashed in the view tag and cleared. On blur it is restored from
        // that tag, which relies on an earlier focus gain having set it.
        if (hasFocus) {
          String tryString = nameEdit.getHint().toString();
          nameEdit.setTag(tryString);
          nameEdit.setHint("");
        } else {
          String tryString = nameEdit.getTag().toString();
          nameEdit.setHint(tryString);
          KeyboardUtil.hideKeyboard(v);
        }
      }
    });

    avatarContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setAvatar();
      }
    });

    heightValue.setText(height + "");
    // Each wheel starts at the loaded value and is given the other two numbers as its bounds: 100
    // and 226 for height, the last 100 years up to currentYear, and 1 to 12 for months.
    heightWheel.setValueRange(height, 226, 100);
    // Touching any wheel clears the name field's focus, which restores its hint and hides the
    // keyboard.
    heightWheel.setOnTouchListener(clearFocusTouchListener);
    heightWheel.setScrollingListener(this);

    yearWheel.setValueRange(birthYear, currentYear, currentYear - 100);
    yearValue.setText(birthYear + "");
    yearWheel.setOnTouchListener(clearFocusTouchListener);
    yearWheel.setScrollingListener(this);

    monthWheel.setValueRange(birthMonth, 12, 1);
    monthValue.setText(birthMonth + "");
    monthWheel.setOnTouchListener(clearFocusTouchListener);
    monthWheel.setScrollingListener(this);

    // The save layout opens the avatar picker, the same as the avatar container. Only the finish
    // button saves.
    saveLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        setAvatar();
      }
    });

    finishButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        menberSave();
      }
    });
  }

  public void setAvatar() {
    // Captured as final so the placeholder chosen by sex can be used inside the upload callback's
    // runnable.
    final int defaultAvatar = isMale ? R.drawable.new_add_boy : R.drawable.new_add_girl;
    AppImageManager.getInstance().pickAvatar(NewEditMemberActivity.this,
        new AvatarUploadCallback() {
          @Override
          public void onUploadComplete(String result, String localJpgPath) {
            super.onUploadComplete(result, localJpgPath);

            hideLoadDialog();
            // The uploaded result becomes the member's avatar URL. It is then loaded through
            // AppExecutor, resized to the image view's current width.
            member.setAvatarUrl(result);
            AppExecutor.getInstance().execute(new Runnable() {
              @Override
              public void run() {
                AppImageManager.getInstance().loadAvatarResized(member.getAvatarUrl(), avatarImage,
                    avatarImage.getWidth(), defaultAvatar, defaultAvatar);
              }
            });

          }
        }, AppImageManager.AppImageType.AVATAR);
  }

  // 点击保存
  public void menberSave() {
    String relname = nameEdit.getText().toString();
    if (CodeUtil.isEmpty(relname)) {
      showToast(getString(R.string.addmenbertipentername));
      return;
    }
    // Saving offline is refused unless the member's ID is 88888888.
    if (!isConntNetWork() && member.getUserId() != 88888888) {
      showToast(getString(R.string.noNetwork));
      return;
    }

    member.setRealName(relname);
    member.setHeight(height);
    // Age is counted in whole years. If currentYear − birthYear is 30 and birthMonth is later than
    // the current month, the age is 29. Anything below 1 is raised to 1.
    age = currentYear - birthYear;
    if (birthMonth > DateUtil.getMonth(DateUtil.now())) {
      age -= 1;
    }
    if (age < 1) {
      age = 1;
    }
    member.setAge(age);
    // The birthday is rebuilt as year, zero-padded month, then day 01. Month 6 becomes "06" and
    // month 11 stays "11", so the result always has eight digits for a four-digit year.
    if (birthMonth < 10) {
      birthday = Integer.parseInt(String.valueOf(birthYear) + "0" + String.valueOf(birthMonth) + "01");
    } else {
      birthday = Integer.parseInt(String.valueOf(birthYear) + String.valueOf(birthMonth) + "01");
    }
    member.setBirthday(birthday);

    // When name, height, age and birthday all match the original, the screen closes without saving
    // if the avatar URL is null or unchanged. A changed avatar alone still falls through to the
    // save branches.
    if (member.getRealName().equals(originalMember.getRealName())
        && member.getHeight() == originalMember.getHeight()
        && member.getAge() == originalMember.getAge()
        && member.getBirthday() == originalMember.getBirthday()) {
      if (member.getAvatarUrl() == null) {
        finish();
        return;
      }
      if (member.getAvatarUrl().equals(originalMember.getAvatarUrl())) {
        finish();
        return;
      }
    }

    // A changed birthday that makes the age under 18 gets the under-18 warning. Unchanged height
    // and birthday save directly, and any other change asks for confirmation. Both dialogs call
    // submitChange on OK.
    if (birthday != originalMember.getBirthday() && member.getAge() < 18) {
      showDialog((String) this.getText(R.string.settingEditData_change_age_blow_18));
    } else if (height == originalMember.getHeight() &&
                   birthday == originalMember.getBirthday()) {
      submitChange();
    } else {
      showDialog((String) this.getText(R.string.settingEditData_change_age_or_height));
    }

  }

  public void submitChange() {
    BleUserSaver userSaver = new BleUserSaver(this);
    userSaver.save(member, new ResponseCallback<ResponseData>() {

      @Override
      public void onSuccess(ResponseData result) {
        super.onSuccess(result);
        ResponseData responseData = result;
        // UserManager is updated only for result code 0. The BLE user is still set and the screen
        // closed on the UI thread whatever the result.
        if (responseData != null && responseData.getResultCode() == 0) {
          UserManager.getInstance().clearFamilyCache();
          UserManager.getInstance().updateCurrentUser(member.getUserId(), member.getPUId(),
              member.getUserName(), member.getRealName(), member.getUnit());
          UserManager.getInstance().setCurrentUser(member);
        }

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setCurrentUserByBle(member);
            finish();
          }
        });

      }

      @Override
      public void onFailure() {
        AppExecutor.getInstance().getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            showToast(getString(R.string.update_menber_fail));
          }
        });
        // On failure or error the toast is posted to the main handler and the working copy is
        // dropped before closing, so the edits are discarded.
        member = null;
        finish();
      }

      @Override
      public void onError(ResponseData data) {
        AppExecutor.getInstance().getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            showToast(getString(R.string.update_menber_fail));
          }
        });

        member = null;
        finish();
      }
    });
  }

  public void showDialog(String msg) {
    BaseDialog baseDialog = new BaseDialog(NewEditMemberActivity.this,
        msg);
    // The dialog has OK as its only button, and OK submits the change before dismissing.
    baseDialog.setDialogCancelable(false)
        .setShowTitle(false)
        .setPositiveButton(getString(R.string.settingEditData_change_tip_ok), new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            submitChange();

            dialog.dismiss();
          }
        });

    TextView messageView = (TextView) baseDialog.getMessageView();
    messageView.setTextColor(getResources().getColor(R.color.gray_text));
    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
    // All spacing is given in dp and converted to pixels for the current screen density.
    messageView.setPadding(0, DensityUtil.dpToPx(this, 15.0f), 0, DensityUtil.dpToPx(this, 7.0f));

    // The cast requires the message view to sit inside a LinearLayout.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageView.getLayoutParams();
    lp.width = DensityUtil.dpToPx(this, 224.0f);
    lp.leftMargin = DensityUtil.dpToPx(this, 16.0f);
    lp.rightMargin = DensityUtil.dpToPx(this, 16.0f);
    messageView.setLayoutParams(lp);

    messageView.setLineSpacing(DensityUtil.dpToPx(this, 8.0f), 1.0f);    //行距

    TextView okButton = (TextView) baseDialog.getPositiveButton();
    okButton.setTextColor(getResources().getColor(R.color.setting_edit_data_ok));
    okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

    baseDialog.setCanceledOnTouchOutside(false);
    baseDialog.show();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches that no child consumes reach this method and take focus away from the name field.
    nameEdit.clearFocus();
    return super.onTouchEvent(event);
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  View.OnTouchListener clearFocusTouchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      nameEdit.clearFocus();
      // Returning false lets the wheel still receive and handle the touch.
      return false;
    }
  };

  @Override
  public void onScrollingStarted(RulerWheel wheel) {

  }

  @Override
  public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {
    // Dispatches on wheel identity to update the matching label and field, so menberSave reads the
    // last scrolled values.
    if (wheel.equals(heightWheel)) {
      heightValue.setText(newValue + "");
      height = newValue;
    } else if (wheel.equals(yearWheel)) {
      yearValue.setText(newValue + "");
      birthYear = newValue;
    } else if (wheel.equals(monthWheel)) {
      monthValue.setText(newValue + "");
      birthMonth = newValue;
    }
  }

  @Override
  public void onScrollingFinished(RulerWheel wheel) {

  }
}
