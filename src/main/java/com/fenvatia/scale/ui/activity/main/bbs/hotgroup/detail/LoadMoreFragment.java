/*
 * Shows a loading screen. It inflates the loading layout once, keeps a reference to its rotating
 * loading view, and returns that same view every time the fragment's view is requested.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.view.RotationLoadingView;

/**
 * Desc load page
 */
public class LoadMoreFragment extends AbstractBaseFragment
{
    private RotationLoadingView loadingView;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // mainView is inherited state and is null only before the first inflation. Later view
        // requests reuse the cached layout and skip the view lookup.
        if (mainView == null){
            mainView = inflater.inflate(R.layout.fragment_sign_detail_loading, null);
            loadingView = (RotationLoadingView)mainView.findViewById(R.id.loadingView_loadingpage);
        }
        return mainView;
    }
}
