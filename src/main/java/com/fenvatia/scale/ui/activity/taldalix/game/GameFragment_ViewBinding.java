/*
 * Binds a GameFragment's views once its layout exists. The constructor puts six views into the
 * fragment's fields and attaches a DebouncingOnClickListener to the close-button container and to
 * the right close icon; both listeners forward to backEvent. unbind must follow exactly once: it
 * clears those fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.taldalix.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * Both click-bearing views are kept in fields so that unbind can remove their listeners after
     * the fragment's fields are cleared.
     */
    private View rightCloseView;

    private View closeButtonView;

    @UiThread
    public GameFragment_ViewBinding(GameFragment target, View source) {
        this.target = target;

        View view;
        // The view found here is stored both in the fragment field and in closeButtonView, so the
        // listener attached below can be detached in unbind.
        view = Utils.e(source, R.id.ll_close_button, "field 'mCloseButtonLl' and method 'backEvent'");
        target.mCloseButtonLl = Utils.c(view, R.id.ll_close_button, "field 'mCloseButtonLl'", LinearLayout.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backEvent(v);
            }
        });
        target.mBackBtn = Utils.f(source, R.id.close_button, "field 'mBackBtn'", ImageView.class);
        target.mTitleBarFl = Utils.f(source, R.id.fl_title_bar, "field 'mTitleBarFl'", FrameLayout.class);
        target.mTitleView = Utils.f(source, R.id.fl_title, "field 'mTitleView'", RelativeLayout.class);
        // This repeats the close-button pattern: the right close icon also calls backEvent, so
        // both controls behave the same way.
        view = Utils.e(source, R.id.iv_right_close, "field 'mRightCloseIv' and method 'backEvent'");
        target.mRightCloseIv = Utils.c(view, R.id.iv_right_close, "field 'mRightCloseIv'", ImageView.class);
        rightCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backEvent(v);
            }
        });
        target.mRightCloseFl = Utils.f(source, R.id.fl_right_close, "field 'mRightCloseFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields are cleared makes a repeated unbind fail fast instead
        // of touching views that are already released.
        GameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCloseButtonLl = null;
        target.mBackBtn = null;
        target.mTitleBarFl = null;
        target.mTitleView = null;
        target.mRightCloseIv = null;
        target.mRightCloseFl = null;

        // Listeners are removed only after the fragment fields are cleared; the stored view
        // references are the only remaining way to reach these views.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        rightCloseView.setOnClickListener(null);
        rightCloseView = null;
    }
}
