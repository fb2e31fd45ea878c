/*
 * Binds the fragment_flip_fold_record layout to typed references under a NestedScrollView root.
 * inflate builds the tree from that resource. bind looks up eighteen required ids, in field order,
 * before calling the private constructor. The first id that is not found ends the search and is
 * named in a thrown NullPointerException, so every returned binding has all fields non-null. The
 * three info cards are typed as plain View, so callers get only View methods on them without a
 * cast.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * fragment_flip_fold_record.xml 的 ViewBinding。
 */
public final class FragmentRalleVioBinding implements ViewBinding {
    /**
     * Root of the tree. getRoot returns it, and bind casts it rather than looking it up by id.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as View, so whatever the layout places under calorie_info_card binds here regardless
     * of its concrete class.
     */
    @NonNull
    public final View calorieInfoCard;

    @NonNull
    public final View drinkInfoCard;

    @NonNull
    public final ImageView ivDrinkAddLogo;

    @NonNull
    public final ImageView ivRunAddLogo;

    @NonNull
    public final View runInfoCard;

    @NonNull
    public final TextView tvCalorieInfoTitle;

    @NonNull
    public final TextView tvCalorieInfoValue;

    @NonNull
    public final TextView tvDietCalorieValue;

    @NonNull
    public final TextView tvDrinkAddSingleValue;

    @NonNull
    public final TextView tvDrinkInfoTargetValue;

    @NonNull
    public final TextView tvDrinkInfoTitle;

    @NonNull
    public final TextView tvDrinkInfoValue;

    @NonNull
    public final TextView tvRunAddSingleValue;

    @NonNull
    public final TextView tvRunInfoTitle;

    @NonNull
    public final TextView tvRunInfoValue;

    @NonNull
    public final TextView tvSportCalorieValue;

    /**
     * Typed as ConstraintLayout, so if view_add_drink has some other class, bind fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout viewAddDrink;

    @NonNull
    public final ConstraintLayout viewAddRun;

    /**
     * Private, so only bind creates instances, after every argument has passed its null check.
     */
    private FragmentRalleVioBinding(@NonNull NestedScrollView rootView,
                                          @NonNull View calorieInfoCard,
                                          @NonNull View drinkInfoCard,
                                          @NonNull ImageView ivDrinkAddLogo,
                                          @NonNull ImageView ivRunAddLogo,
                                          @NonNull View runInfoCard,
                                          @NonNull TextView tvCalorieInfoTitle,
                                          @NonNull TextView tvCalorieInfoValue,
                                          @NonNull TextView tvDietCalorieValue,
                                          @NonNull TextView tvDrinkAddSingleValue,
                                          @NonNull TextView tvDrinkInfoTargetValue,
                                          @NonNull TextView tvDrinkInfoTitle,
                                          @NonNull TextView tvDrinkInfoValue,
                                          @NonNull TextView tvRunAddSingleValue,
                                          @NonNull TextView tvRunInfoTitle,
                                          @NonNull TextView tvRunInfoValue,
                                          @NonNull TextView tvSportCalorieValue,
                                          @NonNull ConstraintLayout viewAddDrink,
                                          @NonNull ConstraintLayout viewAddRun) {
        this.rootView = rootView;
        this.calorieInfoCard = calorieInfoCard;
        this.drinkInfoCard = drinkInfoCard;
        this.ivDrinkAddLogo = ivDrinkAddLogo;
        this.ivRunAddLogo = ivRunAddLogo;
        this.runInfoCard = runInfoCard;
        this.tvCalorieInfoTitle = tvCalorieInfoTitle;
        this.tvCalorieInfoValue = tvCalorieInfoValue;
        this.tvDietCalorieValue = tvDietCalorieValue;
        this.tvDrinkAddSingleValue = tvDrinkAddSingleValue;
        this.tvDrinkInfoTargetValue = tvDrinkInfoTargetValue;
        this.tvDrinkInfoTitle = tvDrinkInfoTitle;
        this.tvDrinkInfoValue = tvDrinkInfoValue;
        this.tvRunAddSingleValue = tvRunAddSingleValue;
        this.tvRunInfoTitle = tvRunInfoTitle;
        this.tvRunInfoValue = tvRunInfoValue;
        this.tvSportCalorieValue = tvSportCalorieValue;
        this.viewAddDrink = viewAddDrink;
        this.viewAddRun = viewAddRun;
    }

    /**
     * Returns the NestedScrollView root, narrowed from View to spare callers a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand that inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentRalleVioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRalleVioBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // parent is used only to build layout params. Attaching is always deferred here and done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_flip_fold_record, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentRalleVioBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked. It lives outside the labeled block so that its
        // value survives a break.
        int id;
        missingId:
        {
            id = R.id.calorie_info_card;
            // findChildViewById returns null when no view under rootView carries the id. That null
            // sends control past the return to the throw.
            View calorieInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (calorieInfoCard == null) {
                break missingId;
            }
            id = R.id.drink_info_card;
            View drinkInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (drinkInfoCard == null) {
                break missingId;
            }
            id = R.id.iv_drink_add_logo;
            ImageView ivDrinkAddLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDrinkAddLogo == null) {
                break missingId;
            }
            id = R.id.iv_run_add_logo;
            ImageView ivRunAddLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRunAddLogo == null) {
                break missingId;
            }
            id = R.id.run_info_card;
            View runInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (runInfoCard == null) {
                break missingId;
            }
            id = R.id.tv_calorie_info_title;
            TextView tvCalorieInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieInfoTitle == null) {
                break missingId;
            }
            id = R.id.tv_calorie_info_value;
            TextView tvCalorieInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieInfoValue == null) {
                break missingId;
            }
            id = R.id.tv_diet_calorie_value;
            TextView tvDietCalorieValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDietCalorieValue == null) {
                break missingId;
            }
            id = R.id.tv_drink_add_single_value;
            TextView tvDrinkAddSingleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkAddSingleValue == null) {
                break missingId;
            }
            id = R.id.tv_drink_info_target_value;
            TextView tvDrinkInfoTargetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkInfoTargetValue == null) {
                break missingId;
            }
            id = R.id.tv_drink_info_title;
            TextView tvDrinkInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkInfoTitle == null) {
                break missingId;
            }
            id = R.id.tv_drink_info_value;
            TextView tvDrinkInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDrinkInfoValue == null) {
                break missingId;
            }
            id = R.id.tv_run_add_single_value;
            TextView tvRunAddSingleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRunAddSingleValue == null) {
                break missingId;
            }
            id = R.id.tv_run_info_title;
            TextView tvRunInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunInfoTitle == null) {
                break missingId;
            }
            id = R.id.tv_run_info_value;
            TextView tvRunInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRunInfoValue == null) {
                break missingId;
            }
            id = R.id.tv_sport_calorie_value;
            TextView tvSportCalorieValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSportCalorieValue == null) {
                break missingId;
            }
            id = R.id.view_add_drink;
            ConstraintLayout viewAddDrink = ViewBindings.findChildViewById(rootView, id);
            if (viewAddDrink == null) {
                break missingId;
            }
            id = R.id.view_add_run;
            ConstraintLayout viewAddRun = ViewBindings.findChildViewById(rootView, id);
            if (viewAddRun == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a NestedScrollView
            // fails here with ClassCastException.
            return new FragmentRalleVioBinding((NestedScrollView) rootView, calorieInfoCard,
                    drinkInfoCard, ivDrinkAddLogo, ivRunAddLogo, runInfoCard, tvCalorieInfoTitle,
                    tvCalorieInfoValue, tvDietCalorieValue, tvDrinkAddSingleValue,
                    tvDrinkInfoTargetValue, tvDrinkInfoTitle, tvDrinkInfoValue, tvRunAddSingleValue,
                    tvRunInfoTitle, tvRunInfoValue, tvSportCalorieValue, viewAddDrink, viewAddRun);
        }
        // For example, if drink_info_card and view_add_run are both missing, only drink_info_card
        // is named, because it is checked first.
        String missingEntry = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingEntry);
    }
}
