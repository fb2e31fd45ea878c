/*
 * Gives typed access to the fragment_new_alert layout, whose root is a RelativeLayout holding a
 * title view, a content LinearLayout and three included sections. Each section is found as a plain
 * View and wrapped in its own CustomAlerttimeselectlayoutBinding through that class's bind, so
 * callers reach the section's inner views through these nested bindings. inflate produces the root
 * and forwards it to bind, which stops at the first id it cannot find.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class FragmentNewAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a View itself but a binding that wraps the view found under the id
   * aftenooningtime.
   */
  @NonNull
  public final CustomAlerttimeselectlayoutBinding aftenooningtime;

  @NonNull
  public final CustomAlerttimeselectlayoutBinding morningtime;

  @NonNull
  public final LinearLayout newAlertContent;

  @NonNull
  public final CustomAlerttimeselectlayoutBinding nooningtime;

  @NonNull
  public final CustomTitleView title;

  private FragmentNewAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAlerttimeselectlayoutBinding aftenooningtime,
      @NonNull CustomAlerttimeselectlayoutBinding morningtime,
      @NonNull LinearLayout newAlertContent,
      @NonNull CustomAlerttimeselectlayoutBinding nooningtime, @NonNull CustomTitleView title) {
    this.rootView = rootView;
    this.aftenooningtime = aftenooningtime;
    this.morningtime = morningtime;
    this.newAlertContent = newAlertContent;
    this.nooningtime = nooningtime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and calls addView only when attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentNewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only when the binding is built at the end. If it is not a RelativeLayout,
   * that final step throws after all lookups have passed.
   */
  @NonNull
  public static FragmentNewAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each section view is null-checked before it is handed to the nested bind, so that bind
      // only ever receives a view that was found.
      id = R.id.aftenooningtime;
      View aftenooningtime = ViewBindings.findChildViewById(rootView, id);
      if (aftenooningtime == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws surfaces before
      // the later ids are checked.
      CustomAlerttimeselectlayoutBinding binding_aftenooningtime = CustomAlerttimeselectlayoutBinding.bind(aftenooningtime);

      id = R.id.morningtime;
      View morningtime = ViewBindings.findChildViewById(rootView, id);
      if (morningtime == null) {
        break missingId;
      }
      CustomAlerttimeselectlayoutBinding binding_morningtime = CustomAlerttimeselectlayoutBinding.bind(morningtime);

      id = R.id.new_alert_content;
      LinearLayout newAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (newAlertContent == null) {
        break missingId;
      }

      id = R.id.nooningtime;
      View nooningtime = ViewBindings.findChildViewById(rootView, id);
      if (nooningtime == null) {
        break missingId;
      }
      CustomAlerttimeselectlayoutBinding binding_nooningtime = CustomAlerttimeselectlayoutBinding.bind(nooningtime);

      // The custom title view is checked last; when only this view is missing, the message names
      // id/title.
      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNewAlertBinding((RelativeLayout) rootView, binding_aftenooningtime,
          binding_morningtime, newAlertContent, binding_nooningtime, title);
    }
    // At this point id still holds the id that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
