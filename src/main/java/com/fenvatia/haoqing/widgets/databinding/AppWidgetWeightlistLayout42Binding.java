/*
 * Holds typed references to the views of one layout so callers can reach them without repeated id
 * lookups. Both inflate methods build the view tree from the layout resource, optionally attach it
 * to a parent, and hand the root to bind. bind finds each child by id and either builds an
 * instance or throws, naming the first id it could not find. All fields are final and set once in
 * the private constructor, and bind is the only caller of that constructor, so every instance
 * reflects exactly one view tree in which every listed view was found.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Implements ViewBinding so code that takes any binding can reach the root through getRoot.
 * Instances come only from bind, directly or through inflate.
 */
public final class AppWidgetWeightlistLayout42Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to RelativeLayout, so a
   * root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Matched by bind to R.id.iv_logo. It is non-null in any built instance because bind refuses to
   * construct with a missing view.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * Matched to R.id.ll_weight_list.
   */
  @NonNull
  public final LinearLayout llWeightList;

  /**
   * pbWeight1 through pbWeight7 are each matched to the pb_weight id with the same trailing
   * number, for example pbWeight4 to R.id.pb_weight_4.
   */
  @NonNull
  public final ProgressBar pbWeight1;

  @NonNull
  public final ProgressBar pbWeight2;

  @NonNull
  public final ProgressBar pbWeight3;

  @NonNull
  public final ProgressBar pbWeight4;

  @NonNull
  public final ProgressBar pbWeight5;

  @NonNull
  public final ProgressBar pbWeight6;

  @NonNull
  public final ProgressBar pbWeight7;

  /**
   * pbWeightDefault1 through pbWeightDefault7 follow the same numbering against the
   * pb_weight_default ids.
   */
  @NonNull
  public final ProgressBar pbWeightDefault1;

  @NonNull
  public final ProgressBar pbWeightDefault2;

  @NonNull
  public final ProgressBar pbWeightDefault3;

  @NonNull
  public final ProgressBar pbWeightDefault4;

  @NonNull
  public final ProgressBar pbWeightDefault5;

  @NonNull
  public final ProgressBar pbWeightDefault6;

  @NonNull
  public final ProgressBar pbWeightDefault7;

  /**
   * pbWeightToday1 through pbWeightToday7 follow the same numbering against the pb_weight_today
   * ids.
   */
  @NonNull
  public final ProgressBar pbWeightToday1;

  @NonNull
  public final ProgressBar pbWeightToday2;

  @NonNull
  public final ProgressBar pbWeightToday3;

  @NonNull
  public final ProgressBar pbWeightToday4;

  @NonNull
  public final ProgressBar pbWeightToday5;

  @NonNull
  public final ProgressBar pbWeightToday6;

  @NonNull
  public final ProgressBar pbWeightToday7;

  /**
   * Matched to R.id.tv_record_weight.
   */
  @NonNull
  public final TextView tvRecordWeight;

  /**
   * tvWeight1 through tvWeight7 are matched to the tv_weight ids with the same number.
   */
  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final TextView tvWeight2;

  @NonNull
  public final TextView tvWeight3;

  @NonNull
  public final TextView tvWeight4;

  @NonNull
  public final TextView tvWeight5;

  @NonNull
  public final TextView tvWeight6;

  @NonNull
  public final TextView tvWeight7;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters share
   * a type, so swapping two of them would still compile but would wire a field to the wrong view.
   */
  private AppWidgetWeightlistLayout42Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llWeightList,
      @NonNull ProgressBar pbWeight1, @NonNull ProgressBar pbWeight2, @NonNull ProgressBar pbWeight3,
      @NonNull ProgressBar pbWeight4, @NonNull ProgressBar pbWeight5, @NonNull ProgressBar pbWeight6,
      @NonNull ProgressBar pbWeight7, @NonNull ProgressBar pbWeightDefault1,
      @NonNull ProgressBar pbWeightDefault2, @NonNull ProgressBar pbWeightDefault3,
      @NonNull ProgressBar pbWeightDefault4, @NonNull ProgressBar pbWeightDefault5,
      @NonNull ProgressBar pbWeightDefault6, @NonNull ProgressBar pbWeightDefault7,
      @NonNull ProgressBar pbWeightToday1, @NonNull ProgressBar pbWeightToday2,
      @NonNull ProgressBar pbWeightToday3, @NonNull ProgressBar pbWeightToday4,
      @NonNull ProgressBar pbWeightToday5, @NonNull ProgressBar pbWeightToday6,
      @NonNull ProgressBar pbWeightToday7, @NonNull TextView tvRecordWeight,
      @NonNull TextView tvWeight1, @NonNull TextView tvWeight2, @NonNull TextView tvWeight3,
      @NonNull TextView tvWeight4, @NonNull TextView tvWeight5, @NonNull TextView tvWeight6,
      @NonNull TextView tvWeight7) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llWeightList = llWeightList;
    this.pbWeight1 = pbWeight1;
    this.pbWeight2 = pbWeight2;
    this.pbWeight3 = pbWeight3;
    this.pbWeight4 = pbWeight4;
    this.pbWeight5 = pbWeight5;
    this.pbWeight6 = pbWeight6;
    this.pbWeight7 = pbWeight7;
    this.pbWeightDefault1 = pbWeightDefault1;
    this.pbWeightDefault2 = pbWeightDefault2;
    this.pbWeightDefault3 = pbWeightDefault3;
    this.pbWeightDefault4 = pbWeightDefault4;
    this.pbWeightDefault5 = pbWeightDefault5;
    this.pbWeightDefault6 = pbWeightDefault6;
    this.pbWeightDefault7 = pbWeightDefault7;
    this.pbWeightToday1 = pbWeightToday1;
    this.pbWeightToday2 = pbWeightToday2;
    this.pbWeightToday3 = pbWeightToday3;
    this.pbWeightToday4 = pbWeightToday4;
    this.pbWeightToday5 = pbWeightToday5;
    this.pbWeightToday6 = pbWeightToday6;
    this.pbWeightToday7 = pbWeightToday7;
    this.tvRecordWeight = tvRecordWeight;
    this.tvWeight1 = tvWeight1;
    this.tvWeight2 = tvWeight2;
    this.tvWeight3 = tvWeight3;
    this.tvWeight4 = tvWeight4;
    this.tvWeight5 = tvWeight5;
    this.tvWeight6 = tvWeight6;
    this.tvWeight7 = tvWeight7;
  }

  /**
   * Returns the same view that was passed to bind. Adding it to a window or parent is left to the
   * caller unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static AppWidgetWeightlistLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to create layout params for the root even if
   * attachToParent is false. attachToParent set to true requires a non-null parent, because the
   * root is then added to it directly.
   */
  @NonNull
  public static AppWidgetWeightlistLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. Attachment happens in the next
    // step instead, which adds the root once and still returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.app_widget_weightlist_layout_4_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one lookup path, so a layout missing a required view fails here
    // the same way a direct bind call would.
    return bind(root);
  }

  /**
   * Expects the root of this layout. Children are searched beneath rootView, so the root view's
   * own id is not matched against the required ids.
   */
  @NonNull
  public static AppWidgetWeightlistLayout42Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the search with its id.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. Control then
    // falls to the throw below with id still holding the id that was not found.
    missingId: {
      // The order of the lookups decides which missing id is reported. If both pb_weight_1 and
      // tv_weight_3 are absent, the error names pb_weight_1 because it is checked first.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_weight_list;
      LinearLayout llWeightList = ViewBindings.findChildViewById(rootView, id);
      if (llWeightList == null) {
        break missingId;
      }

      id = R.id.pb_weight_1;
      ProgressBar pbWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight1 == null) {
        break missingId;
      }

      id = R.id.pb_weight_2;
      ProgressBar pbWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight2 == null) {
        break missingId;
      }

      id = R.id.pb_weight_3;
      ProgressBar pbWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight3 == null) {
        break missingId;
      }

      id = R.id.pb_weight_4;
      ProgressBar pbWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight4 == null) {
        break missingId;
      }

      id = R.id.pb_weight_5;
      ProgressBar pbWeight5 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight5 == null) {
        break missingId;
      }

      id = R.id.pb_weight_6;
      ProgressBar pbWeight6 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight6 == null) {
        break missingId;
      }

      id = R.id.pb_weight_7;
      ProgressBar pbWeight7 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight7 == null) {
        break missingId;
      }

      // Each group of seven is checked in ascending number before the next group begins.
      id = R.id.pb_weight_default_1;
      ProgressBar pbWeightDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault1 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_2;
      ProgressBar pbWeightDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault2 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_3;
      ProgressBar pbWeightDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault3 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_4;
      ProgressBar pbWeightDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault4 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_5;
      ProgressBar pbWeightDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault5 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_6;
      ProgressBar pbWeightDefault6 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault6 == null) {
        break missingId;
      }

      id = R.id.pb_weight_default_7;
      ProgressBar pbWeightDefault7 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightDefault7 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_1;
      ProgressBar pbWeightToday1 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday1 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_2;
      ProgressBar pbWeightToday2 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday2 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_3;
      ProgressBar pbWeightToday3 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday3 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_4;
      ProgressBar pbWeightToday4 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday4 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_5;
      ProgressBar pbWeightToday5 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday5 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_6;
      ProgressBar pbWeightToday6 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday6 == null) {
        break missingId;
      }

      id = R.id.pb_weight_today_7;
      ProgressBar pbWeightToday7 = ViewBindings.findChildViewById(rootView, id);
      if (pbWeightToday7 == null) {
        break missingId;
      }

      // The text views are checked last. A failure here means every image, layout and progress bar
      // before it was found.
      id = R.id.tv_record_weight;
      TextView tvRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_1;
      TextView tvWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight1 == null) {
        break missingId;
      }

      id = R.id.tv_weight_2;
      TextView tvWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight2 == null) {
        break missingId;
      }

      id = R.id.tv_weight_3;
      TextView tvWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight3 == null) {
        break missingId;
      }

      id = R.id.tv_weight_4;
      TextView tvWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight4 == null) {
        break missingId;
      }

      id = R.id.tv_weight_5;
      TextView tvWeight5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight5 == null) {
        break missingId;
      }

      id = R.id.tv_weight_6;
      TextView tvWeight6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight6 == null) {
        break missingId;
      }

      id = R.id.tv_weight_7;
      TextView tvWeight7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight7 == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups returned a view, so every constructor argument is
      // non-null.
      return new AppWidgetWeightlistLayout42Binding((RelativeLayout) rootView, ivLogo, llWeightList,
          pbWeight1, pbWeight2, pbWeight3, pbWeight4, pbWeight5, pbWeight6, pbWeight7,
          pbWeightDefault1, pbWeightDefault2, pbWeightDefault3, pbWeightDefault4, pbWeightDefault5,
          pbWeightDefault6, pbWeightDefault7, pbWeightToday1, pbWeightToday2, pbWeightToday3,
          pbWeightToday4, pbWeightToday5, pbWeightToday6, pbWeightToday7, tvRecordWeight, tvWeight1,
          tvWeight2, tvWeight3, tvWeight4, tvWeight5, tvWeight6, tvWeight7);
    }
    // Turns the numeric id into its full resource name for a readable message, in the form
    // package:type/entry. An id with no matching resource would raise Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view through NullPointerException. Callers catching
    // other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
