/*
 * Concrete binding for the photo-recognition layout. A static table maps the seven child view ids
 * to slots in the array that mapBindings fills, and the constructor passes those slots to the
 * parent's final fields. The bits in mDirtyFlags mark a pending rebind: invalidateAll sets them
 * and requests a rebind, and executeBindings clears them without touching any view.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.BR;
import com.fenvatia.haoqing.health.R;

public class ActivityAnyIngredientsPhotoRecognitionBindingImpl extends ActivityAnyIngredientsPhotoRecognitionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.HealthIdRes.camera, 1);
        sViewsWithIds.put(R.HealthIdRes.iv_capture_img, 2);
        sViewsWithIds.put(R.HealthIdRes.view_scan, 3);
        sViewsWithIds.put(R.HealthIdRes.iv_gallery_img, 4);
        sViewsWithIds.put(R.HealthIdRes.title, 5);
        sViewsWithIds.put(R.HealthIdRes.tv_recognition_free_times, 6);
        sViewsWithIds.put(R.HealthIdRes.view_recognition_menu, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAnyIngredientsPhotoRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAnyIngredientsPhotoRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Array order differs from argument order: bindings[3] is view_scan and
        // is passed last, while bindings[4] goes to ivGalleryImg.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.fenvatia.haoqing.ui.view.ImageDraweeView) bindings[4]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionMenuView) bindings[7]
            , (com.fenvatia.haoqing.health.airecognition.camera.ScanBoxView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so later lookups on that view can find it.
        setRootTag(root);
        // Sets a dirty bit and schedules the first rebind; hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L rather than OR-ing it, which replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; a value of another type under that id fails the cast
        // with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvatia.haoqing.health.recipe.detail.anyingredients.PhotoRecognitionViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll overwrites this with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
