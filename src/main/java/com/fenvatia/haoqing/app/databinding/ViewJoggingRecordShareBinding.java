/*
 * Binds the views of the jogging record share layout, which `inflate` places straight into a
 * caller-supplied parent, to typed fields so callers can fill them without repeated ID lookups.
 * `inflate` adds the layout's content to the parent and then hands the parent to `bind`. `bind`
 * looks up eighteen child views by ID in a fixed order. It builds the binding only when every view
 * is found; otherwise it throws, naming the first missing ID. Once built, the binding only holds
 * references and never changes them.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ViewJoggingRecordShareBinding implements ViewBinding {
  /**
   * Holds exactly the view given to `bind`; after `inflate` this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivJoggingShareBg;

  @NonNull
  public final ImageDraweeView ivUserCover;

  @NonNull
  public final ConstraintLayout layoutJoggingRecordContent;

  @NonNull
  public final TextView tvJoggingCalorie;

  @NonNull
  public final TextView tvJoggingCalorieTitle;

  @NonNull
  public final TextView tvJoggingDistance;

  @NonNull
  public final TextView tvJoggingDistanceTitle;

  @NonNull
  public final TextView tvJoggingDuration;

  @NonNull
  public final TextView tvJoggingPace;

  @NonNull
  public final TextView tvJoggingPaceTitle;

  @NonNull
  public final TextView tvJoggingRecordShareDesc;

  @NonNull
  public final TextView tvJoggingRecordShareTitle;

  @NonNull
  public final TextView tvJoggingShareName;

  @NonNull
  public final TextView tvJoggingShareRecordDate;

  @NonNull
  public final TextView tvJoggingStep;

  @NonNull
  public final TextView tvJoggingStepTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  /**
   * Only `bind` calls this, and only after all eighteen lookups returned non-null, so every field
   * of a built binding refers to a real view.
   */
  private ViewJoggingRecordShareBinding(@NonNull View rootView, @NonNull ImageView ivJoggingShareBg,
      @NonNull ImageDraweeView ivUserCover, @NonNull ConstraintLayout layoutJoggingRecordContent,
      @NonNull TextView tvJoggingCalorie, @NonNull TextView tvJoggingCalorieTitle,
      @NonNull TextView tvJoggingDistance, @NonNull TextView tvJoggingDistanceTitle,
      @NonNull TextView tvJoggingDuration, @NonNull TextView tvJoggingPace,
      @NonNull TextView tvJoggingPaceTitle, @NonNull TextView tvJoggingRecordShareDesc,
      @NonNull TextView tvJoggingRecordShareTitle, @NonNull TextView tvJoggingShareName,
      @NonNull TextView tvJoggingShareRecordDate, @NonNull TextView tvJoggingStep,
      @NonNull TextView tvJoggingStepTitle, @NonNull TextView tvUserName,
      @NonNull YMShareFooterView ymShareFooter) {
    this.rootView = rootView;
    this.ivJoggingShareBg = ivJoggingShareBg;
    this.ivUserCover = ivUserCover;
    this.layoutJoggingRecordContent = layoutJoggingRecordContent;
    this.tvJoggingCalorie = tvJoggingCalorie;
    this.tvJoggingCalorieTitle = tvJoggingCalorieTitle;
    this.tvJoggingDistance = tvJoggingDistance;
    this.tvJoggingDistanceTitle = tvJoggingDistanceTitle;
    this.tvJoggingDuration = tvJoggingDuration;
    this.tvJoggingPace = tvJoggingPace;
    this.tvJoggingPaceTitle = tvJoggingPaceTitle;
    this.tvJoggingRecordShareDesc = tvJoggingRecordShareDesc;
    this.tvJoggingRecordShareTitle = tvJoggingRecordShareTitle;
    this.tvJoggingShareName = tvJoggingShareName;
    this.tvJoggingShareRecordDate = tvJoggingShareRecordDate;
    this.tvJoggingStep = tvJoggingStep;
    this.tvJoggingStepTitle = tvJoggingStepTitle;
    this.tvUserName = tvUserName;
    this.ymShareFooter = ymShareFooter;
  }

  /**
   * Returns the stored root unchanged, so after `inflate` the caller gets back its own parent
   * rather than a new top-level view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the usual three-argument form, there is no attach flag: the layout's views always
   * become children of `parent`.
   */
  @NonNull
  public static ViewJoggingRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotation is not checked at run time, so a null parent is rejected here with
    // a `NullPointerException` whose message is "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated content to `parent`. Its return value is ignored
    // because binding runs against `parent` itself.
    inflater.inflate(R.layout.view_jogging_record_share, parent);
    // The lookups in `bind` run over the whole parent, so its other children are searched too, not
    // only the views just added.
    return bind(parent);
  }

  /**
   * Works on any view that contains the eighteen IDs as descendants. It never returns null: it
   * either returns a complete binding or throws.
   */
  @NonNull
  public static ViewJoggingRecordShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // A `break` out of this labelled block skips the constructor call and falls through to the
    // error path, with `id` still holding the ID that failed. For example, if `tv_jogging_pace` is
    // absent, the first eight lookups succeed. The ninth then breaks with `id` equal to
    // `R.id.tv_jogging_pace`, and that ID is the one reported.
    missingId: {
      id = R.id.iv_jogging_share_bg;
      ImageView ivJoggingShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivJoggingShareBg == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.layout_jogging_record_content;
      ConstraintLayout layoutJoggingRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoggingRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_jogging_calorie;
      TextView tvJoggingCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingCalorie == null) {
        break missingId;
      }

      id = R.id.tv_jogging_calorie_title;
      TextView tvJoggingCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_distance;
      TextView tvJoggingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDistance == null) {
        break missingId;
      }

      id = R.id.tv_jogging_distance_title;
      TextView tvJoggingDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_duration;
      TextView tvJoggingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDuration == null) {
        break missingId;
      }

      id = R.id.tv_jogging_pace;
      TextView tvJoggingPace = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingPace == null) {
        break missingId;
      }

      id = R.id.tv_jogging_pace_title;
      TextView tvJoggingPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingPaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_record_share_desc;
      TextView tvJoggingRecordShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingRecordShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_jogging_record_share_title;
      TextView tvJoggingRecordShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingRecordShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_share_name;
      TextView tvJoggingShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingShareName == null) {
        break missingId;
      }

      id = R.id.tv_jogging_share_record_date;
      TextView tvJoggingShareRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingShareRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_jogging_step;
      TextView tvJoggingStep = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingStep == null) {
        break missingId;
      }

      id = R.id.tv_jogging_step_title;
      TextView tvJoggingStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups found a view.
      return new ViewJoggingRecordShareBinding(rootView, ivJoggingShareBg, ivUserCover,
          layoutJoggingRecordContent, tvJoggingCalorie, tvJoggingCalorieTitle, tvJoggingDistance,
          tvJoggingDistanceTitle, tvJoggingDuration, tvJoggingPace, tvJoggingPaceTitle,
          tvJoggingRecordShareDesc, tvJoggingRecordShareTitle, tvJoggingShareName,
          tvJoggingShareRecordDate, tvJoggingStep, tvJoggingStepTitle, tvUserName, ymShareFooter);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a binding that has some
    // fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
