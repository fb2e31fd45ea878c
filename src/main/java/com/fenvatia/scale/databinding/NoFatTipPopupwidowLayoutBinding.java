/*
 * Collects the RelativeLayout root and five children of the no_fat_tip_popupwidow_layout layout
 * into final fields. Both inflate overloads end in bind, and bind can also be called on a root
 * that is already inflated. bind fails fast on the first child it cannot find, so a returned
 * binding has no null view. Compared with NoFatTipPopupwidowAgainLayoutBinding, it has no
 * no_fat_again_text or no_fat_popup_goto_desc_btn lookup.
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

public final class NoFatTipPopupwidowLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView noFatImg;

    @NonNull
    public final TextView noFatPopupSaveWeightBtn;

    @NonNull
    public final TextView noFatPopupWeightAgainBtn;

    @NonNull
    public final TextView noFatText;

    @NonNull
    public final RelativeLayout noFatTipsLayout;

    /**
     * Private, so callers must go through bind, which has already checked each argument against
     * null.
     */
    private NoFatTipPopupwidowLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView noFatImg, @NonNull TextView noFatPopupSaveWeightBtn,
            @NonNull TextView noFatPopupWeightAgainBtn, @NonNull TextView noFatText,
            @NonNull RelativeLayout noFatTipsLayout) {
        this.rootView = rootView;
        this.noFatImg = noFatImg;
        this.noFatPopupSaveWeightBtn = noFatPopupSaveWeightBtn;
        this.noFatPopupWeightAgainBtn = noFatPopupWeightAgainBtn;
        this.noFatText = noFatText;
        this.noFatTipsLayout = noFatTipsLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a root with no parent and no parent-derived layout parameters, ready to be placed
     * by the caller.
     */
    @NonNull
    public static NoFatTipPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoFatTipPopupwidowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, while a non-null
        // parent still provides its layout parameters. A null parent combined with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.no_fat_tip_popupwidow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoFatTipPopupwidowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the id of the first absent
        // view. For example, if no_fat_text is absent, the three earlier lookups succeed, and
        // no_fat_tips_layout is never searched.
        missingId: {
            id = R.id.no_fat_img;
            ImageView noFatImg = (ImageView) rootView.findViewById(id);
            if (noFatImg == null) {
                break missingId;
            }

            id = R.id.no_fat_popup_save_weight_btn;
            TextView noFatPopupSaveWeightBtn = (TextView) rootView.findViewById(id);
            if (noFatPopupSaveWeightBtn == null) {
                break missingId;
            }

            id = R.id.no_fat_popup_weight_again_btn;
            TextView noFatPopupWeightAgainBtn = (TextView) rootView.findViewById(id);
            if (noFatPopupWeightAgainBtn == null) {
                break missingId;
            }

            id = R.id.no_fat_text;
            TextView noFatText = (TextView) rootView.findViewById(id);
            if (noFatText == null) {
                break missingId;
            }

            id = R.id.no_fat_tips_layout;
            RelativeLayout noFatTipsLayout = (RelativeLayout) rootView.findViewById(id);
            if (noFatTipsLayout == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws a ClassCastException when the layout root
            // is of another class.
            return new NoFatTipPopupwidowLayoutBinding((RelativeLayout) rootView, noFatImg,
                    noFatPopupSaveWeightBtn, noFatPopupWeightAgainBtn, noFatText, noFatTipsLayout);
        }
        // The resource name, not the raw integer, goes into the message so the absent view can be
        // read at a glance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
