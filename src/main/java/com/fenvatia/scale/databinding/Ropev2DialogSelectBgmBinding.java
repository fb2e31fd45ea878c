/*
 * Binds the background music selection dialog. inflate builds R.layout.dralerex_dialog_select_bgm,
 * and bind uses the LinearLayout root as both rootView and the layout field, then finds four
 * required TextViews: three numbered sections and an exit entry. Only those four children are
 * looked up by id. The first one missing stops bind with a NullPointerException naming its id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Обёртка ViewBinding для {@code dralerex_dialog_select_bgm.xml}.
 */
public final class Ropev2DialogSelectBgmBinding implements ViewBinding {
    /**
     * Same instance as ropev2DialogSelectBgmLayout. Both fields are filled from the one root view
     * in bind.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout ropev2DialogSelectBgmLayout;
    @NonNull public final TextView ropev2DialogSelectBgmSection1;
    @NonNull public final TextView ropev2DialogSelectBgmSection2;
    @NonNull public final TextView ropev2DialogSelectBgmSection3;
    @NonNull public final TextView ropev2DialogSelectBgmSectionExit;

    /**
     * The first two parameters receive the same LinearLayout, and the four TextViews must follow
     * in section 1, 2, 3, exit order to land in the matching fields.
     */
    private Ropev2DialogSelectBgmBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ropev2DialogSelectBgmLayout,
            @NonNull TextView ropev2DialogSelectBgmSection1,
            @NonNull TextView ropev2DialogSelectBgmSection2,
            @NonNull TextView ropev2DialogSelectBgmSection3,
            @NonNull TextView ropev2DialogSelectBgmSectionExit) {
        this.rootView = rootView;
        this.ropev2DialogSelectBgmLayout = ropev2DialogSelectBgmLayout;
        this.ropev2DialogSelectBgmSection1 = ropev2DialogSelectBgmSection1;
        this.ropev2DialogSelectBgmSection2 = ropev2DialogSelectBgmSection2;
        this.ropev2DialogSelectBgmSection3 = ropev2DialogSelectBgmSection3;
        this.ropev2DialogSelectBgmSectionExit = ropev2DialogSelectBgmSectionExit;
    }

    @Override @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static Ropev2DialogSelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ropev2DialogSelectBgmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so LayoutInflater returns the inflated root, which bind
        // then casts.
        View root = inflater.inflate(R.layout.dralerex_dialog_select_bgm, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static Ropev2DialogSelectBgmBinding bind(@NonNull View rootView) {
        // The root view itself serves as dralerex_dialog_select_bgm_layout.
        LinearLayout ropev2DialogSelectBgmLayout = (LinearLayout) rootView;
        // The cast above runs before any lookup. A root that is not a LinearLayout throws
        // ClassCastException before any missing-id check. dralerex_dialog_select_bgm_layout is never
        // looked up by id.
        int id;
        // Lookups run in section 1, 2, 3, exit order, and id is reassigned before each one. For
        // example, with sections 1 and 2 present and section 3 absent, the block breaks after the
        // third lookup and the exception names dralerex_dialog_select_bgm_section_3.
        missingId: {
            id = R.id.dralerex_dialog_select_bgm_section_1;
            TextView ropev2DialogSelectBgmSection1 = rootView.findViewById(id);
            if (ropev2DialogSelectBgmSection1 == null) break missingId;

            id = R.id.dralerex_dialog_select_bgm_section_2;
            TextView ropev2DialogSelectBgmSection2 = rootView.findViewById(id);
            if (ropev2DialogSelectBgmSection2 == null) break missingId;

            id = R.id.dralerex_dialog_select_bgm_section_3;
            TextView ropev2DialogSelectBgmSection3 = rootView.findViewById(id);
            if (ropev2DialogSelectBgmSection3 == null) break missingId;

            id = R.id.dralerex_dialog_select_bgm_section_exit;
            TextView ropev2DialogSelectBgmSectionExit = rootView.findViewById(id);
            if (ropev2DialogSelectBgmSectionExit == null) break missingId;

            // The root is passed twice, so getRoot and ropev2DialogSelectBgmLayout return the same
            // view.
            return new Ropev2DialogSelectBgmBinding(ropev2DialogSelectBgmLayout, ropev2DialogSelectBgmLayout,
                    ropev2DialogSelectBgmSection1, ropev2DialogSelectBgmSection2,
                    ropev2DialogSelectBgmSection3, ropev2DialogSelectBgmSectionExit);
        }
        // Reached only through a break; id still holds the resource id of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
