/*
 * Binds EmsSearchActivity's close button, title layout and wave view from its layout, and routes
 * close-button clicks to onViewClicked. Views are looked up once in the constructor and released
 * in unbind. unbind also detaches the click listener and may run only once.
 */
package com.fenvatia.emsmodule.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.SearchWaveView;

public class EmsSearchActivity_ViewBinding implements Unbinder {
  private EmsSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the close button after the activity
   * field is cleared.
   */
  private View view7f0b00f8;

  @UiThread
  public EmsSearchActivity_ViewBinding(EmsSearchActivity target) {
    // Searches the whole window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsSearchActivity_ViewBinding(final EmsSearchActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it is both stored as an ImageView field and given a
    // debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ems_search_closebtn, "field 'emsSearchClosebtn' and method 'onViewClicked'");
    target.emsSearchClosebtn = Utils.castView(view, R.id.ems_search_closebtn, "field 'emsSearchClosebtn'", ImageView.class);
    view7f0b00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.emsSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.ems_search_title_layout, "field 'emsSearchTitleLayout'", LinearLayout.class);
    target.emsSearchWaveView = Utils.findRequiredViewAsType(source, R.id.ems_search_wave_view, "field 'emsSearchWaveView'", SearchWaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsSearchClosebtn = null;
    target.emsSearchTitleLayout = null;
    target.emsSearchWaveView = null;

    view7f0b00f8.setOnClickListener(null);
    view7f0b00f8 = null;
  }
}
