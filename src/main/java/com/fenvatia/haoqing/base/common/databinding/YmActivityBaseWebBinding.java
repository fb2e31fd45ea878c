/*
 * Binds the web-page screen layout to typed fields: a toolbar with back and close icons, a back
 * container and a centred title, plus a content container under a LinearLayout root. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up each child in a fixed
 * order and stops at the first one absent. One field, llContent, is the root itself rather than a
 * child.
 */
package com.fenvatia.haoqing.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.common.R;

public final class YmActivityBaseWebBinding implements ViewBinding {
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

    /**
     * Not a child lookup: bind fills it with the root view, so changes made through it act on the
     * whole screen.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout tbToolbar;

    private YmActivityBaseWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull LinearLayout backLl, @NonNull TextView centerTitleTv,
            @NonNull ImageView closeIv, @NonNull LinearLayout content,
            @NonNull LinearLayout llContent, @NonNull ConstraintLayout tbToolbar) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLl = backLl;
        this.centerTitleTv = centerTitleTv;
        this.closeIv = closeIv;
        this.content = content;
        this.llContent = llContent;
        this.tbToolbar = tbToolbar;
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
        // Attachment is done by hand after inflating, so a null parent with attachToParent set to
        // true fails at addView.
        View root = inflater.inflate(R.layout.ym_activity_base_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmActivityBaseWebBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the order back_iv, back_ll, center_title_tv, close_iv, content,
            // tb_toolbar; the first null breaks out with id still set to that view's id.
            id = R.Ids.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.Ids.back_ll;
            LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.Ids.center_title_tv;
            TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (centerTitleTv == null) {
                break missingId;
            }

            id = R.Ids.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.Ids.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Taken by cast from the root instead of searched for, so no id is assigned here; a
            // failure on tb_toolbar still reports tb_toolbar, not this field.
            LinearLayout llContent = (LinearLayout) rootView;

            // Checked after the root cast, yet its id is set first, so the error message stays
            // accurate if the toolbar is absent.
            id = R.Ids.tb_toolbar;
            ConstraintLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbToolbar == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llContent, and the cast needs
            // a LinearLayout root or bind throws ClassCastException.
            return new YmActivityBaseWebBinding((LinearLayout) rootView, backIv, backLl,
                    centerTitleTv, closeIv, content, llContent, tbToolbar);
        }
        // Only a break reaches here; id holds the last id assigned, which is the view whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
