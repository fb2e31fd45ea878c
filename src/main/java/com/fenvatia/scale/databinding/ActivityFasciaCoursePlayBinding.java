/*
 * Connects the activity_fascia_course_play layout, rooted in a FrameLayout, to three typed fields:
 * a course play control view, a plain View and a ProgressView. inflate creates the tree without
 * attaching it, adds it to the parent only when attachToParent is true, and passes the root to
 * bind. bind finds each child by id in declaration order and either returns a fully populated
 * binding or throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.view.FasciaCoursePlayControlView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class ActivityFasciaCoursePlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FasciaCoursePlayControlView fcCourseControlView;

    /**
     * Held as a plain View, so any view type under id_black_view satisfies bind.
     */
    @NonNull
    public final View idBlackView;

    @NonNull
    public final ProgressView idParagraphProgressView;

    private ActivityFasciaCoursePlayBinding(@NonNull FrameLayout rootView, @NonNull FasciaCoursePlayControlView fcCourseControlView, @NonNull View idBlackView, @NonNull ProgressView idParagraphProgressView) {
        this.rootView = rootView;
        this.fcCourseControlView = fcCourseControlView;
        this.idBlackView = idBlackView;
        this.idParagraphProgressView = idParagraphProgressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFasciaCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFasciaCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if given, only provides LayoutParams, and
        // a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_fascia_course_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFasciaCoursePlayBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.fc_course_control_view;
            FasciaCoursePlayControlView fcCourseControlView = rootView.findViewById(id);
            if (fcCourseControlView == null) {
                break missingId;
            }

            id = R.id.id_black_view;
            View idBlackView = rootView.findViewById(id);
            if (idBlackView == null) {
                break missingId;
            }

            id = R.id.id_paragraph_progress_view;
            ProgressView idParagraphProgressView = rootView.findViewById(id);
            if (idParagraphProgressView == null) {
                break missingId;
            }

            return new ActivityFasciaCoursePlayBinding((FrameLayout) rootView, fcCourseControlView,
                    idBlackView, idParagraphProgressView);
        }
        // Only reached by a break, so id is the first id whose lookup returned null, e.g.
        // id_black_view when the control view exists but it does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
