/*
 * Binds the views of the activity_scale_family_body_detail layout to typed fields. Each inflate
 * overload builds the view tree and passes it to bind, which looks up every required child by ID
 * in a fixed order and builds the holder only if all lookups succeed. The holder exposes twelve
 * BodyDetailCardViewNew cards, a NestedScrollView and a nested title binding as public fields, and
 * returns the root LinearLayout from getRoot. The first ID that is not found stops the lookups and
 * raises a NullPointerException naming that resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.haoqing.scale.view.BodyDetailCardViewNew;

/**
 * All fields are final and set once by the private constructor, so an instance can come only from
 * bind and every field is non-null from the start.
 */
public final class ActivityScaleFamilyBodyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyDetailCardViewNew cardBmi;

  @NonNull
  public final BodyDetailCardViewNew cardBmr;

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
   * Holds a binding for the title layout rather than a View; its own getRoot returns the title
   * view itself.
   */
  @NonNull
  public final ItemMainTitleLayoutBinding titleLayout;

  /**
   * Private so that only bind can call it, after it has null-checked every argument.
   */
  private ActivityScaleFamilyBodyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BodyDetailCardViewNew cardBmi, @NonNull BodyDetailCardViewNew cardBmr,
      @NonNull BodyDetailCardViewNew cardBodyage, @NonNull BodyDetailCardViewNew cardBone,
      @NonNull BodyDetailCardViewNew cardFat, @NonNull BodyDetailCardViewNew cardFatindex,
      @NonNull BodyDetailCardViewNew cardFatmass, @NonNull BodyDetailCardViewNew cardLessfat,
      @NonNull BodyDetailCardViewNew cardMuscle, @NonNull BodyDetailCardViewNew cardProtein,
      @NonNull BodyDetailCardViewNew cardVisceral, @NonNull BodyDetailCardViewNew cardWater,
      @NonNull NestedScrollView nestScrollView, @NonNull ItemMainTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cardBmi = cardBmi;
    this.cardBmr = cardBmr;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, so the caller must place
    // getRoot() in the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the parent only supplies
    // layout parameters; attachToParent set to true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_scale_family_body_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScaleFamilyBodyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup just
    // failed and can name it in the error.
    int id;
    // Any break leaves this labeled block, skips the return at its end and falls through to the
    // throw below.
    missingId: {
      id = R.id.card_bmi;
      BodyDetailCardViewNew cardBmi = rootView.findViewById(id);
      if (cardBmi == null) {
        break missingId;
      }

      id = R.id.card_bmr;
      BodyDetailCardViewNew cardBmr = rootView.findViewById(id);
      if (cardBmr == null) {
        break missingId;
      }

      id = R.id.card_bodyage;
      BodyDetailCardViewNew cardBodyage = rootView.findViewById(id);
      if (cardBodyage == null) {
        break missingId;
      }

      id = R.id.card_bone;
      BodyDetailCardViewNew cardBone = rootView.findViewById(id);
      if (cardBone == null) {
        break missingId;
      }

      id = R.id.card_fat;
      BodyDetailCardViewNew cardFat = rootView.findViewById(id);
      if (cardFat == null) {
        break missingId;
      }

      id = R.id.card_fatindex;
      BodyDetailCardViewNew cardFatindex = rootView.findViewById(id);
      if (cardFatindex == null) {
        break missingId;
      }

      id = R.id.card_fatmass;
      BodyDetailCardViewNew cardFatmass = rootView.findViewById(id);
      if (cardFatmass == null) {
        break missingId;
      }

      id = R.id.card_lessfat;
      BodyDetailCardViewNew cardLessfat = rootView.findViewById(id);
      if (cardLessfat == null) {
        break missingId;
      }

      id = R.id.card_muscle;
      BodyDetailCardViewNew cardMuscle = rootView.findViewById(id);
      if (cardMuscle == null) {
        break missingId;
      }

      id = R.id.card_protein;
      BodyDetailCardViewNew cardProtein = rootView.findViewById(id);
      if (cardProtein == null) {
        break missingId;
      }

      id = R.id.card_visceral;
      BodyDetailCardViewNew cardVisceral = rootView.findViewById(id);
      if (cardVisceral == null) {
        break missingId;
      }

      id = R.id.card_water;
      BodyDetailCardViewNew cardWater = rootView.findViewById(id);
      if (cardWater == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only its binding is stored;
      // ItemMainTitleLayoutBinding.bind then resolves the title's own children.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      ItemMainTitleLayoutBinding binding_titleLayout = ItemMainTitleLayoutBinding.bind(titleLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new ActivityScaleFamilyBodyDetailBinding((LinearLayout) rootView, cardBmi, cardBmr,
          cardBodyage, cardBone, cardFat, cardFatindex, cardFatmass, cardLessfat, cardMuscle,
          cardProtein, cardVisceral, cardWater, nestScrollView, binding_titleLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name, so a missing water
    // card gives a message ending in id/card_water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
