/*
 * Implements the testactivity binding by keeping a bit set of dirty flags. Each change source sets
 * its own bit and asks for a rebind: a new TestViewModel, a change in the model's times LiveData,
 * or a full invalidate. executeBindings clears the flags under the lock and, from the bits it saw,
 * re-registers times, writes its string value into title and, on a full invalidate, attaches the
 * button's click listener. Button clicks come back through _internalCallbackOnClick, which calls
 * onClick on the current model if one is set.
 */
package com.fenvatia.scale.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvatia.scale.ui.test.TestViewModel;

import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TestactivityBindingImpl extends TestactivityBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public TestactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views, which the private constructor reads as index 0 the
        // root ConstraintLayout, 1 the title and 2 the button; both static tables are null, so no
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, which executeBindings
        // later fills with the times LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Links this binding to its root view so the view can lead back to the binding.
        setRootTag(root);
        // Built once and reused on every rebind; source id 1 is the value _internalCallbackOnClick
        // receives.
        mCallback4 = new ClickCallback(this, 1);
        // Runs after the field initializer has set every flag bit and replaces them with 0x4, so
        // the first executeBindings both sets the click listener and reads the model; the model is
        // still null at that point, so title gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x4, which still lies inside
                // the 0x7 mask, so every binding runs again anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id that setTestViewModel passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setTestViewModel((TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestViewModel(@Nullable TestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending, so setting a model before the first rebind
            // does not drop the 0x4 listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the times LiveData registered in executeBindings; any other
                // slot reports no change.
                return onChangeTestViewModelTimes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelTimes(MutableLiveData<Integer> TestViewModelTimes, int fieldId) {
        // Only fieldId 0 marks times dirty with 0x1. The next executeBindings then re-reads times
        // and resets title but leaves the click listener alone, since 0x4 is not set; any other
        // fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset while holding the lock, so a change arriving during the
            // rest of this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer testViewModelTimes = null;
        java.lang.String stringValueOfTestViewModelTimes = null;
        TestViewModel testViewModel = mTestViewModel;
        LiveData<java.lang.Integer> testViewModelTimes1 = null;

        // Any of the three bits reloads the chain of model, LiveData, value and string; a null at
        // any step leaves every later step null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (testViewModel != null) {
                    // read testViewModel.times
                    testViewModelTimes1 = testViewModel.getTimes();
                }
                // Called even when the LiveData is null, so switching models moves the observer to
                // the new times LiveData, or removes it when no model is set.
                updateLiveDataRegistration(0, testViewModelTimes1);


                if (testViewModelTimes1 != null) {
                    // read testViewModel.times.getValue()
                    testViewModelTimes = testViewModelTimes1.getValue();
                }


                // Example: times holding 12 becomes the string 12 in title, while an unset value
                // or missing model leaves the text null.
                if (testViewModelTimes != null) {
                    // read testViewModel.times.getValue().toString()
                    stringValueOfTestViewModelTimes = testViewModelTimes.toString();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 sets the listener, and only invalidateAll raises it, so model or times
            // changes never reattach it.
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same 0x7 mask as the reads above, so title is rewritten on every pass
            // that has any bit set.
            TextViewBindingAdapter.setText(this.title, stringValueOfTestViewModelTimes);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // TestViewModel != null
        boolean testViewModelJavaLangObjectNull = false;
        // TestViewModel
        TestViewModel testViewModel = mTestViewModel;


        // Checked at click time because the model may be unset or replaced after binding; with no
        // model, the click does nothing.
        testViewModelJavaLangObjectNull = (testViewModel) != (null);
        if (testViewModelJavaLangObjectNull) {


            testViewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testViewModel.times
        flag 1 (0x2L): testViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
