package app.zalvadex.di;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.zalvadex.ZalvaDexSharedPreferences;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;

import annotations.ClassList;

import app.util7.UserInfoUtil;

import components.ActivityComponentModule;

import inject.IntoMapMarker;
import inject.ModuleMarker;

@ModuleMarker
@ClassList(value = ActivityComponentModule.class)
public class DataModule {

    /**
     * Returns the family user when one is set, otherwise the current user.
     */
    @IntoMapMarker
    public UserBase provideUserBase() {
        UserBase familyBase = UserInfoUtil.getInstance().getFamilyUser();
        if (familyBase != null) {
            return familyBase;
        }
        return UserInfoUtil.getInstance().getCurrentUser();
    }

    /**
     * Each call builds a new manager and this module keeps no instance.
     */
    @IntoMapMarker
    public ZalvaDexDBManager provideZalvaDexDBManager(Context context) {
        return new ZalvaDexDBManager(context);
    }

    /**
     * Each call builds a new preferences wrapper from the given context.
     */
    @IntoMapMarker
    public ZalvaDexSharedPreferences provideZalvaDexSharedPreferences(Context context) {
        return new ZalvaDexSharedPreferences(context);
    }

}
