/*
 * Binds the views of RopeV2OfflineActivity by id into its fields and routes clicks on the
 * all-upload, delete and upload views to onClick, onClick1 and onClick2. The constructor looks up
 * each required view in the given root. Later, unbind clears the same fields and listeners, so
 * both must stay in step whenever a binding is added or removed.
 */
package com.fenvatia.scale.dralerex.main.offline;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class RopeV2OfflineActivity_ViewBinding implements Unbinder {
  private RopeV2OfflineActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View allUploadView;
  private View deleteView;
  private View uploadView;

  @UiThread
  public RopeV2OfflineActivity_ViewBinding(RopeV2OfflineActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeV2OfflineActivity_ViewBinding(final RopeV2OfflineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.upload_rcy, "field 'recyclerView'", RecyclerView.class);
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'customTitleView'", CustomTitleView.class);
    target.allUploadLayout = Utils.findRequiredViewAsType(source, R.id.all_upload_layout, "field 'allUploadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_upload_btn, "field 'allUploadBtn' and method 'onClick'");
    target.allUploadBtn = Utils.castView(view, R.id.all_upload_btn, "field 'allUploadBtn'", TextView.class);
    allUploadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before the activity's handler, and its
    // own ClickUtils check, is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.choice_action_layout, "field 'actionLayout'", RelativeLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.choice_num_tv, "field 'numberTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", CustomListNoDataLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick1'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'uploadTv' and method 'onClick2'");
    target.uploadTv = Utils.castView(view, R.id.upload_tv, "field 'uploadTv'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeV2OfflineActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.customTitleView = null;
    target.allUploadLayout = null;
    target.allUploadBtn = null;
    target.actionLayout = null;
    target.numberTv = null;
    target.noDataLayout = null;
    target.deleteTv = null;
    target.uploadTv = null;

    // Removing the listeners stops the views from holding the anonymous classes, which refer to
    // the activity.
    allUploadView.setOnClickListener(null);
    allUploadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
