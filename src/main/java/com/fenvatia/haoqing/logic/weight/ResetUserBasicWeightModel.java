/*
 * Keeps a user's first weight close to the average of their stored weight records. When a check is
 * due it compares the two, and on a gap of 2 or more it stores the average as the new first weight
 * locally and on the server. A per-user refresh time decides when the next check runs.
 */
package com.fenvatia.haoqing.logic.weight;

import api.ApiConfig;
import account.AccountDependency;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;

import app.storage.UserPrefs;

import java.util.List;

import app.util7.UserInfoUtil;

public final class ResetUserBasicWeightModel {
    public static final String TAG = "ResetUserBasicWeightModel";

    public Context context;

    /**
     * Holds the last computed difference; the threshold check uses the literal 2.0f, not this
     * field.
     */
    public float weightDiff = 2.0f;

    /**
     * Four days, that is 345,600,000 ms.
     */
    public long refreshIntervalMillis = 4L * 24 * 60 * 60 * 1000;

    public ResetUserBasicWeightModel(Context context) {
        this.context = context;
    }

    public void refreshIfDue() {
        UserBase user = UserInfoUtil.getInstance()
                                    .getCurrentUser();

        if (user.getUserId() != 0) {
            long lastRefreshTime = UserPrefs.getLongForId(context, user.getUserId());

            // With no stored time, the current time is stored and the update runs at once;
            // otherwise it runs only after four days have passed.
            if (lastRefreshTime == 0) {
                UserPrefs.putLongForId(context, user.getUserId(), System.currentTimeMillis());
            } else if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMillis) {
                return;
            }

            updateBasicWeight(user);
        }
    }

    /**
     * 获取当前用户称重记录的平均体重
     *
     * @return
     */
    public final float getAverageRecentWeight() {
        float weight = 0;
        // 按当前用户 id 查询称重记录
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(BaseApplication.mContext,
                                                                             8,
                                                                             new Object[]{UserInfoUtil.getInstance()
                                                                                                      .getStoredUId()});
        List<WeightChart> weightList = weightChartDBManager.query(WeightChart.class);
        // No records gives 0, which updateBasicWeight treats as no average.
        if (weightList == null || weightList.size() < 1) {
            return weight;
        }
        int size = weightList.size();
        for (WeightChart w : weightList) {
            if (w == null) {
                continue;
            }
            // A single non-null record is returned as is. Otherwise nulls add nothing but still
            // count in size: 60 and 62 give 61, while 60, 62 and a null give about 40.7.
            if (size == 1) {
                return w.getWeight();
            }
            weight += w.getWeight();
        }
        weight = weight / (float) size;

        return weight;
    }

    public final void updateBasicWeight(UserBase user) {
        FileLogger.verbose(TAG, "refreshBasicWegith weight!" + user.getBasisWeight());
        final float basisWeight = user.getFirstWeight();

        if (basisWeight == 0) {
            return;
        }

        float displayWegihContent = getAverageRecentWeight();

        if (displayWegihContent == 0) {
            return;
        }

        weightDiff = (basisWeight - displayWegihContent);

        // Updates only when the gap is at least 2 either way. A first weight of 70 against an
        // average of 67.5 gives 2.5 and updates, 68.5 gives 1.5 and stops, and exactly 2 updates.
        if (!(-2.0f >= weightDiff || weightDiff >= 2.0f)) {
            return;
        }

        user.setFirstWeight(displayWegihContent);
        UserInfoUtil.getInstance()
                    .setCurrentUser(user);
        // Updates the stored account row when one exists for this id, otherwise creates it.
        boolean isExistQuery = new AccountDBManager(context, 6, new Object[]{user.getUserId()}).isExist(UserBase.class);
        if (isExistQuery) {
            new AccountDBManager(context).update(user);
        } else {
            new AccountDBManager(context).create(user);
        }

        // 更新服务器
        dagger.hilt.android.EntryPointAccessors.fromApplication(BaseApplication.mContext, AccountDependency.class).getApiConfig()
                   .editUserInfo(user)
                   .subscribe(new SimpleDisposableObserver<HttpResponse>(BaseApplication.mContext) {
                       @Override
                       public void onNext(HttpResponse response) {
                           // The next check falls due four days after the server accepts the edit.
                           UserPrefs.putLongForId(context, user.getUserId(), System.currentTimeMillis());
                       }

                       @Override
                       public void onError(Throwable e) {
                           FileLogger.verbose(TAG, "editUserInfo failed: " + e);
                           // Resetting to 0 makes the next refreshIfDue run the update again at
                           // once.
                           UserPrefs.putLongForId(context, user.getUserId(), 0L);
                       }
                   });
    }
}
