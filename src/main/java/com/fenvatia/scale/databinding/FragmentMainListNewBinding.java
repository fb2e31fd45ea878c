/*
 * Binds the fragment_main_list_new layout to typed view references. inflate builds the view tree
 * from that resource. bind then looks up twenty-one required child ids under the root and passes
 * the views it finds to the private constructor. The root is itself a SmartRefreshLayout, so
 * getRoot and the refreshLayout field return the same object. bind checks the ids in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id,
 * so a caller gets either a binding with every field non-null or no binding at all.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvatia.haoqing.integral.newuser.NewUserMainHomeSnackbarView;
import com.fenvatia.haoqing.logic.advertisement.view.ActivitiesHomeView;
import com.fenvatia.haoqing.ui.activity.main.SecondFloorHeader;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

/**
 * fragment_main_list_new.xml 的 ViewBinding。
 */
public final class FragmentMainListNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It holds the same instance as refreshLayout,
     * because bind passes the cast root for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ActivitiesHomeView activiesView;

    @NonNull
    public final FrameLayout flConnectState;

    /**
     * A ConstraintLayout Group is a helper that changes the visibility of the views it references
     * rather than containing them as children.
     */
    @NonNull
    public final Group groupSecondBanner;

    @NonNull
    public final TwoLevelHeader header;

    @NonNull
    public final ImageDraweeView ivMainUserGuideline;

    @NonNull
    public final ImageDraweeView ivSecondBanner;

    @NonNull
    public final NewUserMainHomeSnackbarView layoutNewUserSnackbar;

    @NonNull
    public final RecyclerView mainListRv;

    @NonNull
    public final ImageView mainMyDeviceIv;

    @NonNull
    public final ImageView mainSignInIv;

    @NonNull
    public final ImageDraweeView mainUserIv;

    @NonNull
    public final RelativeLayout mainUserLl;

    @NonNull
    public final ConstraintLayout messageCenterRl;

    /**
     * Same object as rootView, not a child found by id. bind fills it by casting the root instead
     * of searching for it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageDraweeView secondFloor;

    @NonNull
    public final ImageDraweeView secondFloorContent;

    @NonNull
    public final SecondFloorHeader tipHeader;

    @NonNull
    public final ConstraintLayout titleLl;

    @NonNull
    public final ImageView topBgHome;

    /**
     * Declared as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View topBgHomeView;

    @NonNull
    public final TextView tvSecondBanner;

    @NonNull
    public final View viewUserGuidelineRemindDot;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     * The constructor stores the arguments without checking them again.
     */
    private FragmentMainListNewBinding(@NonNull SmartRefreshLayout rootView,
                                       @NonNull ActivitiesHomeView activiesView,
                                       @NonNull FrameLayout flConnectState,
                                       @NonNull Group groupSecondBanner,
                                       @NonNull TwoLevelHeader header,
                                       @NonNull ImageDraweeView ivMainUserGuideline,
                                       @NonNull ImageDraweeView ivSecondBanner,
                                       @NonNull NewUserMainHomeSnackbarView layoutNewUserSnackbar,
                                       @NonNull RecyclerView mainListRv,
                                       @NonNull ImageView mainMyDeviceIv,
                                       @NonNull ImageView mainSignInIv,
                                       @NonNull ImageDraweeView mainUserIv,
                                       @NonNull RelativeLayout mainUserLl,
                                       @NonNull ConstraintLayout messageCenterRl,
                                       @NonNull SmartRefreshLayout refreshLayout,
                                       @NonNull ImageDraweeView secondFloor,
                                       @NonNull ImageDraweeView secondFloorContent,
                                       @NonNull SecondFloorHeader tipHeader,
                                       @NonNull ConstraintLayout titleLl,
                                       @NonNull ImageView topBgHome,
                                       @NonNull View topBgHomeView,
                                       @NonNull TextView tvSecondBanner,
                                       @NonNull View viewUserGuidelineRemindDot) {
        this.rootView = rootView;
        this.activiesView = activiesView;
        this.flConnectState = flConnectState;
        this.groupSecondBanner = groupSecondBanner;
        this.header = header;
        this.ivMainUserGuideline = ivMainUserGuideline;
        this.ivSecondBanner = ivSecondBanner;
        this.layoutNewUserSnackbar = layoutNewUserSnackbar;
        this.mainListRv = mainListRv;
        this.mainMyDeviceIv = mainMyDeviceIv;
        this.mainSignInIv = mainSignInIv;
        this.mainUserIv = mainUserIv;
        this.mainUserLl = mainUserLl;
        this.messageCenterRl = messageCenterRl;
        this.refreshLayout = refreshLayout;
        this.secondFloor = secondFloor;
        this.secondFloorContent = secondFloorContent;
        this.tipHeader = tipHeader;
        this.titleLl = titleLl;
        this.topBgHome = topBgHome;
        this.topBgHomeView = topBgHomeView;
        this.tvSecondBanner = tvSecondBanner;
        this.viewUserGuidelineRemindDot = viewUserGuidelineRemindDot;
    }

    /**
     * Returns the SmartRefreshLayout root itself. Narrowing the return type from View spares
     * callers a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the container is known.
     */
    @NonNull
    public static FragmentMainListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params for the root.
        // Attaching is always deferred here and done by hand below.
        View root = inflater.inflate(R.layout.fragment_main_list_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required id is missing the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Lookups run in field order. Each failure breaks out of the labeled block with id still
     * holding the id that was not found, and control jumps past the return to the throw.
     */
    @NonNull
    public static FragmentMainListNewBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and can be turned
        // into a resource name for the error message.
        int id;
        missingId:
        {
            id = R.id.activies_view;
            // findChildViewById searches beneath rootView and returns null when no child carries
            // the id. Assigning the result to the declared type casts it, so a child of some other
            // class fails with ClassCastException instead of breaking out.
            ActivitiesHomeView activiesView = ViewBindings.findChildViewById(rootView, id);
            if (activiesView == null) {
                break missingId;
            }
            id = R.id.fl_connect_state;
            FrameLayout flConnectState = ViewBindings.findChildViewById(rootView, id);
            if (flConnectState == null) {
                break missingId;
            }
            id = R.id.group_second_banner;
            Group groupSecondBanner = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondBanner == null) {
                break missingId;
            }
            id = R.id.header;
            TwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.iv_main_user_guideline;
            ImageDraweeView ivMainUserGuideline = ViewBindings.findChildViewById(rootView, id);
            if (ivMainUserGuideline == null) {
                break missingId;
            }
            id = R.id.iv_second_banner;
            ImageDraweeView ivSecondBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondBanner == null) {
                break missingId;
            }
            id = R.id.layout__new_user_snackbar;
            NewUserMainHomeSnackbarView layoutNewUserSnackbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewUserSnackbar == null) {
                break missingId;
            }
            id = R.id.main_list_rv;
            RecyclerView mainListRv = ViewBindings.findChildViewById(rootView, id);
            if (mainListRv == null) {
                break missingId;
            }
            id = R.id.main_my_device_iv;
            ImageView mainMyDeviceIv = ViewBindings.findChildViewById(rootView, id);
            if (mainMyDeviceIv == null) {
                break missingId;
            }
            id = R.id.main_sign_in_iv;
            ImageView mainSignInIv = ViewBindings.findChildViewById(rootView, id);
            if (mainSignInIv == null) {
                break missingId;
            }
            id = R.id.main_user_iv;
            ImageDraweeView mainUserIv = ViewBindings.findChildViewById(rootView, id);
            if (mainUserIv == null) {
                break missingId;
            }
            id = R.id.main_user_ll;
            RelativeLayout mainUserLl = ViewBindings.findChildViewById(rootView, id);
            if (mainUserLl == null) {
                break missingId;
            }
            id = R.id.message_center_rl;
            ConstraintLayout messageCenterRl = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterRl == null) {
                break missingId;
            }

            // The root is cast here, not looked up by id, so a layout whose root is not a
            // SmartRefreshLayout fails with ClassCastException. This step leaves id untouched, so
            // a later failure still reports its own id.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.second_floor;
            ImageDraweeView secondFloor = ViewBindings.findChildViewById(rootView, id);
            if (secondFloor == null) {
                break missingId;
            }
            id = R.id.second_floor_content;
            ImageDraweeView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
            if (secondFloorContent == null) {
                break missingId;
            }
            id = R.id.tip_header;
            SecondFloorHeader tipHeader = ViewBindings.findChildViewById(rootView, id);
            if (tipHeader == null) {
                break missingId;
            }
            id = R.id.title_ll;
            ConstraintLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }
            id = R.id.top_bg_home;
            ImageView topBgHome = ViewBindings.findChildViewById(rootView, id);
            if (topBgHome == null) {
                break missingId;
            }
            id = R.id.top_bg_home_view;
            View topBgHomeView = ViewBindings.findChildViewById(rootView, id);
            if (topBgHomeView == null) {
                break missingId;
            }
            id = R.id.tv_second_banner;
            TextView tvSecondBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondBanner == null) {
                break missingId;
            }
            id = R.id.view_user_guideline_remind_dot;
            View viewUserGuidelineRemindDot = ViewBindings.findChildViewById(rootView, id);
            if (viewUserGuidelineRemindDot == null) {
                break missingId;
            }

            // refreshLayout is passed twice: first as rootView, then as the refreshLayout field.
            return new FragmentMainListNewBinding(refreshLayout, activiesView, flConnectState,
                    groupSecondBanner, header, ivMainUserGuideline, ivSecondBanner,
                    layoutNewUserSnackbar, mainListRv, mainMyDeviceIv, mainSignInIv, mainUserIv,
                    mainUserLl, messageCenterRl, refreshLayout, secondFloor,
                    secondFloorContent, tipHeader, titleLl, topBgHome, topBgHomeView, tvSecondBanner,
                    viewUserGuidelineRemindDot);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name; for example, a missing header yields a message ending in
        // id/header. Because the checks run in order, if both header and tip_header are missing,
        // only header is reported.
        String missingEntry = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingEntry);
    }
}
