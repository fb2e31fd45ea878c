/*
 * Reads the stored settings JSON and parses it with fastjson into a MenstrualSetBean; a null or
 * empty string yields a freshly constructed bean with default values.
 */
package app.menstrual;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;

import app.device.DeviceStatusUtils;
import app.date.StringUtil;

public class MenstrualSettingsLoader {
    public static MenstrualSetBean loadMenstrualSettings() {
        String jsonString = DeviceStatusUtils.getMenstrualSetting();
        MenstrualSetBean menstrualSetBean = new MenstrualSetBean();
        if (StringUtil.isNullOrEmpty(jsonString)) {
            return menstrualSetBean;
        }
        // Malformed JSON makes fastjson throw here, and nothing in this method catches it.
        return JSON.parseObject(jsonString, MenstrualSetBean.class);
    }
}
