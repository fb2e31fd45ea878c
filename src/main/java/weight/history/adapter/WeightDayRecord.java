package weight.history.adapter;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.Date;

/**
 * One weighing in the weight history list: its time text and period (2000 morning, 2001 afternoon,
 * 2002 night), the weight text, BMI, and a second index (body fat, or BMI for minors and records
 * without fat) with its status. checkType is the row's selection state in compare/delete mode.
 */
public class WeightDayRecord implements DashboardViewItem {
    public long id;
    public Date createTime;
    public String timeText;
    public int periodType;
    public String weightText;
    public int bmiBackground;
    public String bmiValue;
    public String bmiStatus;
    public String secondaryLabel;
    public String secondaryValue;
    public String secondaryStatus;
    public boolean secondaryNormal;
    public int secondaryBackground;
    public boolean secondaryValid;
    public WeightInfo weightInfo;
    public int type;
    public int pageStatus;
    public int checkType;

    public void setId(long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setTimeType(int periodType) {
        this.periodType = periodType;
    }

    public int getTimeOfDay() {
        return periodType;
    }

    public void setWeightText(String weightText) {
        this.weightText = weightText;
    }

    public void setBmiStatusBg(int bmiBackground) {
        this.bmiBackground = bmiBackground;
    }

    public void setBmiValue(String bmiValue) {
        this.bmiValue = bmiValue;
    }

    public void setBmiName(String bmiStatus) {
        this.bmiStatus = bmiStatus;
    }

    public void setIndexTitle(String label) {
        secondaryLabel = label;
    }

    public void setIndexValue(String value) {
        secondaryValue = value;
    }

    public void setIndexName(String status) {
        secondaryStatus = status;
    }

    public void setIndexNormal(boolean normal) {
        secondaryNormal = normal;
    }

    public void setIndexStatusBg(int background) {
        secondaryBackground = background;
    }

    public void setIndexAvailable(boolean valid) {
        secondaryValid = valid;
    }

    public String getLabelText() {
        return secondaryLabel;
    }

    /** The compare key: two records compare only when their second index is the same kind. */
    public String getKey() {
        return secondaryLabel;
    }

    public String getCompositionValue() {
        return secondaryValue;
    }

    public String getCompositionStatus() {
        return secondaryStatus;
    }

    public int getCompositionStatusBg() {
        return secondaryBackground;
    }

    public boolean isNormal() {
        return secondaryNormal;
    }

    public void setWeightInfo(WeightInfo weightInfo) {
        this.weightInfo = weightInfo;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }
}
