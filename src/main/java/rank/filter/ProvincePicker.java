package rank.filter;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.location.event.LocationEvents;
import app.util7.UserInfoUtil;
import logging.Logger;
import rank2.RankApi;

/**
 * The rank page's "set area" choice: a list of the provinces, the current one checked. A pick is
 * saved as the user's province and posted as ProvinceChangedEvent, which the rank tabs follow.
 */
public class ProvincePicker {

    public static void show(Activity activity, List<ProvinceBean> provinces, ProvinceBean current) {
        if (activity == null || activity.isFinishing() || provinces == null || provinces.isEmpty()) {
            return;
        }
        String[] names = new String[provinces.size()];
        int checked = -1;
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).getName();
            if (current != null && provinces.get(i).getCode() == current.getCode()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    ProvinceBean picked = provinces.get(which);
                    new RankApi().saveUserProvince(UserInfoUtil.getInstance().getCurrentUser().getUserId(),
                            picked.getCode(), picked.getLocations())
                            .subscribe(response -> { }, e -> Logger.e("ProvincePicker", "save province failed " + e.getMessage()));
                    EventBus.getDefault().post(new LocationEvents.ProvinceChangedEvent(picked));
                })
                .show();
    }
}
