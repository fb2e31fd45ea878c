/*
 * Binds the offline-records screen, whose LinearLayout root holds a title, a RecyclerView list, an
 * empty-state view and the controls for uploading, deleting and showing how many entries are
 * chosen. inflate builds the layout and passes it to bind. bind runs nine findViewById calls in a
 * fixed order, each nested inside the success of the one before. The result is either a binding
 * whose public fields need no null checks or a NullPointerException that names the first child the
 * layout lacks.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * View references for dralerex_offline_layout. Nine children are required: the upload and delete
 * controls, the selection count, the list, the empty-state view and the title.
 */
public final class Ropev2OfflineLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same LinearLayout that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allUploadBtn;

    @NonNull
    public final RelativeLayout allUploadLayout;

    @NonNull
    public final RelativeLayout choiceActionLayout;

    @NonNull
    public final TextView choiceNumTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final CustomListNoDataLayout noDataLayout;

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final RecyclerView uploadRcy;

    @NonNull
    public final TextView uploadTv;

    /**
     * Private, so every instance comes from bind with all ten references already checked.
     */
    private Ropev2OfflineLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allUploadBtn, @NonNull RelativeLayout allUploadLayout, @NonNull RelativeLayout choiceActionLayout, @NonNull TextView choiceNumTv, @NonNull TextView deleteTv, @NonNull CustomListNoDataLayout noDataLayout, @NonNull CustomTitleView titleLayout, @NonNull RecyclerView uploadRcy, @NonNull TextView uploadTv) {
        this.rootView = rootView;
        this.allUploadBtn = allUploadBtn;
        this.allUploadLayout = allUploadLayout;
        this.choiceActionLayout = choiceActionLayout;
        this.choiceNumTv = choiceNumTv;
        this.deleteTv = deleteTv;
        this.noDataLayout = noDataLayout;
        this.titleLayout = titleLayout;
        this.uploadRcy = uploadRcy;
        this.uploadTv = uploadTv;
    }

    @NonNull
    public static Ropev2OfflineLayoutBinding bind(@NonNull View view) {
        // The order of these lookups decides which id is reported when several views are missing:
        // only the first absent one in this order, since the nesting stops at the first null. For
        // instance, a layout lacking both delete_tv and upload_rcy reports delete_tv.
        int i = R.id.all_upload_btn;
        TextView allUploadBtn = view.findViewById(R.id.all_upload_btn);
        if (allUploadBtn != null) {
            i = R.id.all_upload_layout;
            RelativeLayout allUploadLayout = view.findViewById(R.id.all_upload_layout);
            if (allUploadLayout != null) {
                i = R.id.choice_action_layout;
                RelativeLayout choiceActionLayout = view.findViewById(R.id.choice_action_layout);
                if (choiceActionLayout != null) {
                    i = R.id.choice_num_tv;
                    TextView choiceNumTv = view.findViewById(R.id.choice_num_tv);
                    if (choiceNumTv != null) {
                        i = R.id.delete_tv;
                        TextView deleteTv = view.findViewById(R.id.delete_tv);
                        if (deleteTv != null) {
                            i = R.id.noDataLayout;
                            CustomListNoDataLayout noDataLayout = view.findViewById(R.id.noDataLayout);
                            if (noDataLayout != null) {
                                i = R.id.title_layout;
                                CustomTitleView titleLayout = view.findViewById(R.id.title_layout);
                                if (titleLayout != null) {
                                    i = R.id.upload_rcy;
                                    RecyclerView uploadRcy = view.findViewById(R.id.upload_rcy);
                                    if (uploadRcy != null) {
                                        i = R.id.upload_tv;
                                        TextView uploadTv = view.findViewById(R.id.upload_tv);
                                        if (uploadTv != null) {
                                            // The root is cast to LinearLayout; a layout with
                                            // another root type throws ClassCastException here
                                            // even when all nine children exist.
                                            return new Ropev2OfflineLayoutBinding((LinearLayout) view, allUploadBtn, allUploadLayout, choiceActionLayout, choiceNumTv, deleteTv, noDataLayout, titleLayout, uploadRcy, uploadTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id set just before the failed lookup, so the resource name in the message
        // matches the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Ropev2OfflineLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and z false, so the screen is created detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Ropev2OfflineLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the inflated root, rather than the parent, as the value bound
        // below; the parent only contributes layout params.
        View view = layoutInflater.inflate(R.layout.dralerex_offline_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
