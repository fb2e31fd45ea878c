/*
 * Binds FeedbackActivity's views to its fields and connects its submit view to onClickEvent;
 * unbind undoes both. The one-argument constructor uses the window's decor view as the source and
 * passes it to the second, which does the work.
 */
package com.fenvatia.scale.ui.activity.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View nextView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTypeRecycle = Utils.b(source, R.id.type_recycle, "field 'mTypeRecycle'", RecyclerView.class);
    target.mPhotoRecycle = Utils.b(source, R.id.photo_recycle, "field 'mPhotoRecycle'", RecyclerView.class);
    target.mInputNumTv = Utils.b(source, R.id.tv_input_num, "field 'mInputNumTv'", TextView.class);
    target.mInputEd = Utils.b(source, R.id.ed_input, "field 'mInputEd'", EditText.class);
    // tv_next is fetched once with findRequiredView because the same view is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'onClickEvent'");
    target.mNextTv = Utils.c(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    nextView = view;
    // The debouncing listener filters rapid repeat taps before onClickEvent runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mPhoteEd = Utils.b(source, R.id.ed_photo, "field 'mPhoteEd'", EditText.class);
    target.customTitleView = Utils.b(source, R.id.title, "field 'customTitleView'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRecycle = null;
    target.mPhotoRecycle = null;
    target.mInputNumTv = null;
    target.mInputEd = null;
    target.mNextTv = null;
    target.mPhoteEd = null;
    target.customTitleView = null;

    // Removing the listener drops its reference to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
