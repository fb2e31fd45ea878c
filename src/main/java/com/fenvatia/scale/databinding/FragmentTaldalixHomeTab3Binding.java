/*
 * Turns the tab3 layout into a set of typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each of the twelve child views by ID and passes them, with the
 * root, to the private constructor. Only bind calls that constructor, so a caller either gets
 * every reference filled or an exception naming the first view that could not be found. Each
 * instance holds references into the one tree it was bound to.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.scale.ui.view.GradientColorTextView;

/**
 * Holds typed references to the views of fragment_taldalix_home_tab3. Every field is non-null
 * because bind refuses to build an instance if any of these views is absent.
 */
public final class FragmentTaldalixHomeTab3Binding implements ViewBinding {
    /**
     * Kept private so callers reach it through getRoot, which returns it already typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flStart;

    @NonNull
    public final ImageView ivCountdownGo;

    @NonNull
    public final ImageView ivTipAnim;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final LinearLayout llNowTime;

    @NonNull
    public final LinearLayout llNumber;

    @NonNull
    public final TaldalixPowerTextView powerText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final GradientColorTextView tvCountdown;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvNowTime;

    @NonNull
    public final TextView tvNumber;

    /**
     * Only bind calls this, after checking each argument for null, so the NonNull markers hold for
     * every instance.
     */
    private FragmentTaldalixHomeTab3Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flStart, @NonNull ImageView ivCountdownGo,
            @NonNull ImageView ivTipAnim, @NonNull LinearLayout llGroup,
            @NonNull LinearLayout llNowTime, @NonNull LinearLayout llNumber,
            @NonNull TaldalixPowerTextView powerText, @NonNull ProgressBar progressBar,
            @NonNull GradientColorTextView tvCountdown, @NonNull TextView tvGroup,
            @NonNull TextView tvNowTime, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.flStart = flStart;
        this.ivCountdownGo = ivCountdownGo;
        this.ivTipAnim = ivTipAnim;
        this.llGroup = llGroup;
        this.llNowTime = llNowTime;
        this.llNumber = llNumber;
        this.powerText = powerText;
        this.progressBar = progressBar;
        this.tvCountdown = tvCountdown;
        this.tvGroup = tvGroup;
        this.tvNowTime = tvNowTime;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaldalixHomeTab3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root gets no layout parameters from a container and is
        // not attached anywhere, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaldalixHomeTab3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root, while false stops
        // it attaching and makes inflate return the layout's own root rather than parent, which is
        // what bind needs. parent must be non-null when attachToParent is true, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.fragment_taldalix_home_tab3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaldalixHomeTab3Binding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when a check breaks out of the block it names
        // the missing view.
        int id;
        // The lookups run in the listed order, and the first null jumps past the return to the
        // error path. For example, if fl_start and iv_countdown_go exist but iv_tip_anim does not,
        // id is R.id.iv_tip_anim at the break. A view of the wrong type makes its cast throw
        // ClassCastException instead.
        missingId: {
            id = R.id.fl_start;
            FrameLayout flStart = (FrameLayout) rootView.findViewById(id);
            if (flStart == null) {
                break missingId;
            }

            id = R.id.iv_countdown_go;
            ImageView ivCountdownGo = (ImageView) rootView.findViewById(id);
            if (ivCountdownGo == null) {
                break missingId;
            }

            id = R.id.iv_tip_anim;
            ImageView ivTipAnim = (ImageView) rootView.findViewById(id);
            if (ivTipAnim == null) {
                break missingId;
            }

            id = R.id.ll_group;
            LinearLayout llGroup = (LinearLayout) rootView.findViewById(id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.ll_now_time;
            LinearLayout llNowTime = (LinearLayout) rootView.findViewById(id);
            if (llNowTime == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = (LinearLayout) rootView.findViewById(id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.power_text;
            TaldalixPowerTextView powerText = (TaldalixPowerTextView) rootView.findViewById(id);
            if (powerText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            GradientColorTextView tvCountdown = (GradientColorTextView) rootView.findViewById(id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = (TextView) rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_now_time;
            TextView tvNowTime = (TextView) rootView.findViewById(id);
            if (tvNowTime == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a FrameLayout.
            return new FragmentTaldalixHomeTab3Binding((FrameLayout) rootView, flStart,
                    ivCountdownGo, ivTipAnim, llGroup, llNowTime, llNumber, powerText,
                    progressBar, tvCountdown, tvGroup, tvNowTime, tvNumber);
        }
        // getResourceName gives the full package:type/entry name, so the message reads like
        // Missing required view with ID: com.fenvatia.scale:id/iv_tip_anim.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
