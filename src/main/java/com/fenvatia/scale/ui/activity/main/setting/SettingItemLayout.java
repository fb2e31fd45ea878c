/*
 * A settings-list row that inflates its own child views. Once setItem gives it a position, it
 * shows the icon and title at that index, and on tap it opens the screen for that position. The
 * position selects from parallel arrays (itemIcons and the setting_normal_titles string array) and
 * from the TYPE_ constants in the click dispatch, so all three must stay in the same order. The
 * medal and skin rows carry one-shot state, a medal list and a publish time set by the caller,
 * which is used on the next tap and then reset.
 */
package com.fenvatia.scale.ui.activity.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportHistoryActivity;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalActivity;
import com.fenvatia.haoqing.ui.activity.setting.collect.MyCollectActivity;
import com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackAndHelpActivity;
import com.fenvatia.scale.ui.activity.skin.ThemeSkinActivity;
import com.fenvatia.haoqing.integral.MyIntegralActivity;

import unnamed.AnalyticsTracker;
import unnamed.SkinLocalStore;
import unnamed.AlarmContentStore;

public class SettingItemLayout extends RelativeLayout {

  /**
   * These values are indexes into itemIcons and titles as well as click codes; for example
   * TYPE_SKIN = 4 picks setting_item_pretend and titles[4] and, when tapped, opens
   * ThemeSkinActivity.
   */
  public static final int TYPE_WEEK_REPORT = 0;
  public static final int TYPE_DEVICE = 1;
  public static final int TYPE_FAMILY = 2;
  public static final int TYPE_COLLECT = 3;
  public static final int TYPE_SKIN = 4;
  public static final int TYPE_MEDAL = 5;
  public static final int TYPE_INTEGRAL = 6;
  public static final int TYPE_SHOP = 7;
  public static final int TYPE_HELP = 8;
  @BindView(R.id.setting_item_name)
  TextView itemname;
  @BindView(R.id.setting_item_img)
  ImageView itemBodyimg;
  @BindView(R.id.setting_left_tv)
  TextView lefttv;
  @BindView(R.id.setting_item_dot)
  View dotIv;
  @BindView(R.id.setting_arrow_iv)
  View arrowIv;
  private int position;
  /**
   * Static, so it is shared by every row and reloaded from resources by each new row's initView.
   */
  private static String[] titles;
  private final int[] itemIcons = {
      R.drawable.setting_item_weekreport, R.drawable.setting_item_intelligenthardware,
      R.drawable.setting_item_friend, R.drawable.setting_item_my_collect, R.drawable.setting_item_pretend,
      R.drawable.setting_item_medal, R.drawable.setting_item_integral, R.drawable.setting_item_shopping,
      R.drawable.setting_item_help_and_feedback};
  private FragmentActivity activity;

  /**
   * Zero means nothing pending; a positive value is stored for the user on the next skin tap and
   * then reset to zero.
   */
  private int publishTime;

  /**
   * Passed to the medal screen on the next medal tap and then cleared, so it is sent at most once
   * per set.
   */
  private MedalListBean medalListBean;

  private Typeface typeface;

  public SettingItemLayout(Context context) {
    super(context);
    initView(context);
  }

  public SettingItemLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public SettingItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // Inflating with this as parent attaches the row's children to this layout, which must happen
    // before ButterKnife.bind can find their ids.
    LayoutInflater.from(context).inflate(R.layout.setting_item_normal, this);
    ButterKnife.bind(this);
    typeface = FontUtils.getTypeface(context);
    titles = getResources().getStringArray(R.array.setting_normal_titles);
  }

  /**
   * position must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException from itemIcons
   * before the title is set. Call this before the row is tapped, since onViewClicked dispatches on
   * position, and its default of 0 opens the week report.
   */
  public void setItem(int position, FragmentActivity activity) {
    this.position = position;
    this.activity = activity;
    itemBodyimg.setImageResource(itemIcons[position]);
    itemname.setText(titles[position]);
  }

  public MedalListBean getMedalListBean() {
    return medalListBean;
  }

  @OnClick(R.id.setting_item_layout)
  public void onViewClicked(View view) {
    // The click guard is keyed by the row layout id, which every instance shares.
    if (!ClickUtils.isClickAllowed(R.id.setting_item_layout)) {
      return;
    }
    int userId = UserManager.getInstance().getCurrentUser().getUserId();
    // visitor account: everything but help requires login
    if (userId == 199999999 && position != TYPE_HELP) {
      (new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
        @Override
        public void onAllowed(View v) {
        }
      }).check(view);
      return;
    }

    // Screens are started from the top activity on the stack; with none there the tap is ignored,
    // even for rows that launch via getContext().
    Activity ac = ActivityStack.getInstance().getTopActivity();
    if (ac == null){
      return;
    }
    if (position == TYPE_WEEK_REPORT) {
      WeekReportHistoryActivity.goActivity(getContext());
    } else if (position == TYPE_DEVICE) {
      DeviceMainActivity.gotoActivity(getContext());
    }else if(position == TYPE_FAMILY){
      ac.startActivity(new Intent(ac, FamilyMemberActivity.class));
      AnalyticsTracker.onEvent("c_set_family");
    } else if (position == TYPE_COLLECT) {
      MyCollectActivity.to(getContext());
    }else if(position == TYPE_INTEGRAL){
      AnalyticsTracker.onEvent("c_set_growthvalue");
      AnalyticsTracker.onEvent("c_me_points_click");
      MyIntegralActivity.to(getContext());
    }else if(position ==  TYPE_HELP){
      FeedbackAndHelpActivity.toActivity(ac);
    }else if(position == TYPE_SHOP){
      DensityUtils.openWebPage(ac, "https://h5.youzan.com/v2/usercenter/SHOP_ID", 1);
      AnalyticsTracker.onEvent("c_set_olshop");
      AlarmContentStore.setShowShopDot(false);
    }
    else if(position == TYPE_MEDAL){
      Intent intent = new Intent(ac, MyMedalActivity.class);
      if(medalListBean!=null){
        intent.putExtra("MEDALLISTBEAN", medalListBean);
        medalListBean = null;
      }
      ac.startActivity(intent);
      SensorsTracker.getInstance().track("勋章");
    }else if(position == TYPE_SKIN){
      // A publish time is saved for this user only when positive and then zeroed; the new tag is
      // cleared on every skin tap, whether or not a time was pending.
      if (publishTime > 0) {
        SkinLocalStore.getInstance().savePublishTime(userId, publishTime);
        publishTime = 0;
      }
      SkinLocalStore.getInstance().setNewTag(userId, false);
      ac.startActivity(new Intent(ac, ThemeSkinActivity.class));
    }
  }

  public int getPublishTime() {
    return publishTime;
  }

  public void setMedalListBean(MedalListBean medalListBean) {
    this.medalListBean = medalListBean;
  }

  public void setPublishTime(int publishTime) {
    this.publishTime = publishTime;
  }
}
