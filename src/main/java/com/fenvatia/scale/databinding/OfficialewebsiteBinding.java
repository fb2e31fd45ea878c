/*
 * Exposes the toolbar and content views of the officialewebsite layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and hands its root to bind, or a
 * caller can call bind on its own root. bind checks eight children by id and throws on the first
 * absent one. llContentBg is not looked up at all; bind sets it to the root itself. As a result, a
 * returned binding exposes the same ConstraintLayout through both getRoot and llContentBg.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class OfficialewebsiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final ImageView bbsShareButton;

    @NonNull
    public final TextView centerTitleTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout content;

    /**
     * The same object as rootView; it is not a separate child, so changes through either reference
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout llContentBg;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final RelativeLayout tbToolbar;

    /**
     * Private, so only bind, after its null checks, can create an instance.
     */
    private OfficialewebsiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
            @NonNull LinearLayout backLl, @NonNull ImageView bbsShareButton,
            @NonNull TextView centerTitleTv, @NonNull ImageView closeIv,
            @NonNull LinearLayout content, @NonNull ConstraintLayout llContentBg,
            @NonNull TextView rightText, @NonNull RelativeLayout tbToolbar) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLl = backLl;
        this.bbsShareButton = bbsShareButton;
        this.centerTitleTv = centerTitleTv;
        this.closeIv = closeIv;
        this.content = content;
        this.llContentBg = llContentBg;
        this.rightText = rightText;
        this.tbToolbar = tbToolbar;
    }

    /**
     * Returns the ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfficialewebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficialewebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent still lends its layout parameters here, because attaching is left to
        // the addView below. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.officialewebsite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfficialewebsiteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the fixed order back_iv, back_ll, bbs_share_button, center_title_tv,
        // close_iv, content, rightText, tb_toolbar. The first null breaks out with id naming that
        // view. For example, if close_iv is absent, id stays R.id.close_iv and content is never
        // searched.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = (ImageView) rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_ll;
            LinearLayout backLl = (LinearLayout) rootView.findViewById(id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.bbs_share_button;
            ImageView bbsShareButton = (ImageView) rootView.findViewById(id);
            if (bbsShareButton == null) {
                break missingId;
            }

            id = R.id.center_title_tv;
            TextView centerTitleTv = (TextView) rootView.findViewById(id);
            if (centerTitleTv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = (ImageView) rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = (LinearLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // Taken from the root rather than by id, so this step cannot break. id still holds
            // R.id.content here but is overwritten before the next lookup.
            ConstraintLayout llContentBg = (ConstraintLayout) rootView;

            id = R.id.rightText;
            TextView rightText = (TextView) rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tb_toolbar;
            RelativeLayout tbToolbar = (RelativeLayout) rootView.findViewById(id);
            if (tbToolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast, and the one above, with a
            // ClassCastException.
            return new OfficialewebsiteBinding((ConstraintLayout) rootView, backIv, backLl,
                    bbsShareButton, centerTitleTv, closeIv, content, llContentBg, rightText,
                    tbToolbar);
        }
        // Reached only through a break. The resource name of the stored id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
