/*
 * Ties the views of the fragment_new_alert layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each required child by id. The private constructor is called only when all five are
 * found. The three time rows are each wrapped in their own CustomAlerttimeselectlayoutBinding,
 * while the content container and the title view are held directly. Once built, the binding never
 * changes; its fields point at views that stay inside the inflated tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * Holds one RelativeLayout root and five child references; because the constructor is private,
 * instances come only from bind or the inflate methods that call it.
 */
public final class FragmentNewAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
      @NonNull CustomAlerttimeselectlayoutBinding nooningtime,
      @NonNull CustomTitleView title) {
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

  @NonNull
  public static FragmentNewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it; the add then happens once, and only if asked.
    View root = inflater.inflate(R.layout.fragment_new_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      View aftenooningtime;
      // Here id is set before the lookup, while the plain views below set it only on a miss;
      // either way it holds the missing view's id when the block is left.
      id = R.id.aftenooningtime;
      aftenooningtime = rootView.findViewById(id);
      if (aftenooningtime == null) {
        break missingId;
      }
      // The found row view is handed to the nested binding's bind, so each of the three rows gets
      // a binding object of its own.
      CustomAlerttimeselectlayoutBinding binding_aftenooningtime = CustomAlerttimeselectlayoutBinding.bind(aftenooningtime);

      View morningtime;
      id = R.id.morningtime;
      morningtime = rootView.findViewById(id);
      if (morningtime == null) {
        break missingId;
      }
      CustomAlerttimeselectlayoutBinding binding_morningtime = CustomAlerttimeselectlayoutBinding.bind(morningtime);

      LinearLayout newAlertContent = rootView.findViewById(R.id.new_alert_content);
      if (newAlertContent == null) {
        id = R.id.new_alert_content;
        break missingId;
      }

      View nooningtime;
      id = R.id.nooningtime;
      nooningtime = rootView.findViewById(id);
      if (nooningtime == null) {
        break missingId;
      }
      CustomAlerttimeselectlayoutBinding binding_nooningtime = CustomAlerttimeselectlayoutBinding.bind(nooningtime);

      CustomTitleView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; it runs only after every
      // lookup has succeeded.
      return new FragmentNewAlertBinding((RelativeLayout) rootView, binding_aftenooningtime,
          binding_morningtime, newAlertContent, binding_nooningtime, title);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
