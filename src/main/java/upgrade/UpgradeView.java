/*
 * View side of the upgrade screen. It supplies the host activity and a device bean, and it
 * receives the upgrade state, description lines, FotaState with progress, version text and a
 * failure prompt.
 */
package upgrade;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;

public interface UpgradeView {
    FragmentActivity getActivity();

    void refreshUpgradeState(UpgradeState state);

    void refreshUpgradeText(String[] list);

    void refreshFoatState(int isupdate, FotaState fotaState);

    void refreshFoatProgress(int progress);

    void showVer(String ver);

    LocalDevicesBean getDevicesBean();

    void showUpdateFailWindow();
}
