/*
 * Binds the testlayout layout, collecting two AvatarView instances, a PartAlphaView and a
 * RelativeLayout from under a ConstraintLayout root. The inflate overloads create the hierarchy
 * and pass its root to bind. Bind looks up the four ids in order and throws a NullPointerException
 * naming the first missing one; if all four are found, it builds the holder, whose fields are
 * final.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.change.fragment.PartAlphaView;
import com.fenvatia.scale.ui.view.AvatarView;

/**
 * Only bind creates instances, so all four view fields are set once an object exists.
 */
public final class TestlayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * avatarView and idUserImgIv share the AvatarView type, so only their ids tell them apart;
     * exchanging the ids in the layout would still compile and run, with the two fields swapped.
     */
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final AvatarView idUserImgIv;
    @NonNull
    public final PartAlphaView maskView;
    @NonNull
    public final RelativeLayout top;

    private TestlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
            @NonNull AvatarView idUserImgIv, @NonNull PartAlphaView maskView, @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.idUserImgIv = idUserImgIv;
        this.maskView = maskView;
        this.top = top;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than the parent;
        // a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.testlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with avatar_view present but id_user_img_iv absent, the block breaks after the
     * second lookup, id still holds R.id.id_user_img_iv, and that resource name goes into the
     * message.
     */
    @NonNull
    public static TestlayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_view;
            AvatarView avatarView = rootView.findViewById(R.id.avatar_view);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.id_user_img_iv;
            AvatarView idUserImgIv = rootView.findViewById(R.id.id_user_img_iv);
            if (idUserImgIv == null) {
                break missingId;
            }

            id = R.id.maskView;
            PartAlphaView maskView = rootView.findViewById(R.id.maskView);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = rootView.findViewById(R.id.top);
            if (top == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // lookups have passed.
            return new TestlayoutBinding((ConstraintLayout) rootView, avatarView, idUserImgIv,
                    maskView, top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
