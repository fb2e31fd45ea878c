/*
 * Connects SelectProvinceDialog's annotated fields to views in its inflated layout and routes
 * clicks on the close, located and 'locate current' views to onClickEvent. The constructor looks
 * each view up by id, and the required lookups fail with the given description when a view is
 * missing or has the wrong type. The views that get click listeners are kept so that unbind can
 * detach them and null the dialog's fields; unbind may run only once.
 */
package com.fenvatia.scale.ui.activity.rank.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SelectProvinceDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelectProvinceDialog target;
    private View viewLocation;
    private View viewLocateCurrent;
    private View viewClose;

    @UiThread
    public SelectProvinceDialog_ViewBinding(SelectProvinceDialog target, View source) {
        this.target = target;

        target.mTextViewCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTextViewCurrent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLinearLayoutLocation' and method 'onClickEvent'");
        target.mLinearLayoutLocation = Utils.castView(view, R.id.ll_location, "field 'mLinearLayoutLocation'", LinearLayout.class);
        viewLocation = view;
        // Debouncing listeners ignore rapid repeat taps, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextViewLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_Locate_current, "field 'mLinearLayoutLocateCurrent' and method 'onClickEvent'");
        target.mLinearLayoutLocateCurrent = Utils.castView(view, R.id.ll_Locate_current, "field 'mLinearLayoutLocateCurrent'", LinearLayout.class);
        viewLocateCurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
        // The close icon has no field, only a listener, so it is looked up without a type cast.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickEvent'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProvinceDialog target = this.target;
        // A second call throws rather than running on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field references are cleared so the dialog holds no views once its view is
        // destroyed.
        target.mTextViewCurrent = null;
        target.mLinearLayoutLocation = null;
        target.mTextViewLocation = null;
        target.mLinearLayoutLocateCurrent = null;
        target.mRecyclerView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the dialog.
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewLocateCurrent.setOnClickListener(null);
        viewLocateCurrent = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
