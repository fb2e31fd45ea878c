/*
 * Binds item_scale_body_detail_new, whose root is a LinearLayout holding an ImageView, a
 * BodyDetailProgress and three TextViews. inflate produces the view tree and passes its root to
 * bind, which checks five children by id in order and then calls the private constructor; the root
 * itself fills two fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.scale.view.BodyDetailProgress;

public final class ItemScaleBodyDetailNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Refers to the same LinearLayout object as rootView, since bind passes the root for both; it
     * is not looked up by id.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final BodyDetailProgress progressBar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;

    private ItemScaleBodyDetailNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout layout, @NonNull BodyDetailProgress progressBar, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layout = layout;
        this.progressBar = progressBar;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScaleBodyDetailNewBinding bind(@NonNull View view) {
        // missingId is reassigned before every lookup, so the exception names the first absent
        // view in the order iv_icon, progress_bar, tv_desc, tv_title, tv_value; for instance, with
        // iv_icon and progress_bar present but tv_desc missing, the message names tv_desc and the
        // last two are not searched.
        int missingId = R.id.iv_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        if (imageView != null) {
            // The root cast happens only after iv_icon is found; a root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.progress_bar;
            BodyDetailProgress bodyDetailProgress = (BodyDetailProgress) view.findViewById(R.id.progress_bar);
            if (bodyDetailProgress != null) {
                missingId = R.id.tv_desc;
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                if (tvDesc != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.tv_value;
                        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                        if (tvValue != null) {
                            return new ItemScaleBodyDetailNewBinding(linearLayout, imageView, linearLayout, bodyDetailProgress, tvDesc, tvTitle, tvValue);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemScaleBodyDetailNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScaleBodyDetailNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only informs the root's layout params; addView is called separately when
        // attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_scale_body_detail_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
