/*
 * Gives typed access to a LinearLayout root and sixteen BodyComponentItemView descendants, fifteen
 * named bodyComposition and one named mainBodyFayIndex. inflate loads layout_body_component_list
 * and passes the result to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks each ID in turn, building the binding only once all sixteen are found and otherwise
 * throwing an exception naming the first absent ID. Every field is final and set once by the
 * private constructor, so no lookup is repeated after binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.bodycomponent.BodyComponentItemView;

public final class LayoutBodyComponentListBinding implements ViewBinding {
    /**
     * All sixteen view fields share the type BodyComponentItemView and are non-null once
     * constructed, because bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final BodyComponentItemView bodyCompositionBmi;
    @NonNull
    public final BodyComponentItemView bodyCompositionBmr;
    @NonNull
    public final BodyComponentItemView bodyCompositionBodyShape;
    @NonNull
    public final BodyComponentItemView bodyCompositionBone;
    @NonNull
    public final BodyComponentItemView bodyCompositionFat;
    @NonNull
    public final BodyComponentItemView bodyCompositionFatLevel;
    @NonNull
    public final BodyComponentItemView bodyCompositionFatMass;
    @NonNull
    public final BodyComponentItemView bodyCompositionLessFat;
    @NonNull
    public final BodyComponentItemView bodyCompositionMuscle;
    @NonNull
    public final BodyComponentItemView bodyCompositionNormalWeight;
    @NonNull
    public final BodyComponentItemView bodyCompositionProtein;
    @NonNull
    public final BodyComponentItemView bodyCompositionSomaAge;
    @NonNull
    public final BodyComponentItemView bodyCompositionVisceralFat;
    @NonNull
    public final BodyComponentItemView bodyCompositionWater;
    @NonNull
    public final BodyComponentItemView bodyCompositionWeight;
    /**
     * mainBodyFayIndex comes last in fields, constructor parameters and lookups, after the
     * alphabetical bodyComposition group; its ID, main_body_fay_index, is the final check in bind.
     */
    @NonNull
    public final BodyComponentItemView mainBodyFayIndex;
    /**
     * Held privately and returned by getRoot; it is the root view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build a binding; arguments are positional and of one
     * type, so passing two views in swapped order would compile and bind the wrong view to a
     * field.
     */
    private LayoutBodyComponentListBinding(@NonNull LinearLayout rootView, @NonNull BodyComponentItemView bodyCompositionBmi, @NonNull BodyComponentItemView bodyCompositionBmr, @NonNull BodyComponentItemView bodyCompositionBodyShape, @NonNull BodyComponentItemView bodyCompositionBone, @NonNull BodyComponentItemView bodyCompositionFat, @NonNull BodyComponentItemView bodyCompositionFatLevel, @NonNull BodyComponentItemView bodyCompositionFatMass, @NonNull BodyComponentItemView bodyCompositionLessFat, @NonNull BodyComponentItemView bodyCompositionMuscle, @NonNull BodyComponentItemView bodyCompositionNormalWeight, @NonNull BodyComponentItemView bodyCompositionProtein, @NonNull BodyComponentItemView bodyCompositionSomaAge, @NonNull BodyComponentItemView bodyCompositionVisceralFat, @NonNull BodyComponentItemView bodyCompositionWater, @NonNull BodyComponentItemView bodyCompositionWeight, @NonNull BodyComponentItemView mainBodyFayIndex) {
        this.rootView = rootView;
        this.bodyCompositionBmi = bodyCompositionBmi;
        this.bodyCompositionBmr = bodyCompositionBmr;
        this.bodyCompositionBodyShape = bodyCompositionBodyShape;
        this.bodyCompositionBone = bodyCompositionBone;
        this.bodyCompositionFat = bodyCompositionFat;
        this.bodyCompositionFatLevel = bodyCompositionFatLevel;
        this.bodyCompositionFatMass = bodyCompositionFatMass;
        this.bodyCompositionLessFat = bodyCompositionLessFat;
        this.bodyCompositionMuscle = bodyCompositionMuscle;
        this.bodyCompositionNormalWeight = bodyCompositionNormalWeight;
        this.bodyCompositionProtein = bodyCompositionProtein;
        this.bodyCompositionSomaAge = bodyCompositionSomaAge;
        this.bodyCompositionVisceralFat = bodyCompositionVisceralFat;
        this.bodyCompositionWater = bodyCompositionWater;
        this.bodyCompositionWeight = bodyCompositionWeight;
        this.mainBodyFayIndex = mainBodyFayIndex;
    }

    @NonNull
    public static LayoutBodyComponentListBinding bind(@NonNull View view) {
        // id records the ID of the lookup about to run so the throw can name it. Example: when all
        // views exist except main_body_fay_index, the fifteen bodyComposition lookups succeed, id
        // ends as R.id.main_body_fay_index, and the message names that ID.
        int id = R.id.body_composition_bmi;
        // findViewById matches the root itself or any descendant; if the matched view is not a
        // BodyComponentItemView, the cast throws ClassCastException rather than reaching the
        // missing-view exception.
        BodyComponentItemView bodyCompositionBmi = (BodyComponentItemView) view.findViewById(R.id.body_composition_bmi);
        if (bodyCompositionBmi != null) {
            id = R.id.body_composition_bmr;
            BodyComponentItemView bodyCompositionBmr = (BodyComponentItemView) view.findViewById(R.id.body_composition_bmr);
            if (bodyCompositionBmr != null) {
                id = R.id.body_composition_body_shape;
                BodyComponentItemView bodyCompositionBodyShape = (BodyComponentItemView) view.findViewById(R.id.body_composition_body_shape);
                if (bodyCompositionBodyShape != null) {
                    id = R.id.body_composition_bone;
                    BodyComponentItemView bodyCompositionBone = (BodyComponentItemView) view.findViewById(R.id.body_composition_bone);
                    if (bodyCompositionBone != null) {
                        id = R.id.body_composition_fat;
                        BodyComponentItemView bodyCompositionFat = (BodyComponentItemView) view.findViewById(R.id.body_composition_fat);
                        if (bodyCompositionFat != null) {
                            id = R.id.body_composition_fat_level;
                            BodyComponentItemView bodyCompositionFatLevel = (BodyComponentItemView) view.findViewById(R.id.body_composition_fat_level);
                            // Each level follows the same step: set id, look up, and descend only
                            // on success, so the first null ends all further lookups.
                            if (bodyCompositionFatLevel != null) {
                                id = R.id.body_composition_fat_mass;
                                BodyComponentItemView bodyCompositionFatMass = (BodyComponentItemView) view.findViewById(R.id.body_composition_fat_mass);
                                if (bodyCompositionFatMass != null) {
                                    id = R.id.body_composition_less_fat;
                                    BodyComponentItemView bodyCompositionLessFat = (BodyComponentItemView) view.findViewById(R.id.body_composition_less_fat);
                                    if (bodyCompositionLessFat != null) {
                                        id = R.id.body_composition_muscle;
                                        BodyComponentItemView bodyCompositionMuscle = (BodyComponentItemView) view.findViewById(R.id.body_composition_muscle);
                                        if (bodyCompositionMuscle != null) {
                                            id = R.id.body_composition_normal_weight;
                                            BodyComponentItemView bodyCompositionNormalWeight = (BodyComponentItemView) view.findViewById(R.id.body_composition_normal_weight);
                                            if (bodyCompositionNormalWeight != null) {
                                                id = R.id.body_composition_protein;
                                                BodyComponentItemView bodyCompositionProtein = (BodyComponentItemView) view.findViewById(R.id.body_composition_protein);
                                                if (bodyCompositionProtein != null) {
                                                    id = R.id.body_composition_soma_age;
                                                    BodyComponentItemView bodyCompositionSomaAge = (BodyComponentItemView) view.findViewById(R.id.body_composition_soma_age);
                                                    // When several views are absent only the earliest in
                                                    // this order is reported; with
                                                    // body_composition_water and body_composition_bone
                                                    // both missing, bone is named.
                                                    if (bodyCompositionSomaAge != null) {
                                                        id = R.id.body_composition_visceral_fat;
                                                        BodyComponentItemView bodyCompositionVisceralFat = (BodyComponentItemView) view.findViewById(R.id.body_composition_visceral_fat);
                                                        if (bodyCompositionVisceralFat != null) {
                                                            id = R.id.body_composition_water;
                                                            BodyComponentItemView bodyCompositionWater = (BodyComponentItemView) view.findViewById(R.id.body_composition_water);
                                                            if (bodyCompositionWater != null) {
                                                                id = R.id.body_composition_weight;
                                                                BodyComponentItemView bodyCompositionWeight = (BodyComponentItemView) view.findViewById(R.id.body_composition_weight);
                                                                if (bodyCompositionWeight != null) {
                                                                    id = R.id.main_body_fay_index;
                                                                    BodyComponentItemView mainBodyFayIndex = (BodyComponentItemView) view.findViewById(R.id.main_body_fay_index);
                                                                    if (mainBodyFayIndex != null) {
                                                                        // The root is cast to LinearLayout only after every
                                                                        // lookup succeeds; a root of another type that does
                                                                        // contain all sixteen children fails here with
                                                                        // ClassCastException.
                                                                        return new LayoutBodyComponentListBinding((LinearLayout) view, bodyCompositionBmi, bodyCompositionBmr, bodyCompositionBodyShape, bodyCompositionBone, bodyCompositionFat, bodyCompositionFatLevel, bodyCompositionFatMass, bodyCompositionLessFat, bodyCompositionMuscle, bodyCompositionNormalWeight, bodyCompositionProtein, bodyCompositionSomaAge, bodyCompositionVisceralFat, bodyCompositionWater, bodyCompositionWeight, mainBodyFayIndex);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's package:type/entry name, so the message is readable
        // instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBodyComponentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root view's layout_ attributes from the XML are not turned into
        // layout params, and the view is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBodyComponentListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; a non-null parent only shapes the root's layout
        // params, and attaching, if asked for, is done by the addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_body_component_list, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; the view is added before
            // bind, so it stays attached even if bind then throws.
            viewGroup.addView(inflate);
        }
        // bind does not depend on whether the view is attached, since it only searches beneath the
        // inflated root.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the same object on every call.
        return this.rootView;
    }
}
