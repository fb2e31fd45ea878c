package app.update;

import java.io.Serializable;

/**
 * The app upgrade the server offers: the new version's name, its release notes, and how many
 * seconds must pass before the upgrade dialog is shown again.
 */
public class UpdateInfo implements Serializable {

    private String versionName;
    private String updateTips;
    private long displayTime;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }
}
