/*
 * Binds the four views of ExerciseDietListBrandDietFragment by id into its fields and clears them
 * again. ButterKnife.bind finds this class by the fragment's class name plus _ViewBinding.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietListBrandDietFragment_ViewBinding implements Unbinder {
  private ExerciseDietListBrandDietFragment target;

  @UiThread
  public ExerciseDietListBrandDietFragment_ViewBinding(ExerciseDietListBrandDietFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. The
    // quoted field name goes into that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_exercise_diet_brand_diet_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_center_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_exercise_diet_brand_diet, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietListBrandDietFragment target = this.target;
    // A second unbind fails at once. target is cleared before the fields, so the binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.pbProgress = null;
  }
}
