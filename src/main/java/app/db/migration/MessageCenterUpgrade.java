/*
 * Performs a multi-step schema and data migration in which each step has its own try, so an
 * SQLException in one is printed and the following steps still run. It first adds one text column
 * each to two user tables. It then creates the message center table and copies every stored weight
 * record into it through toMessageCenterTable. Finally it drops the old message tables, including
 * the weight table just copied from, and for users of two register types it also empties the user
 * tables, drops four summary tables and resets the current user to null.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WifiWeightInfo;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessageSummary;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessageSummary;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessageSummary;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Paste;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.PasteSubject;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.PasteTag;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageSummary;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageUserTag;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.User;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;
import java.util.List;

import app.date.NumberUtils;
import app.db.DatabaseUpgrader;
import app.storage.DatabaseConfig;
import app.util7.UserInfoUtil;

public class MessageCenterUpgrade implements DatabaseUpgrader {
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        //user
        try {
            // Separate tries let the second ALTER run even when this one throws because the column
            // is already present.
            Dao varibleDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
            varibleDao.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-41' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            Dao varibleDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(LoginUser.class);
            varibleDao.executeRaw("ALTER TABLE 'table_22' ADD COLUMN 'c-11' text ;");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // wifi-消息中心
        try {
            // The table must exist before its DAO inserts rows below; the IfNotExists form makes a
            // rerun harmless.
            TableUtils.createTableIfNotExists(connectionSource, MessageCenterTable.class);
            Dao wifiWeightInfoDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WifiWeightInfo.class);
            Dao messageCenterTableDao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
            // A null or empty result simply copies nothing.
            List<WifiWeightInfo> all = wifiWeightInfoDao.queryForAll();
            if (all != null) {
                for (WifiWeightInfo wifiWeightInfo : all) {
                    // ORMLite's createIfNotExists inserts only when no row with the same id is
                    // already stored, so records that map to an existing id are not duplicated.
                    messageCenterTableDao.createIfNotExists(toMessageCenterTable(wifiWeightInfo));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // 删除旧消息表
        try {
            // The current user is read before any table is dropped or cleared, and the
            // register-type check below depends on it.
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            // The true flag makes dropTable ignore errors, so a table that is already absent does
            // not abort the remaining drops.
            TableUtils.dropTable(connectionSource, CommentMessage.class, true);
            TableUtils.dropTable(connectionSource, SystemMessage.class, true);
            TableUtils.dropTable(connectionSource, LikeMessage.class, true);
            TableUtils.dropTable(connectionSource, FansMessage.class, true);
            TableUtils.dropTable(connectionSource, Paste.class, true);
            TableUtils.dropTable(connectionSource, User.class, true);
            TableUtils.dropTable(connectionSource, PasteSubject.class, true);
            TableUtils.dropTable(connectionSource, PasteTag.class, true);
            TableUtils.dropTable(connectionSource, SystemMessageUserTag.class, true);
            TableUtils.dropTable(connectionSource, UserTags.class, true);
            // The weight table is dropped after the copy step above; because that step has its own
            // try, a failed copy does not prevent this drop, and those records are then not
            // migrated.
            TableUtils.dropTable(connectionSource, WifiWeightInfo.class, true);

            if (userBase != null) {
                // Only the two listed register types take this branch; a null user or any other
                // type keeps its user rows and summary tables.
                if (userBase.getRegisterType() == EnumRegisterType.QQ_REGITSTER.getVal() || userBase.getRegisterType() == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
                    // clearTable deletes every row but keeps the table, so the columns added at
                    // the start of the migration remain.
                    TableUtils.clearTable(connectionSource, UserBase.class);
                    TableUtils.clearTable(connectionSource, LoginUser.class);

                    TableUtils.dropTable(connectionSource, SystemMessageSummary.class, true);
                    TableUtils.dropTable(connectionSource, LikeMessageSummary.class, true);
                    TableUtils.dropTable(connectionSource, FansMessageSummary.class, true);
                    TableUtils.dropTable(connectionSource, CommentMessageSummary.class, true);
                    // Resets the in-memory current user, which the cleared user tables no longer
                    // back.
                    UserInfoUtil.getInstance().setCurrentUser(null);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts one weight record into a message center row with type 4, already marked read,
     * keeping the record's key and user id. The local card type chooses the payload: 10 or 11 fill
     * a full body-composition bean stored as JSON in weightInfo with weight message type 0; any
     * other value fills a smaller bean with only device, fat, resistance, weight and id, stored in
     * weightInfoTemp with type 1. The other payload field is left unset. A null create time throws
     * a NullPointerException, which the caller's SQLException catch does not handle.
     */
    public final MessageCenterTable toMessageCenterTable(WifiWeightInfo wifiWeightInfo) {
        MessageCenterTable messageCenterTable = new MessageCenterTable();
        messageCenterTable.setType(4);
        // Milliseconds become whole seconds by integer division, for example 1,650,000,000,999 ms
        // gives 1,650,000,000 s; the int cast then wraps for values above 2,147,483,647.
        long createTime = wifiWeightInfo.getCreateTime().getTime() / 1000;
        messageCenterTable.setCreateTime((int) createTime);
        messageCenterTable.setKey(wifiWeightInfo.getKey());
        messageCenterTable.setUserId(wifiWeightInfo.getUserId());
        messageCenterTable.setRead(true);

        // Card type 10 or 11 selects the full bean; for example card type 3 falls through to the
        // reduced bean.
        if (wifiWeightInfo.getLocalCardType() == 10 || wifiWeightInfo.getLocalCardType() == 11) {
            messageCenterTable.setWeightMessageType(0);
            MessageCenterTable.WeightInfoBean weightInfoBean = new MessageCenterTable.WeightInfoBean();
            weightInfoBean.setCreateTime(wifiWeightInfo.getCreateTime());
            weightInfoBean.setDataType(wifiWeightInfo.getDataSource());
            weightInfoBean.setDeviceName(wifiWeightInfo.getDeviceName());
            weightInfoBean.setDeviceVer(NumberUtils.parseIntIfNumeric(wifiWeightInfo.getDeviceVersion()));
            weightInfoBean.setFat(wifiWeightInfo.getFat());
            weightInfoBean.setId(wifiWeightInfo.getWeightId());
            weightInfoBean.setMacNo(wifiWeightInfo.getMacNo());
            weightInfoBean.setResistance(wifiWeightInfo.getResistance());
            weightInfoBean.setWeight(wifiWeightInfo.getWeight());
            weightInfoBean.setBmi(wifiWeightInfo.getBmi());
            // The cast narrows bmr to int, dropping any fractional part, so 1450.9 would be stored
            // as 1450.
            weightInfoBean.setBmr((int) wifiWeightInfo.getBmr());
            weightInfoBean.setBodyShape(wifiWeightInfo.getBodyShape());
            weightInfoBean.setBone(wifiWeightInfo.getBone());
            weightInfoBean.setFatMass(wifiWeightInfo.getFatMass());
            weightInfoBean.setKcal(wifiWeightInfo.getKcal());
            weightInfoBean.setMuscle(wifiWeightInfo.getMuscle());
            weightInfoBean.setLeanBodyMass(wifiWeightInfo.getLeanBodyMass());
            weightInfoBean.setProtein(wifiWeightInfo.getProtein());
            weightInfoBean.setSomaAge(wifiWeightInfo.getSomaAge());
            weightInfoBean.setVisceraFat(wifiWeightInfo.getVisceraFat());
            weightInfoBean.setVisFat(wifiWeightInfo.getVisfat());
            weightInfoBean.setWater(wifiWeightInfo.getWater());
            // The bean is serialized with fastjson into a string column, so readers must parse
            // this JSON back into the same bean type.
            messageCenterTable.setWeightInfo(JSON.toJSONString(weightInfoBean));
        } else {
            messageCenterTable.setWeightMessageType(1);

            MessageCenterTable.WeightInfoTempBean weightInfoTempBean = new MessageCenterTable.WeightInfoTempBean();
            weightInfoTempBean.setCreateTime(wifiWeightInfo.getCreateTime());
            weightInfoTempBean.setDataType(wifiWeightInfo.getDataSource());
            weightInfoTempBean.setDeviceName(wifiWeightInfo.getDeviceName());
            weightInfoTempBean.setDeviceVer(NumberUtils.parseIntIfNumeric(wifiWeightInfo.getDeviceVersion()));
            weightInfoTempBean.setFat(wifiWeightInfo.getFat());
            weightInfoTempBean.setMacNo(wifiWeightInfo.getMacNo());
            weightInfoTempBean.setResistance(wifiWeightInfo.getResistance());
            weightInfoTempBean.setWeight(wifiWeightInfo.getWeight());
            weightInfoTempBean.setId(wifiWeightInfo.getWeightId());
            // Only weightInfoTemp is filled on this path, so readers must use weight message type
            // 1 to know which field holds the payload.
            messageCenterTable.setWeightInfoTemp(JSON.toJSONString(weightInfoTempBean));
        }
        return messageCenterTable;
    }
}
