package com.fenvatia.scale.ui.activity;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.fenvatia.scale.R;
import com.hannesdorfmann.mosby3.mvi.MviActivity;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The older weight screens' MVI base activity (ZalvaDexDetailActivity), written from its callers on
 * mosby's MviActivity: after the layout is set it installs the layout's toolbar (base_toolbar) as
 * the action bar, lets the screen set it up (setupToolbar, setupActionBar) and, unless the screen
 * turned it off before onCreate, shows a back arrow that acts as the back key. setTitleText writes
 * the toolbar's centred title (base_toolbar_center_title).
 */
public abstract class BaseMviActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends MviActivity<V, P> {
    protected Toolbar toolbar;
    protected ActionBar actionBar;
    protected AppCompatTextView centerTitle;

    private boolean toolbarBackEnabled = true;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.base_toolbar);
        centerTitle = findViewById(R.id.base_toolbar_center_title);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (toolbarBackEnabled) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        setupToolbar(toolbar);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            setupActionBar(actionBar);
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
    }

    protected void setupActionBar(ActionBar actionBar) {
    }

    /** Takes effect only when called before the layout is set. */
    public void setEnableToolbarBack(boolean isEnable) {
        toolbarBackEnabled = isEnable;
    }

    public void setTitleText(@StringRes int resId) {
        if (centerTitle != null) {
            centerTitle.setText(resId);
        }
    }
}
