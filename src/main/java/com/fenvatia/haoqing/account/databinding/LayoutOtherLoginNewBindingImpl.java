/*
 * Implements the login-option binding by wiring the three images to click callbacks and forwarding
 * each click to the current handler. The constructor maps the inflated tree into five slots,
 * clears the view tags, creates one ClickCallback per image and calls invalidateAll. The rebind
 * that follows runs executeBindings, which attaches the listeners; later clicks reach
 * _internalCallbackOnClick, which reads mClick at that moment. mDirtyFlags is shared state guarded
 * by synchronizing on this: setters set bits, and executeBindings reads and clears them.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.account.BR;

import callback.ClickCallback;

public class LayoutOtherLoginNewBindingImpl extends LayoutOtherLoginNewBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the label needs an explicit ID entry, mapped to slot 4; slots 0 to 3 hold the root
        // and the three images passed to the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvatia.scale.R.id.tv_other_login_way, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutOtherLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOtherLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 3 becomes ivQq, slot 1 ivWechat, slot 2 ivWeibo and slot 4 the
        // label. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivQq.setTag(null);
        this.ivWechat.setTag(null);
        this.ivWeibo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback carries the source ID that _internalCallbackOnClick switches on: 1 for
        // WeChat, 2 for Weibo and 3 for QQ, matching the listeners assigned in executeBindings.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings checks before attaching listeners; bit
                // 0x1, set by setClick, is never tested there.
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
        if (BR.click == variableId) {
            setClick((com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the handler bit dirty, but executeBindings tests only 0x2, so a later rebind
            // does not reattach listeners. The new handler still takes effect because the
            // callbacks read mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding marks new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivQq.setOnClickListener(mCallback3);
            this.ivWechat.setOnClickListener(mCallback1);
            this.ivWeibo.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean clickJavaLangObjectNull = false;
                com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler click = mClick;



                // A null handler makes the click do nothing. For example, tapping WeChat before
                // setClick runs reaches case 1 but calls nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.loginWithWeixin();
                }
                break;
            }
            case 2: {
                com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.loginWithWeibo();
                }
                break;
            }
            case 3: {
                com.fenvatia.haoqing.account.login.LoginMvvmActivity.LoginClickHandler click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.loginWithQq();
                }
                break;
            }
        }
    }
}
