/*
 * Sends analytics events for the ranking screens through the SensorsTracker singleton.
 * trackRankFilter turns the two numeric filter choices into localized labels and adds the province
 * name before it reports a page view; the other two methods pass straight through.
 */
package app.util6;

import android.text.TextUtils;

import com.fenvatia.haoqing.rank.R;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

import analytics2.SensorsTracker;
import appcontext.AppContextHolder;

public class RankFilter {

    public static void trackRankFilter(int checkPairText, int checkRightRankType, ProvinceBean provinceBean) {
        String mandateArea = "";
        String dataCategory = "";

        // Codes other than 0 and 1 leave the area label empty, just as category codes outside 1 to
        // 4 leave the category empty.
        if (checkPairText == 0) {
            mandateArea = AppContextHolder.getContext().getString(R.string.all);
        } else if (checkPairText == 1) {
            mandateArea = AppContextHolder.getContext().getString(R.string.same_city);
        }

        // For example, checkPairText 1 with checkRightRankType 3 reports the same_city and
        // run_mileage strings.
        if (checkRightRankType == 1) {
            dataCategory = AppContextHolder.getContext().getString(R.string.class_hour);
        } else if (checkRightRankType == 2) {
            dataCategory = AppContextHolder.getContext().getString(R.string.rope_times);
        } else if (checkRightRankType == 3) {
            dataCategory = AppContextHolder.getContext().getString(R.string.run_mileage);
        } else if (checkRightRankType == 4) {
            dataCategory = AppContextHolder.getContext().getString(R.string.walk_step);
        }

        String cityName = "";
        // A null bean or an empty name sends an empty city name.
        if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
            cityName = provinceBean.getName();
        }
        SensorsTracker.getInstance().trackRankPageView(mandateArea, dataCategory, cityName);
    }

    public static void trackEvent(String cityName) {
        SensorsTracker.getInstance().trackAreaLocation(cityName);
    }

    public static void trackPage() {
        SensorsTracker.getInstance().trackAreaMandateClick();
    }
  
}
