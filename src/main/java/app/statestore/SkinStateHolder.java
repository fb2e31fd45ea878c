/*
 * A view model that lazily caches the current user's id and a TabTypeTwoListAdapter, and holds a
 * nullable used-skin bean that other code sets and reads. Both lazy values are computed on first
 * access and then kept for the life of the view model.
 */
package app.statestore;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean;

import adapter.TabTypeTwoListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseViewModel;
import app.util7.UserInfoUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class SkinStateHolder extends BaseViewModel {
    public static final int STABILITY_PARAMS = 8;

    @Nullable
    public SkinCenterUsedSkinBean usedSkin;

    @NonNull
    public final Lazy userIdState$delegate = LazyKt.lazy(() -> currentUserId());

    @NonNull
    public final Lazy settingState$delegate = LazyKt.lazy(() -> createSettingState$lambda$0());

    public static final int currentUserId() {
        // getCurrentUser must return a user when this first runs, because its id is read without a
        // null check.
        return UserInfoUtil.getInstance().getCurrentUser().getUserId();
    }

    private static final TabTypeTwoListAdapter createSettingState$lambda$0() {
        return new TabTypeTwoListAdapter();
    }
    
    public final int getUserId15() {
        // The lazy value holds a boxed Integer, so it is cast to Number and unboxed.
        return ((Number) userIdState$delegate.getValue()).intValue();
    }

    @NonNull
    public final TabTypeTwoListAdapter getSettingState() {
        return (TabTypeTwoListAdapter) settingState$delegate.getValue();
    }

    @Nullable
    public final SkinCenterUsedSkinBean getUsedSkin() {
        return usedSkin;
    }

    /**
     * Null is accepted and clears the stored skin.
     */
    public final void setUsedSkin(@Nullable SkinCenterUsedSkinBean skinCenterUsedSkinBean) {
        usedSkin = skinCenterUsedSkinBean;
    }
}
