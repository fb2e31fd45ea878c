/*
 * Connects HabitTaskDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It attaches click listeners that all forward
 * to the activity's onClickEvent. Five clickable views are kept in this object's own fields so
 * unbind can detach their listeners later. unbind may run only once after construction: it clears
 * the activity's view fields and the listeners, and throws if the bindings are already gone.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.view.habitBulletView.HabitBulletView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class HabitTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HabitTaskDetailActivity target;

  private View addRecordView;

  private View signInView;

  private View statisticsView;

  private View signPeopleView;

  private View recordView;

  @UiThread
  public HabitTaskDetailActivity_ViewBinding(HabitTaskDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitTaskDetailActivity_ViewBinding(final HabitTaskDetailActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent from source; the description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'mAddRecordTv' and method 'onClickEvent'");
    target.mAddRecordTv = Utils.castView(view, R.id.tv_add_record, "field 'mAddRecordTv'", TextView.class);
    this.addRecordView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // a fast double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_singin, "field 'mSignInIv' and method 'onClickEvent'");
    target.mSignInIv = Utils.castView(view, R.id.iv_singin, "field 'mSignInIv'", ImageView.class);
    this.signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // These views are only assigned, not made clickable; findRequiredViewAsType also fails if the
    // found view is not of the given class.
    target.mContinueDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_continue_days, "field 'mContinueDaysTv'", TextView.class);
    target.mTotalDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTotalDaysTv'", TextView.class);
    target.mRecordNumTv = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNumTv'", TextView.class);
    target.mKnowledgeRecycle = Utils.findRequiredViewAsType(source, R.id.knowledge_recycle, "field 'mKnowledgeRecycle'", RecyclerView.class);
    target.mNoRecordTv = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'mNoRecordTv'", TextView.class);
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mRecordTv'", TextView.class);
    target.mRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mRecordTimeTv'", TextView.class);
    target.bulletView = Utils.findRequiredViewAsType(source, R.id.habit_bullet_view, "field 'bulletView'", HabitBulletView.class);
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'customTitleView'", CustomTitleView.class);
    // The three layout containers get no field in the activity, only a listener, so onClickEvent
    // must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_statistics, "method 'onClickEvent'");
    this.statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_singn_people, "method 'onClickEvent'");
    this.signPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClickEvent'");
    this.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitTaskDetailActivity target = this.target;
    // Clearing target first makes any second call reach this check and throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mAddRecordTv = null;
    target.mSignInIv = null;
    target.mContinueDaysTv = null;
    target.mTotalDaysTv = null;
    target.mRecordNumTv = null;
    target.mKnowledgeRecycle = null;
    target.mNoRecordTv = null;
    target.mRecordTv = null;
    target.mRecordTimeTv = null;
    target.bulletView = null;
    target.customTitleView = null;
    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    this.addRecordView.setOnClickListener(null);
    this.addRecordView = null;
    this.signInView.setOnClickListener(null);
    this.signInView = null;
    this.statisticsView.setOnClickListener(null);
    this.statisticsView = null;
    this.signPeopleView.setOnClickListener(null);
    this.signPeopleView = null;
    this.recordView.setOnClickListener(null);
    this.recordView = null;
  }
}
