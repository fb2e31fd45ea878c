/*
 * Binds the view_input_code layout, whose root is a FrameLayout holding one EditText and six
 * numbered ImageView and TextView pairs, to typed final fields. The two inflate overloads create
 * the layout with or without a parent and then hand the new root to bind. bind looks up the 13
 * child ids in a fixed order and throws a NullPointerException naming the first one that is
 * missing; only when all are found does it build the binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Its root is typed as FrameLayout, unlike bindings whose root is a plain View, so getRoot returns
 * it without a cast.
 */
public final class ViewInputCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView imgNo1;

  @NonNull
  public final ImageView imgNo2;

  @NonNull
  public final ImageView imgNo3;

  @NonNull
  public final ImageView imgNo4;

  @NonNull
  public final ImageView imgNo5;

  @NonNull
  public final ImageView imgNo6;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  /**
   * Private so that instances come only from bind, after each of the 13 lookups has returned a
   * view.
   */
  private ViewInputCodeBinding(@NonNull FrameLayout rootView, @NonNull EditText edCode,
      @NonNull ImageView imgNo1, @NonNull ImageView imgNo2, @NonNull ImageView imgNo3,
      @NonNull ImageView imgNo4, @NonNull ImageView imgNo5, @NonNull ImageView imgNo6,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvCode5, @NonNull TextView tvCode6) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.imgNo1 = imgNo1;
    this.imgNo2 = imgNo2;
    this.imgNo3 = imgNo3;
    this.imgNo4 = imgNo4;
    this.imgNo5 = imgNo5;
    this.imgNo6 = imgNo6;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the root is not yet added to it.
    View root = inflater.inflate(R.layout.view_input_code, parent, false);
    // Adding is done here instead of by the inflater, which keeps root as the returned view in
    // both cases; when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root itself, not on parent, so the lookups search only this layout's
    // views.
    return bind(root);
  }

  @NonNull
  public static ViewInputCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // A break from this labeled block skips the return and leads to the error code below.
    missingId: {
      // The edit field is looked up first; if it is absent, no other id is checked.
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.img_no_1;
      ImageView imgNo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo1 == null) {
        break missingId;
      }

      id = R.id.img_no_2;
      ImageView imgNo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo2 == null) {
        break missingId;
      }

      id = R.id.img_no_3;
      ImageView imgNo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo3 == null) {
        break missingId;
      }

      id = R.id.img_no_4;
      ImageView imgNo4 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo4 == null) {
        break missingId;
      }

      id = R.id.img_no_5;
      ImageView imgNo5 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo5 == null) {
        break missingId;
      }

      id = R.id.img_no_6;
      ImageView imgNo6 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo6 == null) {
        break missingId;
      }

      id = R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a view of another type fails here with a
      // ClassCastException even when every child was found.
      return new ViewInputCodeBinding((FrameLayout) rootView, edCode, imgNo1, imgNo2, imgNo3, imgNo4,
          imgNo5, imgNo6, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6);
    }
    // Resolves the failing id to its resource name; for example, if only tv_code_6 is missing, the
    // first 12 lookups pass and the message ends with a name of the form package:id/tv_code_6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
