/*
 * Binds the layout R.layout.activity_rope_exercise_setting to typed fields, so callers reach its
 * views without their own findViewById calls. A caller either calls inflate, which builds the view
 * tree and passes it to bind, or calls bind on a tree it already inflated. bind looks up each
 * required child in a fixed order. It then either returns a binding whose root and seventeen child
 * fields are all non-null, or throws an exception naming the first id it could not find. The
 * object holds no other state, and its fields are never reassigned after construction.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopeExerciseSettingBinding implements ViewBinding {
    /**
     * The layout root itself, which getRoot exposes so the caller can place the whole tree; bind
     * casts it to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup in bind that
     * passed its null check, so none is null on a constructed binding.
     */
    @NonNull
    public final LinearLayout bgmChooseLayout;

    @NonNull
    public final TextView bgmTv;

    @NonNull
    public final LinearLayout bgmTypeLayout;

    @NonNull
    public final TextView bgmTypeTv;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final TextView rhythmBpmTv;

    @NonNull
    public final TextView rhythmMusicTv;

    @NonNull
    public final LinearLayout rhythmTypeLayout;

    @NonNull
    public final Switch rhythmTypeSwitch;

    /**
     * Filled from R.id.dralerex_preference_bpm_description, not from an id spelled like the field,
     * so a rename of either side must keep the lookup in bind in step.
     */
    @NonNull
    public final TextView ropev2PreferenceBpmDescription;

    @NonNull
    public final TextView tvCountDownNum;

    @NonNull
    public final LinearLayout voiceGapChooseLayout;

    @NonNull
    public final LinearLayout voiceGapCountModeLayout;

    @NonNull
    public final TextView voiceGapCountModeTv;

    @NonNull
    public final Switch voiceGapSwitch;

    @NonNull
    public final LinearLayout voiceGapTimeModeLayout;

    @NonNull
    public final TextView voiceGapTimeModeTv;

    /**
     * Private, so instances only come from bind, which has already checked every argument.
     */
    private ActivityRopeExerciseSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgmChooseLayout, @NonNull TextView bgmTv,
            @NonNull LinearLayout bgmTypeLayout, @NonNull TextView bgmTypeTv,
            @NonNull LinearLayout llCountDown, @NonNull TextView rhythmBpmTv,
            @NonNull TextView rhythmMusicTv, @NonNull LinearLayout rhythmTypeLayout,
            @NonNull Switch rhythmTypeSwitch, @NonNull TextView ropev2PreferenceBpmDescription,
            @NonNull TextView tvCountDownNum, @NonNull LinearLayout voiceGapChooseLayout,
            @NonNull LinearLayout voiceGapCountModeLayout, @NonNull TextView voiceGapCountModeTv,
            @NonNull Switch voiceGapSwitch, @NonNull LinearLayout voiceGapTimeModeLayout,
            @NonNull TextView voiceGapTimeModeTv) {
        this.rootView = rootView;
        this.bgmChooseLayout = bgmChooseLayout;
        this.bgmTv = bgmTv;
        this.bgmTypeLayout = bgmTypeLayout;
        this.bgmTypeTv = bgmTypeTv;
        this.llCountDown = llCountDown;
        this.rhythmBpmTv = rhythmBpmTv;
        this.rhythmMusicTv = rhythmMusicTv;
        this.rhythmTypeLayout = rhythmTypeLayout;
        this.rhythmTypeSwitch = rhythmTypeSwitch;
        this.ropev2PreferenceBpmDescription = ropev2PreferenceBpmDescription;
        this.tvCountDownNum = tvCountDownNum;
        this.voiceGapChooseLayout = voiceGapChooseLayout;
        this.voiceGapCountModeLayout = voiceGapCountModeLayout;
        this.voiceGapCountModeTv = voiceGapCountModeTv;
        this.voiceGapSwitch = voiceGapSwitch;
        this.voiceGapTimeModeLayout = voiceGapTimeModeLayout;
        this.voiceGapTimeModeTv = voiceGapTimeModeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, which leaves the root detached and without layout params from a
     * parent; the caller attaches it, for example by passing getRoot to a container.
     */
    @NonNull
    public static ActivityRopeExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater.inflate is always called with false: with true it returns the parent instead
     * of the layout root, and bind would then search and cast the wrong view. The parent is still
     * passed so the root gets layout params that suit it. When attachToParent is true the root is
     * added by hand afterwards, so parent must then be non-null or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityRopeExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rope_exercise_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so rootView can be any view whose
     * subtree holds all seventeen ids, as long as rootView itself is a LinearLayout for the final
     * cast.
     */
    @NonNull
    public static ActivityRopeExerciseSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that
        // failed. The order of steps decides which id is reported: with both bgmTv and
        // voiceGapSwitch absent, the bgmTv step breaks first and the message names bgmTv.
        missingId: {
            id = R.id.bgmChooseLayout;
            // The cast assumes the view under this id is a LinearLayout; a view of another class
            // throws ClassCastException here instead of taking the missing-view path.
            LinearLayout bgmChooseLayout = (LinearLayout) rootView.findViewById(id);
            if (bgmChooseLayout == null) {
                break missingId;
            }

            id = R.id.bgmTv;
            TextView bgmTv = (TextView) rootView.findViewById(id);
            if (bgmTv == null) {
                break missingId;
            }

            id = R.id.bgmTypeLayout;
            LinearLayout bgmTypeLayout = (LinearLayout) rootView.findViewById(id);
            if (bgmTypeLayout == null) {
                break missingId;
            }

            id = R.id.bgmTypeTv;
            TextView bgmTypeTv = (TextView) rootView.findViewById(id);
            if (bgmTypeTv == null) {
                break missingId;
            }

            id = R.id.ll_count_down;
            LinearLayout llCountDown = (LinearLayout) rootView.findViewById(id);
            if (llCountDown == null) {
                break missingId;
            }

            id = R.id.rhythmBpmTv;
            TextView rhythmBpmTv = (TextView) rootView.findViewById(id);
            if (rhythmBpmTv == null) {
                break missingId;
            }

            id = R.id.rhythmMusicTv;
            TextView rhythmMusicTv = (TextView) rootView.findViewById(id);
            if (rhythmMusicTv == null) {
                break missingId;
            }

            id = R.id.rhythmTypeLayout;
            LinearLayout rhythmTypeLayout = (LinearLayout) rootView.findViewById(id);
            if (rhythmTypeLayout == null) {
                break missingId;
            }

            id = R.id.rhythmTypeSwitch;
            Switch rhythmTypeSwitch = (Switch) rootView.findViewById(id);
            if (rhythmTypeSwitch == null) {
                break missingId;
            }

            id = R.id.dralerex_preference_bpm_description;
            TextView ropev2PreferenceBpmDescription = (TextView) rootView.findViewById(id);
            if (ropev2PreferenceBpmDescription == null) {
                break missingId;
            }

            id = R.id.tv_count_down_num;
            TextView tvCountDownNum = (TextView) rootView.findViewById(id);
            if (tvCountDownNum == null) {
                break missingId;
            }

            id = R.id.voiceGapChooseLayout;
            LinearLayout voiceGapChooseLayout = (LinearLayout) rootView.findViewById(id);
            if (voiceGapChooseLayout == null) {
                break missingId;
            }

            id = R.id.voiceGapCountModeLayout;
            LinearLayout voiceGapCountModeLayout = (LinearLayout) rootView.findViewById(id);
            if (voiceGapCountModeLayout == null) {
                break missingId;
            }

            id = R.id.voiceGapCountModeTv;
            TextView voiceGapCountModeTv = (TextView) rootView.findViewById(id);
            if (voiceGapCountModeTv == null) {
                break missingId;
            }

            id = R.id.voiceGapSwitch;
            Switch voiceGapSwitch = (Switch) rootView.findViewById(id);
            if (voiceGapSwitch == null) {
                break missingId;
            }

            id = R.id.voiceGapTimeModeLayout;
            LinearLayout voiceGapTimeModeLayout = (LinearLayout) rootView.findViewById(id);
            if (voiceGapTimeModeLayout == null) {
                break missingId;
            }

            id = R.id.voiceGapTimeModeTv;
            TextView voiceGapTimeModeTv = (TextView) rootView.findViewById(id);
            if (voiceGapTimeModeTv == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups found a view, so every constructor argument
            // is non-null.
            return new ActivityRopeExerciseSettingBinding((LinearLayout) rootView, bgmChooseLayout,
                    bgmTv, bgmTypeLayout, bgmTypeTv, llCountDown, rhythmBpmTv, rhythmMusicTv,
                    rhythmTypeLayout, rhythmTypeSwitch, ropev2PreferenceBpmDescription, tvCountDownNum,
                    voiceGapChooseLayout, voiceGapCountModeLayout, voiceGapCountModeTv, voiceGapSwitch,
                    voiceGapTimeModeLayout, voiceGapTimeModeTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, for example ending in id/bgmTv, so the message shows the layout
        // id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null or a partial binding; a layout that lacks any required id fails
        // here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
