/*
 * Defers a fragment's data load until its view exists and it is visible to the user, on top of
 * Mosby's MVI fragment. Both onCreateView and setUserVisibleHint(true) lead to tryLoadData. That
 * method calls loadData only when the visible hint is set, the view has been created and
 * markLoaded has not yet run.
 */
package com.fenvatia.scale.common.mosby;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby3.mvi.MviFragment;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class LazyMviFragment<V extends MvpView, P extends MviPresenter<V, ?>> extends MviFragment<V,P> {

    private boolean viewCreated;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container, savedInstanceState);
        // Set before tryLoadData, so a fragment that is already marked visible loads during view
        // creation. A visible hint that arrives before this point is ignored and tried again here.
        viewCreated = true;
        tryLoadData();
        return contentView;
    }

    protected abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void loadData();

    protected void tryLoadData() {
        // loaded changes only in markLoaded, so until a subclass calls it, every check that passes
        // calls loadData again.
        if (getUserVisibleHint() && viewCreated && !loaded) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //visible
            tryLoadData();
        }
    }

    /**
     * this function must be called if you load data by yourself to make sure the loadData not be called repeatedly
     */
    protected void markLoaded() {
        this.loaded = true;
    }
}
