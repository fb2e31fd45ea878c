/*
 * Caches third-party account data as two JSON lists in local storage and reads them back.
 * syncBindAndGrantList fetches both lists from AccountApi. On a zero result code it writes
 * bindList through UserDataFacade.setBindInfo and grantList through setBindDataInfo, each with the
 * stored user id. The static loaders parse those strings into BindAccountInfo lists. The getters
 * scan a list for the first entry of one EnumRegisterType and return its open id or access token,
 * so they see new data only after a sync has stored it.
 */
package com.fenvatia.haoqing.logic.thirdparty;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.lib.application.BaseApplication;

import api.AccountApi;

import app.logging.FileLogger;

import app.storage.UserDataFacade;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

import app.util7.UserInfoUtil;
import app.util7.NetworkStateUtils;

public class ThirdPartyLogicManager {
    public static final String TAG = "ThirdPartyLogicManager";

    public Context context;

    public ThirdPartyLogicManager(Context context) {
        this.context = context;
    }

    /**
     * 读取当前用户本地缓存的绑定账号列表，无数据时返回空列表
     *
     * @return
     */
    public static List<BindAccountInfo> loadBindAccounts() {
        // The bind list is read for the stored user id, so a change of stored id changes which
        // cached list comes back.
        int uid = UserInfoUtil.getInstance()
                               .getStoredUId();
        List<BindAccountInfo> bindAccountList = null;
        // The stored string is fetched twice, once for the check and once to parse; an empty or
        // missing string skips parsing.
        if (StringUtil.hasValue(UserDataFacade.getBindInfo(uid))) {
            bindAccountList = JSON.parseArray(UserDataFacade.getBindInfo(uid), BindAccountInfo.class);
        }
        // Both missing data and a parse that yields null end here, so callers get an empty list
        // rather than null.
        if (bindAccountList == null) {
            bindAccountList = new ArrayList<>();
        }
        return bindAccountList;
    }

    /**
     * 读取指定用户本地缓存的绑定账号列表，无数据时返回空列表
     *
     * @return
     */
    public static List<BindAccountInfo> loadBindAccountsOf(int uid) {
        List<BindAccountInfo> bindAccountList = null;
        if (StringUtil.hasValue(UserDataFacade.getBindInfo(uid))) {
            bindAccountList = JSON.parseArray(UserDataFacade.getBindInfo(uid), BindAccountInfo.class);
        }
        if (bindAccountList == null) {
            bindAccountList = new ArrayList<>();
        }
        return bindAccountList;
    }

    /**
     * 读取本地缓存的授权账号列表，无数据时返回空列表
     *
     * @return
     */
    public static List<BindAccountInfo> loadDefaultBindAccounts() {
        List<BindAccountInfo> bindAccountList = null;
        // Reads the grant list through getBindDataInfo, which takes no user id, unlike the bind
        // list readers.
        if (StringUtil.hasValue(UserDataFacade.getBindDataInfo())) {
            bindAccountList = JSON.parseArray(UserDataFacade.getBindDataInfo(), BindAccountInfo.class);
        }
        if (bindAccountList == null) {
            bindAccountList = new ArrayList<>();
        }
        return bindAccountList;
    }

    /**
     * 获取上次缓存绑定的qq的信息
     */
    public static String getQqOpenId(boolean isBind) {
        List<BindAccountInfo> bindAccountInfos;
        // isBind picks the source: true scans the stored user's bind list, false the grant list.
        if (isBind) {
            bindAccountInfos = loadBindAccounts();
        } else {
            bindAccountInfos = loadDefaultBindAccounts();
        }
        // Only the first QQ entry counts; later entries of the same type are ignored, and null
        // comes back when none match or the list is empty.
        for (int i = 0, listSize = bindAccountInfos.size(); i < listSize; i++) {
            int type = bindAccountInfos.get(i)
                                       .getType();
            if (EnumRegisterType.QQ_REGITSTER.getVal() == type) {
                return bindAccountInfos.get(i)
                                       .getOpenId();
            }
        }
        return null;
    }

    /**
     * 获取上次缓存绑定的微博的信息
     */
    public static String getWeiboAccessToken(boolean isBind) {
        List<BindAccountInfo> bindAccountInfos;
        if (isBind) {
            bindAccountInfos = loadBindAccounts();
        } else {
            bindAccountInfos = loadDefaultBindAccounts();
        }
        for (int i = 0, listSize = bindAccountInfos.size(); i < listSize; i++) {
            int type = bindAccountInfos.get(i)
                                       .getType();
            // Returns the access token of the first Weibo entry, not an open id; null when there
            // is none.
            if (EnumRegisterType.WEIBO_REGITSTER.getVal() == type) {
                return bindAccountInfos.get(i)
                                       .getAccessToken();
            }
        }
        return null;
    }

    /**
     * 获取上次缓存绑定的微信的信息
     */
    public static String getWeixinAccessToken() {
        // There is no isBind switch here: only the bind list is searched.
        List<BindAccountInfo> bindAccountInfos = loadBindAccounts();
        for (int i = 0, listSize = bindAccountInfos.size(); i < listSize; i++) {
            int type = bindAccountInfos.get(i)
                                       .getType();
            if (EnumRegisterType.WEIXIN_REGITSTER.getVal() == type) {
                return bindAccountInfos.get(i)
                                       .getAccessToken();
            }
        }
        return null;
    }

    /**
     * 请求绑定与授权列表，并缓存到本地
     */
    public final void syncBindAndGrantList() {
        UserBase userBase = UserInfoUtil.getInstance()
                                        .getActiveUser();
        // No request is made when offline, when there is no active user, or for user id 199999999;
        // the cached lists then stay as they were.
        if (!NetworkStateUtils.isActiveNetworkAvailable(context) || userBase == null || userBase.getUserId() == 199999999) {
            return;
        }

        AccountApi accountApi = new AccountApi();

        // The call is asynchronous: this method returns before anything is stored, and the
        // observer writes the lists when the response arrives.
        accountApi.getBindAndGrantList2()
                  .subscribe(new SimpleDisposableObserver<HttpResponse<JSONObject>>(BaseApplication.mContext) {
                      @Override
                      public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                          super.onNext(jsonObjectHttpResponse);
                          FileLogger.error("jorin", "  getBindAndGrantList  " + jsonObjectHttpResponse);
                          // A null response, a missing result or any nonzero code leaves both
                          // cached lists untouched.
                          if (jsonObjectHttpResponse == null || jsonObjectHttpResponse.getResult() == null || jsonObjectHttpResponse.getResult()
                                                                                                                                    .getCode() != 0) {
                              return;
                          }
                          JSONObject dataJsonObject = jsonObjectHttpResponse.getData();
                          // Each key is stored only when present, so a response with just one list
                          // updates that list and keeps the other.
                          if (dataJsonObject.containsKey("bindList")) {
                              JSONArray bindArray = dataJsonObject.getJSONArray("bindList");
                              UserDataFacade.setBindInfo(UserInfoUtil.getInstance()
                                                                        .getStoredUId(),
                                                            bindArray.toJSONString());//保存绑定列表到本地
                          }
                          // 并处理下grantList列表
                          if (dataJsonObject.containsKey("grantList")) {
                              JSONArray grantArray = dataJsonObject.getJSONArray("grantList");
                              // Written with the user id, while loadDefaultBindAccounts reads it
                              // back without one.
                              UserDataFacade.setBindDataInfo(UserInfoUtil.getInstance()
                                                                        .getStoredUId(),
                                                            grantArray.toJSONString());// 保存授权列表到本地
                              int grantCount = grantArray.size();
                          }
                      }
                  });
    }

    /**
     * Delegates to syncBindAndGrantList, with the same network and user checks.
     */
    public void refreshBindAccounts() {
        syncBindAndGrantList();
    }

}
