/*
 * Gives callers typed, non-null references to the views of the no_fat_tip_popupwidow_again_layout
 * layout, so they do not have to repeat findViewById calls. Each inflate overload inflates the
 * layout and passes its root to bind. A caller that already holds an inflated root can call bind
 * directly. bind looks up the seven required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Because of that check, any binding it
 * returns has every field set.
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

public final class NoFatTipPopupwidowAgainLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noFatAgainText;

    @NonNull
    public final ImageView noFatImg;

    @NonNull
    public final TextView noFatPopupGotoDescBtn;

    @NonNull
    public final TextView noFatPopupSaveWeightBtn;

    @NonNull
    public final TextView noFatPopupWeightAgainBtn;

    @NonNull
    public final TextView noFatText;

    @NonNull
    public final RelativeLayout noFatTipsLayout;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private NoFatTipPopupwidowAgainLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noFatAgainText, @NonNull ImageView noFatImg,
            @NonNull TextView noFatPopupGotoDescBtn, @NonNull TextView noFatPopupSaveWeightBtn,
            @NonNull TextView noFatPopupWeightAgainBtn, @NonNull TextView noFatText,
            @NonNull RelativeLayout noFatTipsLayout) {
        this.rootView = rootView;
        this.noFatAgainText = noFatAgainText;
        this.noFatImg = noFatImg;
        this.noFatPopupGotoDescBtn = noFatPopupGotoDescBtn;
        this.noFatPopupSaveWeightBtn = noFatPopupSaveWeightBtn;
        this.noFatPopupWeightAgainBtn = noFatPopupWeightAgainBtn;
        this.noFatText = noFatText;
        this.noFatTipsLayout = noFatTipsLayout;
    }

    /**
     * Returns the RelativeLayout that was handed to bind. On the inflate path, that is the newly
     * inflated layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the returned root is detached and the caller must add
     * it to a hierarchy.
     */
    @NonNull
    public static NoFatTipPopupwidowAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoFatTipPopupwidowAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it still supplies layout parameters for
        // the new root, and the addView below does the attaching. With true, inflate would return
        // the parent rather than the new root, and bind would be handed the wrong view.
        View root = inflater.inflate(R.layout.no_fat_tip_popupwidow_again_layout, parent, false);
        // Asking to attach while passing a null parent throws a NullPointerException at addView,
        // so a parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoFatTipPopupwidowAgainLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id set to the view that was
        // not found. For example, if no_fat_img is absent, the first lookup succeeds, id stays at
        // R.id.no_fat_img, and none of the later ids are searched.
        missingId: {
            id = R.id.no_fat_again_text;
            // findViewById checks the root and its descendants. A view under this id that is not a
            // TextView fails the cast with a ClassCastException instead of reaching the null
            // check.
            TextView noFatAgainText = (TextView) rootView.findViewById(id);
            if (noFatAgainText == null) {
                break missingId;
            }

            id = R.id.no_fat_img;
            ImageView noFatImg = (ImageView) rootView.findViewById(id);
            if (noFatImg == null) {
                break missingId;
            }

            id = R.id.no_fat_popup_goto_desc_btn;
            TextView noFatPopupGotoDescBtn = (TextView) rootView.findViewById(id);
            if (noFatPopupGotoDescBtn == null) {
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

            // The root itself must be a RelativeLayout; any other root class fails here with a
            // ClassCastException, not the missing-view message.
            return new NoFatTipPopupwidowAgainLayoutBinding((RelativeLayout) rootView, noFatAgainText,
                    noFatImg, noFatPopupGotoDescBtn, noFatPopupSaveWeightBtn,
                    noFatPopupWeightAgainBtn, noFatText, noFatTipsLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
