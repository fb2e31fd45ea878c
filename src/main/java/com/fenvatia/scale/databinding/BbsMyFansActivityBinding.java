/*
 * Wraps one inflated layout in an object whose final fields point at seven of its child views, so
 * later code reaches them without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind, and bind may also be called directly on a view that already exists.
 * bind resolves each ID in a fixed order and either returns a filled holder or throws naming the
 * first ID it could not find. The constructor is private, so bind is the single path that creates
 * an instance.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

public final class BbsMyFansActivityBinding implements ViewBinding {
    @NonNull
    public final CustomTitleView attentionOrFansTitle;
    @NonNull
    public final PullToRefreshRecyclerView bbsFansRecyclerview;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final RotationLoadingView hotgroupFansLoadingview;
    @NonNull
    public final CustomListNoDataLayout nodataLayout;
    @NonNull
    public final TextView onBodyNoticeTv;
    /**
     * Not public; the root is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only copies references and does no lookup or null check, so every argument must already be
     * verified, as bind does.
     */
    private BbsMyFansActivityBinding(@NonNull RelativeLayout relativeLayout, @NonNull CustomTitleView customTitleView, @NonNull PullToRefreshRecyclerView pullToRefreshRecyclerView, @NonNull FrameLayout frameLayout, @NonNull RotationLoadingView rotationLoadingView, @NonNull CustomListNoDataLayout customListNoDataLayout, @NonNull TextView noticeTextView, @NonNull TextView titleTextView) {
        this.rootView = relativeLayout;
        this.attentionOrFansTitle = customTitleView;
        this.bbsFansRecyclerview = pullToRefreshRecyclerView;
        this.flTitle = frameLayout;
        this.hotgroupFansLoadingview = rotationLoadingView;
        this.nodataLayout = customListNoDataLayout;
        this.onBodyNoticeTv = noticeTextView;
        this.tvTitle = titleTextView;
    }

    @NonNull
    public static BbsMyFansActivityBinding bind(@NonNull View view) {
        // Set only on the failure path, to the ID whose lookup came back null; the success path
        // returns before it is read.
        int id;
        CustomTitleView customTitleView = (CustomTitleView) view.findViewById(R.id.attention_or_fans_title);
        if (customTitleView != null) {
            PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.bbs_fans_recyclerview);
            if (pullToRefreshRecyclerView != null) {
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_title);
                if (frameLayout != null) {
                    RotationLoadingView rotationLoadingView = (RotationLoadingView) view.findViewById(R.id.hotgroup_fans_loadingview);
                    if (rotationLoadingView != null) {
                        CustomListNoDataLayout customListNoDataLayout = (CustomListNoDataLayout) view.findViewById(R.id.nodata_layout);
                        if (customListNoDataLayout != null) {
                            TextView noticeTextView = (TextView) view.findViewById(R.id.on_body_notice_tv);
                            if (noticeTextView != null) {
                                TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
                                if (titleTextView != null) {
                                    // Reached only when all seven lookups returned views.
                                    return new BbsMyFansActivityBinding((RelativeLayout) view, customTitleView, pullToRefreshRecyclerView, frameLayout, rotationLoadingView, customListNoDataLayout, noticeTextView, titleTextView);
                                }
                                id = R.id.tv_title;
                            } else {
                                id = R.id.on_body_notice_tv;
                            }
                        } else {
                            id = R.id.nodata_layout;
                        }
                    } else {
                        id = R.id.hotgroup_fans_loadingview;
                    }
                } else {
                    id = R.id.fl_title;
                }
            } else {
                id = R.id.bbs_fans_recyclerview;
            }
        } else {
            id = R.id.attention_or_fans_title;
        }
        // Gives the full name in package:type/entry form, so a missing tv_title yields a message
        // ending in id/tv_title.
        String resourceName = view.getResources().getResourceName(id);
        // Only one ID is reported even if several are absent: with fl_title and tv_title both
        // gone, fl_title is named because its check comes third and tv_title's last.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BbsMyFansActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the inflater has nothing to build layout params from, so layout_
        // attributes on the XML root are dropped.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbsMyFansActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed but attach is false, so the root still gets layout params generated
        // by the parent while adding is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.bbs_my_fans_activity, viewGroup, false);
        // A true flag needs a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
