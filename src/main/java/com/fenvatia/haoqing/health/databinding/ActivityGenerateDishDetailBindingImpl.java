/*
 * Generated data-binding implementation for the generate-dish-detail screen. A static table gives
 * 25 layout ids fixed slots, and mapBindings walks the inflated root to fill a 26-entry array,
 * with the root at slot 0. The private constructor hands those views to the parent binding. The
 * binding accepts one variable, the view model, but has no binding expressions, so its rebind
 * cycle only tracks a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.health.BR;
import com.fenvatia.haoqing.health.R;

public class ActivityGenerateDishDetailBindingImpl extends ActivityGenerateDishDetailBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves only the ids listed
     * in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an id to its slot in the bindings array; slots run from 1 to 25, so the
        // 26 passed to mapBindings is the highest slot plus one, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.HealthIdRes.title_view, 1);
        sViewsWithIds.put(R.HealthIdRes.scrollview, 2);
        sViewsWithIds.put(R.HealthIdRes.iv_star, 3);
        sViewsWithIds.put(R.HealthIdRes.tv_title, 4);
        sViewsWithIds.put(R.HealthIdRes.iv_icon, 5);
        sViewsWithIds.put(R.HealthIdRes.scanAnimView, 6);
        sViewsWithIds.put(R.HealthIdRes.typewriter, 7);
        sViewsWithIds.put(R.HealthIdRes.iv_time, 8);
        sViewsWithIds.put(R.HealthIdRes.tv_time, 9);
        sViewsWithIds.put(R.HealthIdRes.tv_replan, 10);
        sViewsWithIds.put(R.HealthIdRes.ll_dish_plans, 11);
        sViewsWithIds.put(R.HealthIdRes.tv_ingredient_source, 12);
        sViewsWithIds.put(R.HealthIdRes.tv_edit_ingredient, 13);
        sViewsWithIds.put(R.HealthIdRes.iv_edit_ingredient, 14);
        sViewsWithIds.put(R.HealthIdRes.tv_food_list, 15);
        sViewsWithIds.put(R.HealthIdRes.card_breakfast, 16);
        sViewsWithIds.put(R.HealthIdRes.card_lunch, 17);
        sViewsWithIds.put(R.HealthIdRes.card_dinner, 18);
        sViewsWithIds.put(R.HealthIdRes.tv_plan_generating, 19);
        sViewsWithIds.put(R.HealthIdRes.ll_plan_updating, 20);
        sViewsWithIds.put(R.HealthIdRes.updatingAnimView, 21);
        sViewsWithIds.put(R.HealthIdRes.ll_generation_failed, 22);
        sViewsWithIds.put(R.HealthIdRes.tv_refresh_retry, 23);
        sViewsWithIds.put(R.HealthIdRes.ll_check_in, 24);
        sViewsWithIds.put(R.HealthIdRes.tv_check_in, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the slot array before the private constructor reads any index from it.
     */
    public ActivityGenerateDishDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateDishDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each index
        // must match the slot given in the static table; for example, card_dinner is slot 18 yet
        // is the second view passed, right after card_breakfast at 16. The leading 0 is the count
        // of observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.fenvatia.haoqing.health.recipe.detail.anyingredients.MealCardView) bindings[16]
            , (com.fenvatia.haoqing.health.recipe.detail.anyingredients.MealCardView) bindings[18]
            , (com.fenvatia.haoqing.health.recipe.detail.anyingredients.MealCardView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.fenvatia.haoqing.ui.view.ImageDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (org.libpag.PAGView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.fenvatia.haoqing.ui.view.TypewriterTextView) bindings[7]
            , (org.libpag.PAGView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by now, so its all-ones value is replaced with 0x2
        // and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id is reported as not handled, and its
        // value is ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDetailViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings just clears the pending state,
            // under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
