/*
 * Handles the result of the storage-permission request made before saving a long-pressed web
 * image. If the permission is granted, it saves the image at imageUrl through the fragment. If it
 * is refused, it shows a dialog pointing the user to the app settings, worded with the
 * permission_file string.
 */
package com.fenvatia.haoqing.mall.ui;

import android.content.Context;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;

import app.permission.Permission2;
import app.permission.PermissionHelper;

public class SaveImagePermissionObserver extends SimpleDisposableObserver<Permission2> {
    public final YouzanMallFragment fragment;
    public final String imageUrl;

    public SaveImagePermissionObserver(YouzanMallFragment youzanMallFragment, Context context, String imageUrl) {
        super(context);
        this.fragment = youzanMallFragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onNext(Permission2 permission) {
        if (permission.granted) {
            YouzanMallFragment.saveImage(this.fragment, this.imageUrl);
        } else {
            PermissionHelper.showGoToSettingsDialog(this.fragment.getActivity(), this.fragment.getString(R.string.permission_file));
        }
    }
}
