/*
 * Concrete binding for fragment_tab_type_one that maps the inflated views, records pending changes
 * in mDirtyFlags and, in executeBindings, gives recyclerview the TabTypeOneListAdapter read from
 * the ProfileStateHolder. setVariable and setViewModel set the view-model bit, and invalidateAll
 * sets the full-rebind bit; each then requests a rebind. executeBindings takes and clears the
 * flags. If either bit was set, it reads the adapter again, so the list shows whichever holder was
 * set last.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.skin.BR;

import adapter.TabTypeOneListAdapter;

import app.statestore.ProfileStateHolder;

public class FragmentTabTypeOneBindingImpl extends FragmentTabTypeOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  // 0x1: view model changed, 0x2: full rebind requested
  private long mDirtyFlags = -1;

  /**
   * mapBindings walks root into a two-slot array: slot 0 is the root LinearLayout, slot 1 the
   * RecyclerView.
   */
  public FragmentTabTypeOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentTabTypeOneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {    super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The lookup tags are cleared once they have been read, and root is tagged with this
        // binding so DataBindingUtil can find it from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs setAdapter even if no view model is ever
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than ORed in, because bit 0x2 alone already passes the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {  
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the cast throws ClassCastException for a value of
        // the wrong type; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileStateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileStateHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock the setters use means a change made during this
            // pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileStateHolder viewModel = mViewModel;
        TabTypeOneListAdapter viewModelProfileState = null;
        TabTypeOneListAdapter viewModelProfileStateJavaLangObjectNullViewModelProfileState = null;

        // Example: after construction the flags are 2, 2 & 3 = 2, so this block runs; with a null
        // viewModel the adapter stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profileState
                    viewModelProfileState = viewModel.getProfileState();
                }
            // viewModel.profileState == null ? null : viewModel.profileState
            viewModelProfileStateJavaLangObjectNullViewModelProfileState = ((viewModelProfileState) == (null)) ? (null) : viewModelProfileState;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any adapter recyclerview had before.
            this.recyclerview.setAdapter(viewModelProfileStateJavaLangObjectNullViewModelProfileState);
        }
    }
}
