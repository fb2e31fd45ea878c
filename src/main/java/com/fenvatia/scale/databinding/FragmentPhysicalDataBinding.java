/*
 * Holds typed references to the views of the fragment_physical_data layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which resolves each
 * required id under the root and passes the results to the private constructor. An absent id stops
 * binding with a NullPointerException naming that id, so a successfully built instance never holds
 * a null view. The root must be a GeneralRoundConstraintLayout, and it is exposed both through
 * getRoot and the physicalRootView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.change.fragment.PartAlphaView;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.BodyShapeNewView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import eightbitlab.com.blurview.BlurView;

import org.libpag.PAGView;

/**
 * Implements the androidx ViewBinding contract. Every field is final and set once by bind, so
 * views added to or swapped into the hierarchy later are not picked up by an existing instance; a
 * new bind call is needed for that.
 */
public final class FragmentPhysicalDataBinding implements ViewBinding {

    /**
     * Each public view field is assigned exactly once from a lookup in bind and is non-null,
     * because bind builds no instance when any lookup fails. Fields, constructor parameters and
     * lookups all follow the same alphabetical order by name, which keeps the long positional
     * argument list in bind lined up with the constructor.
     */
    @NonNull
    public final BlurView blurViewCompose;

    @NonNull
    public final BlurView blurViewScore;

    @NonNull
    public final BlurView blurViewShape;

    @NonNull
    public final BodyShapeNewView bodyShapeView;

    @NonNull
    public final GeneralRoundConstraintLayout clBodyShape;

    @NonNull
    public final ConstraintLayout clBodySuggest;

    @NonNull
    public final GeneralRoundConstraintLayout clBodyscore;

    @NonNull
    public final GeneralRoundConstraintLayout clPhysicalScroolroot;

    @NonNull
    public final ConstraintLayout clUserLayout;

    @NonNull
    public final ConstraintLayout clVisitor;

    @NonNull
    public final GeneralRoundConstraintLayout clVisitorDeviceGuide;

    @NonNull
    public final GeneralRoundConstraintLayout clWeightCompose;

    @NonNull
    public final GeneralRoundConstraintLayout clWeightComposeItem;

    @NonNull
    public final ConstraintLayout clWeightComposeUser;

    @NonNull
    public final ImageView imgUserEdit;

    @NonNull
    public final AvatarView imgUserHead;

    @NonNull
    public final ImageView imgXiaoqing;

    @NonNull
    public final ImageView ivBodyPartEmpty;

    @NonNull
    public final ImageView ivBodyPartFull;

    @NonNull
    public final LinearLayout llWeightinfo;

    /**
     * pagXiaoqing and pagvDeviceTips are PAGView instances from the org.libpag library. This class
     * only stores them and does not load, start or stop any animation content.
     */
    @NonNull
    public final PAGView pagXiaoqing;

    @NonNull
    public final PAGView pagvDeviceTips;

    @NonNull
    public final PartAlphaView partAlphaView;

    /**
     * Same object as rootView: bind does not look this one up by id but casts the root itself, so
     * changes made through either reference affect one view.
     */
    @NonNull
    public final GeneralRoundConstraintLayout physicalRootView;

    @NonNull
    public final RecyclerView rcyBodydetail;

    @NonNull
    public final GeneralRoundConstraintLayout scaleWeightinfo;

    @NonNull
    public final LinearLayout shareRoot;

    @NonNull
    public final NestedScrollView svPhysical;

    @NonNull
    public final NestedScrollView svShareRoot;

    @NonNull
    public final TextView tvBodyshapeResule;

    @NonNull
    public final TextView tvComposeBoneName;

    @NonNull
    public final TextView tvComposeBoneUnit;

    @NonNull
    public final TextView tvComposeBoneValue;

    @NonNull
    public final TextView tvComposeFatName;

    @NonNull
    public final TextView tvComposeFatUnit;

    @NonNull
    public final TextView tvComposeFatValue;

    @NonNull
    public final TextView tvComposeProteinName;

    @NonNull
    public final TextView tvComposeProteinUnit;

    @NonNull
    public final TextView tvComposeProteinValue;

    @NonNull
    public final TextView tvComposeTips;

    @NonNull
    public final TextView tvComposeWaterName;

    @NonNull
    public final TextView tvComposeWaterUnit;

    @NonNull
    public final TextView tvComposeWaterValue;

    @NonNull
    public final TextView tvComposeWeightName;

    @NonNull
    public final TextView tvComposeWeightUnit;

    @NonNull
    public final TextView tvComposeWeightValue;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreDetail;

    @NonNull
    public final TextView tvSuggestTarget;

    @NonNull
    public final TextView tvSuggestTargetSub;

    @NonNull
    public final TextView tvUserSimplename;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVisitorDesc;

    @NonNull
    public final MagicWeightResultView weightCompareResultView;

    @NonNull
    public final MagicWeightViewNew weightImageNumView;

    /**
     * Private and typed as the concrete root class, so getRoot can return
     * GeneralRoundConstraintLayout instead of a plain View. It is the view bind received, or the
     * one inflate produced.
     */
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself performs no checks and relies on that. Parameter order must
     * match the argument list in bind exactly. Many neighbouring parameters share a type, such as
     * the long TextView run, so a swapped pair would still compile and quietly bind the wrong
     * views.
     */
    private FragmentPhysicalDataBinding(@NonNull GeneralRoundConstraintLayout rootView,
                               @NonNull BlurView blurViewCompose, @NonNull BlurView blurViewScore,
                               @NonNull BlurView blurViewShape, @NonNull BodyShapeNewView bodyShapeView,
                               @NonNull GeneralRoundConstraintLayout clBodyShape,
                               @NonNull ConstraintLayout clBodySuggest,
                               @NonNull GeneralRoundConstraintLayout clBodyscore,
                               @NonNull GeneralRoundConstraintLayout clPhysicalScroolroot,
                               @NonNull ConstraintLayout clUserLayout, @NonNull ConstraintLayout clVisitor,
                               @NonNull GeneralRoundConstraintLayout clVisitorDeviceGuide,
                               @NonNull GeneralRoundConstraintLayout clWeightCompose,
                               @NonNull GeneralRoundConstraintLayout clWeightComposeItem,
                               @NonNull ConstraintLayout clWeightComposeUser, @NonNull ImageView imgUserEdit,
                               @NonNull AvatarView imgUserHead, @NonNull ImageView imgXiaoqing,
                               @NonNull ImageView ivBodyPartEmpty, @NonNull ImageView ivBodyPartFull,
                               @NonNull LinearLayout llWeightinfo, @NonNull PAGView pagXiaoqing,
                               @NonNull PAGView pagvDeviceTips, @NonNull PartAlphaView partAlphaView,
                               @NonNull GeneralRoundConstraintLayout physicalRootView,
                               @NonNull RecyclerView rcyBodydetail,
                               @NonNull GeneralRoundConstraintLayout scaleWeightinfo,
                               @NonNull LinearLayout shareRoot, @NonNull NestedScrollView svPhysical,
                               @NonNull NestedScrollView svShareRoot, @NonNull TextView tvBodyshapeResule,
                               @NonNull TextView tvComposeBoneName, @NonNull TextView tvComposeBoneUnit,
                               @NonNull TextView tvComposeBoneValue, @NonNull TextView tvComposeFatName,
                               @NonNull TextView tvComposeFatUnit, @NonNull TextView tvComposeFatValue,
                               @NonNull TextView tvComposeProteinName, @NonNull TextView tvComposeProteinUnit,
                               @NonNull TextView tvComposeProteinValue, @NonNull TextView tvComposeTips,
                               @NonNull TextView tvComposeWaterName, @NonNull TextView tvComposeWaterUnit,
                               @NonNull TextView tvComposeWaterValue, @NonNull TextView tvComposeWeightName,
                               @NonNull TextView tvComposeWeightUnit, @NonNull TextView tvComposeWeightValue,
                               @NonNull TextView tvPermission, @NonNull TextView tvScore,
                               @NonNull TextView tvScoreDetail, @NonNull TextView tvSuggestTarget,
                               @NonNull TextView tvSuggestTargetSub, @NonNull TextView tvUserSimplename,
                               @NonNull TextView tvUsername, @NonNull TextView tvVisitorDesc,
                               @NonNull MagicWeightResultView weightCompareResultView,
                               @NonNull MagicWeightViewNew weightImageNumView) {
        // Plain field assignment with no validation. The fields point at the live views in the
        // hierarchy, so later changes to those views are visible through this instance.
        this.rootView = rootView;
        this.blurViewCompose = blurViewCompose;
        this.blurViewScore = blurViewScore;
        this.blurViewShape = blurViewShape;
        this.bodyShapeView = bodyShapeView;
        this.clBodyShape = clBodyShape;
        this.clBodySuggest = clBodySuggest;
        this.clBodyscore = clBodyscore;
        this.clPhysicalScroolroot = clPhysicalScroolroot;
        this.clUserLayout = clUserLayout;
        this.clVisitor = clVisitor;
        this.clVisitorDeviceGuide = clVisitorDeviceGuide;
        this.clWeightCompose = clWeightCompose;
        this.clWeightComposeItem = clWeightComposeItem;
        this.clWeightComposeUser = clWeightComposeUser;
        this.imgUserEdit = imgUserEdit;
        this.imgUserHead = imgUserHead;
        this.imgXiaoqing = imgXiaoqing;
        this.ivBodyPartEmpty = ivBodyPartEmpty;
        this.ivBodyPartFull = ivBodyPartFull;
        this.llWeightinfo = llWeightinfo;
        this.pagXiaoqing = pagXiaoqing;
        this.pagvDeviceTips = pagvDeviceTips;
        this.partAlphaView = partAlphaView;
        this.physicalRootView = physicalRootView;
        this.rcyBodydetail = rcyBodydetail;
        this.scaleWeightinfo = scaleWeightinfo;
        this.shareRoot = shareRoot;
        this.svPhysical = svPhysical;
        this.svShareRoot = svShareRoot;
        this.tvBodyshapeResule = tvBodyshapeResule;
        this.tvComposeBoneName = tvComposeBoneName;
        this.tvComposeBoneUnit = tvComposeBoneUnit;
        this.tvComposeBoneValue = tvComposeBoneValue;
        this.tvComposeFatName = tvComposeFatName;
        this.tvComposeFatUnit = tvComposeFatUnit;
        this.tvComposeFatValue = tvComposeFatValue;
        this.tvComposeProteinName = tvComposeProteinName;
        this.tvComposeProteinUnit = tvComposeProteinUnit;
        this.tvComposeProteinValue = tvComposeProteinValue;
        this.tvComposeTips = tvComposeTips;
        this.tvComposeWaterName = tvComposeWaterName;
        this.tvComposeWaterUnit = tvComposeWaterUnit;
        this.tvComposeWaterValue = tvComposeWaterValue;
        this.tvComposeWeightName = tvComposeWeightName;
        this.tvComposeWeightUnit = tvComposeWeightUnit;
        this.tvComposeWeightValue = tvComposeWeightValue;
        this.tvPermission = tvPermission;
        this.tvScore = tvScore;
        this.tvScoreDetail = tvScoreDetail;
        this.tvSuggestTarget = tvSuggestTarget;
        this.tvSuggestTargetSub = tvSuggestTargetSub;
        this.tvUserSimplename = tvUserSimplename;
        this.tvUsername = tvUsername;
        this.tvVisitorDesc = tvVisitorDesc;
        this.weightCompareResultView = weightCompareResultView;
        this.weightImageNumView = weightImageNumView;
    }

    /**
     * Builds an instance from a root that is already inflated, without inflating or attaching
     * anything, so it also works on a view created elsewhere. rootView must be a
     * GeneralRoundConstraintLayout. A lookup result of the wrong class surfaces as a
     * ClassCastException, not as the missing-view exception.
     */
    @NonNull
    public static FragmentPhysicalDataBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // Labeled block used as a single failure exit. Every break jumps past the return to the
        // code after the block, where id still holds the value for the lookup that failed; only a
        // run with no break reaches the return inside the block.
        missingId: {
            // id is assigned before each lookup instead of being passed inline so that, after a
            // break, it records which resource was being searched.
            id = R.id.blur_view_compose;
            // findViewById searches rootView and all of its descendants and returns the first
            // match. The result is cast to the declared local type, so a view that has this id but
            // a different class throws ClassCastException here instead of taking the missing-view
            // path.
            BlurView blurViewCompose = rootView.findViewById(id);
            if (blurViewCompose == null) {
                break missingId;
            }

            id = R.id.blur_view_score;
            BlurView blurViewScore = rootView.findViewById(id);
            if (blurViewScore == null) {
                break missingId;
            }

            id = R.id.blur_view_shape;
            BlurView blurViewShape = rootView.findViewById(id);
            if (blurViewShape == null) {
                break missingId;
            }

            id = R.id.body_shape_view;
            BodyShapeNewView bodyShapeView = rootView.findViewById(id);
            if (bodyShapeView == null) {
                break missingId;
            }

            // Container ids are checked against their exact declared classes. For example, if the
            // layout declared cl_body_shape as a plain ConstraintLayout, this assignment would
            // fail its cast even though the id exists.
            id = R.id.cl_body_shape;
            GeneralRoundConstraintLayout clBodyShape = rootView.findViewById(id);
            if (clBodyShape == null) {
                break missingId;
            }

            id = R.id.cl_body_suggest;
            ConstraintLayout clBodySuggest = rootView.findViewById(id);
            if (clBodySuggest == null) {
                break missingId;
            }

            id = R.id.cl_bodyscore;
            GeneralRoundConstraintLayout clBodyscore = rootView.findViewById(id);
            if (clBodyscore == null) {
                break missingId;
            }

            id = R.id.cl_physical_scroolroot;
            GeneralRoundConstraintLayout clPhysicalScroolroot = rootView.findViewById(id);
            if (clPhysicalScroolroot == null) {
                break missingId;
            }

            id = R.id.cl_user_layout;
            ConstraintLayout clUserLayout = rootView.findViewById(id);
            if (clUserLayout == null) {
                break missingId;
            }

            id = R.id.cl_visitor;
            ConstraintLayout clVisitor = rootView.findViewById(id);
            if (clVisitor == null) {
                break missingId;
            }

            id = R.id.cl_visitor_device_guide;
            GeneralRoundConstraintLayout clVisitorDeviceGuide = rootView.findViewById(id);
            if (clVisitorDeviceGuide == null) {
                break missingId;
            }

            id = R.id.cl_weight_compose;
            GeneralRoundConstraintLayout clWeightCompose = rootView.findViewById(id);
            if (clWeightCompose == null) {
                break missingId;
            }

            id = R.id.cl_weight_compose_item;
            GeneralRoundConstraintLayout clWeightComposeItem = rootView.findViewById(id);
            if (clWeightComposeItem == null) {
                break missingId;
            }

            id = R.id.cl_weight_compose_user;
            ConstraintLayout clWeightComposeUser = rootView.findViewById(id);
            if (clWeightComposeUser == null) {
                break missingId;
            }

            id = R.id.img_user_edit;
            ImageView imgUserEdit = rootView.findViewById(id);
            if (imgUserEdit == null) {
                break missingId;
            }

            id = R.id.img_user_head;
            AvatarView imgUserHead = rootView.findViewById(id);
            if (imgUserHead == null) {
                break missingId;
            }

            id = R.id.img_xiaoqing;
            ImageView imgXiaoqing = rootView.findViewById(id);
            if (imgXiaoqing == null) {
                break missingId;
            }

            id = R.id.iv_body_part_empty;
            ImageView ivBodyPartEmpty = rootView.findViewById(id);
            if (ivBodyPartEmpty == null) {
                break missingId;
            }

            id = R.id.iv_body_part_full;
            ImageView ivBodyPartFull = rootView.findViewById(id);
            if (ivBodyPartFull == null) {
                break missingId;
            }

            id = R.id.ll_weightinfo;
            LinearLayout llWeightinfo = rootView.findViewById(id);
            if (llWeightinfo == null) {
                break missingId;
            }

            id = R.id.pag_xiaoqing;
            PAGView pagXiaoqing = rootView.findViewById(id);
            if (pagXiaoqing == null) {
                break missingId;
            }

            id = R.id.pagv_device_tips;
            PAGView pagvDeviceTips = rootView.findViewById(id);
            if (pagvDeviceTips == null) {
                break missingId;
            }

            id = R.id.part_alpha_view;
            PartAlphaView partAlphaView = rootView.findViewById(id);
            if (partAlphaView == null) {
                break missingId;
            }

            // No lookup for this field: the root itself is cast. If all twenty-three lookups above
            // succeeded and rootView is not a GeneralRoundConstraintLayout, this throws
            // ClassCastException, and none of the lookups below are attempted.
            GeneralRoundConstraintLayout physicalRootView = (GeneralRoundConstraintLayout) rootView;

            id = R.id.rcy_bodydetail;
            RecyclerView rcyBodydetail = rootView.findViewById(id);
            if (rcyBodydetail == null) {
                break missingId;
            }

            id = R.id.scale_weightinfo;
            GeneralRoundConstraintLayout scaleWeightinfo = rootView.findViewById(id);
            if (scaleWeightinfo == null) {
                break missingId;
            }

            id = R.id.share_root;
            LinearLayout shareRoot = rootView.findViewById(id);
            if (shareRoot == null) {
                break missingId;
            }

            id = R.id.sv_physical;
            NestedScrollView svPhysical = rootView.findViewById(id);
            if (svPhysical == null) {
                break missingId;
            }

            id = R.id.sv_share_root;
            NestedScrollView svShareRoot = rootView.findViewById(id);
            if (svShareRoot == null) {
                break missingId;
            }

            id = R.id.tv_bodyshape_resule;
            TextView tvBodyshapeResule = rootView.findViewById(id);
            if (tvBodyshapeResule == null) {
                break missingId;
            }

            // The five measurement rows (bone, fat, protein, water and weight) each need three
            // separate ids for name, unit and value. A layout that drops any single one of these
            // fifteen views makes the whole bind fail.
            id = R.id.tv_compose_bone_name;
            TextView tvComposeBoneName = rootView.findViewById(id);
            if (tvComposeBoneName == null) {
                break missingId;
            }

            id = R.id.tv_compose_bone_unit;
            TextView tvComposeBoneUnit = rootView.findViewById(id);
            if (tvComposeBoneUnit == null) {
                break missingId;
            }

            id = R.id.tv_compose_bone_value;
            TextView tvComposeBoneValue = rootView.findViewById(id);
            if (tvComposeBoneValue == null) {
                break missingId;
            }

            id = R.id.tv_compose_fat_name;
            TextView tvComposeFatName = rootView.findViewById(id);
            if (tvComposeFatName == null) {
                break missingId;
            }

            id = R.id.tv_compose_fat_unit;
            TextView tvComposeFatUnit = rootView.findViewById(id);
            if (tvComposeFatUnit == null) {
                break missingId;
            }

            id = R.id.tv_compose_fat_value;
            TextView tvComposeFatValue = rootView.findViewById(id);
            if (tvComposeFatValue == null) {
                break missingId;
            }

            id = R.id.tv_compose_protein_name;
            TextView tvComposeProteinName = rootView.findViewById(id);
            if (tvComposeProteinName == null) {
                break missingId;
            }

            id = R.id.tv_compose_protein_unit;
            TextView tvComposeProteinUnit = rootView.findViewById(id);
            if (tvComposeProteinUnit == null) {
                break missingId;
            }

            id = R.id.tv_compose_protein_value;
            TextView tvComposeProteinValue = rootView.findViewById(id);
            if (tvComposeProteinValue == null) {
                break missingId;
            }

            id = R.id.tv_compose_tips;
            TextView tvComposeTips = rootView.findViewById(id);
            if (tvComposeTips == null) {
                break missingId;
            }

            id = R.id.tv_compose_water_name;
            TextView tvComposeWaterName = rootView.findViewById(id);
            if (tvComposeWaterName == null) {
                break missingId;
            }

            id = R.id.tv_compose_water_unit;
            TextView tvComposeWaterUnit = rootView.findViewById(id);
            if (tvComposeWaterUnit == null) {
                break missingId;
            }

            id = R.id.tv_compose_water_value;
            TextView tvComposeWaterValue = rootView.findViewById(id);
            if (tvComposeWaterValue == null) {
                break missingId;
            }

            id = R.id.tv_compose_weight_name;
            TextView tvComposeWeightName = rootView.findViewById(id);
            if (tvComposeWeightName == null) {
                break missingId;
            }

            id = R.id.tv_compose_weight_unit;
            TextView tvComposeWeightUnit = rootView.findViewById(id);
            if (tvComposeWeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_compose_weight_value;
            TextView tvComposeWeightValue = rootView.findViewById(id);
            if (tvComposeWeightValue == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = rootView.findViewById(id);
            if (tvPermission == null) {
                break missingId;
            }

            // Worked case: if the layout lacks tv_score, the forty-six lookups above still
            // succeed, this one returns null, the break leaves id equal to R.id.tv_score, and the
            // thrown message ends in id/tv_score. The remaining seven lookups below are never
            // attempted.
            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_detail;
            TextView tvScoreDetail = rootView.findViewById(id);
            if (tvScoreDetail == null) {
                break missingId;
            }

            id = R.id.tv_suggest_target;
            TextView tvSuggestTarget = rootView.findViewById(id);
            if (tvSuggestTarget == null) {
                break missingId;
            }

            id = R.id.tv_suggest_target_sub;
            TextView tvSuggestTargetSub = rootView.findViewById(id);
            if (tvSuggestTargetSub == null) {
                break missingId;
            }

            id = R.id.tv_user_simplename;
            TextView tvUserSimplename = rootView.findViewById(id);
            if (tvUserSimplename == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_visitor_desc;
            TextView tvVisitorDesc = rootView.findViewById(id);
            if (tvVisitorDesc == null) {
                break missingId;
            }

            id = R.id.weight_compare_result_view;
            MagicWeightResultView weightCompareResultView = rootView.findViewById(id);
            if (weightCompareResultView == null) {
                break missingId;
            }

            // Last lookup. Passing this check means all fifty-five looked-up ids resolved, which
            // together with the root cast supplies all fifty-six public fields.
            id = R.id.weight_image_num_view;
            MagicWeightViewNew weightImageNumView = rootView.findViewById(id);
            if (weightImageNumView == null) {
                break missingId;
            }

            // Both the first argument and physicalRootView come from casting rootView, so getRoot
            // and the physicalRootView field return the same object. The argument order must stay
            // in step with the constructor's parameter list.
            return new FragmentPhysicalDataBinding((GeneralRoundConstraintLayout) rootView,
                    blurViewCompose, blurViewScore, blurViewShape, bodyShapeView, clBodyShape, clBodySuggest,
                    clBodyscore, clPhysicalScroolroot, clUserLayout, clVisitor, clVisitorDeviceGuide,
                    clWeightCompose, clWeightComposeItem, clWeightComposeUser, imgUserEdit, imgUserHead,
                    imgXiaoqing, ivBodyPartEmpty, ivBodyPartFull, llWeightinfo, pagXiaoqing, pagvDeviceTips,
                    partAlphaView, physicalRootView, rcyBodydetail, scaleWeightinfo, shareRoot, svPhysical,
                    svShareRoot, tvBodyshapeResule, tvComposeBoneName, tvComposeBoneUnit,
                    tvComposeBoneValue, tvComposeFatName, tvComposeFatUnit, tvComposeFatValue,
                    tvComposeProteinName, tvComposeProteinUnit, tvComposeProteinValue, tvComposeTips,
                    tvComposeWaterName, tvComposeWaterUnit, tvComposeWaterValue, tvComposeWeightName,
                    tvComposeWeightUnit, tvComposeWeightValue, tvPermission, tvScore, tvScoreDetail,
                    tvSuggestTarget, tvSuggestTargetSub, tvUserSimplename, tvUsername, tvVisitorDesc,
                    weightCompareResultView, weightImageNumView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name of
        // the form package:id/entry. Every id here comes from R.id, so the name lookup resolves
        // for the package's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type callers see for a layout that lacks a required
        // view. Nothing is returned, and no partly filled instance escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container. Its own
     * layout_ attributes are not turned into LayoutParams until it is added to a container that
     * supplies them.
     */
    @NonNull
    public static FragmentPhysicalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds. When attachToParent is true, parent
     * must be non-null, because the root is added to it directly.
     */
    @NonNull
    public static FragmentPhysicalDataBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching lets the inflater use parent only to build
        // LayoutParams for the root, and keeps the returned view the inflated root itself. With
        // true, the inflater would return parent, and bind would then treat the container as the
        // root.
        View root = inflater.inflate(R.layout.fragment_physical_data, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent, using the LayoutParams the inflater
            // built from parent. This happens before bind, so a layout missing a view throws only
            // after its root is already attached.
            parent.addView(root);
        }
        // Same bind path as for a root inflated elsewhere. Any missing id surfaces here as a
        // NullPointerException.
        return bind(root);
    }

    /**
     * Returns the root captured at construction. The return type narrows ViewBinding's View to
     * GeneralRoundConstraintLayout, so callers need no cast to use the root's own methods.
     */
    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
        return rootView;
    }
}
