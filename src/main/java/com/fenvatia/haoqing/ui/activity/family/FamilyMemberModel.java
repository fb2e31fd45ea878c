/*
 * Turns JSON response text into lists of family-member and family-message beans, and reconciles
 * parsed messages with the messages stored locally for the current user. parseMessages also moves
 * the family service's position to the response's "lastTime". syncMessages opens a
 * FamilyMessageDBManager scoped to the current user id and keeps it in dbManager. It then queries
 * every stored message asynchronously and does the inserts and updates inside that callback. Both
 * parse methods return an empty list rather than null, so callers can test size directly.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.logic.db.FamilyMessageDBManager;
import com.fenvatia.haoqing.ui.base.BaseModelContract;

import app.util7.UserInfoUtil;
import app.registry.ServiceRegistry;
import app.date.DateUtils2;

import java.util.ArrayList;

public class FamilyMemberModel implements BaseModelContract {
    public Context context;
    /**
     * Stays null until syncMessages runs. The query callback reads it through getDbManager when
     * the results arrive, so a later syncMessages call replaces the manager that a still-pending
     * callback will use.
     */
    public FamilyMessageDBManager dbManager = null;

    public FamilyMemberModel(Context context){
        this.context = context;
    }

    /**
     * Builds one bean per element of the "data" array and copies only the keys that element
     * contains, so an absent key leaves that bean field at its default. Null input, or a response
     * with no "data" key, yields an empty list.
     */
    public ArrayList<FamilyMemberInfoBean> parseMemberInfos(String responseResult){
        ArrayList<FamilyMemberInfoBean> results = new ArrayList<>();
        if(responseResult != null){
            JSONObject json = JSON.parseObject(responseResult);

            if(json !=null && json.containsKey("data")){
                JSONArray dataArray = json.getJSONArray("data");
                for(int k=0;k<dataArray.size();k++) {
                    FamilyMemberInfoBean bean = new FamilyMemberInfoBean();
                    JSONObject tmp = dataArray.getJSONObject(k);

                    if (tmp.containsKey("avatarUrl")) {
                        bean.setAvatarUrl(tmp.getString("avatarUrl"));
                    }
                    if (tmp.containsKey("id")) {
                        bean.setId(tmp.getInteger("id"));
                    }
                    if (tmp.containsKey("lastWeightTime")) {
                        bean.setLastWeightTime(tmp.getInteger("lastWeightTime"));
                    }
                    if (tmp.containsKey("realName")) {
                        bean.setRealName(tmp.getString("realName"));
                    }
                    if (tmp.containsKey("relevanceName")) {
                        bean.setRelevanceName(tmp.getShort("relevanceName"));
                    }
                    if (tmp.containsKey("isIndependence")) {
                        bean.setIsIndependence(tmp.getShort("isIndependence"));
                    }
                    if (tmp.containsKey("userId")) {
                        bean.setUserId(tmp.getInteger("userId"));
                    }
                    if (tmp.containsKey("weight")) {
                        bean.setWeight(tmp.getFloat("weight"));
                    }
                    if (tmp.containsKey("sex")) {
                        bean.setSex(tmp.getShort("sex"));
                    }
                    if (tmp.containsKey("height")) {
                        bean.setHeight(tmp.getInteger("height"));
                    }
                    if (tmp.containsKey("birthday")) {
                        bean.setBirthday(tmp.getInteger("birthday"));
                    }
                    results.add(bean);
                }

            }
        }
        return results;
    }

    /**
     * Parses the "items" array into message beans. Each item's "id" becomes serverId and its
     * "userId" becomes byUserId. The bean's own userId is set to the logged-in user and createTime
     * to the current time in seconds, so every parsed message is owned by the viewer.
     */
    public ArrayList<FamilyMessageBean> parseMessages(String responseResult){
        ArrayList<FamilyMessageBean> results = new ArrayList<>();
        JSONObject json;
        if(responseResult != null){
            try {
                 json = JSON.parseObject(responseResult);
            } catch (JSONException e) {
                // Returning here skips the lastTime step as well, so malformed text never moves
                // the family service's position.
                return results;
            }

            if(json !=null && json.containsKey("items")){
                JSONArray jsonArray = json.getJSONArray("items");
                if(jsonArray != null){
                for(int k=0;k<jsonArray.size();k++) {
                    FamilyMessageBean messageBean = new FamilyMessageBean();
                    JSONObject tmp = jsonArray.getJSONObject(k);

                    if (tmp.containsKey("avatarUrl")) {
                        messageBean.setAvatarUrl(tmp.getString("avatarUrl"));
                    }

                    if (tmp.containsKey("id")) {
                        messageBean.setServerId(tmp.getInteger("id"));
                    }

                    if (tmp.containsKey("realName")) {
                        messageBean.setRealName(tmp.getString("realName"));
                    }

                    if (tmp.containsKey("userId")) {
                        messageBean.setByUserId(tmp.getInteger("userId"));
                    }

                    if (tmp.containsKey("status")) {
                        messageBean.setStatus(tmp.getShort("status"));
                    }

                    if (tmp.containsKey("sex")) {
                        messageBean.setSex(tmp.getShort("sex"));
                    }

                    if (tmp.containsKey("updateTime")) {
                        messageBean.setUpdateTime(tmp.getInteger("updateTime"));
                    }

                    if (tmp.containsKey("bidirection")) {
                        messageBean.setBidirection(tmp.getInteger("bidirection"));
                    }

                    // Stamping the owner here is what lets isSameMessage in syncMessages match
                    // rows per owner and sender.
                    messageBean.setUserId(UserInfoUtil.getInstance().getCurrentUser().getUserId());
                    messageBean.setCreateTime(DateUtils2.nowSeconds());
                    results.add(messageBean);

                }
                }
            }
            // This runs even when "items" is missing or empty, so a response that carries only
            // "lastTime" still advances the position.
            if (json != null && json.containsKey("lastTime")){
                int lastTime = json.getInteger("lastTime");
                ServiceRegistry.getInstance().getFamily().seekTo(lastTime);
            }

        }
        return results;
    }

    /**
     * Static accessor that the anonymous callback in syncMessages uses to read dbManager at the
     * moment results arrive.
     */
    public static FamilyMessageDBManager getDbManager(FamilyMemberModel familyMemberModel) {
        return familyMemberModel.dbManager;
    }
    /**
     * Loads all stored messages, then sorts each parsed message into an insert or an update. A
     * parsed message with status 0, 6 or 7 enables the family service and calls the callback with
     * true. When no such status appears, the callback is never called.
     */
    public void syncMessages(ArrayList<FamilyMessageBean> inRequestBeans, FamilyMemberPresenter.ResultCallback2 callBack){
        dbManager = new FamilyMessageDBManager(context, 1,
                new Object[]{UserInfoUtil.getInstance().getCurrentUser().getUserId()});
        dbManager.asyncQueryAll(FamilyMessageBean.class, new ResultCallback2() {
            // Two messages match when both the owner userId and the sender byUserId are equal.
            // Server id and status are not compared, and the first matching stored row wins.
            public final boolean isSameMessage(FamilyMessageBean dbBean,FamilyMessageBean serverBean){
                if(dbBean.getUserId() == serverBean.getUserId() && dbBean.getByUserId() == serverBean.getByUserId()){
                    return true;
                }
                return false;
            }
            @Override
            public void onResult(Object object) {
                ArrayList<FamilyMessageBean> dbBeans = (ArrayList<FamilyMessageBean>)object;
                // When nothing is stored yet, the break makes the callback fire at most once. The
                // whole parsed list is then written in one batch create.
                if(dbBeans == null || dbBeans.size() <= 0){
                    //insert
                    for(int q=0;q<inRequestBeans.size();q++){
                        FamilyMessageBean b = inRequestBeans.get(q);
                        if(b.getStatus() == 0 || b.getStatus() == 6 || b.getStatus() == 7){
                            ServiceRegistry.getInstance().getFamily().setEnabled(true);
                            callBack.onResult(true);
                            break;
                        }
                    }
                    getDbManager(FamilyMemberModel.this).create(inRequestBeans,FamilyMessageBean.class);
                }else{
                    //check insert or update
                    ArrayList<FamilyMessageBean> willInsertBeans = new ArrayList<>();
                    ArrayList<FamilyMessageBean> willUpdateBeans = new ArrayList<>();
                    for(int k=0;k<inRequestBeans.size();k++){
                        boolean isDBExist = false;
                        FamilyMessageBean inRequestBean = inRequestBeans.get(k);
                        FamilyMessageBean foundedSameDBBean = null;
                        for(int i=0;i<dbBeans.size();i++){
                            FamilyMessageBean dbFamilyBean = dbBeans.get(i);
                            isDBExist = isSameMessage(dbFamilyBean,inRequestBean);
                            if(isDBExist){
                                foundedSameDBBean = dbFamilyBean;
                                break;
                            }
                        }
                        // In this branch the callback fires once for each qualifying message, so a
                        // single sync can call it several times.
                        if( inRequestBean.getStatus() == 0 || inRequestBean.getStatus() == 6 || inRequestBean.getStatus() == 7){
                            ServiceRegistry.getInstance().getFamily().setEnabled(true);
                            callBack.onResult(true);
                        }
                        if(isDBExist){
                            // Copying the stored row's id lets update target that existing row.
                            // Example: a stored row with id 5 for sender 42, plus a parsed message
                            // from sender 42, gives the parsed bean id 5, and it goes to
                            // willUpdateBeans.
                            inRequestBean.setId(foundedSameDBBean.getId());
                            willUpdateBeans.add(inRequestBean);
                        }else{
                            willInsertBeans.add(inRequestBean);
                        }
                    }
                    // Writes start only after every message has been classified against the
                    // original dbBeans. So if two parsed messages come from the same new sender,
                    // neither finds a stored match and both are inserted.
                    for(int q=0;q<willInsertBeans.size();q++){
                        FamilyMessageBean b = willInsertBeans.get(q);
                        getDbManager(FamilyMemberModel.this).create(b);
                    }
                    for(int q=0;q<willUpdateBeans.size();q++){
                        FamilyMessageBean b = willUpdateBeans.get(q);
                        getDbManager(FamilyMemberModel.this).update(b);
                    }
                }
            }
     });
    }
}
