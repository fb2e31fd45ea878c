/*
 * Binds a layout holding four text views, tvTitle, tvDesc, tvCancel and tvGo, under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves the four
 * views and either returns a filled binding or throws, naming the first ID it could not find.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class PremissLoactionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that have already been checked for null; bind is its only caller.
     */
    private PremissLoactionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvGo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvGo = tvGo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremissLoactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremissLoactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.premiss_loaction_fragment, parent, false);
        if (attachToParent) {
            // Done after inflation so that bind always receives the inflated layout root, whether
            // or not it ends up in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremissLoactionFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order tv_cancel, tv_desc, tv_go, tv_title. When several views are
        // absent, the exception reports the earliest of these: for example, tv_desc when both it
        // and tv_title are missing.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PremissLoactionFragmentBinding((ConstraintLayout) rootView, tvCancel, tvDesc,
                    tvGo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch binding failures must catch that
        // type rather than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
