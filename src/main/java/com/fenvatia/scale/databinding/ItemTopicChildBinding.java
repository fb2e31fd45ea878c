/*
 * Binds the item_topic_child layout: a ConstraintLayout root with seven children, including a
 * Space, a LinearLayout, two ImageDraweeViews, an ImageView and two TextViews. inflate creates the
 * view and optionally attaches it, then passes it to bind. bind resolves the children in
 * declaration order, stops at the first missing id and throws with its name. Only a complete set
 * of lookups reaches the private constructor.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemTopicChildBinding implements ViewBinding {

    @NonNull
    public final Space barrierEnd;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ImageDraweeView topicImg;

    @NonNull
    public final TextView topicMemoTv;

    @NonNull
    public final ImageView topicStart;

    @NonNull
    public final ImageDraweeView topicTagImg;

    @NonNull
    public final TextView topicTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemTopicChildBinding(@NonNull ConstraintLayout rootView, @NonNull Space barrierEnd, @NonNull LinearLayout titleLayout, @NonNull ImageDraweeView topicImg, @NonNull TextView topicMemoTv, @NonNull ImageView topicStart, @NonNull ImageDraweeView topicTagImg, @NonNull TextView topicTitle) {
        this.rootView = rootView;
        this.barrierEnd = barrierEnd;
        this.titleLayout = titleLayout;
        this.topicImg = topicImg;
        this.topicMemoTv = topicMemoTv;
        this.topicStart = topicStart;
        this.topicTagImg = topicTagImg;
        this.topicTitle = topicTitle;
    }

    @NonNull
    public static ItemTopicChildBinding bind(@NonNull View rootView) {
        // i is overwritten before each lookup, so it holds the id that failed. If barrier_end,
        // titleLayout and topicImg resolve but topicMemoTv does not, i equals R.id.topicMemoTv at
        // the throw.
        int i = R.id.barrier_end;
        Space barrierEnd = (Space) rootView.findViewById(i);
        if (barrierEnd != null) {
            i = R.id.titleLayout;
            LinearLayout titleLayout = (LinearLayout) rootView.findViewById(i);
            if (titleLayout != null) {
                i = R.id.topicImg;
                // topicImg and topicTagImg are both cast to ImageDraweeView, so a view of another
                // type with either id throws ClassCastException.
                ImageDraweeView topicImg = (ImageDraweeView) rootView.findViewById(i);
                if (topicImg != null) {
                    i = R.id.topicMemoTv;
                    TextView topicMemoTv = (TextView) rootView.findViewById(i);
                    if (topicMemoTv != null) {
                        i = R.id.topicStart;
                        ImageView topicStart = (ImageView) rootView.findViewById(i);
                        if (topicStart != null) {
                            i = R.id.topicTagImg;
                            ImageDraweeView topicTagImg = (ImageDraweeView) rootView.findViewById(i);
                            if (topicTagImg != null) {
                                i = R.id.topicTitle;
                                TextView topicTitle = (TextView) rootView.findViewById(i);
                                if (topicTitle != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed. All seven children are non-null at this point.
                                    return new ItemTopicChildBinding((ConstraintLayout) rootView, barrierEnd, titleLayout, topicImg, topicMemoTv, topicStart, topicTagImg, topicTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Translates the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning the parent, and the manual addView below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
