/*
 * Shows a BMI bar with an emoji marker that slides to the user's position on it. bindData looks up
 * the BMI ranges for the current user and hands them to the sliding control, which works out the
 * marker offset once layout is done. moveEmoji then animates the emoji to that offset. If the
 * control is not ready yet, moveEmoji posts a delayed message, and handleMessage calls moveEmoji
 * again while retryCount stays below 4. hasData and retryCount are shared by these methods and are
 * reset by bindData.
 */
package com.fenvatia.haoqing.velrono.main.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightStandard;

import app.scale.service.DeviceServiceKt;
import app.scale.service.StatsProvider;
import app.util7.UserInfoUtil;

import task.TaskExecutor;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

public class BodyCompositionDetailCardView extends RelativeLayout implements TaskExecutor.RecipeListView {

  public BodyCompositionSlidingControlView slidingControl;
  public List<WeightStandard> records = null;

  public ImageView imgEmojiView = null;

  /**
   * Counts the delayed retries made by moveEmoji; handleMessage stops retrying once it reaches 4.
   */
  public int retryCount = 0;
  public boolean hasData;

  public BodyCompositionDetailCardView(Context context) {
    this(context, null);
  }

  public BodyCompositionDetailCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BodyCompositionDetailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(com.fenvatia.haoqing.velrono.R.layout.body_composition_detail_card_view, this);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    bindViews();
  }

  public void bindViews() {
    slidingControl = findViewById(com.fenvatia.haoqing.velrono.R.id.body_num_sc);
    imgEmojiView = findViewById(com.fenvatia.haoqing.velrono.R.id.imgEmojiView);


  }


  /**
   * @param animate 表情移动
   *                为了达到平滑的移动需要得到 {@link BodyCompositionSlidingControlView} 的宽度，
   *                此处通过 handler 延时，获得不到宽度就继续延时检测
   */
  public void moveEmoji(boolean animate) {
    if (!hasData) {
      imgEmojiView.setVisibility(GONE);
      return;
    }
    if (!animate) {
      imgEmojiView.setTranslationX(0);
    } else {
      if (slidingControl.isReady()) {
        // Subtracting half the emoji width centers the emoji on the offset. The halving is integer
        // division, so for an offset of 150 and a width of 41: 150 - 20 = 130.
        float dX = slidingControl.getmoveWidth() - imgEmojiView.getWidth() / 2;
        if (!(dX > 0)) {
          dX = 0;
        }
        // Starting from 0 makes the emoji slide in from the left edge every time, not from where
        // it last stopped.
        imgEmojiView.setTranslationX(0);
        imgEmojiView.animate().translationX(dX).setDuration(1000);
      } else {
        // The control has not computed its offset yet, so check again after 20 ms; the retry is
        // counted here and capped in handleMessage.
        Message message = new Message();
        message.what = 1;
        retryCount++;
        ActivityStack.getInstance().sendMessageDelayed(message, 20, this);
      }
    }

  }


  public void bindData(float currentBmi, float weight, WeightStandard standard) {
    getContext();

    // These are set before the user check, so hasData stays true even when no user is found and
    // the method returns early.
    hasData = true;
    retryCount = 0;
    final UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
    if (currentUser == null) {
      return;
    }
    // A BMI of zero is treated as no measurement, and the emoji stays hidden.
    if (currentBmi == 0) {
      //判断是没数据
      hasData = false;
      imgEmojiView.setVisibility(GONE);
    }
    //数据转换
    records = DeviceServiceKt.toDeviceService(StatsProvider.INSTANCE).queryRecords(EnumStandardDateType.TYPE_BMI, currentUser, currentBmi);
    //给进度条设置数据
    slidingControl.setData(records, standard, weight, currentBmi, imgEmojiView);

    if (hasData) {
      imgEmojiView.setVisibility(VISIBLE);
    }
  }

  @Override
  public void preMessage(Message message) {

  }

  @Override
  public void handleMessage(Message message) {
    // With the cap at 4 and one increment per failed attempt, moveEmoji retries at most four times
    // after a bindData.
    if (message.what == 1 && retryCount < 4) {
      moveEmoji(true);
    }
  }
}
