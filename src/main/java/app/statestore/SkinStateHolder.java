package app.statestore;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean;

import adapter.TabTypeTwoListAdapter;

import annotations2.NonNull2;
import annotations2.Nullable2;

import app.base.BaseViewModel;
import app.util7.UserInfoUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class SkinStateHolder extends BaseViewModel {
    public static final int STABILITY_PARAMS = 8;

    @Nullable2
    public SkinCenterUsedSkinBean usedSkin;

    @NonNull2
    public final Lazy userIdState$delegate = LazyKt.lazy(() -> currentUserId());

    @NonNull2
    public final Lazy settingState$delegate = LazyKt.lazy(() -> createSettingState$lambda$0());

    public static final int currentUserId() {
        return UserInfoUtil.getInstance().getCurrentUser().getUserId();
    }

    private static final TabTypeTwoListAdapter createSettingState$lambda$0() {
        return new TabTypeTwoListAdapter();
    }
    
    public final int getUserId15() {
        // The lazy holds a boxed Integer, which is why it is cast through Number.
        return ((Number) userIdState$delegate.getValue()).intValue();
    }

    @NonNull2
    public final TabTypeTwoListAdapter getSettingState() {
        return (TabTypeTwoListAdapter) settingState$delegate.getValue();
    }

    @Nullable2
    public final SkinCenterUsedSkinBean getUsedSkin() {
        return usedSkin;
    }

    public final void setUsedSkin(@Nullable2 SkinCenterUsedSkinBean skinCenterUsedSkinBean) {
        usedSkin = skinCenterUsedSkinBean;
    }
}
