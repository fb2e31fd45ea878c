/*
 * Binds the views of the fragment_new_target_preview layout to typed public fields, so callers
 * reach each view without their own lookups. Both inflate methods inflate the layout and then call
 * bind, and callers who already hold an inflated tree call bind directly. bind searches for
 * twenty-one views in a fixed order, casts the root to NestedScrollView and passes everything to
 * the private constructor. If any view is absent, bind throws instead of returning a partly filled
 * object, so every field of a returned binding is non-null. Fields are final and set once, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPreviewCharView;
import com.fenvatia.scale.R;

/**
 * Implementing ViewBinding lets generic code reach this layout's root through getRoot without
 * knowing the concrete binding class.
 */
public final class FragmentNewTargetPreviewBinding implements ViewBinding {

    /**
     * The root is kept private and exposed only through getRoot. It is not looked up by id; bind
     * receives it and casts it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found under the id chartView. The other two bindings in this package use the same id name,
     * and each expects its own chart class there. findViewById's result is cast on assignment, so
     * a view of another class under this id fails with ClassCastException rather than returning
     * null.
     */
    @NonNull
    public final NewTargetPreviewCharView chartView;

    /**
     * Typed as TextView, so only TextView methods are available on it without a further cast.
     */
    @NonNull
    public final TextView etNewTargetDeclaration;

    @NonNull
    public final ImageView ivNewTargetDeclarationEdit;

    @NonNull
    public final ImageView ivTargetDeatil;

    @NonNull
    public final ImageView ivTypeDetail;

    @NonNull
    public final LinearLayout layoutSubWeek;

    @NonNull
    public final LinearLayout llOriginalWeight;

    @NonNull
    public final ImageView newTargetDeclarationFace;

    @NonNull
    public final ConstraintLayout newTargetDeclarationLayout;

    @NonNull
    public final TextView targetCurrentWeightTv;

    /**
     * Typed as LinearLayout. The scrolling container of this layout is the root NestedScrollView,
     * not this field.
     */
    @NonNull
    public final LinearLayout targetScrollView;

    @NonNull
    public final TextView tvOriginalWeight;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTargetTime;

    @NonNull
    public final TextView tvTargetWeight;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTotalWeek;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvWeekWeight;

    @NonNull
    public final TextView tvWeekWeightStatus;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor itself stores references without checks.
     */
    private FragmentNewTargetPreviewBinding(@NonNull NestedScrollView rootView,
            @NonNull NewTargetPreviewCharView chartView,
            @NonNull TextView etNewTargetDeclaration, @NonNull ImageView ivNewTargetDeclarationEdit,
            @NonNull ImageView ivTargetDeatil, @NonNull ImageView ivTypeDetail,
            @NonNull LinearLayout layoutSubWeek, @NonNull LinearLayout llOriginalWeight,
            @NonNull ImageView newTargetDeclarationFace,
            @NonNull ConstraintLayout newTargetDeclarationLayout,
            @NonNull TextView targetCurrentWeightTv, @NonNull LinearLayout targetScrollView,
            @NonNull TextView tvOriginalWeight, @NonNull TextView tvPreview, @NonNull TextView tvSure,
            @NonNull TextView tvTargetTime, @NonNull TextView tvTargetWeight, @NonNull TextView tvTips,
            @NonNull TextView tvTotalWeek, @NonNull TextView tvType, @NonNull TextView tvWeekWeight,
            @NonNull TextView tvWeekWeightStatus) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.etNewTargetDeclaration = etNewTargetDeclaration;
        this.ivNewTargetDeclarationEdit = ivNewTargetDeclarationEdit;
        this.ivTargetDeatil = ivTargetDeatil;
        this.ivTypeDetail = ivTypeDetail;
        this.layoutSubWeek = layoutSubWeek;
        this.llOriginalWeight = llOriginalWeight;
        this.newTargetDeclarationFace = newTargetDeclarationFace;
        this.newTargetDeclarationLayout = newTargetDeclarationLayout;
        this.targetCurrentWeightTv = targetCurrentWeightTv;
        this.targetScrollView = targetScrollView;
        this.tvOriginalWeight = tvOriginalWeight;
        this.tvPreview = tvPreview;
        this.tvSure = tvSure;
        this.tvTargetTime = tvTargetTime;
        this.tvTargetWeight = tvTargetWeight;
        this.tvTips = tvTips;
        this.tvTotalWeek = tvTotalWeek;
        this.tvType = tvType;
        this.tvWeekWeight = tvWeekWeight;
        this.tvWeekWeightStatus = tvWeekWeightStatus;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll
     * methods without casting. Every call returns the same instance.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no LayoutParams from a container, and its
     * layout_ attributes are dropped. Use the three-argument form when those attributes must
     * apply.
     */
    @NonNull
    public static FragmentNewTargetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTargetPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's LayoutParams from it.
        // Attachment is always false here and is done just below if requested, so the root is
        // added to the parent at most once. Example: inflate(inflater, container, false) returns a
        // root sized for container but not yet inside it.
        View root = inflater.inflate(R.layout.fragment_new_target_preview, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required view fails at inflate time
        // with bind's exception.
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a NestedScrollView. Lookups use findViewById on that
     * root, so the twenty-one views may sit at any depth below it.
     */
    @NonNull
    public static FragmentNewTargetPreviewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; id holds the first one that is missing.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return and landing on
        // the throw. Success returns from inside the block, so the throw is never reached on that
        // path. The label and the later String share a name, which Java allows because labels have
        // their own namespace.
        missingId: {
            // id is set before each lookup, so at a break it names the view just searched for.
            // Example: if tv_tips and tv_type are both absent, the break comes at tv_tips, which
            // is checked first, and only that id is reported.
            id = R.id.chartView;
            NewTargetPreviewCharView chartView = rootView.findViewById(R.id.chartView);
            if (chartView == null) {
                break missingId;
            }
            id = R.id.et_new_target_declaration;
            TextView etNewTargetDeclaration = rootView.findViewById(R.id.et_new_target_declaration);
            if (etNewTargetDeclaration == null) {
                break missingId;
            }
            id = R.id.iv_new_target_declaration_edit;
            ImageView ivNewTargetDeclarationEdit = rootView.findViewById(R.id.iv_new_target_declaration_edit);
            if (ivNewTargetDeclarationEdit == null) {
                break missingId;
            }
            id = R.id.iv_target_deatil;
            ImageView ivTargetDeatil = rootView.findViewById(R.id.iv_target_deatil);
            if (ivTargetDeatil == null) {
                break missingId;
            }
            id = R.id.iv_type_detail;
            ImageView ivTypeDetail = rootView.findViewById(R.id.iv_type_detail);
            if (ivTypeDetail == null) {
                break missingId;
            }
            id = R.id.layout_sub_week;
            LinearLayout layoutSubWeek = rootView.findViewById(R.id.layout_sub_week);
            if (layoutSubWeek == null) {
                break missingId;
            }
            id = R.id.ll_original_weight;
            LinearLayout llOriginalWeight = rootView.findViewById(R.id.ll_original_weight);
            if (llOriginalWeight == null) {
                break missingId;
            }
            id = R.id.new_target_declaration_face;
            ImageView newTargetDeclarationFace = rootView.findViewById(R.id.new_target_declaration_face);
            if (newTargetDeclarationFace == null) {
                break missingId;
            }
            id = R.id.new_target_declaration_layout;
            ConstraintLayout newTargetDeclarationLayout = rootView.findViewById(R.id.new_target_declaration_layout);
            if (newTargetDeclarationLayout == null) {
                break missingId;
            }
            id = R.id.target_current_weight_tv;
            TextView targetCurrentWeightTv = rootView.findViewById(R.id.target_current_weight_tv);
            if (targetCurrentWeightTv == null) {
                break missingId;
            }
            id = R.id.target_scroll_view;
            LinearLayout targetScrollView = rootView.findViewById(R.id.target_scroll_view);
            if (targetScrollView == null) {
                break missingId;
            }
            id = R.id.tv_original_weight;
            TextView tvOriginalWeight = rootView.findViewById(R.id.tv_original_weight);
            if (tvOriginalWeight == null) {
                break missingId;
            }
            id = R.id.tv_preview;
            TextView tvPreview = rootView.findViewById(R.id.tv_preview);
            if (tvPreview == null) {
                break missingId;
            }
            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(R.id.tv_sure);
            if (tvSure == null) {
                break missingId;
            }
            id = R.id.tv_target_time;
            TextView tvTargetTime = rootView.findViewById(R.id.tv_target_time);
            if (tvTargetTime == null) {
                break missingId;
            }
            id = R.id.tv_target_weight;
            TextView tvTargetWeight = rootView.findViewById(R.id.tv_target_weight);
            if (tvTargetWeight == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.tv_total_week;
            TextView tvTotalWeek = rootView.findViewById(R.id.tv_total_week);
            if (tvTotalWeek == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.tv_week_weight;
            TextView tvWeekWeight = rootView.findViewById(R.id.tv_week_weight);
            if (tvWeekWeight == null) {
                break missingId;
            }
            id = R.id.tv_week_weight_status;
            TextView tvWeekWeightStatus = rootView.findViewById(R.id.tv_week_weight_status);
            if (tvWeekWeightStatus == null) {
                break missingId;
            }
            // The cast requires the root itself to be a NestedScrollView. Any other root type
            // fails here with ClassCastException, even after all lookups have succeeded.
            return new FragmentNewTargetPreviewBinding((NestedScrollView) rootView, chartView,
                    etNewTargetDeclaration, ivNewTargetDeclarationEdit, ivTargetDeatil, ivTypeDetail,
                    layoutSubWeek, llOriginalWeight, newTargetDeclarationFace,
                    newTargetDeclarationLayout, targetCurrentWeightTv, targetScrollView,
                    tvOriginalWeight, tvPreview, tvSure, tvTargetTime, tvTargetWeight, tvTips,
                    tvTotalWeek, tvType, tvWeekWeight, tvWeekWeightStatus);
        }
        // getResourceName turns the numeric id into its full name, in package:type/entry form, for
        // a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as an exception from inflate or bind, not as a null field
        // found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
