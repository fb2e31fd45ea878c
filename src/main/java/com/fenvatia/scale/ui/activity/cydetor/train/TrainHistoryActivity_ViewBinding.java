/*
 * Butter Knife binding that looks up the activity's recycler view and no-data layout by id,
 * assigns them to its fields, and clears both fields on unbind.
 */
package com.fenvatia.scale.ui.activity.cydetor.train;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class TrainHistoryActivity_ViewBinding implements Unbinder {

  private TrainHistoryActivity target;

  @UiThread
  public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at binding time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.id_nodata_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TrainHistoryActivity target = this.target;
    if (target == null) {
      // target is nulled by the first unbind, so a second call throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerview = null;
    target.noDataLayout = null;
  }

}
