/*
 * Gives typed access to a LinearLayout root and sixteen BodyComponentComplarView descendants, each
 * found by its own ID. Callers inflate layout_body_component_complar_list through one of the
 * inflate overloads, or hand an already inflated root to bind; both paths end in bind. bind checks
 * the sixteen IDs one after another in a fixed order and stops at the first that is absent,
 * throwing an exception that names it, so a binding is built only when every view exists. The
 * fields are final and assigned once, so a binding keeps pointing at the views it was built from.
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
import com.fenvatia.scale.ui.view.bodycomponent.BodyComponentComplarView;

public final class LayoutBodyComponentComplarListBinding implements ViewBinding {
    /**
     * None of the sixteen public view fields can be null: bind throws before the constructor is
     * reached if any lookup fails, and each field is final.
     */
    @NonNull
    public final BodyComponentComplarView bodyCompositionBmi;
    @NonNull
    public final BodyComponentComplarView bodyCompositionBmr;
    @NonNull
    public final BodyComponentComplarView bodyCompositionBodyShape;
    @NonNull
    public final BodyComponentComplarView bodyCompositionBone;
    @NonNull
    public final BodyComponentComplarView bodyCompositionFat;
    @NonNull
    public final BodyComponentComplarView bodyCompositionFatIndex;
    @NonNull
    public final BodyComponentComplarView bodyCompositionFatLevel;
    @NonNull
    public final BodyComponentComplarView bodyCompositionFatMass;
    @NonNull
    public final BodyComponentComplarView bodyCompositionLessFat;
    @NonNull
    public final BodyComponentComplarView bodyCompositionMuscle;
    @NonNull
    public final BodyComponentComplarView bodyCompositionNormalWeight;
    @NonNull
    public final BodyComponentComplarView bodyCompositionProtein;
    @NonNull
    public final BodyComponentComplarView bodyCompositionSomaAge;
    @NonNull
    public final BodyComponentComplarView bodyCompositionVisceralFat;
    @NonNull
    public final BodyComponentComplarView bodyCompositionWater;
    @NonNull
    public final BodyComponentComplarView bodyCompositionWeight;
    /**
     * Private and exposed only through getRoot; it is the same view object that was handed to
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build a binding. Fields, parameters and the lookups in
     * bind all follow the same alphabetical order of names, which keeps each argument lined up
     * with its parameter; since all sixteen share one type, two swapped arguments would still
     * compile and bind the wrong view to a field.
     */
    private LayoutBodyComponentComplarListBinding(@NonNull LinearLayout rootView, @NonNull BodyComponentComplarView bodyCompositionBmi, @NonNull BodyComponentComplarView bodyCompositionBmr, @NonNull BodyComponentComplarView bodyCompositionBodyShape, @NonNull BodyComponentComplarView bodyCompositionBone, @NonNull BodyComponentComplarView bodyCompositionFat, @NonNull BodyComponentComplarView bodyCompositionFatIndex, @NonNull BodyComponentComplarView bodyCompositionFatLevel, @NonNull BodyComponentComplarView bodyCompositionFatMass, @NonNull BodyComponentComplarView bodyCompositionLessFat, @NonNull BodyComponentComplarView bodyCompositionMuscle, @NonNull BodyComponentComplarView bodyCompositionNormalWeight, @NonNull BodyComponentComplarView bodyCompositionProtein, @NonNull BodyComponentComplarView bodyCompositionSomaAge, @NonNull BodyComponentComplarView bodyCompositionVisceralFat, @NonNull BodyComponentComplarView bodyCompositionWater, @NonNull BodyComponentComplarView bodyCompositionWeight) {
        this.rootView = rootView;
        this.bodyCompositionBmi = bodyCompositionBmi;
        this.bodyCompositionBmr = bodyCompositionBmr;
        this.bodyCompositionBodyShape = bodyCompositionBodyShape;
        this.bodyCompositionBone = bodyCompositionBone;
        this.bodyCompositionFat = bodyCompositionFat;
        this.bodyCompositionFatIndex = bodyCompositionFatIndex;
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
    }

    @NonNull
    public static LayoutBodyComponentComplarListBinding bind(@NonNull View view) {
        // id always holds the ID whose lookup is about to run, so at the throw it names the first
        // one that came back null. If only body_composition_fat_level is absent, the first six
        // lookups succeed, id becomes R.id.body_composition_fat_level, that lookup returns null,
        // and none of the nine after it runs.
        int id = R.id.body_composition_bmi;
        // findViewById matches the root itself or any descendant, and with duplicate IDs only the
        // first match in its traversal is bound; a match that is not a BodyComponentComplarView
        // fails the cast with ClassCastException instead of reaching the missing-view exception.
        BodyComponentComplarView bodyCompositionBmi = (BodyComponentComplarView) view.findViewById(R.id.body_composition_bmi);
        if (bodyCompositionBmi != null) {
            id = R.id.body_composition_bmr;
            BodyComponentComplarView bodyCompositionBmr = (BodyComponentComplarView) view.findViewById(R.id.body_composition_bmr);
            if (bodyCompositionBmr != null) {
                id = R.id.body_composition_body_shape;
                BodyComponentComplarView bodyCompositionBodyShape = (BodyComponentComplarView) view.findViewById(R.id.body_composition_body_shape);
                if (bodyCompositionBodyShape != null) {
                    id = R.id.body_composition_bone;
                    BodyComponentComplarView bodyCompositionBone = (BodyComponentComplarView) view.findViewById(R.id.body_composition_bone);
                    if (bodyCompositionBone != null) {
                        id = R.id.body_composition_fat;
                        BodyComponentComplarView bodyCompositionFat = (BodyComponentComplarView) view.findViewById(R.id.body_composition_fat);
                        if (bodyCompositionFat != null) {
                            id = R.id.body_composition_fat_index;
                            BodyComponentComplarView bodyCompositionFatIndex = (BodyComponentComplarView) view.findViewById(R.id.body_composition_fat_index);
                            // Each nested level repeats one step: set id, look the view up, and go
                            // deeper only when it is found; a null at any level skips every later
                            // lookup and falls through to the throw.
                            if (bodyCompositionFatIndex != null) {
                                id = R.id.body_composition_fat_level;
                                BodyComponentComplarView bodyCompositionFatLevel = (BodyComponentComplarView) view.findViewById(R.id.body_composition_fat_level);
                                if (bodyCompositionFatLevel != null) {
                                    id = R.id.body_composition_fat_mass;
                                    BodyComponentComplarView bodyCompositionFatMass = (BodyComponentComplarView) view.findViewById(R.id.body_composition_fat_mass);
                                    if (bodyCompositionFatMass != null) {
                                        id = R.id.body_composition_less_fat;
                                        BodyComponentComplarView bodyCompositionLessFat = (BodyComponentComplarView) view.findViewById(R.id.body_composition_less_fat);
                                        if (bodyCompositionLessFat != null) {
                                            id = R.id.body_composition_muscle;
                                            BodyComponentComplarView bodyCompositionMuscle = (BodyComponentComplarView) view.findViewById(R.id.body_composition_muscle);
                                            if (bodyCompositionMuscle != null) {
                                                id = R.id.body_composition_normal_weight;
                                                BodyComponentComplarView bodyCompositionNormalWeight = (BodyComponentComplarView) view.findViewById(R.id.body_composition_normal_weight);
                                                if (bodyCompositionNormalWeight != null) {
                                                    id = R.id.body_composition_protein;
                                                    BodyComponentComplarView bodyCompositionProtein = (BodyComponentComplarView) view.findViewById(R.id.body_composition_protein);
                                                    if (bodyCompositionProtein != null) {
                                                        // Order matters for which ID the exception reports
                                                        // when several views are absent; with
                                                        // body_composition_soma_age and
                                                        // body_composition_water both missing, soma_age is
                                                        // named because it is checked first.
                                                        id = R.id.body_composition_soma_age;
                                                        BodyComponentComplarView bodyCompositionSomaAge = (BodyComponentComplarView) view.findViewById(R.id.body_composition_soma_age);
                                                        if (bodyCompositionSomaAge != null) {
                                                            id = R.id.body_composition_visceral_fat;
                                                            BodyComponentComplarView bodyCompositionVisceralFat = (BodyComponentComplarView) view.findViewById(R.id.body_composition_visceral_fat);
                                                            if (bodyCompositionVisceralFat != null) {
                                                                id = R.id.body_composition_water;
                                                                BodyComponentComplarView bodyCompositionWater = (BodyComponentComplarView) view.findViewById(R.id.body_composition_water);
                                                                if (bodyCompositionWater != null) {
                                                                    id = R.id.body_composition_weight;
                                                                    BodyComponentComplarView bodyCompositionWeight = (BodyComponentComplarView) view.findViewById(R.id.body_composition_weight);
                                                                    if (bodyCompositionWeight != null) {
                                                                        // The root is cast only here, after all sixteen
                                                                        // lookups succeed, so a root that is not a
                                                                        // LinearLayout but has every child fails with
                                                                        // ClassCastException at this point, while a root
                                                                        // missing a child fails with the missing-view
                                                                        // exception first.
                                                                        return new LayoutBodyComponentComplarListBinding(
                                                                                (LinearLayout) view,
                                                                                bodyCompositionBmi,
                                                                                bodyCompositionBmr,
                                                                                bodyCompositionBodyShape,
                                                                                bodyCompositionBone,
                                                                                bodyCompositionFat,
                                                                                bodyCompositionFatIndex,
                                                                                bodyCompositionFatLevel,
                                                                                bodyCompositionFatMass,
                                                                                bodyCompositionLessFat,
                                                                                bodyCompositionMuscle,
                                                                                bodyCompositionNormalWeight,
                                                                                bodyCompositionProtein,
                                                                                bodyCompositionSomaAge,
                                                                                bodyCompositionVisceralFat,
                                                                                bodyCompositionWater,
                                                                                bodyCompositionWeight
                                                                        );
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
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // shows the readable ID name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBodyComponentComplarListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so layout_ attributes on the root of the XML have no parent to be
        // resolved against, and the returned view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBodyComponentComplarListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false whatever attachToParent says; the parent, when non-null,
        // only lets the root's layout params be built for it.
        View inflate = layoutInflater.inflate(R.layout.layout_body_component_complar_list, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null on this path, since addView is called on it; attaching
            // happens before bind, and bind works the same either way because it only searches
            // beneath the inflated root.
            viewGroup.addView(inflate);
        }
        // Any exception from bind propagates to the caller; when attachToParent was true the view
        // has already been added to viewGroup by then.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received; with the inflate overloads this is the
        // freshly inflated root.
        return this.rootView;
    }
}
