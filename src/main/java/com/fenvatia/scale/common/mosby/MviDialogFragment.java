/*
 * Gives a dialog fragment the same MVI presenter wiring as Mosby's MviFragment by forwarding each
 * lifecycle callback to a FragmentMviDelegate. Every override calls super first and then the
 * delegate, which attaches and detaches the presenter from createPresenter to the view returned by
 * getMvpView. All forwarding goes through getMvpDelegate, so whichever callback comes first
 * creates the delegate, and later callbacks reuse it. The delegate reports view-state replay back
 * through setRestoringViewState.
 */
package com.fenvatia.scale.common.mosby;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.hannesdorfmann.mosby3.FragmentMviDelegate;
import com.hannesdorfmann.mosby3.FragmentMviDelegateImpl;
import com.hannesdorfmann.mosby3.MviDelegateCallback;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.dialog.BaseDialogFragment;

public abstract class MviDialogFragment<V extends MvpView, P extends MviPresenter<V, ?>> extends BaseDialogFragment
        implements MvpView, MviDelegateCallback<V, P> {

    /**
     * Null until the first getMvpDelegate call, so read it through that getter rather than the
     * field.
     */
    protected FragmentMviDelegate<V, P> mvpDelegate;

    /**
     * True while the delegate replays a previous view state; subclasses can check it to skip side
     * effects during that replay.
     */
    private boolean restoringViewState = false;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override runs the framework callback before the delegate's, so the
        // delegate always sees a fragment that has already advanced to that stage.
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    @CallSuper
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getMvpDelegate().onAttach(context);
    }

    @Override
    @CallSuper
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    @CallSuper
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        getMvpDelegate().onAttachFragment(childFragment);
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getMvpDelegate().onConfigurationChanged(newConfig);
    }

    @NonNull
    public FragmentMviDelegate<V, P> getMvpDelegate () {
        if (mvpDelegate == null) {
            // Passes this fragment both as the MviDelegateCallback, which supplies the presenter
            // and view, and as the Fragment whose lifecycle the delegate follows.
            mvpDelegate = new FragmentMviDelegateImpl<>(this, this);
        }

        return mvpDelegate;
    }

    /** @return returns if the mvp view is currently restoring it's state or not. */
    protected boolean isRestoringViewState() {
        return restoringViewState;
    }

    /**
     * @param restoringViewState true if restoring, false if state has been restored
     */
    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        // Called by the delegate through MviDelegateCallback, not by subclasses;
        // isRestoringViewState exposes the value.
        this.restoringViewState = restoringViewState;
    }

    /**
     * The delegate calls this to obtain the presenter, and it must not return null.
     */
    @Override
    @NonNull
    public abstract P createPresenter();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // An unchecked cast: the concrete subclass must itself implement V, or a
        // ClassCastException surfaces later, wherever the value is used as V.
        return (V) this;
    }
}
