/*
 * Hilt module that binds LoginSession to YMPushManager in the singleton component, so injecting
 * LoginSession supplies that manager.
 */
package push;

import com.fenvatia.haoqing.push.di.YMPushManager;

import androidx.annotation.NonNull;
import app.account.session.LoginSession;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PushBindingModule {

    @Binds
    @NonNull
    public abstract LoginSession bindPushRepository(@NonNull YMPushManager YMPushManager);

}
