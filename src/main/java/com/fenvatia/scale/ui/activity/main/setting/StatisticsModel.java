package com.fenvatia.scale.ui.activity.main.setting;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.ui.activity.main.setting.bean.PrivacySettingBean;

import io.reactivex.Observable;
import schedulers.RxSchedulers;

/**
 * Older version's settings model, written from the calls of the privacy setting screen
 * (SettingPrivacyActivity), the one of its callers in the build: the recommendation switch read
 * and saved through this package's SettingHttpService, on the I/O scheduler, answered on the main
 * thread. The sources give no version code for these two requests: 1 is sent.
 */
public class StatisticsModel extends BaseModel {

    private static final int VERSION_CODE = 1;

    public Observable<HttpResponse<PrivacySettingBean>> getPrivacySetting() {
        return getRetrofitService(SettingHttpService.class).getPrivacySettingInfo(VERSION_CODE)
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<SimpleHttpResponse> updatePrivacyStatus(int recommendStatus) {
        return getRetrofitService(SettingHttpService.class).savePrivacySetting(VERSION_CODE, recommendStatus)
                .subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }
}
