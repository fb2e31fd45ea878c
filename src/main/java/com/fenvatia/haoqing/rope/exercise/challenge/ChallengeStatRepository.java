/*
 * Holds one process-wide repository for challenge data: a fixed list of twelve challenge
 * definitions built from string resources, and per-user saved results kept as a JSON string in the
 * registry's preference store. Results are keyed by the stored user id, so each user reads and
 * writes a separate entry. Callers save the list already serialised, and getStateList parses it
 * back into ChallengeStateBean objects.
 */
package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.rope.R;

import java.util.ArrayList;
import java.util.List;

import app.registry.ServiceRegistry;

import app.util7.UserInfoUtil;

public class ChallengeStatRepository {
    // 单例
    public volatile static ChallengeStatRepository instance; // 保证 instance 在所有线程中同步

    public final Context context;
    public final String dbName = "ChallengeStat_db";
    public final String dataKey = "ChallengeStat_data";
    public final String timesKey = "ChallengeStat_times";

    public ChallengeStatRepository(Context context) {
        this.context = context;
    }

    // 获取单例方式
    public static ChallengeStatRepository getInstance(Context context) {
        // Double-checked locking on a volatile field. Only the context from the first call is
        // kept, and contexts passed later are ignored.
        if (instance == null) {
            synchronized (ChallengeStatRepository.class) {
                if (instance == null) {
                    instance = new ChallengeStatRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 存储挑战模式的状态
     */
    public void saveStateList(String list) {
        // The key is dataKey plus the user id; for example, user 42 writes "ChallengeStat_data42".
        // The string is stored exactly as given.
        int userID = UserInfoUtil.getInstance().getStoredUId();
        ServiceRegistry.getInstance().getPreferences().putStr(dataKey + userID, list);
    }

    /**
     * 获取挑战模式的状态列表
     */
    @Nullable
    public List<ChallengeStateBean> getStateList() {
        int userID = UserInfoUtil.getInstance().getStoredUId();
        String json = ServiceRegistry.getInstance().getPreferences().getStr(dataKey + userID);
        List<ChallengeStateBean> list = null;
        // Missing or empty JSON yields null rather than an empty list, so callers must null-check
        // the result.
        if (json != null && json.length() != 0) {
            list = FDJsonUtil.parseList(json, ChallengeStateBean.class);
        }
        return list;
    }


    /**
     * 获取所有挑战数据
     */
    public List<ChallengeModel> getChallengeModels() {
        // Builds new model objects on each call, and each one is stamped with the current user id.
        List<ChallengeModel> list = new ArrayList();
        int userID = UserInfoUtil.getInstance().getStoredUId();

        // Ids 1 to 6 pass 0 as the third argument and true as the fifth, with the fourth rising by
        // 80. Ids 7 to 12 pass false, with the third rising by 300 and the fourth by 800.
        ChallengeModel ch1 = new ChallengeModel(1, context.getResources().getString(R.string.challenge1), 0, 80, true, userID);
        ChallengeModel ch2 = new ChallengeModel(2, context.getResources().getString(R.string.challenge2), 0, 160, true, userID);
        ChallengeModel ch3 = new ChallengeModel(3, context.getResources().getString(R.string.challenge3), 0, 240, true, userID);
        ChallengeModel ch4 = new ChallengeModel(4, context.getResources().getString(R.string.challenge4), 0, 320, true, userID);
        ChallengeModel ch5 = new ChallengeModel(5, context.getResources().getString(R.string.challenge5), 0, 400, true, userID);
        ChallengeModel ch6 = new ChallengeModel(6, context.getResources().getString(R.string.challenge6), 0, 480, true, userID);
        ChallengeModel ch7 = new ChallengeModel(7, context.getResources().getString(R.string.challenge7), 300, 800, false, userID);
        ChallengeModel ch8 = new ChallengeModel(8, context.getResources().getString(R.string.challenge8), 600, 1600, false, userID);
        ChallengeModel ch9 = new ChallengeModel(9, context.getResources().getString(R.string.challenge9), 900, 2400, false, userID);
        ChallengeModel ch10 = new ChallengeModel(10, context.getResources().getString(R.string.challenge10), 1200, 3200, false, userID);
        ChallengeModel ch11 = new ChallengeModel(11, context.getResources().getString(R.string.challenge11), 1500, 4000, false, userID);
        ChallengeModel ch12 = new ChallengeModel(12, context.getResources().getString(R.string.challenge12), 1800, 4800, false, userID);

        // Models are inserted in id order, and the presenter walks them in that order when
        // matching saved results.
        list.add(ch1);
        list.add(ch2);
        list.add(ch3);
        list.add(ch4);
        list.add(ch5);
        list.add(ch6);
        list.add(ch7);
        list.add(ch8);
        list.add(ch9);
        list.add(ch10);
        list.add(ch11);
        list.add(ch12);

        return list;
    }


}
