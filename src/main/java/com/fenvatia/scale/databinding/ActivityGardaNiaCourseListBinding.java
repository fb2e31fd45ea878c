/*
 * Exposes the views of the activity_fascia_gun_course_list layout, a ConstraintLayout root with a
 * title view, a RecyclerView and a TextView, as final fields. Field names use gardaNia while the
 * ids use fascia_gun, so rvGardaNiaCourseList maps to rv_fascia_gun_course_list. The inflate
 * overloads build the tree without attaching, add it to a parent only on request, and pass it to
 * bind, which looks up the three ids in order and throws on the first one it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityGardaNiaCourseListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under fascia_gun_course_list_title, the same id the bind-confirm binding uses for its
     * title; each binding searches only the tree passed to its own bind.
     */
    @NonNull
    public final CustomTitleView gardaNiaCourseListTitle;

    @NonNull
    public final RecyclerView rvGardaNiaCourseList;

    @NonNull
    public final TextView tvGardaNiaCourseListTitle;

    private ActivityGardaNiaCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTitleView gardaNiaCourseListTitle, @NonNull RecyclerView rvGardaNiaCourseList, @NonNull TextView tvGardaNiaCourseListTitle) {
        this.rootView = rootView;
        this.gardaNiaCourseListTitle = gardaNiaCourseListTitle;
        this.rvGardaNiaCourseList = rvGardaNiaCourseList;
        this.tvGardaNiaCourseListTitle = tvGardaNiaCourseListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardaNiaCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means the parent only shapes LayoutParams; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_fascia_gun_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGardaNiaCourseListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.fascia_gun_course_list_title;
            CustomTitleView gardaNiaCourseListTitle = rootView.findViewById(id);
            if (gardaNiaCourseListTitle == null) {
                break missingId;
            }

            id = R.id.rv_fascia_gun_course_list;
            RecyclerView rvGardaNiaCourseList = rootView.findViewById(id);
            if (rvGardaNiaCourseList == null) {
                break missingId;
            }

            id = R.id.tv_fascia_gun_course_list_title;
            TextView tvGardaNiaCourseListTitle = rootView.findViewById(id);
            if (tvGardaNiaCourseListTitle == null) {
                break missingId;
            }

            return new ActivityGardaNiaCourseListBinding((ConstraintLayout) rootView,
                    gardaNiaCourseListTitle, rvGardaNiaCourseList, tvGardaNiaCourseListTitle);
        }
        // After a break, id is the missing one, e.g. tv_fascia_gun_course_list_title when the
        // title view and list exist but the text view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
