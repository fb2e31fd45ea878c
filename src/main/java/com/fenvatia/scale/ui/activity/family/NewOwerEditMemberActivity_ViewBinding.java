/*
 * Attaches the views of a NewOwerEditMemberActivity to its fields and routes their clicks to it.
 * The constructor looks up each required view by id under the source root, casts it where needed
 * and stores it on the target. Nine of the clickable views are also stored in fields, and the
 * avatar and close-button views are kept only in this object's fields. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onClick, so that method must tell clicks apart
 * by view. unbind reverses this once: it clears the target's fields and detaches every listener.
 */
package com.fenvatia.scale.ui.activity.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class NewOwerEditMemberActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null here marks the bindings as already cleared.
     */
    private NewOwerEditMemberActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener; these fields are the only
     * handles this object keeps on the views.
     */
    private View relevanceLayoutView;
    private View sexLayoutView;
    private View clearNameView;
    private View birthdayLayoutView;
    private View clearSignatureView;
    private View familyActionView;
    private View heightLayoutView;
    private View addPetView;
    private View closeButtonView;
    private View avatarView;

    /**
     * Binds against the window's decor view, so every id must be somewhere in the activity's view
     * tree.
     */
    @UiThread
    public NewOwerEditMemberActivity_ViewBinding(NewOwerEditMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOwerEditMemberActivity_ViewBinding(final NewOwerEditMemberActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the quoted field when the id is missing or the
        // view is not of the requested type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.edit_et_name, "field 'etName'", EditText.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", ImageDraweeView.class);
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
        // A view that is both a field and a click target is looked up once untyped, then cast
        // separately, so the same reference can be stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.layout_scale_family_info_relevance, "field 'mLayoutRelevance' and method 'onClick'");
        target.mLayoutRelevance = Utils.castView(view, R.id.layout_scale_family_info_relevance, "field 'mLayoutRelevance'", ConstraintLayout.class);
        relevanceLayoutView = view;
        // The debouncing listener drops clicks that follow another click too quickly. Every
        // binding here forwards to the single target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRelevanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_scale_family_info_relevance, "field 'mTvRelevanceTxt'", TextView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mSexTv'", TextView.class);
        target.mSexDescTv = Utils.findRequiredViewAsType(source, R.id.tv_sex_desc, "field 'mSexDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex' and method 'onClick'");
        target.mLayoutSex = Utils.castView(view, R.id.layout_sex, "field 'mLayoutSex'", ConstraintLayout.class);
        sexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_name_img, "field 'mClearNameIv' and method 'onClick'");
        target.mClearNameIv = Utils.castView(view, R.id.clear_name_img, "field 'mClearNameIv'", ImageView.class);
        clearNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSexArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'mSexArrowIv'", ImageView.class);
        target.mBirthdayArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_birthday_arrow, "field 'mBirthdayArrowIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_birthday, "field 'mLayoutBirthday' and method 'onClick'");
        target.mLayoutBirthday = Utils.castView(view, R.id.layout_birthday, "field 'mLayoutBirthday'", ConstraintLayout.class);
        birthdayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutSignature = Utils.findRequiredViewAsType(source, R.id.layout_signature, "field 'mLayoutSignature'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_signature_img, "field 'mClearSignatureIv' and method 'onClick'");
        target.mClearSignatureIv = Utils.castView(view, R.id.clear_signature_img, "field 'mClearSignatureIv'", ImageView.class);
        clearSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.edit_et_signature, "field 'mEtSignature'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_scale_family_action, "field 'mTvFamilyAction' and method 'onClick'");
        target.mTvFamilyAction = Utils.castView(view, R.id.tv_scale_family_action, "field 'mTvFamilyAction'", TextView.class);
        familyActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayout'", CustomTitleView.class);
        target.mTvBirthdayDesc = Utils.findRequiredViewAsType(source, R.id.tv_birthday_desc, "field 'mTvBirthdayDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_height, "field 'mLayoutHeight' and method 'onClick'");
        target.mLayoutHeight = Utils.castView(view, R.id.layout_height, "field 'mLayoutHeight'", ConstraintLayout.class);
        heightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored on the target as a plain View with no cast.
        view = Utils.findRequiredView(source, R.id.layout_add_pet_family_user, "field 'mLayoutAddPet' and method 'onClick'");
        target.mLayoutAddPet = view;
        addPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up without a type check, unlike the text views above.
        target.mTvInputTipTitle = Utils.findRequiredView(source, R.id.tv_input_tip_title, "field 'mTvInputTipTitle'");
        // The close button and the avatar get only a click binding and are not assigned to any
        // field of the target.
        view = Utils.findRequiredView(source, R.id.ll_close_button, "method 'onClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOwerEditMemberActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later call fails the check above.
        this.target = null;

        target.etName = null;
        target.tvHeight = null;
        target.tvBirthday = null;
        target.ivHeader = null;
        target.mTvHeadName = null;
        target.mLayoutRelevance = null;
        target.mTvRelevanceTxt = null;
        target.mSexTv = null;
        target.mSexDescTv = null;
        target.mLayoutSex = null;
        target.mClearNameIv = null;
        target.mSexArrowIv = null;
        target.mBirthdayArrowIv = null;
        target.mLayoutBirthday = null;
        target.mLayoutSignature = null;
        target.mClearSignatureIv = null;
        target.mEtSignature = null;
        target.mTvFamilyAction = null;
        target.mTitleLayout = null;
        target.mTvBirthdayDesc = null;
        target.mLayoutHeight = null;
        target.mLayoutAddPet = null;
        target.mTvInputTipTitle = null;

        // Removing the listeners releases the anonymous listener objects, which hold the target
        // activity, from the views.
        relevanceLayoutView.setOnClickListener(null);
        relevanceLayoutView = null;
        sexLayoutView.setOnClickListener(null);
        sexLayoutView = null;
        clearNameView.setOnClickListener(null);
        clearNameView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
        clearSignatureView.setOnClickListener(null);
        clearSignatureView = null;
        familyActionView.setOnClickListener(null);
        familyActionView = null;
        heightLayoutView.setOnClickListener(null);
        heightLayoutView = null;
        addPetView.setOnClickListener(null);
        addPetView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
