/*
 * Binds the dialog_health_deit_package_detail layout to typed fields. inflate produces the view
 * tree and passes its root to bind. bind casts the root to FrameLayout, then resolves nine
 * children in a fixed order, from iv_close to tv_package_name. The first null lookup ends the
 * search with a NullPointerException naming that id; otherwise the private constructor stores
 * every reference in a final field. content and rootView receive the same root object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogHealthDeitPackageDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root itself: bind passes the one cast FrameLayout as both rootView and
     * content.
     */
    @NonNull
    public final FrameLayout content;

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
    public final TextView tvPackageName;

    /**
     * Reachable only from bind after all nine lookups returned non-null views, which keeps the
     * NonNull annotations true.
     */
    private DialogHealthDeitPackageDetailBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = frameLayout;
        this.content = frameLayout2;
        this.ivClose = imageView;
        this.llClose = linearLayout;
        this.recycle = recyclerView;
        this.tvAdd = textView;
        this.tvComponentsCarbohydrate = textView2;
        this.tvComponentsFat = textView3;
        this.tvComponentsProtein = textView4;
        this.tvComponentsTotle = textView5;
        this.tvPackageName = textView6;
    }

    @NonNull
    public static DialogHealthDeitPackageDetailBinding bind(@NonNull View view) {
        // Cast first, so a root of any other type fails with ClassCastException before any child
        // is searched for.
        FrameLayout frameLayout = (FrameLayout) view;
        // id tracks the current lookup. If tv_add is absent, for example, the first three lookups
        // pass and id holds R.id.tv_add when the throw runs.
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.ll_close;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.recycle;
                // findViewById walks the root and its descendants. The cast to RecyclerView
                // assumes the view with this id is one, so a different widget type fails with
                // ClassCastException.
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
                                        id = R.id.tv_package_name;
                                        TextView textView6 = (TextView) view.findViewById(id);
                                        if (textView6 != null) {
                                            return new DialogHealthDeitPackageDetailBinding((FrameLayout) view, frameLayout, imageView, linearLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names only the first missing view in lookup order; views later in the order
        // are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHealthDeitPackageDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no container layout params and stays detached until
        // the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthDeitPackageDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null viewGroup supply layout params without
        // adding the view. The manual addView that follows throws on a null viewGroup, so
        // attachToParent true needs a parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_deit_package_detail, viewGroup, false);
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
