/*
 * Holds references to the views of the dialog_health_deit_add_package layout. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind casts the root to
 * FrameLayout, then looks up ten children in a fixed order; it stops at the first missing one and
 * throws with that view's resource name. The root is stored twice, as rootView and as content, so
 * both fields point at the same FrameLayout. The fields are final and are set once in the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogHealthDeitAddPackageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root view for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final EditText edInputName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvComponentsCarbohydrate;

    @NonNull
    public final TextView tvComponentsFat;

    @NonNull
    public final TextView tvComponentsProtein;

    @NonNull
    public final TextView tvComponentsTotle;

    @NonNull
    public final TextView tvInputNum;

    /**
     * Only bind calls this, and only after every lookup has succeeded. That is what lets every
     * field be marked NonNull.
     */
    private DialogHealthDeitAddPackageBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = frameLayout;
        this.content = frameLayout2;
        this.edInputName = editText;
        this.ivClose = imageView;
        this.llClose = linearLayout;
        this.recycle = recyclerView;
        this.tvAdd = textView;
        this.tvComponentsCarbohydrate = textView2;
        this.tvComponentsFat = textView3;
        this.tvComponentsProtein = textView4;
        this.tvComponentsTotle = textView5;
        this.tvInputNum = textView6;
    }

    @NonNull
    public static DialogHealthDeitAddPackageBinding bind(@NonNull View view) {
        // This cast runs before any lookup. If the root of the passed view is not a FrameLayout,
        // bind fails with ClassCastException rather than the missing-view exception.
        FrameLayout frameLayout = (FrameLayout) view;
        // id is reassigned before each lookup, so at the throw it still names the view that
        // failed. For example, if recycle is absent, the first three lookups succeed and the
        // message names recycle.
        int id = R.id.ed_input_name;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.ll_close;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    // findViewById searches the root and all of its descendants. Each cast assumes
                    // the layout gives that id the matching widget type; a view of another type
                    // fails with ClassCastException rather than being reported as missing.
                    id = R.id.recycle;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.tv_add;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.tv_components_carbohydrate;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.tv_components_fat;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R.id.tv_components_protein;
                                    TextView textView4 = (TextView) view.findViewById(id);
                                    if (textView4 != null) {
                                        id = R.id.tv_components_totle;
                                        TextView textView5 = (TextView) view.findViewById(id);
                                        if (textView5 != null) {
                                            id = R.id.tv_input_num;
                                            TextView textView6 = (TextView) view.findViewById(id);
                                            if (textView6 != null) {
                                                return new DialogHealthDeitAddPackageBinding((FrameLayout) view, frameLayout, editText, imageView, linearLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its readable resource name, so the
        // message shows which layout entry is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHealthDeitAddPackageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthDeitAddPackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so the parent only shapes the
        // layout params. Attaching happens in the next step, which requires a non-null viewGroup
        // whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_deit_add_package, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
