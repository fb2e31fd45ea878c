/*
 * Keeps the local table of bound devices (YmDevicesBean rows) in step with the server, and renames
 * and looks up those devices, by building filters from an action code and a data array. Each
 * static helper constructs a manager with an action and a one-element array, and the overridden
 * queryBuilder later reads getAction() and getData()[0] to add one equality condition to the
 * ORMLite statement. syncMyDevices runs a synchronous query for the stored user id, deletes those
 * rows and then inserts the server list. The rename helpers query asynchronously and write each
 * hit back through a fresh manager built with no action.
 */
package com.fenvatia.haoqing.logic.db;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;
import java.util.ArrayList;

import app.logging.FileLogger;
import app.util7.UserInfoUtil;

public class BindedScaleDBManager extends AbstractDBManager {
    public final String tag = "BindedScaleDBManager";
    /**
     * 根据c_08查询
     */
    public static final int ACTION_QUERY_BY_MAC = 1;

    /**
     * 根据c_03查询
     */
    public static final int ACTION_QUERY_BY_PRODUCT_MODEL = 2;
    /**
     * 根据c_13查询
     */
    public static final int ACTION_QUERY_BY_USER_ID = 3;

    /**
     * 根据c_02查询
     */
    public static final int ACTION_QUERY_BY_ID = 4;
    /**
     * 根据c_08删除
     */
    public static final int ACTION_DELETE_BY_MAC = 5;


    /**
     * action selects the branch taken in queryBuilder, and data[0] is the value that branch
     * compares against; the context always comes from BaseApplication.mContext.
     */
    public BindedScaleDBManager(int action, Object[] data) {
        super(BaseApplication.mContext, action, data);
    }

    /**
     * Used for create, delete and update calls, which take their rows directly and need no
     * action-based filter.
     */
    public BindedScaleDBManager() {
        super(BaseApplication.mContext);
    }
/////////////////////////////////////////////////////////////////////////////////////////
//////////////////////封装方法
/////////////////////////////////////////////////////////////////////////////////////////

    public static void syncMyDevices(ArrayList<YmDevicesBean> netScaleBeanList) {
        // Selects the rows whose c_13 equals the stored user id; the cast assumes query hands back
        // an ArrayList.
        ArrayList<YmDevicesBean> localScaleBeanlist = (ArrayList<YmDevicesBean>) new BindedScaleDBManager(ACTION_QUERY_BY_USER_ID, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).query(YmDevicesBean.class);

        // Delete runs before create so that the server list replaces the local rows, e.g. 3 local
        // rows and 2 from the server leave exactly those 2; a null or empty local result skips the
        // delete.
        if (localScaleBeanlist != null && localScaleBeanlist.size() > 0) {
            new BindedScaleDBManager().delete(localScaleBeanlist, YmDevicesBean.class);
            FileLogger.debug("tubage", "ACTION_GET_MY_DEVICES delete local");
        }
        // A null or empty server list still leaves the user with no rows, because the delete above
        // has already run.
        if (netScaleBeanList != null && netScaleBeanList.size() > 0) {
            new BindedScaleDBManager().create(netScaleBeanList, YmDevicesBean.class);
            FileLogger.debug("tubage", "ACTION_GET_MY_DEVICES create netscalebeanlist:" + netScaleBeanList.size());
        }

    }


    public static void renameScaleById(int deviceId, String deviceName) {
        // The callback receives null or the list of rows whose c_02 equals deviceId; each row is
        // renamed in memory and then written back, and the result of update is only logged.
        new BindedScaleDBManager(ACTION_QUERY_BY_ID, new Object[]{deviceId}).asyncQueryAll(YmDevicesBean.class, o -> {
            FileLogger.debug("BindedScaleDBManager", "updateScaleName " + (o == null));
            if (o != null) {
                ArrayList<YmDevicesBean> deviceList = (ArrayList<YmDevicesBean>) o;
                FileLogger.e("BindedScaleDBManager", deviceList.size() + " ");
                for (YmDevicesBean ymDevicesBean : deviceList) {
                    ymDevicesBean.setName(deviceName);
                    FileLogger.debug("BindedScaleDBManager", "更改设备别名 " + new BindedScaleDBManager().update(ymDevicesBean));
                }
            }
        });
    }

    public static void renameScaleByMac(String scaleMac, String deviceName) {
        // Same flow as renameScaleById, but matching rows on c_08 and logging at info level.
        new BindedScaleDBManager(ACTION_QUERY_BY_MAC, new Object[]{scaleMac}).asyncQueryAll(YmDevicesBean.class, new ResultCallback2() {
            @Override
            public void onResult(Object o) {
                FileLogger.i("BindedScaleDBManager", "updateScaleName " + (o == null));
                if (o != null) {
                    ArrayList<YmDevicesBean> deviceList = (ArrayList<YmDevicesBean>) o;
                    FileLogger.e("BindedScaleDBManager", deviceList.size() + " ");
                    for (YmDevicesBean ymDevicesBean : deviceList) {
                        ymDevicesBean.setName(deviceName);
                        FileLogger.i("BindedScaleDBManager", "更改设备别名 " + new BindedScaleDBManager().update(ymDevicesBean));
                    }
                }
            }
        });
    }

    public static void queryAllDevices(String scaleMac, ResultCallback2 deviceName) {
        // Rows are filtered on c_13 equal to the stored user id, and the list or null goes
        // straight to the caller's callback.
        new BindedScaleDBManager(ACTION_QUERY_BY_USER_ID, new Object[]{UserInfoUtil.getInstance().getStoredUId()}).asyncQueryAll(YmDevicesBean.class, deviceName);
    }


    public boolean isMini2WifiBound(String deviceName) {
        // The argument is compared against column c_08.
        ArrayList<YmDevicesBean> netscaleBeanlist = (ArrayList<YmDevicesBean>) new BindedScaleDBManager(ACTION_QUERY_BY_MAC, new Object[]{deviceName}).query(YmDevicesBean.class);
        FileLogger.debug("tubage1", "checkBindMini2wifi ");
        if (netscaleBeanlist != null) {
            FileLogger.debug("tubage1", " checkBindMini2wifi szie:" + netscaleBeanlist.size());
            // 只取第一个设备的结果
            for (YmDevicesBean netscaleBean : netscaleBeanlist) {
                // The loop returns during its first pass, so only the first matching row decides;
                // no rows or a null list give false.
                return netscaleBean.isMini2Wifi();
            }
        }
        return false;
    }

    public boolean hasWifiDevice(int userId) {
        // Returns true at the first row for userId whose isHaveWifi is set; a null list or no such
        // row gives false.
        ArrayList<YmDevicesBean> netscaleBeanlist = (ArrayList<YmDevicesBean>) new BindedScaleDBManager(ACTION_QUERY_BY_USER_ID, new Object[]{userId}).query(YmDevicesBean.class);

        FileLogger.debug("tubage1", "checkBindWifi ");
        if (netscaleBeanlist != null) {
            FileLogger.debug("tubage1", " checkBindWifi szie:" + netscaleBeanlist.size());
            for (YmDevicesBean netscaleBean : netscaleBeanlist) {
                if (netscaleBean.isHaveWifi()) {
                    return true;
                }
            }
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(StatementBuilder<T, ?> query)
            throws SQLException {
        // The query cases add a single where-equality on data[0] and fall through to the final
        // return; an action with no case returns the builder unfiltered.
        switch (getAction()) {
            case ACTION_QUERY_BY_MAC:
                query.where().eq("c_08", getData()[0]);
                break;
            case ACTION_QUERY_BY_PRODUCT_MODEL:
                query.where().eq("c_03", getData()[0]);
                break;
            case ACTION_QUERY_BY_USER_ID:
                query.where().eq("c_13", getData()[0]);
                break;
            case ACTION_QUERY_BY_ID:
                query.where().eq("c_02", getData()[0]);
                break;
            // This action needs a DeleteBuilder.
            case ACTION_DELETE_BY_MAC:
                Object mac = getData()[0];
                // The caller must pass a DeleteBuilder for this action, otherwise the cast throws
                // ClassCastException.
                DeleteBuilder<T, Object> deleteBuilder = ((DeleteBuilder<T, Object>) query);
                deleteBuilder.where().eq("c_08", mac);
                return deleteBuilder;

            default:
                return query;
        }

        return query == null ? null : query;

    }


}
