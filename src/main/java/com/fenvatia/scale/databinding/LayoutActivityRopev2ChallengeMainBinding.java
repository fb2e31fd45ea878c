/*
 * Binds the layout_activity_dralerex_challenge_main resource to typed fields under a
 * ConstraintLayout root: custom challenge section views, a NestedScrollView and a title view.
 * Callers go through inflate, which inflates the layout, optionally attaches it and passes the
 * root on to bind. bind searches for each of the seven IDs and calls the private constructor only
 * if all are found. Instances are immutable and always hold a reference in every field.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainDataView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainHotView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainLevelView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainMedalView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainMineView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainTitleView;

public final class LayoutActivityRopev2ChallengeMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RopeV2ChallengeMainDataView dataLayout;

    @NonNull
    public final RopeV2ChallengeMainHotView hotLayout;

    @NonNull
    public final RopeV2ChallengeMainLevelView levelLayout;

    @NonNull
    public final RopeV2ChallengeMainMedalView medalLayout;

    @NonNull
    public final RopeV2ChallengeMainMineView mineLayout;

    /**
     * bind finds each section wherever it sits under the root, because findViewById searches the
     * whole subtree. Whether the sections are nested inside scrollView therefore does not change
     * this class.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RopeV2ChallengeMainTitleView titleLayout;

    /**
     * Called only from bind, after every view has been found.
     */
    private LayoutActivityRopev2ChallengeMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull RopeV2ChallengeMainDataView dataLayout, @NonNull RopeV2ChallengeMainHotView hotLayout,
            @NonNull RopeV2ChallengeMainLevelView levelLayout, @NonNull RopeV2ChallengeMainMedalView medalLayout,
            @NonNull RopeV2ChallengeMainMineView mineLayout, @NonNull NestedScrollView scrollView,
            @NonNull RopeV2ChallengeMainTitleView titleLayout) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.hotLayout = hotLayout;
        this.levelLayout = levelLayout;
        this.medalLayout = medalLayout;
        this.mineLayout = mineLayout;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the call returns the layout
        // root that bind expects; the parent only shapes layout params.
        View root = inflater.inflate(R.layout.layout_activity_dralerex_challenge_main, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityRopev2ChallengeMainBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // id tracks the lookup in progress, and a break leaves it on the missing view's ID. If
        // hotLayout and titleLayout were both absent, the message would name hotLayout.
        missingId: {
            id = R.id.dataLayout;
            RopeV2ChallengeMainDataView dataLayout = rootView.findViewById(id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.hotLayout;
            RopeV2ChallengeMainHotView hotLayout = rootView.findViewById(id);
            if (hotLayout == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            RopeV2ChallengeMainLevelView levelLayout = rootView.findViewById(id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.medalLayout;
            RopeV2ChallengeMainMedalView medalLayout = rootView.findViewById(id);
            if (medalLayout == null) {
                break missingId;
            }

            id = R.id.mineLayout;
            RopeV2ChallengeMainMineView mineLayout = rootView.findViewById(id);
            if (mineLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RopeV2ChallengeMainTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after all seven views were found.
            return new LayoutActivityRopev2ChallengeMainBinding((ConstraintLayout) rootView, dataLayout, hotLayout,
                    levelLayout, medalLayout, mineLayout, scrollView, titleLayout);
        }
        // Only the break path gets here; the resource name of id is used so the message shows a
        // readable ID instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
