/*
 * Brings an existing SQLite database up to an expected column layout for several tables, and
 * creates the sport reminder table when it is absent. Each table is probed with a zero-row query,
 * and a column is added only when the probe shows it is missing, so running this again on an
 * upgraded database adds nothing. The work is split into six try blocks, so one table's failure
 * does not stop the others. The cursors live in method-level variables so one finally can close
 * whichever were opened. oldVersion and newVersion are not read.
 */
package app.db.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.lib.application.BaseApplication;

import app.db.DatabaseUpgrader;
import app.logging.FileLogger;
import app.storage.DatabaseConfig;

/**
 * All work happens in onUpgrade, and no state is kept between calls.
 */
public class HandlerUpgrade20220707 implements DatabaseUpgrader {

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // These are declared before the try so the finally can reach them. Each stays null unless
        // its rawQuery returned, and the finally skips null ones.
        Cursor cursor_user = null;
        Cursor cursor_chart = null;
        Cursor cursor_base = null;
        Cursor cursor_device = null;
        Cursor cursor_weightothers = null;
        Cursor cursor_rope = null;
        Cursor cursor_message = null;
        Cursor cursor_table68 = null;
        // This pairs with the stop line in finally, so a log that has a start line but no stop
        // line shows the run ended during the upgrade.
        FileLogger.error("upgrade", "HandlerUpgrade20220707 start!!");


        // Any Exception ends the rest of its own block and is only printed; the later blocks still
        // run. No Exception leaves onUpgrade, so the caller cannot tell a partial upgrade from a
        // full one.
        try {
            // Each Dao is used only to run raw SQL through executeRaw. The ALTER statements name
            // their tables themselves.
            Dao daochart;
            Dao dao;
            Dao daoRope8;
            Dao daoBase;
            Dao daoDevice;
            Dao daoStearm;
            Dao daoTable68;
            Dao daomsg;
            // The first block covers table_11, table_12, the SportReminderBean table and table_03.
            // They share one catch, so an exception at any step, such as a missing table_11, also
            // skips creating the reminder table and adding the table_03 columns.
            try {
                // user 表里面添加
                dao = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightInfo.class);
                // LIMIT 0 returns no rows but still gives the column list, so getColumnIndex can
                // test for a column without reading table data. If the table does not exist,
                // rawQuery throws and the rest of this block is skipped.
                cursor_user = db.rawQuery(
                        "SELECT * FROM table_11 LIMIT 0", null);
                if (cursor_user != null) {
                    // getColumnIndex returns -1 when the name is not among the result's columns,
                    // and that value is the signal to add the column.
                    int idx_height = cursor_user.getColumnIndex("c_28");
                    int idx_age = cursor_user.getColumnIndex("c_29");
                    if (idx_height == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20211210 CN_USER_HEIGHT Add!!");
                        // ADD COLUMN without a default leaves the new column null in rows that
                        // already exist. In this block the log line comes before the ALTER, so it
                        // is written even when the ALTER then fails.
                        dao.executeRaw("ALTER TABLE 'table_11' ADD COLUMN 'c_28' integer ;");
                    }
                    if (idx_age == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20211210 CN_USER_AGE Add!!");
                        dao.executeRaw("ALTER TABLE 'table_11' ADD COLUMN 'c_29' integer ;");
                    }
                }
                // 展示表里添加
                daochart = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightChart.class);
                // This follows the same probe-then-add pattern as table_11, for columns c_31 and
                // c_32 of table_12.
                cursor_chart = db.rawQuery("SELECT * FROM table_12 LIMIT 0", null);
                if (cursor_chart != null) {
                    int idx_height = cursor_chart.getColumnIndex("c_31");
                    int idx_age = cursor_chart.getColumnIndex("c_32");
                    if (idx_height == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20211210 WeightChart CN_USER_HEIGHT Add!!");
                        daochart.executeRaw("ALTER TABLE 'table_12' ADD COLUMN 'c_31' integer ;");
                    }
                    if (idx_age == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20211210 WeightChart CN_USER_AGE Add!!");
                        daochart.executeRaw("ALTER TABLE 'table_12' ADD COLUMN 'c_32' integer ;");
                    }
                }
                //新增一个新的跑步闹钟表
                TableUtils.createTableIfNotExists(connectionSource, SportReminderBean.class);
                daoBase = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(UserBase.class);
                cursor_base = db.rawQuery("SELECT * FROM table_03 LIMIT 0", null);
                if (cursor_base != null) {
                    // The variable names are reused from above: here idx_height holds the position
                    // of c-45 and idx_age holds that of c-44.
                    int idx_height = cursor_base.getColumnIndex("c-45");
                    int idx_age = cursor_base.getColumnIndex("c-44");
                    if (idx_height == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20220222 HandlerUpgrade20220301 C_SEX_CHANGE_TIME Add!!");
                        daoBase.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-45' integer ;");
                    }
                    if (idx_age == -1) {
                        FileLogger.error("upgrade", " HandlerUpgrade20211210 C_SEX_CHANGE_TIME Add!!");
                        // c-44 is added as text, while the other columns added in this block are
                        // integers.
                        daoBase.executeRaw("ALTER TABLE 'table_03' ADD COLUMN 'c-44' text ;");
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }
            // The second block covers table_68. It probes six columns and adds each missing one on
            // its own, so a database that already has some of them gains only the rest.
            try {
                //新目标
                daoTable68 = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(NewTargetBean.class);
                cursor_table68 = db.rawQuery("SELECT * FROM table_68 LIMIT 0", null);
                if (cursor_table68 != null) {
                    int idxSlogan = cursor_table68.getColumnIndex("c_23");
                    int idxFatRecommend = cursor_table68.getColumnIndex("c_24");
                    int idxCurrentWeek = cursor_table68.getColumnIndex("c_25");
                    int idxWeekTargetWeight = cursor_table68.getColumnIndex("c_26");
                    int idxRecipeType = cursor_table68.getColumnIndex("c_27");
                    // This c_28 belongs to table_68 and is separate from the c_28 added to
                    // table_11 above.
                    int idxTrainPlanType = cursor_table68.getColumnIndex("c_28");
                    if (idxSlogan == -1) {
                        // From here on each ALTER runs before its log line, so a message is
                        // written only when the column was actually added.
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_23' text ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_SLOGAN Add!!");
                    }
                    if (idxFatRecommend == -1) {
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_24' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_IS_FAT_RECOMMEND Add!!");
                    }
                    if (idxCurrentWeek == -1) {
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_25' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_CURRENT_WEEK Add!!");
                    }
                    if (idxWeekTargetWeight == -1) {
                        // c_26 is the only float column added to table_68; the others are text or
                        // integer.
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_26' float ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_CURRENT_WEEK_TARGET_WEIGHT Add!!");
                    }
                    if (idxRecipeType == -1) {
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_27' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_RECIPE_TYPE Add!!");
                    }
                    if (idxTrainPlanType == -1) {
                        daoTable68.executeRaw("ALTER TABLE 'table_68' ADD COLUMN 'c_28' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_TRAIN_PLAN_TYPE Add!!");
                    }
                }

            } catch (Exception e) { e.printStackTrace(); }

            try {
                //设备表
                daoDevice = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(YmDevicesBean.class);
                cursor_device = db.rawQuery("SELECT * FROM table_21 LIMIT 0", null);
                if (cursor_device != null) {
                    // If several columns are missing, they are appended in the order of the checks
                    // below: c_24 and c_25 come before c_21, c_22 and c_23. That order sets their
                    // position in a SELECT * result.
                    int idx0 = cursor_device.getColumnIndex("c_24");
                    int idx1 = cursor_device.getColumnIndex("c_25");
                    int idx = cursor_device.getColumnIndex("c_21");
                    int idd = cursor_device.getColumnIndex("c_22");
                    int idf = cursor_device.getColumnIndex("c_23");
                    if (idx0 == -1) {     //绑定设备时间
                        daoDevice.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_24' integer;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220316 C_BIND_TIME Add!!");
                    }
                    if (idx1 == -1) {   //新增设备分组
                        daoDevice.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_25' integer;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220419 C_DEVICE_GROUP Add!!");
                    }
                    if (idx == -1) {
                        daoDevice.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_21' integer;");
                        FileLogger.error("upgrade", "HandlerUpgrade20211210 C_CURRENT_USE Add!!");
                    }
                    if (idd == -1) {
                        daoDevice.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_22' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20211210 C_WEIGHT_UNIT Add!!");
                    }
                    if (idf == -1) {
                        daoDevice.executeRaw("ALTER TABLE 'table_21' ADD COLUMN 'c_23' integer ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20211210 C_SMALL_ITEM_MODE Add!!");
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }

            try {
                //新脂肪数据
                daoStearm = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(WeightOthers.class);
                // This table is probed under the name WeightOthers rather than a numbered name. If
                // no such table exists, the query throws and only this block is skipped.
                cursor_weightothers = db.rawQuery("SELECT * FROM WeightOthers LIMIT 0", null);
                if (cursor_weightothers != null) {
                    int idf = cursor_weightothers.getColumnIndex("c_14");
                    if (idf == -1) {
                        daoStearm.executeRaw("ALTER TABLE 'WeightOthers' ADD COLUMN 'c_14' float ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220401 CN_FAT Add!!");
                    }

                }
            } catch (Exception e) { e.printStackTrace(); }

            try {
                //跳绳数据
                daoRope8 = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(RopeV2RowDetailBean.class);
                // This is a single-column check: c_31 is added to table_90 as text when it is
                // absent.
                cursor_rope = db.rawQuery("SELECT * FROM table_90 LIMIT 0", null);
                if (cursor_rope != null) {
                    int idf27 = cursor_rope.getColumnIndex("c_31");
                    if (idf27 == -1) {
                        daoRope8.executeRaw("ALTER TABLE 'table_90' ADD COLUMN 'c_31' text ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220412 DEVICENAME Add!!");
                    }

                }

            } catch (Exception e) { e.printStackTrace(); }

            try {
                //消息中心
                daomsg = DatabaseConfig.getInstance(BaseApplication.mContext).getDao3(MessageCenterTable.class);
                // Both message-center columns are text. Each is checked on its own, so if one is
                // present and the other is missing, only one ALTER runs.
                cursor_message = db.rawQuery("SELECT * FROM table_60 LIMIT 0", null);
                if (cursor_message != null) {
                    int idf20 = cursor_message.getColumnIndex("c_20");
                    int idf21 = cursor_message.getColumnIndex("c_21");
                    if (idf20 == -1) {
                        daomsg.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_20' text ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220530 C_RANK Add!!");
                    }
                    if (idf21 == -1) {
                        daomsg.executeRaw("ALTER TABLE 'table_60' ADD COLUMN 'c_21' text ;");
                        FileLogger.error("upgrade", "HandlerUpgrade20220530 C_SCHEMA Add!!");
                    }
                }

            } catch (Exception e) { e.printStackTrace(); }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Each cursor that was opened is closed here exactly once, whichever blocks failed. A
            // cursor whose block threw before rawQuery returned is still null and is skipped.
            if (cursor_user != null && !cursor_user.isClosed()) {
                cursor_user.close();
            }
            if (cursor_chart != null && !cursor_chart.isClosed()) {
                cursor_chart.close();
            }
            if (cursor_base != null && !cursor_base.isClosed()) {
                cursor_base.close();
            }
            if (cursor_table68 != null && !cursor_table68.isClosed()) {
                cursor_table68.close();
            }
            if (cursor_device != null && !cursor_device.isClosed()) {
                cursor_device.close();
            }
            if (cursor_weightothers != null && !cursor_weightothers.isClosed()) {
                cursor_weightothers.close();
            }
            if (cursor_rope != null && !cursor_rope.isClosed()) {
                cursor_rope.close();
            }
            if (cursor_message != null && !cursor_message.isClosed()) {
                cursor_message.close();
                // Only the message-center cursor logs its close.
                FileLogger.error("upgrade", "messageCursor close!!");
            }
            // Because this line is inside finally, it is written whether or not the blocks
            // succeeded.
            FileLogger.error("upgrade", "HandlerUpgrade20220707 stop!!");
        }
    }
}
