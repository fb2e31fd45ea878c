/*
 * Relays the progress of an avatar pick-and-upload to EditMemberPresenter. The view's loading
 * indicator is shown on start and hidden on success, cancel or error, and an error message becomes
 * a toast only when it is non-empty. On success the new URL is shown at once, and for any of the
 * three edit actions the user is saved straight away.
 */
package com.fenvatia.haoqing.ui.activity.family;

import app.date.StringUtil;

import app.image.UploadCallback;

/**
 * 图片上传回调
 */
public class AvatarUploadCallback implements UploadCallback {

    private final EditMemberPresenter presenter;

    public AvatarUploadCallback(EditMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String ossUrl) {
        presenter.getView().isShowLoading(false);
        presenter.applyAvatarUrl(ossUrl);
        if (presenter.getAction() == EnumEditMemberAction.ACTION_MAIN_USER_EDIT ||
                presenter.getAction() == EnumEditMemberAction.ACTION_CHILD_USER_EDIT ||
                presenter.getAction() == EnumEditMemberAction.ACTION_CHILD_PET_EDIT) {
            // This is still the previous avatar, because applyAvatarUrl only changes the
            // presenter's own URL field and saveUser copies that field in later. The revert
            // callback puts it back if the save is rejected.
            String oldAvatarUrl = presenter.getUser().getAvatarUrl();
            presenter.saveUser(false, () -> {
                presenter.getUser().setAvatarUrl(oldAvatarUrl);
                presenter.applyAvatarUrl(oldAvatarUrl);
            });
        }
    }

    @Override
    public void onStart() {
        presenter.getView().isShowLoading(true);
    }

    @Override
    public void onCancel() {
        presenter.getView().isShowLoading(false);
    }

    @Override
    public void onError(Throwable error) {
        presenter.getView().isShowLoading(false);
        if (StringUtil.hasValue(error.getMessage())) {
            presenter.getView().showToast(error.getMessage());
        }
    }
}
