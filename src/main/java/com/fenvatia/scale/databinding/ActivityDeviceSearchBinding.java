/*
 * Holds direct references to the views of the activity_device_search layout so callers can reach
 * them without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from bind directly with a root that is already
 * inflated. bind looks up eleven child views by id in a fixed order. On the first lookup that
 * returns null it throws a NullPointerException naming that id; otherwise it builds the binding.
 * All references are final and set once, so a binding keeps the views that were in the tree when
 * bind ran.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public final class ActivityDeviceSearchBinding implements ViewBinding {
    /**
     * The root view handed to bind. It is private, exposed only through getRoot, and typed
     * ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is non-null once the binding exists, because bind calls the
     * constructor only after each lookup has succeeded.
     */
    @NonNull
    public final LinearLayout deviceSearchFailBtnLayout;

    @NonNull
    public final TextView deviceSearchFailGiveUpBtn;

    @NonNull
    public final TextView deviceSearchFailRetryBtn;

    @NonNull
    public final LinearLayout deviceSearchFailTipsLayout;

    @NonNull
    public final TextView deviceSearchFailTv;

    @NonNull
    public final CustomLottieView deviceSearchLt;

    @NonNull
    public final TextView deviceSearchResearchBtn;

    @NonNull
    public final RecyclerView deviceSearchRv;

    @NonNull
    public final ConstraintLayout deviceSearchSearchFailLayout;

    @NonNull
    public final ConstraintLayout deviceSearchSearchingLayout;

    @NonNull
    public final TextView deviceSearchTips;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityDeviceSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout deviceSearchFailBtnLayout,
            @NonNull TextView deviceSearchFailGiveUpBtn, @NonNull TextView deviceSearchFailRetryBtn,
            @NonNull LinearLayout deviceSearchFailTipsLayout, @NonNull TextView deviceSearchFailTv,
            @NonNull CustomLottieView deviceSearchLt, @NonNull TextView deviceSearchResearchBtn,
            @NonNull RecyclerView deviceSearchRv,
            @NonNull ConstraintLayout deviceSearchSearchFailLayout,
            @NonNull ConstraintLayout deviceSearchSearchingLayout,
            @NonNull TextView deviceSearchTips) {
        this.rootView = rootView;
        this.deviceSearchFailBtnLayout = deviceSearchFailBtnLayout;
        this.deviceSearchFailGiveUpBtn = deviceSearchFailGiveUpBtn;
        this.deviceSearchFailRetryBtn = deviceSearchFailRetryBtn;
        this.deviceSearchFailTipsLayout = deviceSearchFailTipsLayout;
        this.deviceSearchFailTv = deviceSearchFailTv;
        this.deviceSearchLt = deviceSearchLt;
        this.deviceSearchResearchBtn = deviceSearchResearchBtn;
        this.deviceSearchRv = deviceSearchRv;
        this.deviceSearchSearchFailLayout = deviceSearchSearchFailLayout;
        this.deviceSearchSearchingLayout = deviceSearchSearchingLayout;
        this.deviceSearchTips = deviceSearchTips;
    }

    /**
     * Returns the field itself, so changes made through it affect the same view tree the binding
     * refers to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from, and the
     * root view is attached nowhere.
     */
    @NonNull
    public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root and not the parent. A non-null parent still supplies layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_device_search, parent, false);
        if (attachToParent) {
            // Attaching only after inflation keeps root pointing at the layout root, so bind
            // receives the view it expects.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose subtree contains all eleven ids. The root itself must also be a
     * ConstraintLayout, or the cast at the end throws ClassCastException after all the lookups
     * have passed.
     */
    @NonNull
    public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // earliest one. For example, if both the give-up and retry buttons are absent, the
            // message names device_search_fail_give_up_btn.
            id = R.id.device_search_fail_btn_layout;
            LinearLayout deviceSearchFailBtnLayout = rootView.findViewById(id);
            if (deviceSearchFailBtnLayout == null) {
                break missingId;
            }

            id = R.id.device_search_fail_give_up_btn;
            TextView deviceSearchFailGiveUpBtn = rootView.findViewById(id);
            if (deviceSearchFailGiveUpBtn == null) {
                break missingId;
            }

            id = R.id.device_search_fail_retry_btn;
            TextView deviceSearchFailRetryBtn = rootView.findViewById(id);
            if (deviceSearchFailRetryBtn == null) {
                break missingId;
            }

            id = R.id.device_search_fail_tips_layout;
            LinearLayout deviceSearchFailTipsLayout = rootView.findViewById(id);
            if (deviceSearchFailTipsLayout == null) {
                break missingId;
            }

            id = R.id.device_search_fail_tv;
            TextView deviceSearchFailTv = rootView.findViewById(id);
            if (deviceSearchFailTv == null) {
                break missingId;
            }

            id = R.id.device_search_lt;
            CustomLottieView deviceSearchLt = rootView.findViewById(id);
            if (deviceSearchLt == null) {
                break missingId;
            }

            id = R.id.device_search_research_btn;
            TextView deviceSearchResearchBtn = rootView.findViewById(id);
            if (deviceSearchResearchBtn == null) {
                break missingId;
            }

            id = R.id.device_search_rv;
            RecyclerView deviceSearchRv = rootView.findViewById(id);
            if (deviceSearchRv == null) {
                break missingId;
            }

            id = R.id.device_search_search_fail_layout;
            ConstraintLayout deviceSearchSearchFailLayout = rootView.findViewById(id);
            if (deviceSearchSearchFailLayout == null) {
                break missingId;
            }

            id = R.id.device_search_searching_layout;
            ConstraintLayout deviceSearchSearchingLayout = rootView.findViewById(id);
            if (deviceSearchSearchingLayout == null) {
                break missingId;
            }

            id = R.id.device_search_tips;
            TextView deviceSearchTips = rootView.findViewById(id);
            if (deviceSearchTips == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view.
            return new ActivityDeviceSearchBinding((ConstraintLayout) rootView,
                    deviceSearchFailBtnLayout, deviceSearchFailGiveUpBtn, deviceSearchFailRetryBtn,
                    deviceSearchFailTipsLayout, deviceSearchFailTv, deviceSearchLt,
                    deviceSearchResearchBtn, deviceSearchRv, deviceSearchSearchFailLayout,
                    deviceSearchSearchingLayout, deviceSearchTips);
        }
        // id still holds the resource id of the lookup that failed. getResourceName turns it into
        // a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as an exception instead of returning a binding with some
        // views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
