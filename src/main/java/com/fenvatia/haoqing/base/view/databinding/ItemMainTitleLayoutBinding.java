/*
 * Binds a title bar layout whose root is a MainTitleLayout. The bar holds left and right image and
 * text views, a centre title text and a bottom line. inflate produces the view tree and bind
 * resolves each child by id, stopping at the first one absent. The root is exposed twice: through
 * getRoot and as idTitleLayout.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

public final class ItemMainTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final MainTitleLayout rootView;

  /**
   * This field is typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View idBottomLine;

  @NonNull
  public final ImageDraweeView idLeftIv;

  @NonNull
  public final AppCompatTextView idLeftTv;

  @NonNull
  public final ImageDraweeView idRightIv;

  @NonNull
  public final AppCompatTextView idRightTv;

  /**
   * This field is the root cast to MainTitleLayout, not a looked-up child, so it is identical to
   * getRoot().
   */
  @NonNull
  public final MainTitleLayout idTitleLayout;

  @NonNull
  public final AppCompatTextView idTitleTv;

  private ItemMainTitleLayoutBinding(@NonNull MainTitleLayout rootView,
      @NonNull View idBottomLine, @NonNull ImageDraweeView idLeftIv,
      @NonNull AppCompatTextView idLeftTv, @NonNull ImageDraweeView idRightIv,
      @NonNull AppCompatTextView idRightTv, @NonNull MainTitleLayout idTitleLayout,
      @NonNull AppCompatTextView idTitleTv) {
    this.rootView = rootView;
    this.idBottomLine = idBottomLine;
    this.idLeftIv = idLeftIv;
    this.idLeftTv = idLeftTv;
    this.idRightIv = idRightIv;
    this.idRightTv = idRightTv;
    this.idTitleLayout = idTitleLayout;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public MainTitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the code after the block can report which view was missing.
    int id;
    missingId: {
      id = R.id.id_bottom_line;
      View idBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idBottomLine == null) {
        break missingId;
      }

      id = R.id.id_left_iv;
      ImageDraweeView idLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (idLeftIv == null) {
        break missingId;
      }

      id = R.id.id_left_tv;
      AppCompatTextView idLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (idLeftTv == null) {
        break missingId;
      }

      id = R.id.id_right_iv;
      ImageDraweeView idRightIv = ViewBindings.findChildViewById(rootView, id);
      if (idRightIv == null) {
        break missingId;
      }

      id = R.id.id_right_tv;
      AppCompatTextView idRightTv = ViewBindings.findChildViewById(rootView, id);
      if (idRightTv == null) {
        break missingId;
      }

      // The root is taken as the title layout without a lookup. If the root is not a
      // MainTitleLayout, ClassCastException is thrown here, before id_title_tv is even checked.
      MainTitleLayout idTitleLayout = (MainTitleLayout) rootView;

      id = R.id.id_title_tv;
      AppCompatTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object as idTitleLayout.
      return new ItemMainTitleLayoutBinding((MainTitleLayout) rootView, idBottomLine, idLeftIv,
          idLeftTv, idRightIv, idRightTv, idTitleLayout, idTitleTv);
    }
    // Reached only through a break; id then holds the failed lookup, for example R.id.id_left_tv
    // if the left text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means root is the MainTitleLayout itself, matching the casts in bind.
    View root = inflater.inflate(R.layout.item_main_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
