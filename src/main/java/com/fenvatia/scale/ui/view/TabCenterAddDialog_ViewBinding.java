/*
 * Connects a TabCenterAddDialog to the views under a source view. The constructor finds each
 * required view by id, stores it in the dialog's fields and gives ten clickable views a debouncing
 * click listener that forwards to the dialog's onClickEvent. Four of those clickable views also
 * fill dialog fields, while six are kept only in this binding so their listeners can be removed
 * later. unbind undoes this once by nulling the dialog's view fields and detaching every listener,
 * and a second call throws.
 */
package com.fenvatia.scale.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class TabCenterAddDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where a null value marks the bindings as already
   * cleared.
   */
  private TabCenterAddDialog target;

  /**
   * Each of these ten View fields keeps a clickable view only so unbind can detach its listener.
   */
  private View contentView;

  private View addMenstruationView;

  private View addDietView;

  private View habitPlanView;

  private View tabAddLayoutView;

  private View addWeightLayoutView;

  private View addSportLayoutView;

  private View sendDynamicLayoutView;

  private View addBodyLayoutView;

  private View addHabitLayoutView;

  @UiThread
  public TabCenterAddDialog_ViewBinding(final TabCenterAddDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent under source or the view
    // is not of the given class, and the quoted description identifies the field in that error.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    View view;
    // The content view both fills a field and takes a listener, so it is found once, then cast,
    // recorded and wired; the shared local view is reused for each later lookup.
    view = Utils.findRequiredView(source, R.id.content, "field 'constraintLayout' and method 'onClickEvent'");
    target.constraintLayout = Utils.castView(view, R.id.content, "field 'constraintLayout'", FrameLayout.class);
    contentView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, which must tell the views apart by the id of the
        // clicked view p0.
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menstruation_layout, "field 'mAddMenstruationLayout' and method 'onClickEvent'");
    target.mAddMenstruationLayout = Utils.castView(view, R.id.add_menstruation_layout, "field 'mAddMenstruationLayout'", LinearLayout.class);
    addMenstruationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_diet_layout, "field 'mAddDietLayout' and method 'onClickEvent'");
    target.mAddDietLayout = Utils.castView(view, R.id.add_diet_layout, "field 'mAddDietLayout'", LinearLayout.class);
    addDietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.habit_plan_layout, "field 'mHabitPlanLayout' and method 'onClickEvent'");
    target.mHabitPlanLayout = Utils.castView(view, R.id.habit_plan_layout, "field 'mHabitPlanLayout'", LinearLayout.class);
    habitPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // These views are only displayed or updated by the dialog, so they are bound to fields without
    // listeners.
    target.mBlurdraweeView = Utils.findRequiredViewAsType(source, R.id.blurdraweeView, "field 'mBlurdraweeView'", ImageDraweeView.class);
    target.mAdvIv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'mAdvIv'", ImageDraweeView.class);
    target.tabAddView = Utils.findRequiredViewAsType(source, R.id.tab_add_view, "field 'tabAddView'", HomeTabAddView.class);
    target.mWeightIv = Utils.findRequiredViewAsType(source, R.id.iv_add_weight, "field 'mWeightIv'", ImageView.class);
    target.mDietIv = Utils.findRequiredViewAsType(source, R.id.iv_add_diet, "field 'mDietIv'", ImageView.class);
    target.mSoprtIv = Utils.findRequiredViewAsType(source, R.id.iv_add_sport, "field 'mSoprtIv'", ImageView.class);
    target.mDynamicIv = Utils.findRequiredViewAsType(source, R.id.iv_add_dynamin, "field 'mDynamicIv'", ImageView.class);
    target.mAddBodyIv = Utils.findRequiredViewAsType(source, R.id.iv_add_body, "field 'mAddBodyIv'", ImageView.class);
    target.mAddMestrationIv = Utils.findRequiredViewAsType(source, R.id.iv_add_menstruation, "field 'mAddMestrationIv'", ImageView.class);
    target.mAddHabitIv = Utils.findRequiredViewAsType(source, R.id.iv_add_habit, "field 'mAddHabitIv'", ImageView.class);
    target.mAddPlanIv = Utils.findRequiredViewAsType(source, R.id.iv_habit_plan, "field 'mAddPlanIv'", ImageView.class);
    // From here on, six views get only a click listener and no dialog field, so this binding's own
    // field is their sole saved reference.
    view = Utils.findRequiredView(source, R.id.tab_add_layout, "method 'onClickEvent'");
    tabAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_weight_layout, "method 'onClickEvent'");
    addWeightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sport_layout, "method 'onClickEvent'");
    addSportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_dynamic_layout, "method 'onClickEvent'");
    sendDynamicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_body_layout, "method 'onClickEvent'");
    addBodyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_habit_layout, "method 'onClickEvent'");
    addHabitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCenterAddDialog target = this.target;
    // Guards against a double unbind, since the listener fields below would already be null and
    // the dialog fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything means any later unbind call hits the guard above.
    this.target = null;

    // The dialog must not read these view fields after unbind, because each becomes null here.
    target.mCloseIv = null;
    target.constraintLayout = null;
    target.mAddMenstruationLayout = null;
    target.mAddDietLayout = null;
    target.mHabitPlanLayout = null;
    target.mBlurdraweeView = null;
    target.mAdvIv = null;
    target.tabAddView = null;
    target.mWeightIv = null;
    target.mDietIv = null;
    target.mSoprtIv = null;
    target.mDynamicIv = null;
    target.mAddBodyIv = null;
    target.mAddMestrationIv = null;
    target.mAddHabitIv = null;
    target.mAddPlanIv = null;

    // Each anonymous listener captured target, so detaching it stops the views from keeping the
    // dialog reachable through their click handlers.
    contentView.setOnClickListener(null);
    contentView = null;
    addMenstruationView.setOnClickListener(null);
    addMenstruationView = null;
    addDietView.setOnClickListener(null);
    addDietView = null;
    habitPlanView.setOnClickListener(null);
    habitPlanView = null;
    tabAddLayoutView.setOnClickListener(null);
    tabAddLayoutView = null;
    addWeightLayoutView.setOnClickListener(null);
    addWeightLayoutView = null;
    addSportLayoutView.setOnClickListener(null);
    addSportLayoutView = null;
    sendDynamicLayoutView.setOnClickListener(null);
    sendDynamicLayoutView = null;
    addBodyLayoutView.setOnClickListener(null);
    addBodyLayoutView = null;
    // The last listener is detached and its reference dropped, leaving this binding holding no
    // views and no dialog.
    addHabitLayoutView.setOnClickListener(null);
    addHabitLayoutView = null;
  }
}
