/*
 * Binds a web page screen layout whose LinearLayout root holds a toolbar with back, close and
 * centered title views, a divider line and a content container. inflate builds the tree and hands
 * the root to bind. bind resolves seven child views by ID, takes the root itself as llContent, and
 * constructs the binding. A missing child stops construction with an exception naming its ID.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class YmActivityBaseWebBinding implements ViewBinding {
    /**
     * Same object as llContent once bind has run, so changes made through either field act on one
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final TextView centerTitleTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout tbToolbar;

    /**
     * Typed as plain View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View titleBelowLine;

    private YmActivityBaseWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull LinearLayout backLl, @NonNull TextView centerTitleTv,
            @NonNull ImageView closeIv, @NonNull LinearLayout content,
            @NonNull LinearLayout llContent, @NonNull RelativeLayout tbToolbar,
            @NonNull View titleBelowLine) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLl = backLl;
        this.centerTitleTv = centerTitleTv;
        this.closeIv = closeIv;
        this.content = content;
        this.llContent = llContent;
        this.tbToolbar = tbToolbar;
        this.titleBelowLine = titleBelowLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the root of ym_activity_base_web itself because attachToRoot is false; bind then
        // casts that root to LinearLayout twice.
        View root = inflater.inflate(R.layout.ym_activity_base_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmActivityBaseWebBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Seven lookups are checked here. llContent is not one of them, so no ID is assigned for
        // it and a failure can never report it.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_ll;
            LinearLayout backLl = rootView.findViewById(id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.center_title_tv;
            TextView centerTitleTv = rootView.findViewById(id);
            if (centerTitleTv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root layout itself serves as llContent.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tb_toolbar;
            RelativeLayout tbToolbar = rootView.findViewById(id);
            if (tbToolbar == null) {
                break missingId;
            }

            id = R.id.title_below_line;
            View titleBelowLine = rootView.findViewById(id);
            if (titleBelowLine == null) {
                break missingId;
            }

            // rootView is passed both as the root and, through llContent, again as a separate
            // field.
            return new YmActivityBaseWebBinding((LinearLayout) rootView, backIv, backLl,
                    centerTitleTv, closeIv, content, llContent, tbToolbar, titleBelowLine);
        }
        // Reached only by a break. The failing ID is turned into its full resource name, such as
        // the name of R.id.tb_toolbar when the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
