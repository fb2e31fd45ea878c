/*
 * Connects the activity's two title icons, id_right_iv and id_left_iv, to its onClickEvent method
 * through debouncing click listeners, and unbind detaches them.
 */
package com.fenvatia.scale.dralerex.main.train.normal;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RopeV2NormalTrainActivity_ViewBinding implements Unbinder {
  private RopeV2NormalTrainActivity target;

  private View rightIconView;

  private View leftIconView;

  @UiThread
  public RopeV2NormalTrainActivity_ViewBinding(RopeV2NormalTrainActivity target) {
    // Searches the activity's decor view for the icons when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeV2NormalTrainActivity_ViewBinding(final RopeV2NormalTrainActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.id_right_iv, "method 'onClickEvent'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_left_iv, "method 'onClickEvent'");
    leftIconView = view;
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
    RopeV2NormalTrainActivity target = this.target;
    // unbind can run only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rightIconView.setOnClickListener(null);
    rightIconView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
