/*
 * Binds the popu_bbs_knowledge_more_item layout, whose root is a CustomBlockLayout holding one
 * TextView. inflate inflates the layout and passes the root to bind. bind uses the root as
 * colorView and finds only tv_type by id, so tv_type is the only view that can be reported as
 * absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class PopuBbsKnowledgeMoreItemBinding implements ViewBinding {
    @NonNull
    private final CustomBlockLayout rootView;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final CustomBlockLayout colorView;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so instances come only from bind once tv_type has been found.
     */
    private PopuBbsKnowledgeMoreItemBinding(@NonNull CustomBlockLayout rootView,
            @NonNull CustomBlockLayout colorView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public CustomBlockLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuBbsKnowledgeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, which the caller must add itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBbsKnowledgeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value while a non-null parent
        // supplies its layout parameters. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.popu_bbs_knowledge_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBbsKnowledgeMoreItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root, with no lookup and no break. A root of another class fails this
            // cast with a ClassCastException.
            CustomBlockLayout colorView = (CustomBlockLayout) rootView;

            id = R.id.tv_type;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // rootView and colorView receive the same CustomBlockLayout.
            return new PopuBbsKnowledgeMoreItemBinding((CustomBlockLayout) rootView, colorView,
                    tvType);
        }
        // id can only hold R.id.tv_type here, because that is the single lookup that breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
