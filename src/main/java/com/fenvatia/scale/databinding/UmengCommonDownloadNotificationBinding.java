/*
 * Gives typed access to the views of the umeng_common_download_notification layout, whose root is
 * a LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds each of the
 * eight required children by id in field order and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it hands them all to the private constructor,
 * whose final fields tie the binding to that one view tree.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengCommonDownloadNotificationBinding implements ViewBinding {
    /**
     * Taken as-is from bind's argument and returned by getRoot; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView umengCommonIconView;

    /**
     * Found by id, and because findViewById also checks the view it is called on, this may be the
     * root itself if the root carries that id.
     */
    @NonNull
    public final LinearLayout umengCommonNotification;

    @NonNull
    public final LinearLayout umengCommonNotificationController;

    @NonNull
    public final ProgressBar umengCommonProgressBar;

    @NonNull
    public final TextView umengCommonProgressText;

    @NonNull
    public final Button umengCommonRichNotificationCancel;

    @NonNull
    public final Button umengCommonRichNotificationContinue;

    @NonNull
    public final TextView umengCommonTitle;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     */
    private UmengCommonDownloadNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView umengCommonIconView, @NonNull LinearLayout umengCommonNotification,
            @NonNull LinearLayout umengCommonNotificationController, @NonNull ProgressBar umengCommonProgressBar,
            @NonNull TextView umengCommonProgressText, @NonNull Button umengCommonRichNotificationCancel,
            @NonNull Button umengCommonRichNotificationContinue, @NonNull TextView umengCommonTitle) {
        this.rootView = rootView;
        this.umengCommonIconView = umengCommonIconView;
        this.umengCommonNotification = umengCommonNotification;
        this.umengCommonNotificationController = umengCommonNotificationController;
        this.umengCommonProgressBar = umengCommonProgressBar;
        this.umengCommonProgressText = umengCommonProgressText;
        this.umengCommonRichNotificationCancel = umengCommonRichNotificationCancel;
        this.umengCommonRichNotificationContinue = umengCommonRichNotificationContinue;
        this.umengCommonTitle = umengCommonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout_ attributes are dropped and the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.umeng_common_download_notification, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view tree of a different layout fails at the first absent id. A root that is not a
     * LinearLayout fails at the cast on return with ClassCastException.
     */
    @NonNull
    public static UmengCommonDownloadNotificationBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error below.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break leaves it holding the first id that
            // could not be found; later views are never searched.
            id = R.id.umeng_common_icon_view;
            TextView umengCommonIconView = rootView.findViewById(id);
            if (umengCommonIconView == null) {
                break missingId;
            }

            id = R.id.umeng_common_notification;
            LinearLayout umengCommonNotification = rootView.findViewById(id);
            if (umengCommonNotification == null) {
                break missingId;
            }

            id = R.id.umeng_common_notification_controller;
            LinearLayout umengCommonNotificationController = rootView.findViewById(id);
            if (umengCommonNotificationController == null) {
                break missingId;
            }

            id = R.id.umeng_common_progress_bar;
            ProgressBar umengCommonProgressBar = rootView.findViewById(id);
            if (umengCommonProgressBar == null) {
                break missingId;
            }

            id = R.id.umeng_common_progress_text;
            TextView umengCommonProgressText = rootView.findViewById(id);
            if (umengCommonProgressText == null) {
                break missingId;
            }

            id = R.id.umeng_common_rich_notification_cancel;
            Button umengCommonRichNotificationCancel = rootView.findViewById(id);
            if (umengCommonRichNotificationCancel == null) {
                break missingId;
            }

            id = R.id.umeng_common_rich_notification_continue;
            Button umengCommonRichNotificationContinue = rootView.findViewById(id);
            if (umengCommonRichNotificationContinue == null) {
                break missingId;
            }

            id = R.id.umeng_common_title;
            TextView umengCommonTitle = rootView.findViewById(id);
            if (umengCommonTitle == null) {
                break missingId;
            }

            // Reached only once all eight views were found, so no constructor argument is null.
            return new UmengCommonDownloadNotificationBinding((LinearLayout) rootView, umengCommonIconView,
                    umengCommonNotification, umengCommonNotificationController, umengCommonProgressBar,
                    umengCommonProgressText, umengCommonRichNotificationCancel, umengCommonRichNotificationContinue,
                    umengCommonTitle);
        }
        // Converts the failed numeric id to its resource name for the message; an id unknown to
        // these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
