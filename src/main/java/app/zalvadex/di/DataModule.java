/*
 * Supplies, for each activity component, the user to act for and new database and preference
 * helpers built on the activity context.
 */
package app.zalvadex.di;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.zalvadex.ZalvaDexSharedPreferences;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

import app.util7.UserInfoUtil;

@Module
@InstallIn(ActivityComponent.class)
public class DataModule {

    @Provides
    public UserBase provideUserBase() {
        // A family user, when set, takes precedence over the current user; if both are null, the
        // factory's null check fails the injection.
        UserBase familyBase = UserInfoUtil.getInstance().getFamilyUser();
        if (familyBase != null) {
            return familyBase;
        }
        return UserInfoUtil.getInstance().getCurrentUser();
    }

    @Provides
    public ZalvaDexDBManager provideZalvaDexDBManager(@ActivityContext Context context) {
        // Unscoped, so each injection gets a new instance.
        return new ZalvaDexDBManager(context);
    }

    @Provides
    public ZalvaDexSharedPreferences provideZalvaDexSharedPreferences(@ActivityContext Context context) {
        return new ZalvaDexSharedPreferences(context);
    }

}
