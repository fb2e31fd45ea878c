/*
 * Holds typed references to the fourteen named child views of the scale_search_wifi_dialog_layout
 * layout, plus its RelativeLayout root, so callers reach them through fields instead of repeated
 * id lookups. Both inflate overloads create the view tree and pass it to bind. bind looks up every
 * child by id in a fixed order and builds the object only once all of them are found. A caller
 * that already has an inflated tree can call bind directly. Instances hold no state besides these
 * view references and never change after construction.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Final, and the constructor is private, so bind is the only way to get an instance; that
 * guarantees every field was checked for null first.
 */
public final class ScaleSearchWifiDialogLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the same view object that was passed to bind, only cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView scaleSearchWifiCancelBtn;

    @NonNull
    public final ConstraintLayout scaleSearchWifiContentLayout;

    @NonNull
    public final TextView scaleSearchWifiInputPasswordBtn;

    @NonNull
    public final ImageView scaleSearchWifiInputPasswordCancel;

    @NonNull
    public final EditText scaleSearchWifiInputPasswordEt;

    @NonNull
    public final ConstraintLayout scaleSearchWifiInputPasswordLayout;

    @NonNull
    public final LinearLayout scaleSearchWifiListLayout;

    @NonNull
    public final ConstraintLayout scaleSearchWifiListSearchFailLayout;

    @NonNull
    public final TextView scaleSearchWifiListSearchTips;

    @NonNull
    public final TextView scaleSearchWifiListTv;

    @NonNull
    public final TextView scaleSearchWifiResearchBtn;

    /**
     * Found under R.id.scale_search_wifi_rv; the binding only hands back the RecyclerView and
     * attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView scaleSearchWifiRv;

    @NonNull
    public final TextView scaleSearchWifiTipsLayoutContent;

    @NonNull
    public final TextView scaleSearchWifiTipsLayoutTitle;

    /**
     * Arguments arrive in the order bind resolves them; many parameters share a type, so swapping
     * two TextView or ConstraintLayout arguments would still compile but would wire the wrong
     * views to the fields.
     */
    private ScaleSearchWifiDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView scaleSearchWifiCancelBtn,
            @NonNull ConstraintLayout scaleSearchWifiContentLayout,
            @NonNull TextView scaleSearchWifiInputPasswordBtn,
            @NonNull ImageView scaleSearchWifiInputPasswordCancel,
            @NonNull EditText scaleSearchWifiInputPasswordEt,
            @NonNull ConstraintLayout scaleSearchWifiInputPasswordLayout,
            @NonNull LinearLayout scaleSearchWifiListLayout,
            @NonNull ConstraintLayout scaleSearchWifiListSearchFailLayout,
            @NonNull TextView scaleSearchWifiListSearchTips, @NonNull TextView scaleSearchWifiListTv,
            @NonNull TextView scaleSearchWifiResearchBtn, @NonNull RecyclerView scaleSearchWifiRv,
            @NonNull TextView scaleSearchWifiTipsLayoutContent,
            @NonNull TextView scaleSearchWifiTipsLayoutTitle) {
        this.rootView = rootView;
        this.scaleSearchWifiCancelBtn = scaleSearchWifiCancelBtn;
        this.scaleSearchWifiContentLayout = scaleSearchWifiContentLayout;
        this.scaleSearchWifiInputPasswordBtn = scaleSearchWifiInputPasswordBtn;
        this.scaleSearchWifiInputPasswordCancel = scaleSearchWifiInputPasswordCancel;
        this.scaleSearchWifiInputPasswordEt = scaleSearchWifiInputPasswordEt;
        this.scaleSearchWifiInputPasswordLayout = scaleSearchWifiInputPasswordLayout;
        this.scaleSearchWifiListLayout = scaleSearchWifiListLayout;
        this.scaleSearchWifiListSearchFailLayout = scaleSearchWifiListSearchFailLayout;
        this.scaleSearchWifiListSearchTips = scaleSearchWifiListSearchTips;
        this.scaleSearchWifiListTv = scaleSearchWifiListTv;
        this.scaleSearchWifiResearchBtn = scaleSearchWifiResearchBtn;
        this.scaleSearchWifiRv = scaleSearchWifiRv;
        this.scaleSearchWifiTipsLayoutContent = scaleSearchWifiTipsLayoutContent;
        this.scaleSearchWifiTipsLayoutTitle = scaleSearchWifiTipsLayoutTitle;
    }

    /**
     * Covariant override, so callers get the RelativeLayout type without a cast; the result is the
     * root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScaleSearchWifiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's XML layout attributes take no effect until the caller adds the view to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaleSearchWifiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent; a non-null parent is still used to generate the root's layout params.
        View root = inflater.inflate(R.layout.scale_search_wifi_dialog_layout, parent, false);
        // The attach is done by hand so bind always receives the layout root; attachToParent set
        // to true with a null parent throws NullPointerException at addView, so a parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child view is missing the exception is thrown while
        // the root stays added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. ViewBindings.findChildViewById searches the views
     * below rootView; a view found under an id but of another type fails with ClassCastException
     * at that assignment.
     */
    @NonNull
    public static ScaleSearchWifiDialogLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it still holds the id of the first child
        // that was not found.
        int id;
        // The labeled block is the single success path: any null lookup breaks out to the error
        // code below and skips the constructor call.
        missingId: {
            id = R.id.scale_search_wifi_cancel_btn;
            ImageView scaleSearchWifiCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiCancelBtn == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_content_layout;
            ConstraintLayout scaleSearchWifiContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiContentLayout == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_input_password_btn;
            TextView scaleSearchWifiInputPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiInputPasswordBtn == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_input_password_cancel;
            ImageView scaleSearchWifiInputPasswordCancel = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiInputPasswordCancel == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_input_password_et;
            EditText scaleSearchWifiInputPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiInputPasswordEt == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_input_password_layout;
            ConstraintLayout scaleSearchWifiInputPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiInputPasswordLayout == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_list_layout;
            LinearLayout scaleSearchWifiListLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiListLayout == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_list_search_fail_layout;
            ConstraintLayout scaleSearchWifiListSearchFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiListSearchFailLayout == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_list_search_tips;
            TextView scaleSearchWifiListSearchTips = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiListSearchTips == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_list_tv;
            TextView scaleSearchWifiListTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiListTv == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_research_btn;
            TextView scaleSearchWifiResearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiResearchBtn == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_rv;
            RecyclerView scaleSearchWifiRv = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiRv == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_tips_layout_content;
            TextView scaleSearchWifiTipsLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiTipsLayoutContent == null) {
                break missingId;
            }

            id = R.id.scale_search_wifi_tips_layout_title;
            TextView scaleSearchWifiTipsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (scaleSearchWifiTipsLayoutTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root cast throws
            // ClassCastException if rootView is not a RelativeLayout, and that check comes after
            // the child lookups.
            return new ScaleSearchWifiDialogLayoutBinding((RelativeLayout) rootView,
                    scaleSearchWifiCancelBtn, scaleSearchWifiContentLayout,
                    scaleSearchWifiInputPasswordBtn, scaleSearchWifiInputPasswordCancel,
                    scaleSearchWifiInputPasswordEt, scaleSearchWifiInputPasswordLayout,
                    scaleSearchWifiListLayout, scaleSearchWifiListSearchFailLayout,
                    scaleSearchWifiListSearchTips, scaleSearchWifiListTv, scaleSearchWifiResearchBtn,
                    scaleSearchWifiRv, scaleSearchWifiTipsLayoutContent, scaleSearchWifiTipsLayoutTitle);
        }
        // Turns the numeric id into its package:type/entry name; for example, a missing cancel
        // button is reported with the entry scale_search_wifi_cancel_btn instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the later lookups never run; several
        // missing views therefore show up one at a time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
