/*
 * Holds typed references to ten required views of the activity_health_sign_in_integral_web_new
 * layout and to its RelativeLayout root. Both inflate overloads build that layout and pass the
 * root to bind. bind looks up each view by ID and either builds the object or throws an exception
 * naming the first ID it cannot find. Every field is final and set only by the private
 * constructor, so an instance can only come from bind and is never partly filled.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityHealthSignInIntegralWebNewBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout integralWebFragment;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final AppCompatImageView notificationClose;

    @NonNull
    public final AppCompatImageView notificationIcon;

    @NonNull
    public final RelativeLayout notificationLayout;

    @NonNull
    public final AppCompatTextView notificationOpen;

    @NonNull
    public final TextView question;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleviewTv;

    /**
     * Private, so every instance passes through bind, which has already null-checked each
     * argument.
     */
    private ActivityHealthSignInIntegralWebNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
            @NonNull FrameLayout integralWebFragment, @NonNull LinearLayout llCloseButton,
            @NonNull AppCompatImageView notificationClose, @NonNull AppCompatImageView notificationIcon,
            @NonNull RelativeLayout notificationLayout, @NonNull AppCompatTextView notificationOpen,
            @NonNull TextView question, @NonNull RelativeLayout titleLayout, @NonNull TextView titleviewTv) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.integralWebFragment = integralWebFragment;
        this.llCloseButton = llCloseButton;
        this.notificationClose = notificationClose;
        this.notificationIcon = notificationIcon;
        this.notificationLayout = notificationLayout;
        this.notificationOpen = notificationOpen;
        this.question = question;
        this.titleLayout = titleLayout;
        this.titleviewTv = titleviewTv;
    }

    @NonNull
    public static ActivityHealthSignInIntegralWebNewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        // Views are checked in field order, starting with close_button. If both question and
        // title_layout are absent, the error names only question, and title_layout is never
        // searched.
        missingId: {
            id = R.id.close_button;
            // findViewById searches rootView and its whole subtree, and the assignment casts the
            // result to ImageView. A view with this ID but another class therefore throws
            // ClassCastException here instead of reaching the null check.
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.integral_webFragment;
            FrameLayout integralWebFragment = rootView.findViewById(id);
            if (integralWebFragment == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.notification_close;
            AppCompatImageView notificationClose = rootView.findViewById(id);
            if (notificationClose == null) {
                break missingId;
            }

            id = R.id.notification_icon;
            AppCompatImageView notificationIcon = rootView.findViewById(id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = R.id.notification_layout;
            RelativeLayout notificationLayout = rootView.findViewById(id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.notification_open;
            AppCompatTextView notificationOpen = rootView.findViewById(id);
            if (notificationOpen == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = rootView.findViewById(id);
            if (question == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleview_tv;
            TextView titleviewTv = rootView.findViewById(id);
            if (titleviewTv == null) {
                break missingId;
            }

            // The passed root itself must be a RelativeLayout; any other class throws
            // ClassCastException here even when every child was found.
            return new ActivityHealthSignInIntegralWebNewBinding((RelativeLayout) rootView, closeButton,
                    integralWebFragment, llCloseButton, notificationClose, notificationIcon, notificationLayout,
                    notificationOpen, question, titleLayout, titleviewTv);
        }
        // getResourceName turns the int back into its package:type/entry name, so the message
        // reads like package:id/close_button rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHealthSignInIntegralWebNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthSignInIntegralWebNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that the inflater uses parent only to build LayoutParams. When
        // attaching, inflate would return parent rather than the inflated view, which bind could
        // not cast.
        View root = inflater.inflate(R.layout.activity_health_sign_in_integral_web_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The same view that was handed to bind, whichever path created it.
        return rootView;
    }
}
