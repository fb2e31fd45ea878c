/*
 * Shows a message-flow list under an animated weight header. onCreateView inflates the view once,
 * reads the intent's fromType, and runs initViews, which builds the list and a HeaderAnimator and
 * then requests the articles. The header's first pre-draw pushes the list down by its own height
 * and plays the entry sequence. That sequence chains the number flip, the bottom text, the weight
 * view margin, the list slide-up and the title fade-in. The network result fills the adapter, or
 * six default items on any failure, and plays the item animation on the next pre-draw. onDestroy
 * posts refresh events, releases the adapter and clears request 44.
 */
package com.fenvatia.scale.ui.activity.main.msgflow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.util7.ActivityTransitions;
import app.util7.WeightUnitHelper;
import anim.WeightFlipCallback;
import display.DensityUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import logging.AppLogger;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.logic.bean.ArticleAction;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager;
import score.holder.ScoreReportHolder;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListManager;
import com.fenvatia.scale.ui.activity.main.msgflow.view.MessageFlowHeader;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.WrapContentLinearLayoutManager;
import com.fenvatia.haoqing.ui.view.main.imagenumview.WeightNumberAnimHelper;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

public class MessageFlowFragment extends AbstractBaseFragment {

  /**
   * Tag for the debug logs written while building the bottom text.
   */
  private final static String TAG = "MessageFlowFragment";

  /**
   * Value of the intent extra "fromType" that switches to the full-height background and the
   * margin-based entry sequence.
   */
  public final static int FROM_TYPE_MSG_FLOW = 1025;

  private MessageFlowAdapter adapter;
  private RecyclerView recyclerView;
  private MagicWeightView weightView;

  private WrapContentLinearLayoutManager layoutManager;
  private CustomTitleView titleView;
  private LinearLayout backButton;
  private MessageFlowHeader header;
  private HeaderAnimator headerAnimator;
  private View bgView;
  private ProgressBar loadingBar;
  private LinearLayout closeButton;
  /**
   * close() does nothing while this is false; initViews resets it to false.
   */
  private boolean closeEnabled = false;

  private UserBase userBase;   // 用户信息


  /**
   * Read by setupHeaderAnimator, so it must be set before initViews runs.
   */
  private boolean isFromMsgFlow = false;    // 是否从msgflow页面传入

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           Bundle savedInstanceState) {
    // rootView is kept across view recreation, so the ClockListManager reset and all view setup
    // happen only on the first inflation.
    if (rootView == null) {
      ClockListManager.getInstance().reset();
      rootView = inflater.inflate(R.layout.fragment_messageflow, container, false);

      if (getActivity().getIntent().getExtras() != null &&
          getActivity().getIntent().getExtras().getInt("fromType", -1) == FROM_TYPE_MSG_FLOW) {
        isFromMsgFlow = true;
      }

      initViews(rootView);
    }
    return rootView;
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }


  private void initViews(View view) {
    recyclerView = (RecyclerView) view.findViewById(R.id.messageflow_recyclerview);
    bgView = view.findViewById(R.id.message_flow_bg_view);
    weightView = (MagicWeightView) view.findViewById(R.id.message_flow_animate_image_num_view);
    titleView = (CustomTitleView) view.findViewById(R.id.message_flow_title);
    backButton = (LinearLayout) view.findViewById(R.id.message_flow_btn_Back);
    header = (MessageFlowHeader) view.findViewById(R.id.message_flow_recycler_view_header);
    loadingBar = (ProgressBar) view.findViewById(R.id.message_flow_loading);
    closeButton = (LinearLayout) view.findViewById(R.id.ll_close_button);

    // Needs recyclerView, weightView, titleView and backButton, all found above, because
    // HeaderAnimator captures them in its constructor.
    setupHeaderAnimator();
    closeButton.setVisibility(View.GONE);

    adapter = new MessageFlowAdapter(getActivity());
    recyclerView.setAdapter(adapter);

    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
    recyclerView.setItemAnimator(itemAnimator);
    layoutManager = new WrapContentLinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);

    header.attachTo(recyclerView);
    // Title and back button stay hidden until fadeInTitleAndBack runs at the end of the entry
    // sequence.
    titleView.setVisibility(View.INVISIBLE);
    backButton.setVisibility(View.INVISIBLE);
    closeEnabled = false;
    userBase = UserManager.getInstance().getCurrentUser(); // 获取用户信息

    loadMessageData();
  }


  /**
   * 加载信息流的数据
   */
  private void loadMessageData() {
    // Request id 44 is the same one cleared in onDestroy.
    AppOkHttpManager.getInstance().send(44,
        new HttpCallback<ArrayList<ArticleAction>>() {
          @Override
          protected void onResponse(ArrayList<ArticleAction> data, HttpResponse2 httpResponse) {
            // Success needs both the transport code Succeed and error code 0. A null list on
            // success leaves the loading bar visible and the adapter unchanged, while any other
            // result falls back to the defaults.
            if (httpResponse.getCode() == ResponseCode.Succeed &&
                httpResponse.getErrorCode() == 0) {
              if (data != null) {
                resetData(data);
              }
            } else {
              // 失败时加载默认的数据
              resetData(createDefaultItems());
            }

            // recyclerView is nulled in onDestroy, so a response arriving later skips the list
            // animation.
            if (recyclerView != null) {
              setupListAnimation();
            }
          }

          @Override
          protected void onFailure(IOException iex) {
            super.onFailure(iex);
            // 失败时加载默认的数据
            resetData(createDefaultItems());
            if (recyclerView != null) {
              setupListAnimation();
            }
          }

        }, 157, CacheType.fromcached_network);
  }

  private void setupHeaderAnimator() {
    // The background fills the parent in flow mode and is otherwise a fixed 294dp band.
    bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        isFromMsgFlow ? RelativeLayout.LayoutParams.MATCH_PARENT : DensityUtil.dpToPx(294f)));
    headerAnimator = new HeaderAnimator(weightView, recyclerView, titleView, backButton, isFromMsgFlow);
    headerAnimator.refreshWeightDisplay();


    // Waits for the first layout pass so the list's measured height is known before it is offset.
    header.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Returning true lets the frame draw, and the listener stays registered until both views
        // exist.
        if (header == null || recyclerView == null) {
          return true;
        }

        header.getViewTreeObserver().removeOnPreDrawListener(this);
        recyclerView.addOnScrollListener(header.createScrollListener(weightView));
        // Moves the list down by its full height so slideUpView can animate it back to translation
        // 0.
        recyclerView.setTranslationY(recyclerView.getMeasuredHeight());

        headerAnimator.playEntryAnimation();
        return true;
      }
    });
  }

  private void setupListAnimation() {
    if (recyclerView == null || titleView == null || backButton == null) {
      return;
    }
    // Deferring to the next pre-draw lets the items set by resetData be laid out before their
    // animation plays.
    recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        if (recyclerView == null) {
          return true;
        }

        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

        adapter.playItemAnimation(false);
        return true;
      }
    });
  }

  // Recyclerview 数据加载失败时的默认数据
  private ArrayList<ArticleAction> createDefaultItems() {
    // Six built-in articles, shown when the request fails or returns an error.
    ArrayList<ArticleAction> list = new ArrayList<ArticleAction>();

    // 获得默认的信息
    list.add(ArticleAction.createDefaultFirst());
    list.add(ArticleAction.createDefaultSecond());
    list.add(ArticleAction.createDefaultThird());
    list.add(ArticleAction.createDefaultFourth());
    list.add(ArticleAction.createDefaultFifth());
    list.add(ArticleAction.createDefaultSixth());

    return list;
  }

  /**
   * Hides the loading bar and hands the list to the adapter; the null checks keep a late callback
   * after onDestroy harmless.
   */
  public void resetData(ArrayList<ArticleAction> data) {
    if (loadingBar != null) {
      loadingBar.setVisibility(View.GONE);
    }

    if (adapter != null) {
      this.adapter.setData(data);
    }
  }

  /**
   * Holds the current user, their latest weight chart and the score report, all loaded once in the
   * constructor, and picks the entry sequence by fromFlow and by whether fat data is valid.
   */
  private class HeaderAnimator {

    private static final long ANIM_DURATION = 300L;

    private WeightChart weightChart = null;   //  用户的体重信息
    public UserBase userBase;                 // 用户信息
    private ScoreReportVo scoreReport;        //  用户的报告书信息

    private int scoreValue;
    private float weightValue;      //  用户的体重数字

    private int initialMargin;      //  用于做动画的时候对其体重的margin

    /**
     * Milliseconds used for both the margin animation and the list slide-up.
     */
    private int marginAnimDuration = 600;

    private MagicWeightView weightView;
    private RecyclerView recyclerView;
    private View container;
    private View actionView;

    private boolean fromFlow;     //  确定是否是从msgflow过来的

    /**
     * fadeInTitleAndBack disables actionView, and this listener re-enables it when that fade ends.
     */
    private final AnimatorListenerAdapter enableListener = new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        actionView.setEnabled(true);
      }
    };

    public HeaderAnimator(final MagicWeightView weightView, RecyclerView recyclerView,
                          View container, View actionView, boolean fromFlow) {
      this.weightView = weightView;
      this.recyclerView = recyclerView;
      this.container = container;
      this.actionView = actionView;
      this.fromFlow = fromFlow;

      /**
       * 获取一些必要的数据
       */
      userBase = UserManager.getInstance().getCurrentUser();
      // The latest chart can be null, and refreshWeightDisplay and buildBottomText then return
      // early.
      weightChart = new WeightBaseService(getContext()).getLatestChart(userBase.getUserId());
      scoreReport = ScoreReportHolder.getInstance().getReport();   //  获取报告书信息

      if (fromFlow) {
        initialMargin = calcTopMargin();
      }
    }

    /**
     * 刷新用户体重显示
     */
    private void refreshWeightDisplay() {
      if (weightChart == null || scoreReport == null) {
        return;
      }
      /**
       * 获取用户的体重成绩和体重信息值
       */
      scoreValue = NumberUtils.roundToInt(scoreReport.getScoreTotal()); //  获取用户的体重成绩
      // Converts the stored weight to the user's unit, rounded to one decimal.
      weightValue = NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), weightChart.getWeight(), 1);

      weightView.setNumber(weightValue);
      weightView.setShowBottomText(true);   // 显示底部text
      weightView.setShowUnit(true);         // 显示数字单位

      // The measurement time appears only outside flow mode, when fat is above 0 and the user is
      // 18 or older.
      if (hasValidFatAndAge() && !fromFlow) {
        /**
         * 有体脂数据时，底部文字显示测量时间
         */
        String bottomText = MagicWeightView.formatRelativeTime(weightChart.getCreateTime());
        weightView.setBottomText(bottomText);
      }

      weightView.postInvalidate();
    }

    /**
     * 调用主体方法，创建一整套动画
     */
    public void playEntryAnimation() {
      // Flow order: bottom text fades in (300ms), then the number flips if fat is valid, then the
      // margin shrinks to 0 (600ms), then the list slide and title fade run together.
      if (fromFlow) {
        applyTopMargin();     //  设置体重view的初始上边距

        playTextAnimation(300l, new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                animateTopMargin(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    slideUpView(null);
                    fadeInTitleAndBack(300, enableListener);
                  }
                });
              }
            };

            if (hasValidFatAndAge()) {
              animateNumberTo(300l, listenerAdapter);
            } else {
              // Calling the listener directly with a null animator skips the flip and keeps the
              // chain moving.
              listenerAdapter.onAnimationEnd(null);
            }
          }
        });

        return;
      }

      // Without flow mode: with fat, the flip runs first and then the title and slide; without
      // fat, the slide runs first and then the title and text.
      if (hasValidFatAndAge()) {
        // 如果有体脂信息的话，做动画的显示数字
        animateNumberTo(300l, new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            fadeInTitleAndBack(300l, enableListener);
            slideUpView(null);
          }
        });
      } else {
        // 如果没体脂信息的话则不做相关的数字动画
        slideUpView(new AnimatorListenerAdapter() {

          @Override
          public void onAnimationEnd(Animator animation) {
            // The activity may be gone when the slide ends, and buildBottomText needs getResources
            // from an attached fragment.
            if (getActivity() == null) {
              return;
            }
            fadeInTitleAndBack(300l, enableListener);
            playTextAnimation(300l, null);
          }
        });
      }
    }

    private int applyTopMargin() {
      int topMargin = calcTopMargin();
      if (weightView == null) {
        return topMargin;
      }

      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) weightView.getLayoutParams();
      layoutParams.topMargin = topMargin;
      weightView.setLayoutParams(layoutParams);

      return topMargin;
    }

    private int calcTopMargin() {
      // Half the screen height minus 70dp, plus 27dp, minus 104dp. For example, a 1920px screen at
      // density 3 gives 960 - 210 + 81 - 312 = 519px.
      return DensityUtil.getScreenSize(MainApplication.mContext).y / 2 - DensityUtil.dpToPx(140f) / 2 + DensityUtil.dpToPx(27f) - DensityUtil.dpToPx(104f);
    }

    /**
     * 改变体重显示view的上边距
     */
    private void animateTopMargin(Animator.AnimatorListener listener) {
      if (weightView == null) {
        // Completes synchronously with a null animator so the caller's chain still proceeds.
        listener.onAnimationEnd(null);
        return;
      }

      final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) weightView.getLayoutParams();
      // Recomputes the start value with calcTopMargin, matching what applyTopMargin set, and ends
      // at 0.
      ValueAnimator animator = ValueAnimator.ofInt(calcTopMargin(), 0).setDuration(marginAnimDuration);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
              // Mutates the shared params and reassigns them so the view relays out on each frame.
              layoutParams.topMargin = (Integer) animation.getAnimatedValue();
              weightView.setLayoutParams(layoutParams);
            }
          });
      animator.addListener(listener);

      animator.start();
    }

    /**
     * 显示bottom文本
     */
    public void playTextAnimation(long duration, AnimatorListenerAdapter animatorListener) {
      // An empty text keeps the current bottom text, but the slide-and-fade still plays.
      String text = buildBottomText();
      weightView.setOpenBottomTextNormalFont(false);
      if (!TextUtils.isEmpty(text)) {
        weightView.setBottomText(text);
        weightView.postInvalidate();
      }

      WeightNumberAnimHelper animationHelper = weightView.getAnimationHelper();
      int distance = DensityUtil.dpToPx(10f);

      // The bottom text rises from 10dp below while fading in from transparent.
      ObjectAnimator upAnimation = animationHelper.animateBottomTranslateY(distance, 0, (int) duration);
      ObjectAnimator alphaAnimation = animationHelper.animateBottomAlpha(0.0f, 1.0f, (int) duration);

      AnimatorSet animatorSet = new AnimatorSet();
      // The set's duration overrides each child's own duration.
      animatorSet.setDuration(duration);
      animatorSet.playTogether(upAnimation, alphaAnimation);
      if (animatorListener != null) {
        animatorSet.addListener(animatorListener);
      }
      animatorSet.start();
    }

    /**
     * 根据体脂或BMI生成底部文本
     */
    private String buildBottomText() {
      if (weightChart == null || scoreReport == null) {
        return "";
      }

      String text;

      // 如果有体脂的话显示体脂成绩
      if (weightChart.getFat() > 0) {
        float fatScore = NumberUtils.round(weightChart.getFat(), 1);
        AppLogger.debug(TAG, "MessageFlowHeader fat score = " + fatScore);
        String indexFatName = scoreReport.getIndexFatName();

        if (StringUtils.isNotEmpty(indexFatName)) {
          text = getResources().getString(R.string.newmain_fat_score_description, fatScore, indexFatName);
        } else {
          text = getResources().getString(R.string.newmain_fat_description, fatScore);
        }
      } else {
        float bmiScore = NumberUtils.round(weightChart.getBmi(), 1);
        AppLogger.debug(TAG, "MessageFlowHeader bmi score =" + bmiScore);

        String indexBmiName = scoreReport.getIndexBmiName();
        if (StringUtils.isNotEmpty(indexBmiName)) {
          text = getResources()
              .getString(R.string.newmain_bmi_score_description, bmiScore, indexBmiName);
        } else {
          text = getResources().getString(R.string.newmain_bmi_description, bmiScore);
        }
      }
      return text;
    }

    /**
     * 主体数字动画部分
     */
    void animateNumberTo(long duration, final Animator.AnimatorListener listener) {

      WeightNumberAnimHelper animationHelper = weightView.getAnimationHelper();
      animationHelper.flipNumber(duration, new WeightFlipCallback() {
        @Override
        public void onFlipOutEnd(View view) {
          weightView.setOpenBottomTextNormalFont(false);
          // At the flip midpoint the number changes from weight to score, the unit to the report
          // unit, and the bottom text to the weight.
          weightView.setNumber(scoreValue);
          weightView.setUnitText(R.string.reportunit);

          // For example, weightValue 65.2 gives "体重 65.2 " followed by the unit name.
          String bottomText = "体重" + " " + String.valueOf(weightValue) + " " + WeightUnitHelper.getWeightUnitName(getContext());
          weightView.setBottomText(bottomText);
          weightView.postInvalidate();
        }

        @Override
        public void onFlipInEnd(View view) {
          // The flip's end stands in for an animator end, so listeners get a null animator.
          if (listener != null) {
            listener.onAnimationEnd(null);
          }
        }
      }, false);
    }

    /**
     * 向上滑动整个recyclerview
     */
    private void slideUpView(AnimatorListenerAdapter listeneradapter) {
      // With no list, the chain completes immediately.
      if (recyclerView == null) {
        if (listeneradapter != null) {
          listeneradapter.onAnimationEnd(null);
        }

        return;
      }

      long duration = marginAnimDuration;
      recyclerView.animate()
          .translationY(0)
          .setDuration(duration)
          .setListener(listeneradapter).start();
    }

    /**
     * 标题出现动画
     */
    private void fadeInTitleAndBack(long duration, AnimatorListenerAdapter listenerAdapter) {
      // Returning here skips the listener, but the back button was not yet disabled, so it keeps
      // its enabled state.
      if (titleView == null || backButton == null) {
        return;
      }
      /**
       * 设置titleView和backbutton展示
       */
      titleView.setVisibility(View.VISIBLE);
      backButton.setVisibility(View.VISIBLE);
      backButton.setEnabled(false);

      // 透明度动画显示
      titleView.setAlpha(0f);
      backButton.setAlpha(0f);

      titleView.animate().alpha(1.0f).setDuration(duration).start();
      // Only the back button's fade carries the listener; enableListener re-enables it when that
      // fade ends.
      backButton.animate().alpha(1.0f).setDuration(duration).setListener(listenerAdapter).start();
    }

    /**
     * 判断是否有体脂且年龄满18岁
     */
    public boolean hasValidFatAndAge() {
      // Assumes userBase is non-null, as the constructor also does.
      return weightChart != null && weightChart.getFat() > 0 && userBase.getAge() >= 18;
    }
  }


  @Override
  public void onResume() {
    super.onResume();

    // Runs the upload-and-reset on every resume, not only the first.
    new AccountWeightDataManager(getContext()).runUploadAndReset();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Notifies EventBus subscribers before this fragment releases its list resources.
    EventBus.getDefault().post(new EventMessages.FlowRefreshEvent(2));
    EventBus.getDefault().post(new EventMessages.HeaderRefreshEvent(2));

    if (recyclerView != null) {
      recyclerView = null;
    }

    if (adapter != null) {
      adapter.release();
      adapter = null;
    }
    // Clears request 44, the one sent by loadMessageData.
    AppOkHttpManager.getInstance().clear(44);
  }

  public void close() {
    // Ignores taps until closeEnabled is set.
    if (!closeEnabled) {
      return;
    }
    EventBus.getDefault().post(new EventMessages.FlowCloseEvent());

    getActivity().finish();
    // The exit transition is applied right after finish() so the activity leaves with it.
    ActivityTransitions.applyTransition(getActivity(), ActivityTransitions.TRANSITION_OUT_TO_DOWN_WITH_ALPHA);
  }
}
