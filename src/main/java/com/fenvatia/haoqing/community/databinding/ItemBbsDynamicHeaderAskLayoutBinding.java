/*
 * Gives typed, final references to the views of the ask-style header layout, so callers need no id
 * lookups of their own. Either inflate overload inflates
 * R.layout.item_bbs_dynamic_header_ask_layout and passes the new root to bind. bind fetches each
 * required child by id in a fixed order. The first child it cannot find ends the search, and a
 * NullPointerException naming that id's resource name is thrown. If all are found, bind builds one
 * instance whose fields point into that single view tree, and the ConstraintLayout root doubles as
 * llAskLayout.
 */
package com.fenvatia.haoqing.community.databinding;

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

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.BBSAskDateView;

/**
 * Holds only final view references and registers no listeners, so binding the same root twice
 * gives two instances whose fields point at the same views.
 */
public final class ItemBbsDynamicHeaderAskLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bbsDate1 to bbsDate7 map one-to-one to ids bbs_date_1 to bbs_date_7; bind requires all
     * seven, so a layout with fewer date views cannot be bound.
     */
    @NonNull
    public final BBSAskDateView bbsDate1;

    @NonNull
    public final BBSAskDateView bbsDate2;

    @NonNull
    public final BBSAskDateView bbsDate3;

    @NonNull
    public final BBSAskDateView bbsDate4;

    @NonNull
    public final BBSAskDateView bbsDate5;

    @NonNull
    public final BBSAskDateView bbsDate6;

    @NonNull
    public final BBSAskDateView bbsDate7;

    @NonNull
    public final ConstraintLayout clAskFinishLayout;

    @NonNull
    public final ConstraintLayout clAskHeard;

    @NonNull
    public final ConstraintLayout clAskLayout;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ConstraintLayout llAskFinishDate;

    /**
     * Not found by id: it is the cast root, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout llAskLayout;

    @NonNull
    public final LinearLayout llOtherUserHeard;

    @NonNull
    public final TextView tvAskNo;

    @NonNull
    public final TextView tvAskTitlename;

    @NonNull
    public final TextView tvAskUsernums;

    @NonNull
    public final TextView tvAskYes;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter
     * and the root for both rootView and llAskLayout.
     */
    private ItemBbsDynamicHeaderAskLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BBSAskDateView bbsDate1, @NonNull BBSAskDateView bbsDate2,
            @NonNull BBSAskDateView bbsDate3, @NonNull BBSAskDateView bbsDate4,
            @NonNull BBSAskDateView bbsDate5, @NonNull BBSAskDateView bbsDate6,
            @NonNull BBSAskDateView bbsDate7, @NonNull ConstraintLayout clAskFinishLayout,
            @NonNull ConstraintLayout clAskHeard, @NonNull ConstraintLayout clAskLayout,
            @NonNull ImageView imgIcon, @NonNull ConstraintLayout llAskFinishDate,
            @NonNull ConstraintLayout llAskLayout, @NonNull LinearLayout llOtherUserHeard,
            @NonNull TextView tvAskNo, @NonNull TextView tvAskTitlename,
            @NonNull TextView tvAskUsernums, @NonNull TextView tvAskYes) {
        this.rootView = rootView;
        this.bbsDate1 = bbsDate1;
        this.bbsDate2 = bbsDate2;
        this.bbsDate3 = bbsDate3;
        this.bbsDate4 = bbsDate4;
        this.bbsDate5 = bbsDate5;
        this.bbsDate6 = bbsDate6;
        this.bbsDate7 = bbsDate7;
        this.clAskFinishLayout = clAskFinishLayout;
        this.clAskHeard = clAskHeard;
        this.clAskLayout = clAskLayout;
        this.imgIcon = imgIcon;
        this.llAskFinishDate = llAskFinishDate;
        this.llAskLayout = llAskLayout;
        this.llOtherUserHeard = llOtherUserHeard;
        this.tvAskNo = tvAskNo;
        this.tvAskTitlename = tvAskTitlename;
        this.tvAskUsernums = tvAskUsernums;
        this.tvAskYes = tvAskYes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsDynamicHeaderAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams here; the view
        // gets params only when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsDynamicHeaderAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than the
        // parent, and that root is what bind must receive; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_bbs_dynamic_header_ask_layout, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the root has already been added to
        // the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemBbsDynamicHeaderAskLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls to the throw below, with id
        // still holding the lookup that failed.
        missingId: {
            // The lookup order sets which id is reported: if both bbs_date_1 and tv_ask_yes were
            // absent, the message would name bbs_date_1.
            id = R.id.bbs_date_1;
            // findChildViewById searches the root's descendants, and its generic result is cast to
            // the local's type. A view of another class under this id therefore fails here with
            // ClassCastException rather than returning null.
            BBSAskDateView bbsDate1 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate1 == null) {
                break missingId;
            }

            id = R.id.bbs_date_2;
            BBSAskDateView bbsDate2 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate2 == null) {
                break missingId;
            }

            id = R.id.bbs_date_3;
            BBSAskDateView bbsDate3 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate3 == null) {
                break missingId;
            }

            id = R.id.bbs_date_4;
            BBSAskDateView bbsDate4 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate4 == null) {
                break missingId;
            }

            id = R.id.bbs_date_5;
            BBSAskDateView bbsDate5 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate5 == null) {
                break missingId;
            }

            id = R.id.bbs_date_6;
            BBSAskDateView bbsDate6 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate6 == null) {
                break missingId;
            }

            id = R.id.bbs_date_7;
            BBSAskDateView bbsDate7 = ViewBindings.findChildViewById(rootView, id);
            if (bbsDate7 == null) {
                break missingId;
            }

            id = R.id.cl_ask_finish_layout;
            ConstraintLayout clAskFinishLayout = ViewBindings.findChildViewById(rootView, id);
            if (clAskFinishLayout == null) {
                break missingId;
            }

            id = R.id.cl_ask_heard;
            ConstraintLayout clAskHeard = ViewBindings.findChildViewById(rootView, id);
            if (clAskHeard == null) {
                break missingId;
            }

            id = R.id.cl_ask_layout;
            ConstraintLayout clAskLayout = ViewBindings.findChildViewById(rootView, id);
            if (clAskLayout == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.ll_ask_finish_date;
            ConstraintLayout llAskFinishDate = ViewBindings.findChildViewById(rootView, id);
            if (llAskFinishDate == null) {
                break missingId;
            }

            // llAskLayout is the root view itself
            ConstraintLayout llAskLayout = (ConstraintLayout) rootView;

            id = R.id.ll_other_user_heard;
            LinearLayout llOtherUserHeard = ViewBindings.findChildViewById(rootView, id);
            if (llOtherUserHeard == null) {
                break missingId;
            }

            id = R.id.tv_ask_no;
            TextView tvAskNo = ViewBindings.findChildViewById(rootView, id);
            if (tvAskNo == null) {
                break missingId;
            }

            id = R.id.tv_ask_titlename;
            TextView tvAskTitlename = ViewBindings.findChildViewById(rootView, id);
            if (tvAskTitlename == null) {
                break missingId;
            }

            id = R.id.tv_ask_usernums;
            TextView tvAskUsernums = ViewBindings.findChildViewById(rootView, id);
            if (tvAskUsernums == null) {
                break missingId;
            }

            id = R.id.tv_ask_yes;
            TextView tvAskYes = ViewBindings.findChildViewById(rootView, id);
            if (tvAskYes == null) {
                break missingId;
            }

            // llAskLayout is passed both as the root and as the llAskLayout field.
            return new ItemBbsDynamicHeaderAskLayoutBinding(llAskLayout, bbsDate1,
                    bbsDate2, bbsDate3, bbsDate4, bbsDate5, bbsDate6, bbsDate7, clAskFinishLayout,
                    clAskHeard, clAskLayout, imgIcon, llAskFinishDate,
                    llAskLayout, llOtherUserHeard, tvAskNo, tvAskTitlename,
                    tvAskUsernums, tvAskYes);
        }
        // getResourceName gives the full package:type/entry form, so a missing tv_ask_yes yields a
        // message ending in :id/tv_ask_yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
