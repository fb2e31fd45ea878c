/*
 * Base fragment that creates its presenter through createPresenter in onCreate and forwards view
 * creation, resume, pause and destroy to it whenever one exists. Before each view is created, it
 * hands the application's AppComponent to injectComponent. Once the view exists, it binds
 * ButterKnife to the inherited rootView.
 */
package com.fenvatia.scale.ui.basic;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvatia.scale.AppComponent;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;

public abstract class BaseMVPFragment extends AbstractBaseFragment implements MvpView {
    protected MvpPresenter presenter;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Casts the application to MainApplication, so the host activity's application must be of
        // that class; this runs on every onCreateView, not just once.
        injectComponent(((MainApplication)getActivity().getApplication()).getAppComponent());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to rootView rather than the view argument, so the inherited rootView field must
        // already be set at this point.
        unbinder = ButterKnife.bind(this, rootView);
        if(presenter != null) {
            presenter.onViewCreated();
        }
    }

    /**
     * The default returns null, which makes every presenter call in this class skip.
     */
    protected MvpPresenter createPresenter() {
        return null;
    }


    protected void injectComponent(AppComponent component) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter != null) {
            presenter.onDestroy();
        }

        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null) {
            presenter.onPause();
        }
    }
}
