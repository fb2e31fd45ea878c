/*
 * Shows a loading screen by inflating the loading layout once and keeping it in rootView. Later
 * onCreateView calls return that same view, so the layout is not rebuilt when the fragment's view
 * is recreated.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public class LoadMoreFragment extends AbstractBaseFragment {
    private RotationLoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_detail_loading, null);
            loadingView = (RotationLoadingView) rootView.findViewById(R.id.loadingView_loadingpage);
        }
        return rootView;
    }
}
