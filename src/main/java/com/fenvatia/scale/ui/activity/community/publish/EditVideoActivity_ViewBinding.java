/*
 * Connects EditVideoActivity's title and player fields and its two click handlers to views in the
 * layout, and disconnects them again. The constructor looks each view up by id, assigns the
 * fields, then attaches debounced listeners that call onBackClick and onNext. unbind clears those
 * fields and listeners and can run only once.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;

public class EditVideoActivity_ViewBinding implements Unbinder {
  private EditVideoActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View flBackView;

  private View nextView;

  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    // Uses the window's decor view as the root in which ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the member
    // in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.picture_title, "field 'mTitleTv'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onBackClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_next, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVideoActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.playerView = null;

    flBackView.setOnClickListener(null);
    flBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
