/*
 * Binds a layout whose root is a FrameLayout and exposes eleven of its descendants as final
 * fields, among them a RecyclerView, a PullToZoomScrollview and an ImageDraweeView. Callers get an
 * instance only from bind, used directly on an existing view or through either inflate overload,
 * which first builds R.layout.bbs_personal_homepage_activity. bind checks the eleven IDs one after
 * another, nesting each lookup in the success branch of the one before, and on the first miss
 * throws with that ID's resource name instead of returning. getRoot hands back the FrameLayout the
 * holder was built on.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToZoomScrollview;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class BbsPersonalHomepageActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageDraweeView ivHead;
    @NonNull
    public final ImageView ivRightMore;
    @NonNull
    public final LinearLayout llCloseButton;
    /**
     * Kept private and reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView myRecyclerView;
    @NonNull
    public final CustomListNoDataLayout nodataLayout;
    @NonNull
    public final PullToZoomScrollview scrollView;
    /**
     * Typed as plain View, so a caller needs a cast to use any widget-specific method.
     */
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView tvRightMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order must match the call in bind; two ImageView and two TextView parameters share
     * types, so swapping them would still compile but wire fields to the wrong views.
     */
    private BbsPersonalHomepageActivityBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView closeImageView, @NonNull ImageDraweeView imageDraweeView, @NonNull ImageView moreImageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull CustomListNoDataLayout customListNoDataLayout, @NonNull PullToZoomScrollview pullToZoomScrollview, @NonNull View view, @NonNull TextView moreTextView, @NonNull TextView titleTextView) {
        this.rootView = frameLayout;
        this.clTitleBar = constraintLayout;
        this.closeButton = closeImageView;
        this.ivHead = imageDraweeView;
        this.ivRightMore = moreImageView;
        this.llCloseButton = linearLayout;
        this.myRecyclerView = recyclerView;
        this.nodataLayout = customListNoDataLayout;
        this.scrollView = pullToZoomScrollview;
        this.titleLine = view;
        this.tvRightMore = moreTextView;
        this.tvTitle = titleTextView;
    }

    @NonNull
    public static BbsPersonalHomepageActivityBinding bind(@NonNull View view) {
        // Holds the ID of the lookup that failed; left unassigned on the success path, which
        // returns first.
        int id;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_title_bar);
        if (constraintLayout != null) {
            ImageView closeImageView = (ImageView) view.findViewById(R.id.close_button);
            if (closeImageView != null) {
                ImageDraweeView imageDraweeView = (ImageDraweeView) view.findViewById(R.id.iv_head);
                if (imageDraweeView != null) {
                    ImageView moreImageView = (ImageView) view.findViewById(R.id.iv_right_more);
                    if (moreImageView != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_close_button);
                        if (linearLayout != null) {
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
                            if (recyclerView != null) {
                                CustomListNoDataLayout customListNoDataLayout = (CustomListNoDataLayout) view.findViewById(R.id.nodata_layout);
                                if (customListNoDataLayout != null) {
                                    PullToZoomScrollview pullToZoomScrollview = (PullToZoomScrollview) view.findViewById(R.id.scrollView);
                                    if (pullToZoomScrollview != null) {
                                        View findViewById = view.findViewById(R.id.title_line);
                                        if (findViewById != null) {
                                            TextView moreTextView = (TextView) view.findViewById(R.id.tv_right_more);
                                            if (moreTextView != null) {
                                                TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
                                                if (titleTextView != null) {
                                                    // Only reached after all eleven lookups found a
                                                    // view; the root cast fails with ClassCastException
                                                    // if the layout root is not a FrameLayout.
                                                    return new BbsPersonalHomepageActivityBinding((FrameLayout) view, constraintLayout, closeImageView, imageDraweeView, moreImageView, linearLayout, recyclerView, customListNoDataLayout, pullToZoomScrollview, findViewById, moreTextView, titleTextView);
                                                }
                                                // Every other view was found and only this last
                                                // lookup missed.
                                                id = R.id.tv_title;
                                            } else {
                                                id = R.id.tv_right_more;
                                            }
                                        } else {
                                            id = R.id.title_line;
                                        }
                                    } else {
                                        id = R.id.scrollView;
                                    }
                                } else {
                                    id = R.id.nodata_layout;
                                }
                            } else {
                                id = R.id.my_recycler_view;
                            }
                        } else {
                            id = R.id.ll_close_button;
                        }
                    } else {
                        id = R.id.iv_right_more;
                    }
                } else {
                    id = R.id.iv_head;
                }
            } else {
                id = R.id.close_button;
            }
        } else {
            // The outermost miss: nothing further is looked up, so a layout lacking both
            // cl_title_bar and tv_title reports only cl_title_bar.
            id = R.id.cl_title_bar;
        }
        // getResourceName yields package:type/entry, so the message for a missing scrollView ends
        // in id/scrollView.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BbsPersonalHomepageActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent means layout_ attributes on the XML root are not turned into layout
        // params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbsPersonalHomepageActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params
        // here and addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.bbs_personal_homepage_activity, viewGroup, false);
        // With the flag true a null viewGroup fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
