/*
 * Binds the activity_invite_friend layout, a LinearLayout root holding a required CustomTitleView,
 * WebView and YMShareBottomLayout. inflate produces the view tree, and bind looks up the three
 * views by ID, building the instance only if all of them exist. Otherwise bind throws a
 * NullPointerException whose message carries the first missing ID's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityInviteFriendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleView titleBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final YMShareBottomLayout ymShareActionRegion;

    private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleView titleBar,
            @NonNull WebView webView, @NonNull YMShareBottomLayout ymShareActionRegion) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
        this.ymShareActionRegion = ymShareActionRegion;
    }

    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        // The order is title_bar, webView, then ym_share_action_region. A layout with none of them
        // reports only title_bar.
        missingId: {
            id = R.id.title_bar;
            CustomTitleView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            // The assignment casts to WebView, so a view of another class under this ID throws
            // ClassCastException before the null check.
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.ym_share_action_region;
            YMShareBottomLayout ymShareActionRegion = rootView.findViewById(id);
            if (ymShareActionRegion == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new ActivityInviteFriendBinding((LinearLayout) rootView, titleBar, webView, ymShareActionRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false, together with the addView below, makes the inflated LinearLayout the root
        // bind receives, whether or not it is attached.
        View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
