package com.fenvatia.scale.dralerex.bind.main.child;

import android.widget.Toast;

import com.fenvatia.haoqing.dralerex.bind.RopeV2CustomDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.base.BaseFragment;

/**
 * The older rope V2 bind flow's page base (written from its callers: RopeV2BindActivity and the six
 * bind pages). The bind screen calls onShow/onHide with the page's position when the pager selects
 * or leaves it and resetOnBack when the user steps back past it; a page shown or left is told so
 * in onStepShown/onStepChanged. onEnter/onLeave follow the page becoming the pager's visible page
 * and ceasing to be it. The tips and search-failed dialogs are the live RopeV2CustomDialog.
 */
public class BaseBindFragment extends BaseFragment {

    private boolean entered;

    public void onShow(int showPosition) {
        onStepShown(showPosition);
    }

    public void onHide(int hidePosition) {
        onStepChanged(hidePosition);
    }

    public void onStepShown(int step) {
    }

    public void onStepChanged(int oldStep) {
    }

    public void onEnter() {
    }

    public void onLeave() {
    }

    public void resetOnBack() {
    }

    public void onRetrySearch() {
    }

    public void onBackHostFinish() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !entered) {
            entered = true;
            onEnter();
        } else if (!isVisibleToUser && entered) {
            entered = false;
            onLeave();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showTipsDialog(String title, String desc) {
        if (!isAdded()) {
            return;
        }
        new RopeV2CustomDialog().setTitle(title).setDesc(desc).setYesText(getString(R.string.i_know))
                .setListener(new RopeV2CustomDialog.DialogActionListener() {
                    @Override
                    public void onYes() {
                    }

                    @Override
                    public void onNo() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show(getChildFragmentManager(), "showTipsDialog");
    }

    /**
     * The search found no rope: retry searches again, cancel leaves the bind screen.
     */
    public void showSearchFailed(String title, String desc) {
        if (!isAdded()) {
            return;
        }
        new RopeV2CustomDialog().setTitle(title).setDesc(desc)
                .setYesText(getString(R.string.bbs_video_reload)).setNoText(getString(R.string.cancel))
                .setListener(new RopeV2CustomDialog.DialogActionListener() {
                    @Override
                    public void onYes() {
                        onRetrySearch();
                    }

                    @Override
                    public void onNo() {
                        onBackHostFinish();
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show(getChildFragmentManager(), "showSearchFailed");
    }
}
