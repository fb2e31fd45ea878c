/*
 * Lists what TaldalixFirmwareUpdater needs from its host screen: a Context and a FragmentActivity
 * for permissions and DFU registration, and callbacks that show the upgrade state and its
 * description lines.
 */
package firmware;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.UpgradeState;

// some things needed by TaldalixFirmwareUpdater from soft view (activity/fragment)
public interface UpgradeView {

    Context getContext();

    void showVer(String version);

    void refreshUpgradeState(UpgradeState upgradeState);

    void refreshUpgradeText(String[] text);

    void refreshFoatProgress(int progress);

    void showUpdateFailWindow();

    void refreshFoatState(int state, FotaState fotaState);

    FragmentActivity getActivity();

}
