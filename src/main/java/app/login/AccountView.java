/*
 * View contract for the account screens, extending EventListener so the same view also receives
 * VerifyParams events alongside registration results, account errors, user data loads and updates,
 * switch changes and forwarded activity results.
 */
package app.login;

import android.content.Intent;

import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.ThirdPartyAccessResult;

public interface AccountView extends EventListener {
    void showLoading();
    void onRegisterResult(ThirdPartyAccessResult result, EnumRegisterType type);
    void onAccountError(String code, String message);
    void onUserBaseLoaded(UserBase userBase);
    void onSwitchChanged(boolean enabled, boolean isFamily);
    void onEventReceived(RegisterParams params);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onUserBaseUpdated(UserBase userBase);
}
