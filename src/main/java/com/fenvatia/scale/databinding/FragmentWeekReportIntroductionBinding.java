/*
 * Gives typed access to the fragment_week_report_introduction layout: a close icon, a content
 * container, title and description text. Inflation delegates to bind. bind looks up four children
 * by ID and reuses the root for a fifth field, then builds the holder or throws naming the missing
 * ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class FragmentWeekReportIntroductionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final TextView descTv;

    /**
     * Same object as rootView, because the layout's root itself carries this ID. It is never
     * looked up separately.
     */
    @NonNull
    public final RelativeLayout layoutImageAd;

    @NonNull
    public final TextView titleTv;

    private FragmentWeekReportIntroductionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl,
            @NonNull TextView descTv, @NonNull RelativeLayout layoutImageAd,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.contentRl = contentRl;
        this.descTv = descTv;
        this.layoutImageAd = layoutImageAd;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeekReportIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeekReportIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so root is this layout's RelativeLayout, not the parent.
        // A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_week_report_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeekReportIntroductionBinding bind(@NonNull View rootView) {
        int id;
        // id names the view currently being sought, so after a break it holds the first absent ID
        // among close_iv, content_rl, desc_tv and title_tv.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content_rl;
            RelativeLayout contentRl = rootView.findViewById(id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = rootView.findViewById(id);
            if (descTv == null) {
                break missingId;
            }

            // No lookup or null check here, since the root view is already known to exist. Casting
            // it means a non-RelativeLayout root throws ClassCastException before title_tv is
            // checked.
            RelativeLayout layoutImageAd = (RelativeLayout) rootView;

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new FragmentWeekReportIntroductionBinding((RelativeLayout) rootView, closeIv,
                    contentRl, descTv, layoutImageAd, titleTv);
        }
        // Example: with title_tv absent, id is still R.id.title_tv when the block breaks, and that
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
