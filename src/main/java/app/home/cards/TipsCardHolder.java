/*
 * Shows a rotating strip of tips on the home list. onCreateHolder inflates the layout, wires the
 * sort icon and loads tips from the server; guests get a zero-height item and no request. Loaded
 * tips go through addTips into a copy-on-write list. refreshTips then shows the first one and,
 * when there is more than one, posts a delayed message to the handler. Each message runs
 * rotateTips, which slides the current text out, shows the next tip, slides it back in and posts
 * the next message, so rotation continues until onUnbind clears the handler's messages.
 */
package app.home.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.logic.bean.main.sort.MainItemSortActivity;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;
import com.fenvatia.haoqing.ui.activity.main.measure.TipsManagerInstance;
import com.fenvatia.scale.R;

import analytics2.SensorsTracker;
import app.firstpage.TipsRepository;
import app.list.holder.ExposureViewHolder;
import app.logging.FileLogger;
import app.util7.DisplayUtils;
import app.util7.SchemeRouter;
import app.viewholder.TipsViewHolder;
import app.date.StringUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TipsCardHolder extends ExposureViewHolder {

   public static final String          TYPE_CODE_1        = "1";
   public static final String          TYPE_CODE_2        = "2";
   public static final String          TYPE_CODE_3        = "3";
   public static final String          TYPE_CODE_4        = "4";
   public static final String          TYPE_CODE_5        = "5";
   public static final String          TYPE_CODE_6        = "6";
   public static final String          TYPE_CODE_7        = "7";
   public static final String          TYPE_CODE_8        = "8";
   public static final String          TYPE_CODE_9        = "9";
   public static final String          TYPE_CODE_10       = "10";
   public static final String          TYPE_CODE_11       = "11";
   public static final String          TYPE_CODE_12       = "12";
   public static final String          TYPE_CODE_13       = "13";
   /**
    * These are urlId values that bindTipAction handles specially; any other positive urlId opens a
    * web page.
    */
   public static final int             ACTION_SCHEMA      = 100;
   public static final int             ACTION_DISMISS     = 99;
   public static final int             ACTION_SEARCH      = 101;
   public static final int             ACTION_TRACK_ONLY  = 102;

   /**
    * bindTipAction appends the tip's urlId to this prefix for actions it does not handle itself.
    */
   public final String                 tipsUrlPrefix      = "http://www.tips.example/others/tips/?id=";
   public final int                    messageWhat        = 1;
   /**
    * Delay in milliseconds between automatic tip switches.
    */
   public final int                    autoSwitchDelay    = 4000;

   public Context                      context;
   public LayoutInflater               inflater;
   public TipsViewHolder               viewHolder;
   /**
    * Order matters: index 0 is the tip shown on refresh, and rotation cycles only through the
    * first three entries.
    */
   public List<MainDataBean.TipsBean>  tips;
   public MainDataBean.TipsBean        currentTip;
   public ObjectAnimator               showAnimator, hideAnimator;
   /**
    * Every message, whatever its what value, triggers rotateTips; rotateTips posts the next
    * message itself, which keeps the cycle going.
    */
   public final Handler                handler            = new Handler() {

                                                             @Override
                                                             public void handleMessage(Message msg) {
                                                                super.handleMessage(msg);
                                                                rotateTips();
                                                             }
                                                          };

   public TipsCardHolder(View itemView) {
      super(itemView);
   }

   private void cancelAutoSwitch() {
      if (handler != null) {
         // A null token removes every pending message and callback, which stops the rotation
         // chain.
         handler.removeCallbacksAndMessages(null);
      }
   }

   private void loadTipsFromServer() {
      // Guests get a collapsed item and no server request, and refreshTips also returns early for
      // them.
      if (isGuestUser()) {
         viewHolder.setItemHeight(0);
      }
      else {
         viewHolder.setItemHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
         new TipsRepository().getFirstPageTips()
                             .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<MainDataBean.TipsBean>>>(context) {

                                @Override
                                public void onNext(HttpResponse<List<MainDataBean.TipsBean>> httpResponse) {
                                   super.onNext(httpResponse);
                                   // Only a result code of 0 with a non-empty list is used; other
                                   // responses leave the current list as it was.
                                   if (httpResponse != null && httpResponse.getResult().getCode() == 0) {
                                      List<MainDataBean.TipsBean> tips = httpResponse.getData();
                                      if (tips == null || tips.size() <= 0) {
                                         return;
                                      }
                                      // The first tip with type 2 is taken out of the list and
                                      // handed as JSON to TipsManagerInstance, which is then
                                      // notified, rather than being shown here. For example, types
                                      // [1, 2, 2] remove only index 1, and the remaining two tips
                                      // are added.
                                      int youzanIndex = -1;
                                      for (int i = 0; i < tips.size(); i++) {
                                         if (tips.get(i).getType() == 2) {
                                            youzanIndex = i;
                                            break;
                                         }
                                      }
                                      if (youzanIndex >= 0 && youzanIndex < tips.size()) {
                                         MainDataBean.TipsBean youzanNoscaleTip = tips.remove(youzanIndex);
                                         TipsManagerInstance.INSTANCE.enableYouzanNoScaleTips(true, JSON.toJSONString(youzanNoscaleTip));
                                         TipsManagerInstance.INSTANCE.notifyTips();
                                      }
                                      TipsCardHolder.this.addTips(tips);
                                   }
                                }
                             });
      }
   }

   @Override
   public void onExposureStart() {
      // Drops only the first tip whose tipsType is 1, once per exposure start; with tipsType
      // values [0, 1, 1] the list becomes [0, 1]. The text on screen is not refreshed here.
      if (tips != null) {
         int yzTipIndex = -1;
         // remove the first tip of tips type 1 from the list, if any
         for (int i = 0; i < tips.size(); i++) {
            if (tips != null && tips.get(i).getTipsType() == 1) {
               yzTipIndex = i;
               break;
            }
         }
         if (yzTipIndex >= 0 && yzTipIndex < tips.size()) {
            tips.remove(yzTipIndex);
         }
      }
   }

   /**
    * Prepends so the new tip becomes the one refreshTips shows; a null list is created with the
    * tip as its only entry.
    */
   public TipsCardHolder addTip(MainDataBean.TipsBean tip) {
      if (tips == null) {
         tips = new CopyOnWriteArrayList<>();
         tips.add(tip);
      }
      else {
         tips.add(0, tip);
      }
      return refreshTips();
   }

   /**
    * Appends after any existing tips, so a tip added earlier with addTip stays first.
    */
   public TipsCardHolder addTips(List<MainDataBean.TipsBean> tipsBeans) {
      // 已经有数据了，依然将新的数据添加到末尾
      if (tips == null) {
         tips = new CopyOnWriteArrayList<>(tipsBeans);
      }
      else {
         tips.addAll(tipsBeans);
      }
      return refreshTips();
   }

   /**
    * Does nothing until the view holder exists, and nothing for a guest. Each call redisplays
    * index 0. Scheduling is skipped when a switch is already pending, so repeated refreshes do not
    * stack timers.
    */
   public final TipsCardHolder refreshTips() {
      if (viewHolder != null && viewHolder.itemView != null) {
         if (isGuestUser()) return this;
         if (tips != null && tips.size() > 0) {
            showTip(tips.get(0));
            if (tips.size() > 1) {
               scheduleAutoSwitch();
            }
         }
      }
      return this;
   }

   public final void rotateTips() {
      if (viewHolder == null || viewHolder.itemView == null) return;
      // The shown tip is found by matching its content against the displayed text. If no tip
      // matches, index 0 is assumed and the next tip shown is index 1.
      String currentText = viewHolder.tipsText.getText().toString();
      if (tips == null || currentText == null) return;
      int tipsCurrentIndex = 0;
      for (int i = 0; i < tips.size(); i++) {
         if (tips.get(i) != null && tips.get(i).getContent().equals(currentText)) {
            tipsCurrentIndex = i;
            break;
         }
      }
      animateOut(tipsCurrentIndex);
      viewHolder.tipsProgressView.startAnimation(1.0f);
      // The next switch is timed from the start of this rotation, not from the end of the 200 ms
      // slide animation.
      handler.sendEmptyMessageDelayed(messageWhat, autoSwitchDelay);
   }

   public MainDataBean.TipsBean getCurrentTip() {
      return currentTip;
   }

   public final void setItemClickListener(View.OnClickListener listener) {
      viewHolder.itemView.setOnClickListener(listener);
   }

   @Override
   public int getViewType() {
      return 204;
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_tips;
   }

   @Override
   public boolean hasData() {
      return true;
   }

   @Override
   public void initViews() {
      setupSortClick();
   }

   /**
    * context must already be set, since the click starts the sort screen from it.
    */
   public final void setupSortClick() {
      viewHolder.tipsRightIcon.setOnClickListener(new View.OnClickListener() {

         @Override
         @SensorsDataInstrumented
         public void onClick(View v) {
            context.startActivity(new Intent(context, MainItemSortActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   /**
    * Only urlId values above zero bind a listener; showTip has already cleared the old one, so
    * zero or a negative value leaves the item unclickable.
    */
   public final void bindTipAction(MainDataBean.TipsBean tip) {
      int action = tip.getUrlId();
      String schema = tip.getSchema();
      if (action > 0) {
         switch (action) {
            case ACTION_SCHEMA:
               setItemClickListener(v -> {
                  // An empty schema makes the click do nothing apart from auto tracking.
                  if (StringUtil.isNullOrEmpty(schema)) {
                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                     return;
                  }
                  SchemeRouter.handleSchemeUrl(schema);
                  SensorsTracker.getInstance().trackTipsClick("系统通知");
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);

               });
               break;
            case ACTION_SEARCH:
               setItemClickListener(v -> {
                  ScaleSearchActivity.gotoActivity(context);
                  SensorsTracker.getInstance().trackTipsClick("系统通知");
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
               });
               break;
            case ACTION_DISMISS:
               setItemClickListener(v -> {
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
               });
               break;
            case ACTION_TRACK_ONLY:
               setItemClickListener(v -> {
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
               });
               break;
            // Any other positive urlId opens a web page at tipsUrlPrefix plus the id; for example,
            // urlId 57 gives the prefix followed by 57.
            default:
               setItemClickListener(v -> {
                  String redirectUrl = tipsUrlPrefix + action;
                  FileLogger.debug("TrueLies", "to news detail from news child url:" + redirectUrl);
                  DisplayUtils.openWeb(context, redirectUrl, 0);
                  SensorsTracker.getInstance().trackTipsClick("系统通知");
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
               });
         }
      }
   }

   public final void showNextTip(int currentIndex) {
      if (tips != null && tips.size() > 0) {
         // Wraps to index 0 after index 2 or at the end of the list, so at most three tips rotate:
         // with five tips the order is 0, 1, 2, 0; with two it is 0, 1, 0.
         int indexToShow = currentIndex + 1;
         if (indexToShow < tips.size() && indexToShow < 3) {
            showTip(tips.get(indexToShow));
         }
         else {
            showTip(tips.get(0));
         }
      }
   }

   /**
    * tipsType 0 routes through the tip's schema, with an analytics label by type. Types other than
    * 2–5 send an empty label. tipsType 1 uses the urlId actions. Any other tipsType leaves no
    * listener.
    */
   public final void showTip(MainDataBean.TipsBean tip) {
      currentTip = tip;
      // Clearing first keeps the previous tip's action from surviving when the new tip binds no
      // listener.
      setItemClickListener(null);
      viewHolder.tipsText.setText(tip.getContent());
      if (tip.getTipsType() == 0) {
         setItemClickListener(v -> {
            SchemeRouter.handleSchemeUrl(tip.getSchema());
            String analyticString = "";
            if (tip.getType() == 2) {
               analyticString = "有赞";
            }
            else if (tip.getType() == 3) {
               analyticString = "活动";
            }
            else if (tip.getType() == 4) {
               analyticString = "文章推荐";
            }
            else if (tip.getType() == 5) {
               analyticString = "其他";
            }
            SensorsTracker.getInstance().trackTipsClick(analyticString);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         });
      }
      else if (tip.getTipsType() == 1) {
         bindTipAction(tip);
      }
   }

   public final void animateIn() {
      // Slides the text up into place from one item height below, over 200 ms.
      float start = viewHolder.itemView.getHeight(), end = 0;
      showAnimator = ObjectAnimator.ofFloat(viewHolder.tipsText, "translationY", start, end);
      showAnimator.setDuration(200);
      showAnimator.addListener(new AnimatorListenerAdapter() {

         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
         }
      });
      showAnimator.start();
   }

   public final void animateOut(final int currentIndex) {
      // The text moves up by the item height. The next tip is set only once it is out of view, and
      // then animateIn brings it back.
      float start = 0, end = -viewHolder.itemView.getHeight();
      hideAnimator = ObjectAnimator.ofFloat(viewHolder.tipsText, "translationY", start, end);
      hideAnimator.setDuration(200);
      hideAnimator.addListener(new AnimatorListenerAdapter() {

         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            showNextTip(currentIndex);
            animateIn();
         }
      });
      hideAnimator.start();
   }

   public final void scheduleAutoSwitch() {
      // 已经有计划的不继续
      if (handler.hasMessages(messageWhat)) return;
      handler.sendEmptyMessageDelayed(messageWhat, autoSwitchDelay);
   }

   @Override
   public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      context = parent.getContext();
      inflater = LayoutInflater.from(parent.getContext());
      View itemView = inflater.inflate(getLayoutId(), parent, false);
      viewHolder = new TipsViewHolder(itemView);
      viewHolder.bindViews();
      // initViews reads viewHolder, so it must follow the holder creation and bindViews.
      initViews();
      loadTipsFromServer();
      return viewHolder;
   }

   @Override
   public void onUnbind() {
      // Only the pending switch is removed; the tip list stays, so a later refreshTips can restart
      // the rotation.
      cancelAutoSwitch();
   }

}
