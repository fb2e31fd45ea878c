/*
 * Wires three buttons of GardaNiaOfflineDataActivity to its click methods. The constructor looks
 * each view up by id in the source view, stores it, and attaches a DebouncingOnClickListener that
 * forwards to onClick, onClick1 or onClick2. a() undoes all of this and may run only once.
 */
package com.fenvatia.scale.gardania.offline;
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDataActivity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatia.scale.R;

public class GardaNiaOfflineDataActivity_ViewBinding implements Unbinder {
  private GardaNiaOfflineDataActivity target;

  private View allUploadView;

  private View deleteView;

  private View uploadView;

  @UiThread
  public GardaNiaOfflineDataActivity_ViewBinding(GardaNiaOfflineDataActivity target) {
    // With no source view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GardaNiaOfflineDataActivity_ViewBinding(final GardaNiaOfflineDataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id; the string names the bound method
    // for that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.all_upload_btn, "method 'onClick'");
    allUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick1'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.upload_tv, "method 'onClick2'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
  }

  @androidx.annotation.CallSuper
  @Override
  public void a() {
    // A second call throws because target is already null; removing the listeners stops the views
    // from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    allUploadView.setOnClickListener(null);
    allUploadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
