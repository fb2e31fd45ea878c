/*
 * Holds typed references to the views of the activity_scale_family_body_detail layout, so callers
 * reach the thirteen body detail cards, the scroll container and the title area without their own
 * id lookups. Callers either inflate the layout with one of the inflate methods, which hand the
 * new root to bind, or pass an already inflated root straight to bind. bind finds each required
 * child by id in a fixed order and builds the instance only when every lookup succeeds. The title
 * area is wrapped in its own nested binding.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.view.BodyDetailCardViewNew;

/**
 * All fields are final and are set only in the private constructor, so an instance exists only
 * after bind has found every view.
 */
public final class ActivityScaleFamilyBodyDetailBinding implements ViewBinding {
  /**
   * This holds the view given to bind, cast to LinearLayout, so a root of any other type fails
   * with ClassCastException when the instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyDetailCardViewNew cardBmi;

  @NonNull
  public final BodyDetailCardViewNew cardBmr;

  @NonNull
  public final BodyDetailCardViewNew cardBodyShape;

  @NonNull
  public final BodyDetailCardViewNew cardBodyage;

  @NonNull
  public final BodyDetailCardViewNew cardBone;

  @NonNull
  public final BodyDetailCardViewNew cardFat;

  @NonNull
  public final BodyDetailCardViewNew cardFatindex;

  @NonNull
  public final BodyDetailCardViewNew cardFatmass;

  @NonNull
  public final BodyDetailCardViewNew cardLessfat;

  @NonNull
  public final BodyDetailCardViewNew cardMuscle;

  @NonNull
  public final BodyDetailCardViewNew cardProtein;

  @NonNull
  public final BodyDetailCardViewNew cardVisceral;

  @NonNull
  public final BodyDetailCardViewNew cardWater;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * This is a nested binding over the title view, not the view itself, so the title's children are
   * reached through its fields.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding titleLayout;

  /**
   * The constructor is private so that bind, after checking each view for null, is the only way to
   * create an instance.
   */
  private ActivityScaleFamilyBodyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BodyDetailCardViewNew cardBmi, @NonNull BodyDetailCardViewNew cardBmr,
      @NonNull BodyDetailCardViewNew cardBodyShape, @NonNull BodyDetailCardViewNew cardBodyage,
      @NonNull BodyDetailCardViewNew cardBone, @NonNull BodyDetailCardViewNew cardFat,
      @NonNull BodyDetailCardViewNew cardFatindex, @NonNull BodyDetailCardViewNew cardFatmass,
      @NonNull BodyDetailCardViewNew cardLessfat, @NonNull BodyDetailCardViewNew cardMuscle,
      @NonNull BodyDetailCardViewNew cardProtein, @NonNull BodyDetailCardViewNew cardVisceral,
      @NonNull BodyDetailCardViewNew cardWater, @NonNull NestedScrollView nestScrollView,
      @NonNull ItemMainTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cardBmi = cardBmi;
    this.cardBmr = cardBmr;
    this.cardBodyShape = cardBodyShape;
    this.cardBodyage = cardBodyage;
    this.cardBone = cardBone;
    this.cardFat = cardFat;
    this.cardFatindex = cardFatindex;
    this.cardFatmass = cardFatmass;
    this.cardLessfat = cardLessfat;
    this.cardMuscle = cardMuscle;
    this.cardProtein = cardProtein;
    this.cardVisceral = cardVisceral;
    this.cardWater = cardWater;
    this.nestScrollView = nestScrollView;
    this.titleLayout = titleLayout;
  }

  /**
   * The return type narrows the View required by ViewBinding to LinearLayout, which matches the
   * cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is added by hand below.
    // A non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_scale_family_body_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after the block can name the
    // lookup that failed.
    int id;
    // Each null lookup breaks out of this block, so only the first missing view in this order is
    // reported and later ones are not checked.
    missingId: {
      id = R.id.card_bmi;
      BodyDetailCardViewNew cardBmi = ViewBindings.findChildViewById(rootView, id);
      if (cardBmi == null) {
        break missingId;
      }

      id = R.id.card_bmr;
      BodyDetailCardViewNew cardBmr = ViewBindings.findChildViewById(rootView, id);
      if (cardBmr == null) {
        break missingId;
      }

      id = R.id.card_body_shape;
      BodyDetailCardViewNew cardBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (cardBodyShape == null) {
        break missingId;
      }

      id = R.id.card_bodyage;
      BodyDetailCardViewNew cardBodyage = ViewBindings.findChildViewById(rootView, id);
      if (cardBodyage == null) {
        break missingId;
      }

      id = R.id.card_bone;
      BodyDetailCardViewNew cardBone = ViewBindings.findChildViewById(rootView, id);
      if (cardBone == null) {
        break missingId;
      }

      id = R.id.card_fat;
      BodyDetailCardViewNew cardFat = ViewBindings.findChildViewById(rootView, id);
      if (cardFat == null) {
        break missingId;
      }

      id = R.id.card_fatindex;
      BodyDetailCardViewNew cardFatindex = ViewBindings.findChildViewById(rootView, id);
      if (cardFatindex == null) {
        break missingId;
      }

      id = R.id.card_fatmass;
      BodyDetailCardViewNew cardFatmass = ViewBindings.findChildViewById(rootView, id);
      if (cardFatmass == null) {
        break missingId;
      }

      id = R.id.card_lessfat;
      BodyDetailCardViewNew cardLessfat = ViewBindings.findChildViewById(rootView, id);
      if (cardLessfat == null) {
        break missingId;
      }

      id = R.id.card_muscle;
      BodyDetailCardViewNew cardMuscle = ViewBindings.findChildViewById(rootView, id);
      if (cardMuscle == null) {
        break missingId;
      }

      id = R.id.card_protein;
      BodyDetailCardViewNew cardProtein = ViewBindings.findChildViewById(rootView, id);
      if (cardProtein == null) {
        break missingId;
      }

      id = R.id.card_visceral;
      BodyDetailCardViewNew cardVisceral = ViewBindings.findChildViewById(rootView, id);
      if (cardVisceral == null) {
        break missingId;
      }

      id = R.id.card_water;
      BodyDetailCardViewNew cardWater = ViewBindings.findChildViewById(rootView, id);
      if (cardWater == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout is read as a plain View because its children are resolved by its own binding
      // class.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_titleLayout = ItemMainTitleLayoutBinding.bind(titleLayout);

      // The root is cast only here, after all lookups have passed.
      return new ActivityScaleFamilyBodyDetailBinding((LinearLayout) rootView, cardBmi, cardBmr,
          cardBodyShape, cardBodyage, cardBone, cardFat, cardFatindex, cardFatmass, cardLessfat,
          cardMuscle, cardProtein, cardVisceral, cardWater, nestScrollView, binding_titleLayout);
    }
    // For example, if card_fat is absent, id still holds R.id.card_fat and the message ends with
    // that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
