package com.fenvatia.scale.ui.activity;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.ActivityMviDelegate;
import com.hannesdorfmann.mosby3.ActivityMviDelegateImpl;
import com.hannesdorfmann.mosby3.MviDelegateCallback;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

/**
 * The older version's MVI activity base (written from its subclasses): the app's YmBasicActivity with
 * mosby's MVI delegate, called from each lifecycle callback after the activity's own, as mosby's
 * MviActivity does. The presenter comes from createPresenter and is attached to getMvpView (this).
 */
public abstract class YmBaseMviActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends YmBasicActivity
        implements MvpView, MviDelegateCallback<V, P> {

    private boolean restoringViewState = false;
    protected ActivityMviDelegate<V, P> mvpDelegate;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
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
    protected void onStart() {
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
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    @CallSuper
    public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    @CallSuper
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull
    public abstract P createPresenter();

    /**
     * The delegate is created on first use, so whichever lifecycle callback runs first gets one.
     */
    @NonNull
    protected ActivityMviDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMviDelegateImpl<V, P>(this, this);
        }
        return mvpDelegate;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return getMvpDelegate().onRetainCustomNonConfigurationInstance();
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    protected boolean isRestoringViewState() {
        return restoringViewState;
    }
}
