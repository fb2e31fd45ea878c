/*
 * Wraps the fragment_dralerex_main layout in a typed holder. Either inflate overload creates the
 * view tree without attaching it and hands it to bind, or a caller passes bind a view it already
 * has. bind checks the required children in a fixed order and stops at the first one that is
 * absent. The root view is cast to RelativeLayout and returned by getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Holds the five text views of fragment_dralerex_main, found once in bind so callers skip repeated
 * findViewById calls. Every field is non-null once construction succeeds.
 */
public final class FragmentRopev2MainBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ropev2MainMaincardCount;

    @NonNull
    public final TextView ropev2MainMaincardCountDescribe;

    @NonNull
    public final TextView ropev2MainMaincardDuration;

    @NonNull
    public final TextView ropev2MainMaincardHot;

    @NonNull
    public final TextView ropev2MainMaincardTrainsTimes;

    /**
     * Private, so bind is the only way to get an instance, and it passes only lookups it has
     * already checked for null.
     */
    private FragmentRopev2MainBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.ropev2MainMaincardCount = textView;
        this.ropev2MainMaincardCountDescribe = textView2;
        this.ropev2MainMaincardDuration = textView3;
        this.ropev2MainMaincardHot = textView4;
        this.ropev2MainMaincardTrainsTimes = textView5;
    }

    @NonNull
    public static FragmentRopev2MainBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the exception below names the first
        // missing view. For example, if count and count_describe are found but duration is absent,
        // the chain falls out with id still set to the duration ID.
        int id = R.id.dralerex_main_maincard_count;
        TextView textView = (TextView) view.findViewById(R.id.dralerex_main_maincard_count);
        if (textView != null) {
            id = R.id.dralerex_main_maincard_count_describe;
            TextView textView2 = (TextView) view.findViewById(R.id.dralerex_main_maincard_count_describe);
            if (textView2 != null) {
                id = R.id.dralerex_main_maincard_duration;
                TextView textView3 = (TextView) view.findViewById(R.id.dralerex_main_maincard_duration);
                if (textView3 != null) {
                    id = R.id.dralerex_main_maincard_hot;
                    TextView textView4 = (TextView) view.findViewById(R.id.dralerex_main_maincard_hot);
                    if (textView4 != null) {
                        id = R.id.dralerex_main_maincard_trains_times;
                        TextView textView5 = (TextView) view.findViewById(R.id.dralerex_main_maincard_trains_times);
                        if (textView5 != null) {
                            // The root is cast only after all five children are found. A layout
                            // whose top element is not a RelativeLayout fails here with
                            // ClassCastException, not with the missing-view exception.
                            return new FragmentRopev2MainBinding((RelativeLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the numeric
        // ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRopev2MainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, layout_ attributes on the root element have nothing to resolve against,
        // so the root gets no layout params from the XML.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRopev2MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself and bind
        // can cast it. Passing viewGroup still lets the root's layout params be built for that
        // parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_dralerex_main, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
