/*
 * Binds the skin preview layout to SkinDetailViewModel through a single data binding: the view
 * model's repository, a HotRecommendAdapter, becomes the adapter of recyclerview. Every other view
 * is only located by id. Two dirty bits track state: 0x1 for a new view model and 0x2 for a full
 * invalidate. setViewModel and invalidateAll set these bits and request a rebind, and
 * executeBindings clears them and resets the adapter when either bit is set. No LiveData or
 * observable field is registered, so changes inside the view model reach the views only through a
 * new setViewModel or invalidateAll call.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.skin.BR;
import com.fenvatia.scale.R;

import adapter.HotRecommendAdapter;

import app.statestore.SkinDetailViewModel;

public class ActivityThemeSkinCenterPreviewBindingImpl extends ActivityThemeSkinCenterPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views fill slots 2 to 16. Slot 0 (the root) and slot 1 (recyclerview) are
        // found by their binding tags instead.
        sViewsWithIds.put(R.id.spring_back_target, 2);
        sViewsWithIds.put(R.id.viewpagerContent, 3);
        sViewsWithIds.put(R.id.view_top_bg, 4);
        sViewsWithIds.put(R.id.view_radian_bg, 5);
        sViewsWithIds.put(R.id.coverViewPager, 6);
        sViewsWithIds.put(R.id.tv_skin_name, 7);
        sViewsWithIds.put(R.id.tv_valid_time, 8);
        sViewsWithIds.put(R.id.fl_start_receive, 9);
        sViewsWithIds.put(R.id.pb_start_receive, 10);
        sViewsWithIds.put(R.id.tv_start_receive, 11);
        sViewsWithIds.put(R.id.tv_expand_1, 12);
        sViewsWithIds.put(R.id.tv_expand_2, 13);
        sViewsWithIds.put(R.id.ll_hot_recommend, 14);
        sViewsWithIds.put(R.id.tv_hot_recommend, 15);
        sViewsWithIds.put(R.id.title_view, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityThemeSkinCenterPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, recyclerview and the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityThemeSkinCenterPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.fenvatia.haoqing.ui.view.arc.ArcView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the two tag-found views.
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the adapter even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the adapter block runs on the next pass.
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
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SkinDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkinDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 also falls in mask 0x3. The adapter is replaced on the next rebind, not
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no local field is registered, so no change callback can refer to one.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any request made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkinDetailViewModel viewModel = mViewModel;
        HotRecommendAdapter viewModelRepository = null;

        // Both blocks test the same mask 0x3, so the repository is read only when it is about to
        // be applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.repository
                    viewModelRepository = viewModel.getRepository();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, the adapter is set to null and the list shows nothing.
            this.recyclerview.setAdapter(viewModelRepository);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
