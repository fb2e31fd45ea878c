/*
 * Wraps the view tree of layout_newtarget_pop, a RelativeLayout holding a close icon, a confirm
 * Button, a header image, a content LinearLayout and two TextViews. inflate builds the tree and
 * hands it to bind, which resolves the six children in order and throws naming the first one it
 * cannot find. The finished binding only exposes views and leaves text and click handling to its
 * caller.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class LayoutNewtargetPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses R.id.btn_ad_close, the same id constant LayoutIntegralImageAdBinding looks up, so both
   * bindings resolve their close icons through one id.
   */
  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final Button newtargetComfirm;

  @NonNull
  public final ImageView newtargetHeardImg;

  @NonNull
  public final LinearLayout newtargetPopContent;

  @NonNull
  public final TextView newtartgetPopDesc;

  @NonNull
  public final TextView newtartgetPopTitle;

  private LayoutNewtargetPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull Button newtargetComfirm,
      @NonNull ImageView newtargetHeardImg, @NonNull LinearLayout newtargetPopContent,
      @NonNull TextView newtartgetPopDesc, @NonNull TextView newtartgetPopTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.newtargetComfirm = newtargetComfirm;
    this.newtargetHeardImg = newtargetHeardImg;
    this.newtargetPopContent = newtargetPopContent;
    this.newtartgetPopDesc = newtartgetPopDesc;
    this.newtartgetPopTitle = newtartgetPopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewtargetPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewtargetPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_newtarget_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewtargetPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting only: with btn_ad_close and newtartget_pop_title both
      // absent, the exception names btn_ad_close.
      id = R.id.btn_ad_close;
      ImageView btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.newtarget_comfirm;
      // The declared type drives findViewById's cast, so a non-Button view with this id throws
      // ClassCastException rather than breaking out.
      Button newtargetComfirm = rootView.findViewById(id);
      if (newtargetComfirm == null) {
        break missingId;
      }

      id = R.id.newtarget_heard_img;
      ImageView newtargetHeardImg = rootView.findViewById(id);
      if (newtargetHeardImg == null) {
        break missingId;
      }

      id = R.id.newtarget_pop_content;
      LinearLayout newtargetPopContent = rootView.findViewById(id);
      if (newtargetPopContent == null) {
        break missingId;
      }

      id = R.id.newtartget_pop_desc;
      TextView newtartgetPopDesc = rootView.findViewById(id);
      if (newtartgetPopDesc == null) {
        break missingId;
      }

      id = R.id.newtartget_pop_title;
      TextView newtartgetPopTitle = rootView.findViewById(id);
      if (newtartgetPopTitle == null) {
        break missingId;
      }

      return new LayoutNewtargetPopBinding((RelativeLayout) rootView, btnAdClose, newtargetComfirm,
          newtargetHeardImg, newtargetPopContent, newtartgetPopDesc, newtartgetPopTitle);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the
    // package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
