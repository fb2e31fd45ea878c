/*
 * Gives callers typed access to the nine children of layout_dralerex_main_total_data instead of
 * repeated findViewById calls. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds an instance only when all of them are
 * present; otherwise it throws, naming the first id it could not find. getRoot returns the same
 * root that bind received, and an instance holds no other state.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Holds typed references to the children of layout_dralerex_main_total_data. The constructor is
 * private, so instances come only from bind or inflate, and then every field is non-null.
 */
public final class LayoutRopev2MainTotalDataBinding implements ViewBinding {

    /**
     * Holds the exact view passed to bind, cast to LinearLayout. It stays private and is exposed
     * only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageDraweeView bigProductImg;

    @NonNull
    public final TextView continueDayTv;

    @NonNull
    public final LinearLayout continueLayout;

    @NonNull
    public final TextView moreBtn;

    @NonNull
    public final TextView todayTotalCountTv;

    @NonNull
    public final LinearLayout totalCountLayout;

    @NonNull
    public final TextView totalCountTv;

    @NonNull
    public final LinearLayout totalDayLayout;

    @NonNull
    public final TextView totalDayTv;

    private LayoutRopev2MainTotalDataBinding(@NonNull LinearLayout rootView, @NonNull ImageDraweeView bigProductImg,
                                             @NonNull TextView continueDayTv, @NonNull LinearLayout continueLayout, @NonNull TextView moreBtn,
                                             @NonNull TextView todayTotalCountTv, @NonNull LinearLayout totalCountLayout, @NonNull TextView totalCountTv,
                                             @NonNull LinearLayout totalDayLayout, @NonNull TextView totalDayTv) {
        this.rootView = rootView;
        this.bigProductImg = bigProductImg;
        this.continueDayTv = continueDayTv;
        this.continueLayout = continueLayout;
        this.moreBtn = moreBtn;
        this.todayTotalCountTv = todayTotalCountTv;
        this.totalCountLayout = totalCountLayout;
        this.totalCountTv = totalCountTv;
        this.totalDayLayout = totalDayLayout;
        this.totalDayTv = totalDayTv;
    }

    /**
     * findViewById searches the given view and all its descendants, so a child may sit at any
     * depth. The root itself must be a LinearLayout, or the cast in the return throws
     * ClassCastException even when every child is found.
     */
    @NonNull
    public static LayoutRopev2MainTotalDataBinding bind(@NonNull View view) {
        // id always holds the lookup in progress and is read only by the exception below. For
        // example, if bigProductImg and continueDayTv are found but continueLayout is not, control
        // falls out of the nested checks with id equal to R.id.continueLayout.
        int id = R.id.bigProductImg;
        ImageDraweeView bigProductImg = (ImageDraweeView) view.findViewById(R.id.bigProductImg);
        if (bigProductImg != null) {
            id = R.id.continueDayTv;
            TextView continueDayTv = (TextView) view.findViewById(R.id.continueDayTv);
            if (continueDayTv != null) {
                id = R.id.continueLayout;
                LinearLayout continueLayout = (LinearLayout) view.findViewById(R.id.continueLayout);
                if (continueLayout != null) {
                    id = R.id.moreBtn;
                    TextView moreBtn = (TextView) view.findViewById(R.id.moreBtn);
                    if (moreBtn != null) {
                        id = R.id.todayTotalCountTv;
                        TextView todayTotalCountTv = (TextView) view.findViewById(R.id.todayTotalCountTv);
                        if (todayTotalCountTv != null) {
                            id = R.id.totalCountLayout;
                            LinearLayout totalCountLayout = (LinearLayout) view.findViewById(R.id.totalCountLayout);
                            if (totalCountLayout != null) {
                                id = R.id.totalCountTv;
                                TextView totalCountTv = (TextView) view.findViewById(R.id.totalCountTv);
                                if (totalCountTv != null) {
                                    id = R.id.totalDayLayout;
                                    LinearLayout totalDayLayout = (LinearLayout) view.findViewById(R.id.totalDayLayout);
                                    if (totalDayLayout != null) {
                                        id = R.id.totalDayTv;
                                        TextView totalDayTv = (TextView) view.findViewById(R.id.totalDayTv);
                                        if (totalDayTv != null) {
                                            return new LayoutRopev2MainTotalDataBinding((LinearLayout) view, bigProductImg, continueDayTv,
                                                    continueLayout, moreBtn, todayTotalCountTv, totalCountLayout, totalCountTv, totalDayLayout,
                                                    totalDayTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returned null. getResourceName turns the int id
        // into its full resource name, so the message names the missing view instead of a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static LayoutRopev2MainTotalDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent means the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When parent is non-null, it still supplies layout params even though the inflater is told
     * not to attach. With attach set to false, the inflater returns the layout root rather than
     * parent, and bind needs that root. Passing true requires a non-null parent, because addView
     * is then called on it.
     */
    @NonNull
    public static LayoutRopev2MainTotalDataBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_dralerex_main_total_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
