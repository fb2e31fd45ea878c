/*
 * Binds the welcome-item layout: a LinearLayout root holding one required TextView, which is
 * exposed as a final field. Both inflate overloads end in bind, which looks the TextView up by id
 * and either returns a fully populated instance or throws naming the missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbWelcomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umengFbWelcomeInfo;

  private UmengFbWelcomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umengFbWelcomeInfo) {
    this.rootView = rootView;
    this.umengFbWelcomeInfo = umengFbWelcomeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so root is always the layout's own root rather
    // than the parent that LayoutInflater returns when it attaches; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.umeng_fb_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that has the welcome-info child; a root of another type fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static UmengFbWelcomeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.umeng_fb_welcome_info;
      TextView umengFbWelcomeInfo = rootView.findViewById(id);
      if (umengFbWelcomeInfo == null) {
        break missingId;
      }

      return new UmengFbWelcomeItemBinding((LinearLayout) rootView, umengFbWelcomeInfo);
    }
    // getResourceName turns the numeric id into its full resource name so the error says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
