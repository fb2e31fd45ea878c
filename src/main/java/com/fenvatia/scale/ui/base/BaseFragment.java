package com.fenvatia.scale.ui.base;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The older version's plain base fragment (written from its callers: the older rope course page):
 * the page's root view in mainView, its ButterKnife views bound by bindButterknife and unbound when
 * the fragment is destroyed, as the older BaseMVPFragment beside it does.
 */
public class BaseFragment extends Fragment {
    protected View mainView;
    protected Unbinder unbinder;

    public void bindButterknife(@NonNull View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void setPresenter(IBasePresenter presenter) {
        getLifecycle().addObserver(presenter);
    }

    public void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
