package com.fenvatia.haoqing.rope.res.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.dralerex.export.SkippingMvvmActivity;
import com.fenvatia.haoqing.dralerex.export.SkippingViewModel;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import com.fenvatia.haoqing.rope.res.BR;
import callback.ClickCallback;

/**
 * Binds the rope skipping screen to a SkippingViewModel and a click handler. Dirty bits: 0x1
 * message LiveData, 0x2 connect state LiveData, 0x4 target text LiveData, 0x8 click handler, 0x10
 * view model, 0x20 full rebind.
 */
public class ActivityRopeskippingBindingImpl extends ActivityRopeskippingBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag. Each value is the view's slot in the
        // bindings array, so slots 9 to 16 come from here and slots 0 to 8 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.rope_top_cl, 10);
        sViewsWithIds.put(R.id.rope_num_img, 11);
        sViewsWithIds.put(R.id.rope_target_tv, 12);
        sViewsWithIds.put(R.id.rope_state_img, 13);
        sViewsWithIds.put(R.id.rope_skipping_idv, 14);
        sViewsWithIds.put(R.id.close_button, 15);
        sViewsWithIds.put(R.id.title_tv, 16);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityRopeskippingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the highest slot used, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRopeskippingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields. It matches registration slots 0 to 2 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageDraweeView) bindings[14]
            , (ImageView) bindings[2]
            , (View) bindings[6]
            , (ImageView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.llCloseButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ropeActivitymessageTv.setTag(null);
        this.ropeNumTv.setTag(null);
        this.ropeRunImg.setTag(null);
        this.ropeStartImg.setTag(null);
        this.ropeStateCover.setTag(null);
        this.ropeStateTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Sets the full rebind bit, so the first pass sets the listeners and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies in every mask tested in executeBindings, so
                // the other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((SkippingMvvmActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SkippingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable SkippingMvvmActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SkippingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelActivityMessage(MutableLiveData<String[]> ViewModelActivityMessage, int fieldId) {
        // Only a whole-value change (ALL) marks the field dirty. Any other field id is ignored and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindState(MutableLiveData<Boolean> ViewModelBindState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetNum(MutableLiveData<String> ViewModelTargetNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the message array, 1
        // is the connect state, 2 is the target text. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityMessage((MutableLiveData<String[]>) object, fieldId);
            case 1 :
                return onChangeViewModelBindState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTargetNum((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkippingViewModel viewModel = mViewModel;
        boolean viewModelBindStateValue = false;
        Boolean viewModelBindStateBoxed = null;
        String mboundView4Text = null;
        int mboundView4TextColor = 0;
        int ropeStateTvTextColor = 0;
        Drawable ropeStartImgBackground = null;
        Drawable ropeRunImgBackground = null;
        String viewModelActivityMessage0 = null;
        String viewModelTargetTextValue = null;
        String[] viewModelActivityMessage = null;
        LiveData<String[]> viewModelActivityMessage1 = null;
        LiveData<Boolean> viewModelBindState = null;
        LiveData<String> viewModelTargetText = null;

        // 0x37 is the union of the three section masks below. For example, 0x31 is message 0x1
        // plus view model 0x10 plus full rebind 0x20.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelActivityMessage1 = viewModel.getSchemaInfo();
                }
                // This is called even with null, which drops any earlier observation in slot 0
                // when there is no view model.
                updateLiveDataRegistration(0, viewModelActivityMessage1);

                if (viewModelActivityMessage1 != null) {
                    viewModelActivityMessage = viewModelActivityMessage1.getValue();
                }

                // first entry of the message array, or null
                viewModelActivityMessage0 = getFromArray(viewModelActivityMessage, 0);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelBindState = viewModel.getConnectState();
                }
                updateLiveDataRegistration(1, viewModelBindState);

                if (viewModelBindState != null) {
                    viewModelBindStateBoxed = viewModelBindState.getValue();
                }

                // A null view model or null state unboxes to false, so the screen shows the
                // not-connected text, colours and backgrounds.
                viewModelBindStateValue = safeUnbox(viewModelBindStateBoxed);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelBindStateValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // The five values below derive from one boolean, and they are written together
                // under the same 0x32 mask.
                mboundView4Text = mboundView4.getResources().getString(viewModelBindStateValue ? R.string.rope_skipping_start : R.string.rope_skipping_nobind);
                ropeStartImgBackground = AppCompatResources.getDrawable(ropeStartImg.getContext(), viewModelBindStateValue ? R.drawable.rope_start_bg : R.drawable.rope_start_connected_bg);
                ropeStateTvTextColor = viewModelBindStateValue ? getColorFromResource(ropeStateTv, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50) : getColorFromResource(ropeStateTv, com.fenvatia.haoqing.res.common.R.color.theme_text_color_30);
                mboundView4TextColor = getColorFromResource(mboundView4, viewModelBindStateValue ? R.color.rope_skipping_start_text : R.color.rope_skipping_unbind_text);

                if(viewModelBindStateValue) {
                    ropeRunImgBackground = AppCompatResources.getDrawable(ropeRunImg.getContext(), R.drawable.rope_skip_resumebg);
                } else {
                    ropeRunImgBackground = AppCompatResources.getDrawable(ropeRunImg.getContext(), R.drawable.rope_skip_resumebg1);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelTargetText = viewModel.getTargetText();
                }
                updateLiveDataRegistration(2, viewModelTargetText);

                if (viewModelTargetText != null) {
                    viewModelTargetTextValue = viewModelTargetText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.llCloseButton.setOnClickListener(mCallback4);
            this.ropeStartImg.setOnClickListener(mCallback1);
            this.ropeStateCover.setOnClickListener(mCallback3);
            this.ropeStateTv.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ViewBindingAdapter.setBackground(this.ropeRunImg, ropeRunImgBackground);
            ViewBindingAdapter.setBackground(this.ropeStartImg, ropeStartImgBackground);
            this.ropeStateTv.setTextColor(ropeStateTvTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no view model or no array, this sets the text to null.
            TextViewBindingAdapter.setText(this.ropeActivitymessageTv, viewModelActivityMessage0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.ropeNumTv, viewModelTargetTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        SkippingMvvmActivity.ClickHandler clickHandler = mClick;



        // With no click handler set, every click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // 1 is the start image, which connects the rope. 2 is the state text and 3 is the
            // state cover, which both open the recommended rope. 4 is the close button.
            switch(sourceId) {
                case 4: {
                    // clickHandler.closeActivity()
                    clickHandler.closeActivity();
                    break;
                }
                case 2: {
                    // clickHandler.openRecommendedRope()
                    clickHandler.openRecommendedRope();
                    break;
                }
                case 3: {
                    // clickHandler.openRecommendedRope()
                    clickHandler.openRecommendedRope();
                    break;
                }
                case 1: {
                    // clickHandler.connectRope()
                    clickHandler.connectRope();
                    break;
                }
            }
        }
    }
}
