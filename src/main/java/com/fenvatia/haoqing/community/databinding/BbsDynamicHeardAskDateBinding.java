/*
 * Wraps the bbs_dynamic_heard_ask_date layout, a ConstraintLayout root holding a single TextView.
 * inflate builds the tree and passes it to bind, which finds that TextView by id and returns the
 * binding, or throws a NullPointerException naming tv_ask_date when it is absent.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class BbsDynamicHeardAskDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAskDate;

  private BbsDynamicHeardAskDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAskDate) {
    this.rootView = rootView;
    this.tvAskDate = tvAskDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsDynamicHeardAskDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsDynamicHeardAskDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_dynamic_heard_ask_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsDynamicHeardAskDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ask_date;
      TextView tvAskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDate == null) {
        break missingId;
      }

      return new BbsDynamicHeardAskDateBinding((ConstraintLayout) rootView, tvAskDate);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message shows the id
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
