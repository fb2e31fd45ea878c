/*
 * Binds MedalDetailActivity's layout views to the activity's fields and sends clicks on the share
 * icon and the remove-medal text to its onClickEvent. The constructor looks up each view by id
 * under the given root and casts it to the field's type. For the two clickable views it also keeps
 * the view, so unbind can detach its listener. unbind clears every field and both listeners and
 * may run only once per binding. The constructor must run after the activity's content view
 * exists, since every lookup is required.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.medal.library.SpeedRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as cleared and makes a second
   * unbind throw.
   */
  private MedalDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share icon; the remove-medal view
   * is kept the same way below.
   */
  private View viewShareIv;

  private View viewRemoveMedal;

  @UiThread
  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalDetailActivity_ViewBinding(final MedalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCustomTitleView'", CustomTitleView.class);
    // Fetched as a plain View first because the same view feeds both the typed field and the click
    // listener; if the id is missing, the description text is what the exception names.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClickEvent'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    viewShareIv = view;
    // The debouncing listener drops rapid repeat taps before calling doClick; both clickable views
    // call the same onClickEvent, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mImageViewMedalFlash = Utils.findRequiredViewAsType(source, R.id.iv_medal_flash, "field 'mImageViewMedalFlash'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
    target.mTextViewMeadalName = Utils.findRequiredViewAsType(source, R.id.tv_meadal_name, "field 'mTextViewMeadalName'", TextView.class);
    target.mTextViewMedalLevel = Utils.findRequiredViewAsType(source, R.id.tv_meadal_level, "field 'mTextViewMedalLevel'", TextView.class);
    target.mTextViewRecordWeightDay = Utils.findRequiredViewAsType(source, R.id.tv_record_weight_day, "field 'mTextViewRecordWeightDay'", TextView.class);
    target.mLinearLayoutAcquireMedal = Utils.findRequiredViewAsType(source, R.id.ll_acquire_medal, "field 'mLinearLayoutAcquireMedal'", LinearLayout.class);
    target.mTextViewMedalGetTime = Utils.findRequiredViewAsType(source, R.id.tv_medal_get_time, "field 'mTextViewMedalGetTime'", TextView.class);
    target.mTextViewMedalRank = Utils.findRequiredViewAsType(source, R.id.tv_medal_rank, "field 'mTextViewMedalRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_medal, "field 'mTextViewRemoveMedal' and method 'onClickEvent'");
    target.mTextViewRemoveMedal = Utils.castView(view, R.id.tv_remove_medal, "field 'mTextViewRemoveMedal'", TextView.class);
    viewRemoveMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mLinearLayoutNoAcquireMedal = Utils.findRequiredViewAsType(source, R.id.ll_no_acquire_medal, "field 'mLinearLayoutNoAcquireMedal'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewMedalGetProgress = Utils.findRequiredViewAsType(source, R.id.tv_medal_get_progress, "field 'mTextViewMedalGetProgress'", TextView.class);
    target.mTextViewRecordWeightNow = Utils.findRequiredViewAsType(source, R.id.tv_now_record_weight, "field 'mTextViewRecordWeightNow'", TextView.class);
    target.mShareRoot = Utils.findRequiredViewAsType(source, R.id.share_root, "field 'mShareRoot'", FrameLayout.class);
    target.tvJoinActivity = Utils.findRequiredViewAsType(source, R.id.tvJoinActivity, "field 'tvJoinActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first, marking the binding cleared before any
    // view is touched.
    MedalDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCustomTitleView = null;
    target.mShareIv = null;
    target.mImageViewMedalFlash = null;
    target.mRecyclerView = null;
    target.mTextViewMeadalName = null;
    target.mTextViewMedalLevel = null;
    target.mTextViewRecordWeightDay = null;
    target.mLinearLayoutAcquireMedal = null;
    target.mTextViewMedalGetTime = null;
    target.mTextViewMedalRank = null;
    target.mTextViewRemoveMedal = null;
    target.mLinearLayoutNoAcquireMedal = null;
    target.mProgressBar = null;
    target.mTextViewMedalGetProgress = null;
    target.mTextViewRecordWeightNow = null;
    target.mShareRoot = null;
    target.tvJoinActivity = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity through target.
    viewShareIv.setOnClickListener(null);
    viewShareIv = null;
    viewRemoveMedal.setOnClickListener(null);
    viewRemoveMedal = null;
  }
}
