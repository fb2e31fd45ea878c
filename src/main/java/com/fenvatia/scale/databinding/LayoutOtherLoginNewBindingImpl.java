/*
 * Concrete binding that routes clicks on the three login icons through ClickCallback objects, each
 * tagged with an id (1 WeChat, 2 Weibo, 3 QQ) that _internalCallbackOnClick maps back to a
 * listener method. A long of dirty flags records pending work: setClick sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object lock and
 * attaches the click listeners only when 0x2 is set. The listener itself is read from mClick at
 * click time, so a later setClick needs no reattachment.
 */
package com.fenvatia.scale.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;

import unnamed.ClickCallback;

public class LayoutOtherLoginNewBindingImpl extends LayoutOtherLoginNewBinding implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts tv_other_login_way in binding slot 4. The constructor's casts show that slots 0 to
        // 3 hold the root and the three icons.
        sViewsWithIds.put(R.id.tv_other_login_way, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public LayoutOtherLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, which has slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutOtherLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched, which is why onFieldChange always
        // returns false. Slot order: 3 is QQ, 1 is WeChat, 2 is Weibo.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // -1 marks every bit dirty. invalidateAll at the end of the constructor then replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        this.ivQq.setTag(null);
        this.ivWechat.setTag(null);
        this.ivWeibo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // These ids must match the case labels in _internalCallbackOnClick, or a click reaches the
        // wrong listener method or none.
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        // Sets flag 0x2 and requests a rebind, so the icon click listeners are attached on the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 is dropped; executeBindings
                // never acts on 0x1 anyway.
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setClick. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (1 == variableId) {

            setClick((LoginMvvmActivity.LoginClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable LoginMvvmActivity.LoginClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // With only 0x1 set, the rebind does no view work: 1 & 0x2 is 0.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding marks
            // the flags dirty again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the listeners are attached. After a lone
        // setClick the flags are 1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.ivQq.setOnClickListener(this.mCallback3);
                    this.ivWechat.setOnClickListener(this.mCallback1);
                    this.ivWeibo.setOnClickListener(this.mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // Reading mClick once into a local means the null check and the call below use the same
        // reference, even if setClick runs in between.
        LoginMvvmActivity.LoginClickListener click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        // sourceId is the id given to the ClickCallback. An id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onWeChatLoginClick();
                }
                break;
            }
            case 2: {
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onWeiboLoginClick();
                }
                break;
            }
            case 3: {
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onQqLoginClick();
                }
                break;
            }
        }
    }
}
