/*
 * Binds R.layout.aboutus to typed fields: a TextView txtAppVer plus five container views, four
 * LinearLayouts and one RelativeLayout. inflate builds the tree and hands its root to bind, which
 * checks the six IDs in declaration order and constructs the binding only if every one is present.
 * A missing view raises NullPointerException naming that ID, and the root itself must be a
 * LinearLayout because bind casts it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appUpdate;

  @NonNull
  public final RelativeLayout icpRecordation;

  @NonNull
  public final LinearLayout textOfficialweb;

  @NonNull
  public final TextView txtAppVer;

  @NonNull
  public final LinearLayout txtItemWeiXin;

  @NonNull
  public final LinearLayout txtWeibo;

  private AboutusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appUpdate,
      @NonNull RelativeLayout icpRecordation, @NonNull LinearLayout textOfficialweb,
      @NonNull TextView txtAppVer, @NonNull LinearLayout txtItemWeiXin,
      @NonNull LinearLayout txtWeibo) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.icpRecordation = icpRecordation;
    this.textOfficialweb = textOfficialweb;
    this.txtAppVer = txtAppVer;
    this.txtItemWeiXin = txtItemWeiXin;
    this.txtWeibo = txtWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static AboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, with id left at the failing ID.
    missingId: {
      id = R.id.appUpdate;
      LinearLayout appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }

      // The resource IDs use underscores (icp_recordation, text_officialweb) while the fields use
      // camelCase, so renaming an ID in the layout means changing this constant.
      id = R.id.icp_recordation;
      RelativeLayout icpRecordation = ViewBindings.findChildViewById(rootView, id);
      if (icpRecordation == null) {
        break missingId;
      }

      id = R.id.text_officialweb;
      LinearLayout textOfficialweb = ViewBindings.findChildViewById(rootView, id);
      if (textOfficialweb == null) {
        break missingId;
      }

      id = R.id.txtAppVer;
      TextView txtAppVer = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVer == null) {
        break missingId;
      }

      id = R.id.txtItemWeiXin;
      LinearLayout txtItemWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (txtItemWeiXin == null) {
        break missingId;
      }

      id = R.id.txtWeibo;
      LinearLayout txtWeibo = ViewBindings.findChildViewById(rootView, id);
      if (txtWeibo == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a LinearLayout; bind
      // accepts any View, so callers must pass the root of this layout.
      return new AboutusBinding((LinearLayout) rootView, appUpdate, icpRecordation,
          textOfficialweb, txtAppVer, txtItemWeiXin, txtWeibo);
    }
    // getResourceName returns the full package:type/entry name; if only txtWeibo were absent, the
    // message would end in id/txtWeibo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
