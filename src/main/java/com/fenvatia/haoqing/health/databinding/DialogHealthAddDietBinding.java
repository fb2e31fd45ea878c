/*
 * Binds the views of the dialog_health_add_diet layout to typed final fields, so callers reach
 * each child without their own lookups. The inflate methods parse that layout and hand its root to
 * bind. bind finds each required child by resource id in a fixed order, casting each to its
 * declared type, and only after every lookup succeeds does it build the holder through the private
 * constructor. If any lookup returns null, bind stops and throws a NullPointerException naming the
 * first id it could not find. The root FrameLayout is stored twice, as the private rootView that
 * getRoot returns and as the public clDialogFragmentAddExerciseParent field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class DialogHealthAddDietBinding implements ViewBinding {

    /**
     * A ConstraintLayout Barrier helper. It is the first id that bind looks up, so a layout
     * without it fails with this id in the message before any other child is checked.
     */
    @NonNull
    public final Barrier barrierWeightEstimate;

    /**
     * Despite the btn prefix, bind casts this view only to TextView, so any TextView subclass with
     * the btnUpload id is accepted here.
     */
    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final ConstraintLayout clAddDietDialog2;

    /**
     * Unlike the other fields, this one is not found by id. bind casts the bound root view itself
     * into it, so it is the same object that getRoot returns, not a child of it.
     */
    @NonNull
    public final FrameLayout clDialogFragmentAddExerciseParent;

    @NonNull
    public final ConstraintLayout clFoodNutrient;

    /**
     * A project keyboard view, not a platform widget. The cast in bind requires the
     * customKeyboard_layout id in the layout to inflate to this class or a subclass of it,
     * otherwise binding fails with a ClassCastException.
     */
    @NonNull
    public final CustomKeyboard customKeyboardLayout;

    /**
     * Typed as plain View because bind takes the lookup result without any cast, so any view type
     * with the detail_view id satisfies it.
     */
    @NonNull
    public final View detailView;

    /**
     * A Space, which takes room in the layout but draws nothing. The layout can therefore use it
     * as a spacing anchor, and code can size or position it without anything being painted.
     */
    @NonNull
    public final Space guideLineEstimateWeight;

    @NonNull
    public final FrameLayout inputTypeGuideView;

    @NonNull
    public final ImageView ivChangePunchType;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCollect;

    /**
     * Typed as the project's ImageDraweeView rather than ImageView. The iv_cover element in the
     * layout must therefore be that class or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final ImageDraweeView ivCover;

    @NonNull
    public final ImageView ivDietMore;

    @NonNull
    public final ImageView lightView;

    /**
     * Like detailView, this is kept as a plain View because bind applies no cast to its lookup.
     */
    @NonNull
    public final View lineAddDietDialogQuality;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llCollect;

    /**
     * Declared as a ConstraintLayout despite its ll prefix. The cast in bind makes the view with
     * the ll_title id a ConstraintLayout in practice, whatever the name suggests.
     */
    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    public final ConstraintLayout llWeightEstimate;

    /**
     * This is the NumberPicker from the project's health.view package, as the import shows, not
     * the platform android.widget.NumberPicker. Code that expects the platform class's methods
     * must go through this type instead.
     */
    @NonNull
    public final NumberPicker npAddDietDialog;

    /**
     * A project RulerWheel view, bound by the rw_add_diet_dialog id and cast to that exact class
     * in bind.
     */
    @NonNull
    public final RulerWheel rwAddDietDialog;

    /**
     * The private root of the binding, exposed only through getRoot. It holds the same FrameLayout
     * as clDialogFragmentAddExerciseParent, because bind passes that one object for both
     * constructor parameters.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvAddDietDialogEstimateWeight;

    @NonNull
    public final AppCompatTextView tvAddDietDialogQuality;

    @NonNull
    public final AppCompatTextView tvAddDietDialogTitle;

    @NonNull
    public final AppCompatTextView tvAddDietDialogUnit;

    @NonNull
    public final TextView tvChangePunchType;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDeleteFoodRecord;

    @NonNull
    public final TextView tvDietNum;

    @NonNull
    public final TextView tvFoodCalorie;

    @NonNull
    public final TextView tvFoodCalorieTitle;

    @NonNull
    public final TextView tvFoodCarbohydrate;

    @NonNull
    public final TextView tvFoodCarbohydrateTitle;

    @NonNull
    public final TextView tvFoodFat;

    @NonNull
    public final TextView tvFoodFatTitle;

    @NonNull
    public final TextView tvFoodProtein;

    @NonNull
    public final TextView tvFoodProteinTitle;

    @NonNull
    public final TextView tvFoodScaleEntry;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvReviewing;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final ConstraintLayout viewChangePunchType;

    /**
     * Private, so instances come only through bind. Every argument is positional and many share
     * the TextView type. Swapping two arguments of the same type in the call inside bind would
     * still compile but would point a field at the wrong view, so the argument order there must
     * match this parameter list.
     */
    private DialogHealthAddDietBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierWeightEstimate, @NonNull TextView btnUpload, @NonNull ConstraintLayout clAddDietDialog2, @NonNull FrameLayout clDialogFragmentAddExerciseParent, @NonNull ConstraintLayout clFoodNutrient, @NonNull CustomKeyboard customKeyboardLayout, @NonNull View detailView, @NonNull Space guideLineEstimateWeight, @NonNull FrameLayout inputTypeGuideView, @NonNull ImageView ivChangePunchType, @NonNull ImageView ivClose, @NonNull ImageView ivCollect, @NonNull ImageDraweeView ivCover, @NonNull ImageView ivDietMore, @NonNull ImageView lightView, @NonNull View lineAddDietDialogQuality, @NonNull LinearLayout llClose, @NonNull LinearLayout llCollect, @NonNull ConstraintLayout llTitle, @NonNull ConstraintLayout llWeightEstimate, @NonNull NumberPicker npAddDietDialog, @NonNull RulerWheel rwAddDietDialog, @NonNull AppCompatTextView tvAddDietDialogEstimateWeight, @NonNull AppCompatTextView tvAddDietDialogQuality, @NonNull AppCompatTextView tvAddDietDialogTitle, @NonNull AppCompatTextView tvAddDietDialogUnit, @NonNull TextView tvChangePunchType, @NonNull TextView tvCollect, @NonNull TextView tvDeleteFoodRecord, @NonNull TextView tvDietNum, @NonNull TextView tvFoodCalorie, @NonNull TextView tvFoodCalorieTitle, @NonNull TextView tvFoodCarbohydrate, @NonNull TextView tvFoodCarbohydrateTitle, @NonNull TextView tvFoodFat, @NonNull TextView tvFoodFatTitle, @NonNull TextView tvFoodProtein, @NonNull TextView tvFoodProteinTitle, @NonNull TextView tvFoodScaleEntry, @NonNull TextView tvMessage, @NonNull TextView tvReviewing, @NonNull TextView tvSure, @NonNull ConstraintLayout viewChangePunchType) {
        // The first parameter is the root. bind passes the cast root view here and again as the
        // fifth argument.
        this.rootView = rootView;
        this.barrierWeightEstimate = barrierWeightEstimate;
        this.btnUpload = btnUpload;
        this.clAddDietDialog2 = clAddDietDialog2;
        // The same reference as rootView.
        this.clDialogFragmentAddExerciseParent = clDialogFragmentAddExerciseParent;
        this.clFoodNutrient = clFoodNutrient;
        this.customKeyboardLayout = customKeyboardLayout;
        this.detailView = detailView;
        this.guideLineEstimateWeight = guideLineEstimateWeight;
        this.inputTypeGuideView = inputTypeGuideView;
        this.ivChangePunchType = ivChangePunchType;
        this.ivClose = ivClose;
        this.ivCollect = ivCollect;
        this.ivCover = ivCover;
        this.ivDietMore = ivDietMore;
        this.lightView = lightView;
        this.lineAddDietDialogQuality = lineAddDietDialogQuality;
        this.llClose = llClose;
        this.llCollect = llCollect;
        this.llTitle = llTitle;
        this.llWeightEstimate = llWeightEstimate;
        this.npAddDietDialog = npAddDietDialog;
        this.rwAddDietDialog = rwAddDietDialog;
        this.tvAddDietDialogEstimateWeight = tvAddDietDialogEstimateWeight;
        this.tvAddDietDialogQuality = tvAddDietDialogQuality;
        this.tvAddDietDialogTitle = tvAddDietDialogTitle;
        this.tvAddDietDialogUnit = tvAddDietDialogUnit;
        this.tvChangePunchType = tvChangePunchType;
        this.tvCollect = tvCollect;
        this.tvDeleteFoodRecord = tvDeleteFoodRecord;
        this.tvDietNum = tvDietNum;
        this.tvFoodCalorie = tvFoodCalorie;
        this.tvFoodCalorieTitle = tvFoodCalorieTitle;
        this.tvFoodCarbohydrate = tvFoodCarbohydrate;
        this.tvFoodCarbohydrateTitle = tvFoodCarbohydrateTitle;
        this.tvFoodFat = tvFoodFat;
        this.tvFoodFatTitle = tvFoodFatTitle;
        this.tvFoodProtein = tvFoodProtein;
        this.tvFoodProteinTitle = tvFoodProteinTitle;
        this.tvFoodScaleEntry = tvFoodScaleEntry;
        this.tvMessage = tvMessage;
        this.tvReviewing = tvReviewing;
        this.tvSure = tvSure;
        this.viewChangePunchType = viewChangePunchType;
    }

    /**
     * Finds the required children of view one id at a time. Each lookup is nested inside the
     * success branch of the one before, so the holder is built only when every lookup has returned
     * non-null. A failed lookup drops out of all the nesting to the shared throw at the end. A
     * view of the wrong class with a matching id is not reported that way: its cast throws
     * ClassCastException at that step instead.
     */
    @NonNull
    public static DialogHealthAddDietBinding bind(@NonNull View view) {
        // The single id variable is overwritten before each lookup. When a check fails, it still
        // holds the id that was just tried, and the code after the nesting uses it to name the
        // missing view.
        int id = R.id.barrier_weight_estimate;
        // ViewBindings.findChildViewById searches the descendants of view for the id and returns
        // null when none matches. A null result skips the whole nested block that follows.
        Barrier barrierWeightEstimate = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrierWeightEstimate != null) {
            // The ids are checked in this fixed order. If several views are missing, only the
            // first one in this sequence is reported, so adding a check earlier in the chain
            // changes which id the error names.
            id = R.id.btnUpload;
            TextView btnUpload = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnUpload != null) {
                id = R.id.cl_add_diet_dialog_2;
                ConstraintLayout clAddDietDialog2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clAddDietDialog2 != null) {
                    // The root gets no lookup and no null check. It is cast directly, so binding a
                    // root that is not a FrameLayout throws ClassCastException here, after the
                    // barrier, btnUpload and cl_add_diet_dialog_2 lookups have already succeeded.
                    FrameLayout clDialogFragmentAddExerciseParent = (FrameLayout) view;
                    id = R.id.cl_food_nutrient;
                    ConstraintLayout clFoodNutrient = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (clFoodNutrient != null) {
                        id = R.id.customKeyboard_layout;
                        CustomKeyboard customKeyboardLayout = (CustomKeyboard) ViewBindings.findChildViewById(view, id);
                        if (customKeyboardLayout != null) {
                            id = R.id.detail_view;
                            // The lookup result is stored without a cast, so the only requirement
                            // on the detail_view element is that it exists.
                            View detailView = ViewBindings.findChildViewById(view, id);
                            if (detailView != null) {
                                id = R.id.guide_line_estimate_weight;
                                Space guideLineEstimateWeight = (Space) ViewBindings.findChildViewById(view, id);
                                if (guideLineEstimateWeight != null) {
                                    id = R.id.input_type_guide_view;
                                    FrameLayout inputTypeGuideView = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (inputTypeGuideView != null) {
                                        id = R.id.iv_change_punch_type;
                                        ImageView ivChangePunchType = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivChangePunchType != null) {
                                            id = R.id.iv_close;
                                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivClose != null) {
                                                id = R.id.iv_collect;
                                                ImageView ivCollect = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivCollect != null) {
                                                    id = R.id.iv_cover;
                                                    // The cast narrows to the project's ImageDraweeView.
                                                    // A plain ImageView with the iv_cover id would pass
                                                    // the null check below only if this cast had not
                                                    // already thrown.
                                                    ImageDraweeView ivCover = (ImageDraweeView) ViewBindings.findChildViewById(view, id);
                                                    if (ivCover != null) {
                                                        id = R.id.iv_diet_more;
                                                        ImageView ivDietMore = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivDietMore != null) {
                                                            id = R.id.light_view;
                                                            ImageView lightView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (lightView != null) {
                                                                id = R.id.line_add_diet_dialog_quality;
                                                                View lineAddDietDialogQuality = ViewBindings.findChildViewById(view, id);
                                                                if (lineAddDietDialogQuality != null) {
                                                                    id = R.id.ll_close;
                                                                    LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (llClose != null) {
                                                                        id = R.id.ll_collect;
                                                                        LinearLayout llCollect = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (llCollect != null) {
                                                                            id = R.id.ll_title;
                                                                            ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (llTitle != null) {
                                                                                id = R.id.ll_weight_estimate;
                                                                                ConstraintLayout llWeightEstimate = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (llWeightEstimate != null) {
                                                                                    id = R.id.np_add_diet_dialog;
                                                                                    // The cast target is the imported project
                                                                                    // NumberPicker, so a platform NumberPicker with the
                                                                                    // np_add_diet_dialog id would throw
                                                                                    // ClassCastException at this line.
                                                                                    NumberPicker npAddDietDialog = (NumberPicker) ViewBindings.findChildViewById(view, id);
                                                                                    if (npAddDietDialog != null) {
                                                                                        id = R.id.rw_add_diet_dialog;
                                                                                        RulerWheel rwAddDietDialog = (RulerWheel) ViewBindings.findChildViewById(view, id);
                                                                                        if (rwAddDietDialog != null) {
                                                                                            id = R.id.tv_add_diet_dialog_estimate_weight;
                                                                                            AppCompatTextView tvAddDietDialogEstimateWeight = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvAddDietDialogEstimateWeight != null) {
                                                                                                id = R.id.tv_add_diet_dialog_quality;
                                                                                                AppCompatTextView tvAddDietDialogQuality = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvAddDietDialogQuality != null) {
                                                                                                    id = R.id.tv_add_diet_dialog_title;
                                                                                                    AppCompatTextView tvAddDietDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvAddDietDialogTitle != null) {
                                                                                                        id = R.id.tv_add_diet_dialog_unit;
                                                                                                        AppCompatTextView tvAddDietDialogUnit = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvAddDietDialogUnit != null) {
                                                                                                            id = R.id.tv_change_punch_type;
                                                                                                            TextView tvChangePunchType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvChangePunchType != null) {
                                                                                                                id = R.id.tv_collect;
                                                                                                                TextView tvCollect = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvCollect != null) {
                                                                                                                    id = R.id.tv_delete_food_record;
                                                                                                                    TextView tvDeleteFoodRecord = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvDeleteFoodRecord != null) {
                                                                                                                        id = R.id.tv_diet_num;
                                                                                                                        TextView tvDietNum = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvDietNum != null) {
                                                                                                                            id = R.id.tv_food_calorie;
                                                                                                                            TextView tvFoodCalorie = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvFoodCalorie != null) {
                                                                                                                                id = R.id.tv_food_calorie_title;
                                                                                                                                TextView tvFoodCalorieTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvFoodCalorieTitle != null) {
                                                                                                                                    id = R.id.tv_food_carbohydrate;
                                                                                                                                    TextView tvFoodCarbohydrate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvFoodCarbohydrate != null) {
                                                                                                                                        id = R.id.tv_food_carbohydrate_title;
                                                                                                                                        TextView tvFoodCarbohydrateTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvFoodCarbohydrateTitle != null) {
                                                                                                                                            id = R.id.tv_food_fat;
                                                                                                                                            TextView tvFoodFat = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (tvFoodFat != null) {
                                                                                                                                                id = R.id.tv_food_fat_title;
                                                                                                                                                TextView tvFoodFatTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (tvFoodFatTitle != null) {
                                                                                                                                                    id = R.id.tv_food_protein;
                                                                                                                                                    TextView tvFoodProtein = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (tvFoodProtein != null) {
                                                                                                                                                        id = R.id.tv_food_protein_title;
                                                                                                                                                        TextView tvFoodProteinTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvFoodProteinTitle != null) {
                                                                                                                                                            id = R.id.tv_food_scale_entry;
                                                                                                                                                            TextView tvFoodScaleEntry = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvFoodScaleEntry != null) {
                                                                                                                                                                id = R.id.tv_message;
                                                                                                                                                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvMessage != null) {
                                                                                                                                                                    // This id is written in camel case, unlike most ids
                                                                                                                                                                    // here, so the lookup relies on the layout declaring
                                                                                                                                                                    // exactly tvReviewing.
                                                                                                                                                                    id = R.id.tvReviewing;
                                                                                                                                                                    TextView tvReviewing = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvReviewing != null) {
                                                                                                                                                                        id = R.id.tv_sure;
                                                                                                                                                                        TextView tvSure = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (tvSure != null) {
                                                                                                                                                                            // The last lookup in the chain. When it succeeds,
                                                                                                                                                                            // all required children have been found and the
                                                                                                                                                                            // constructor call below runs.
                                                                                                                                                                            id = R.id.view_change_punch_type;
                                                                                                                                                                            ConstraintLayout viewChangePunchType = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (viewChangePunchType != null) {
                                                                                                                                                                                // The cast root is passed twice, first as rootView
                                                                                                                                                                                // and again in the clDialogFragmentAddExerciseParent
                                                                                                                                                                                // position, so the root is stored in two fields. The
                                                                                                                                                                                // remaining arguments follow the constructor's
                                                                                                                                                                                // parameter order one for one.
                                                                                                                                                                                return new DialogHealthAddDietBinding(clDialogFragmentAddExerciseParent, barrierWeightEstimate, btnUpload, clAddDietDialog2, clDialogFragmentAddExerciseParent, clFoodNutrient, customKeyboardLayout, detailView, guideLineEstimateWeight, inputTypeGuideView, ivChangePunchType, ivClose, ivCollect, ivCover, ivDietMore, lightView, lineAddDietDialogQuality, llClose, llCollect, llTitle, llWeightEstimate, npAddDietDialog, rwAddDietDialog, tvAddDietDialogEstimateWeight, tvAddDietDialogQuality, tvAddDietDialogTitle, tvAddDietDialogUnit, tvChangePunchType, tvCollect, tvDeleteFoodRecord, tvDietNum, tvFoodCalorie, tvFoodCalorieTitle, tvFoodCarbohydrate, tvFoodCarbohydrateTitle, tvFoodFat, tvFoodFatTitle, tvFoodProtein, tvFoodProteinTitle, tvFoodScaleEntry, tvMessage, tvReviewing, tvSure, viewChangePunchType);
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
        // Reached only when some null check failed. id then holds the failing id, and
        // getResourceName turns it into its full resource name. For example, if the barrier and
        // btnUpload are found but cl_add_diet_dialog_2 is not, id is still the
        // cl_add_diet_dialog_2 id when control arrives here, and that name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException with a descriptive message is thrown instead of returning null,
        // which keeps bind's @NonNull return promise.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Convenience form for callers that have no parent, such as code that sets the root as a
     * dialog's content later.
     */
    @NonNull
    public static DialogHealthAddDietBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent there is no ViewGroup from which LayoutInflater can build layout
        // params, so the root's layout_ attributes take effect only once whoever adds the root to
        // a parent supplies them.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true the caller must pass a
     * non-null viewGroup, because that parent is used directly to add the inflated root.
     */
    @NonNull
    public static DialogHealthAddDietBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return the
        // parent instead of the layout root, and bind needs the root of this layout. Passing
        // viewGroup still lets the root's layout params be built for that parent type.
        View root = layoutInflater.inflate(R.layout.dialog_health_add_diet, viewGroup, false);
        // Attaching is done by hand after inflation so that root keeps pointing at the layout's
        // own FrameLayout whether or not it is added to the parent.
        if (attachToParent) {
            // The root is added to the parent before bind runs. If bind then throws for a missing
            // view, the inflated root has already been placed in viewGroup.
            viewGroup.addView(root);
        }
        // All lookups happen in bind, so inflating and binding an existing view tree share one
        // code path and one error message.
        return bind(root);
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the
     * root's concrete type without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was inflated or passed to bind, which is also the
        // object in clDialogFragmentAddExerciseParent.
        return this.rootView;
    }
}
