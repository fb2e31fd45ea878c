/*
 * Connects the app's entity tables to the shared DatabaseHelper. It registers this object as the
 * helper's listener, hands the helper one migration object per version key, and defines which
 * ORMLite tables exist. The helper calls back onDatabaseCreated to create the tables and
 * onUpgradeUnmatched to wipe them; dropAllTables does that wipe and then reruns the create list.
 * The DAO getters and listener methods pass straight through to the same helper instance. One
 * process-wide instance is built from the application context on the first getInstance call.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.ai.AiAgentMessage;
import com.fenvatia.haoqing.ai.ChatMessageBean;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsSportBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.ReportBleDataBean;
import com.fenvatia.haoqing.logic.bean.ReportClickDataBean;
import com.fenvatia.haoqing.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.TPAccessWeightSync;
import com.fenvatia.haoqing.logic.bean.UseageAlertBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.UserSettingBean;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.bean.bodysize.BodySize;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.haoqing.logic.bean.sport.FoodSearchHistory;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.haoqing.logic.db.DatabaseHelper;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;
import com.fenvatia.haoqing.logic.valrotix.YmValroTixResource;
import com.fenvatia.haoqing.member.HQMemberBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2TrainGroupBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;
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
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixRecordBean;
import com.fenvatia.haoqing.ui.activity.target.FoodGroupBean;

import java.sql.SQLException;

import app.db.model.StepVo;
import app.db.model.RunStepVo;
import app.db.card.CardDbData;
import app.db.migration.AddWeightColumnsUpgrade;
import app.db.migration.AddUserBaseColumnUpgrade;
import app.db.migration.CreateDevicesTableUpgrade;
import app.db.migration.CreateFamilyMessageUpgrade;
import app.db.migration.CreateLoginUserUpgrade;
import app.db.migration.CreateSportReminderUpgrade;
import app.db.migration.ResetUserBaseUpgrade;
import app.db.migration.ScalesTargetUpgrade;
import app.db.migration.MessageCenterUpgrade;
import app.db.migration.WeekReportTableUpgrade;
import app.db.migration.ScalesSetTargetUpgrade;
import app.db.migration.MenstruationUpgrade;
import app.db.migration.TaldalixUpgrade;
import app.db.migration.RopeRowTableCreate;
import app.db.migration.UserBaseColumnsUpgrade;
import app.db.migration.NewTargetTableCreate;
import app.db.migration.UserBaseColumnCheckUpgrade;
import app.db.migration.EmsTablesCreate;
import app.db.migration.MessageCenterColumnUpgrade2;
import app.db.migration.EmsConfigRunTablesUpgrade;
import app.db.migration.MessageCenterColumnsUpgradeV2;
import app.db.migration.MenstruationColumnUpgrade;
import app.db.migration.MenstruationRecordMigration;
import app.db.migration.HardwareUpgradeMigration;
import app.db.migration.ValroTixMigration;
import app.db.migration.OfflineStepMigration;
import app.db.migration.RopeV2Migration;
import app.db.migration.RunRecordMigration;
import app.db.migration.MemberAndWeightColumnsUpgrade;
import app.db.migration.WeightOthersUpgrade;
import app.db.migration.RopeDetailUpgrade;
import app.db.migration.DevicesColumnUpgrade;
import app.db.migration.MessageCenterColumnUpgrade;
import app.db.migration.HandlerUpgrade20220707;
import app.db.migration.GardaNiaUpgrade;
import app.db.migration.RopeColumnsUpgrade;
import app.db.migration.UserBaseDefaultsUpgrade;
import app.db.migration.MessageCenterColumnsUpgrade;
import app.db.migration.ChatMessageTableCreate;
import app.db.migration.RopeColumnsUpgradeV2;
import app.db.migration.NewTargetUpgrade;
import app.db.migration.UserSettingTableCreate;
import app.db.migration.UserSettingColumnsUpgrade;
import app.db.migration.AiAgentTableCreate;
import app.db.migration.UserDbUpgradeHelper;

public class DatabaseConfig implements DatabaseHelper.DatabaseListener {
    /**
     * The single instance handed out by getInstance. It stays null until the first call and is
     * reused after that, so on that path the upgrade steps below are registered once.
     */
    public static DatabaseConfig instance;
    /**
     * Application context stored by the constructor. Every DAO and listener method uses it to
     * fetch the DatabaseHelper singleton again rather than holding a helper reference.
     */
    public Context context;

    /**
     * Returns the one DatabaseConfig, creating it on the first call. The context argument only
     * matters on that first call; later calls convert it but then ignore it.
     */
    public static synchronized DatabaseConfig getInstance(Context context) {
        // The context is reduced to the application context before it can reach the constructor,
        // so the long-lived singleton never keeps an Activity or Service alive.
        context = context.getApplicationContext();
        if (instance == null) {
            // Together with the synchronized method, the class lock and the second null check mean
            // only the first caller constructs the instance; every later caller returns the stored
            // one.
            synchronized (DatabaseConfig.class) {
                if (instance == null) {
                    instance = new DatabaseConfig(context);
                }
            }
        }
        return instance;
    }

    public static final String TABLE_30 = "table_30";
    public static final String TABLE_31 = "table_31";
    public static final String TABLE_32 = "table_32";
    public static final String TABLE_33 = "table_33";
    public static final String TABLE_34 = "table_34";
    public static final String TABLE_35 = "table_35";
    public static final String TABLE_36 = "table_36";
    public static final String TABLE_37 = "table_37";
    public static final String TABLE_38 = "table_38";
    public static final String TABLE_39 = "table_39";
    public static final String TABLE_40 = "table_40";
    public static final String TABLE_41 = "table_41";
    public static final String TABLE_42 = "table_42";
    public static final String TABLE_43 = "table_43";

    public static final String TABLE_90 = "table_90";
    public static final String TABLE_91 = "table_91";
    public static final String TABLE_92 = "table_92";
    public static final String TABLE_93 = "table_93";

    public static final String TABLE_80 = "table_80";
    public static final String TABLE_85 = "table_85";

    public static final String TABLE_60 = "table_60";
    public static final String TABLE_61 = "table_61";
    public static final String TABLE_62 = "table_62";
    public static final String TABLE_63 = "table_63";
    public static final String TABLE_64 = "table_64";
    public static final String TABLE_65 = "table_65";
    public static final String TABLE_66 = "table_66";

    public static final String TABLE_67 = "table_67";
    public static final String TABLE_68 = "table_68";

    public static final String TABLE_95 = "table_95";
    public static final String TABLE_96 = "table_96";

    public static final String TABLE_101 = "table_101";
    public static final String TABLE_102 = "table_102";

    public static final String TABLE_103 = "table_103";
    public static final String TABLE_104 = "table_104";

    /**
     * Connection source taken from the helper in the constructor. dropAllTables drops through it
     * and then passes it back into onDatabaseCreated for the rebuild.
     */
    public ConnectionSource connectionSource;

    /**
     * Wires this object into the shared DatabaseHelper. It becomes the create and wipe listener,
     * caches the connection source, and registers one migration object per version key. None of
     * the steps runs here; registration only hands them to the helper.
     */
    public DatabaseConfig(Context context) {
        // This registration is what connects onDatabaseCreated and onUpgradeUnmatched to the
        // helper. Inside this class, only dropAllTables calls onDatabaseCreated, and nothing calls
        // onUpgradeUnmatched.
        DatabaseHelper.getInstance(context).setListener(this);
        this.context = context;
        connectionSource = DatabaseHelper.getInstance(context).getConnectionSource();
        // Upgrade steps keyed by database version
        DatabaseHelper.getInstance(context).addUpgradeStep(20170909, new ResetUserBaseUpgrade());
        // Forty-five steps are registered, one per line, under strictly increasing keys, and no
        // key is used twice. A step added at the end keeps that ordering only if its key is above
        // 20250528. Each line fetches the same helper singleton again.
        DatabaseHelper.getInstance(context).addUpgradeStep(20171102, new ScalesTargetUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180112, new CreateDevicesTableUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180305, new AddUserBaseColumnUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180310, new CreateFamilyMessageUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180323, new CreateLoginUserUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180703, new MessageCenterUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20180815, new WeekReportTableUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20181024, new ScalesSetTargetUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20181120, new MenstruationUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20190710, new TaldalixUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20190903, new RopeRowTableCreate());
        DatabaseHelper.getInstance(context).addUpgradeStep(20191121, new UserBaseColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20200316, new NewTargetTableCreate());
        DatabaseHelper.getInstance(context).addUpgradeStep(20200409, new UserBaseColumnCheckUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20200424, new EmsTablesCreate());
        DatabaseHelper.getInstance(context).addUpgradeStep(20200504, new MessageCenterColumnUpgrade2());
        DatabaseHelper.getInstance(context).addUpgradeStep(20200830, new EmsConfigRunTablesUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20201124, new MessageCenterColumnsUpgradeV2());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210310, new MenstruationColumnUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210513, new MenstruationRecordMigration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210524, new HardwareUpgradeMigration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210526, new ValroTixMigration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210601, new OfflineStepMigration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20210803, new RopeV2Migration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20211021, new RunRecordMigration());
        DatabaseHelper.getInstance(context).addUpgradeStep(20211103, new AddWeightColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20211210, new CreateSportReminderUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220222, new UserDbUpgradeHelper());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220301, new NewTargetUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220316, new WeightOthersUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220401, new RopeDetailUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220412, new DevicesColumnUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220419, new MessageCenterColumnUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220530, new HandlerUpgrade20220707());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220707, new GardaNiaUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220708, new RopeColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220713, new UserBaseDefaultsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20220719, new MessageCenterColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20221206, new ChatMessageTableCreate());
        DatabaseHelper.getInstance(context).addUpgradeStep(20230711, new RopeColumnsUpgradeV2());
        DatabaseHelper.getInstance(context).addUpgradeStep(20230816, new MemberAndWeightColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20250217, new UserSettingTableCreate());
        DatabaseHelper.getInstance(context).addUpgradeStep(20250418, new UserSettingColumnsUpgrade());
        DatabaseHelper.getInstance(context).addUpgradeStep(20250528, new AiAgentTableCreate());
    }

    /**
     * Creates all forty-six entity tables using createTableIfNotExists. Running it on a database
     * that already has some of these tables leaves them and their rows as they are and only adds
     * the missing ones. This is what lets dropAllTables reuse it after dropping.
     */
    @Override
    public void onDatabaseCreated(ConnectionSource connectionSource) {
        // The calls run one by one, and no transaction is opened here. A SQLException on one class
        // therefore stops the list: tables before it exist, tables after it are not created, and
        // the exception is logged and rethrown unchecked.
        try {
            // A new entity class needs a line here and a matching dropTable line in dropAllTables.
            // Without the drop line, a wipe leaves its old table and rows in place; without the
            // create line, a wipe removes the table and never recreates it.
            TableUtils.createTableIfNotExists(connectionSource, UserBase.class);
            TableUtils.createTableIfNotExists(connectionSource, WeightInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, WeightChart.class);
            TableUtils.createTableIfNotExists(connectionSource, ScalesSetTarget.class);
            TableUtils.createTableIfNotExists(connectionSource, WeightOthers.class);
            TableUtils.createTableIfNotExists(connectionSource, TPAccessWeightSync.class);
            TableUtils.createTableIfNotExists(connectionSource, StepVo.class);
            TableUtils.createTableIfNotExists(connectionSource, SubStepVo.class);
            TableUtils.createTableIfNotExists(connectionSource, RunStepVo.class);
            TableUtils.createTableIfNotExists(connectionSource, ReportBleDataBean.class);
            TableUtils.createTableIfNotExists(connectionSource, CardDbData.class);
            TableUtils.createTableIfNotExists(connectionSource, ReportClickDataBean.class);
            TableUtils.createTableIfNotExists(connectionSource, UseageAlertBean.class);
            TableUtils.createTableIfNotExists(connectionSource, YmDevicesBean.class);
            TableUtils.createTableIfNotExists(connectionSource, BodySize.class);
            TableUtils.createTableIfNotExists(connectionSource, MySportVo.class);
            TableUtils.createTableIfNotExists(connectionSource, WeekReportTable.class);
            TableUtils.createTableIfNotExists(connectionSource, FoodGroupBean.class);
            TableUtils.createTableIfNotExists(connectionSource, MenstruationRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, TaldalixGripBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TaldalixRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, TaldalixIncrementBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FoodSearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FamilyMessageBean.class);
            TableUtils.createTableIfNotExists(connectionSource, LoginUser.class);
            TableUtils.createTableIfNotExists(connectionSource, MessageCenterTable.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeRowDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, NewTargetBean.class);
            TableUtils.createTableIfNotExists(connectionSource, EmsConfigBean.class);
            TableUtils.createTableIfNotExists(connectionSource, EmsSportBean.class);
            TableUtils.createTableIfNotExists(connectionSource, HardwareUpgradeBean.class);
            TableUtils.createTableIfNotExists(connectionSource, EmsDailyBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RunRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RunStepBean.class);
            TableUtils.createTableIfNotExists(connectionSource, YmValroTixResource.class);
            TableUtils.createTableIfNotExists(connectionSource, YmOfflineStep.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeV2HeartRateBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeV2RowDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RopeV2TrainGroupBean.class);
            TableUtils.createTableIfNotExists(connectionSource, SportReminderBean.class);
            TableUtils.createTableIfNotExists(connectionSource, GardaNiaDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, GardaNiaRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, ChatMessageBean.class);
            TableUtils.createTableIfNotExists(connectionSource, HQMemberBean.class);
            TableUtils.createTableIfNotExists(connectionSource, UserSettingBean.class);
            TableUtils.createTableIfNotExists(connectionSource, AiAgentMessage.class);
        } catch (SQLException e) {
            // Rethrowing as RuntimeException makes a failed table creation propagate unchecked to
            // whatever triggered it, instead of returning with part of the schema missing.
            Log.e(DatabaseConfig.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Called by the helper through the listener interface. Instead of migrating, it discards every
     * table's rows and rebuilds the schema from the current entity classes, so all local data held
     * in these tables is lost.
     */
    @Override
    public void onUpgradeUnmatched() {
        dropAllTables();
    }

    /**
     * Adds the listener to the helper's observer set. Pair it with removeDaoListener on the same
     * object, since this class keeps no list of its own.
     */
    public <T> void addDaoListener(EntityClassHolder<T> listener) {
        DatabaseHelper.getInstance(context).addObserver(listener);
    }

    /**
     * Drops sixty entity tables and then calls onDatabaseCreated to rebuild. The fourteen classes
     * from the messagecenter models package, from SystemMessageSummary through UserTags, are
     * dropped here but are not in onDatabaseCreated's list. After a wipe those tables no longer
     * exist, while the other forty-six come back empty.
     */
    public final void dropAllTables() {
        try {
            // The third argument true makes ORMLite ignore errors from each drop. A table that was
            // never created, for example one that only a later upgrade step adds, therefore does
            // not abort the wipe.
            TableUtils.dropTable(connectionSource, UserBase.class, true);
            TableUtils.dropTable(connectionSource, WeightChart.class, true);
            TableUtils.dropTable(connectionSource, WeightInfo.class, true);
            TableUtils.dropTable(connectionSource, StepVo.class, true);
            TableUtils.dropTable(connectionSource, SubStepVo.class, true);
            TableUtils.dropTable(connectionSource, RunStepVo.class, true);
            TableUtils.dropTable(connectionSource, UseageAlertBean.class, true);
            TableUtils.dropTable(connectionSource, BodySize.class, true);
            TableUtils.dropTable(connectionSource, ScalesSetTarget.class, true);
            TableUtils.dropTable(connectionSource, YmDevicesBean.class, true);
            TableUtils.dropTable(connectionSource, MySportVo.class, true);
            TableUtils.dropTable(connectionSource, SystemMessageSummary.class, true);
            TableUtils.dropTable(connectionSource, LikeMessageSummary.class, true);
            TableUtils.dropTable(connectionSource, FansMessageSummary.class, true);
            TableUtils.dropTable(connectionSource, CommentMessageSummary.class, true);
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
            TableUtils.dropTable(connectionSource, FoodSearchHistory.class, true);
            TableUtils.dropTable(connectionSource, FamilyMessageBean.class, true);
            TableUtils.dropTable(connectionSource, LoginUser.class, true);
            TableUtils.dropTable(connectionSource, MenstruationRecord.class, true);
            TableUtils.dropTable(connectionSource, TaldalixGripBean.class, true);
            TableUtils.dropTable(connectionSource, TaldalixRecordBean.class, true);
            TableUtils.dropTable(connectionSource, TaldalixIncrementBean.class, true);
            TableUtils.dropTable(connectionSource, RopeRowDetailBean.class, true);
            TableUtils.dropTable(connectionSource, NewTargetBean.class, true);
            TableUtils.dropTable(connectionSource, EmsConfigBean.class, true);
            TableUtils.dropTable(connectionSource, EmsSportBean.class, true);
            TableUtils.dropTable(connectionSource, HardwareUpgradeBean.class, true);
            TableUtils.dropTable(connectionSource, EmsDailyBean.class, true);
            TableUtils.dropTable(connectionSource, RunRecordBean.class, true);
            TableUtils.dropTable(connectionSource, RunStepBean.class, true);
            TableUtils.dropTable(connectionSource, YmValroTixResource.class, true);
            TableUtils.dropTable(connectionSource, YmOfflineStep.class, true);
            TableUtils.dropTable(connectionSource, RopeV2HeartRateBean.class, true);
            TableUtils.dropTable(connectionSource, RopeV2RowDetailBean.class, true);
            TableUtils.dropTable(connectionSource, RopeV2TrainGroupBean.class, true);
            TableUtils.dropTable(connectionSource, SportReminderBean.class, true);
            TableUtils.dropTable(connectionSource, GardaNiaDetailBean.class, true);
            TableUtils.dropTable(connectionSource, GardaNiaRecordBean.class, true);
            TableUtils.dropTable(connectionSource, ChatMessageBean.class, true);
            TableUtils.dropTable(connectionSource, HQMemberBean.class, true);
            TableUtils.dropTable(connectionSource, UserSettingBean.class, true);
            TableUtils.dropTable(connectionSource, AiAgentMessage.class, true);
            TableUtils.dropTable(connectionSource, WeightOthers.class, true);
            TableUtils.dropTable(connectionSource, TPAccessWeightSync.class, true);
            TableUtils.dropTable(connectionSource, ReportBleDataBean.class, true);
            TableUtils.dropTable(connectionSource, CardDbData.class, true);
            TableUtils.dropTable(connectionSource, ReportClickDataBean.class, true);
            TableUtils.dropTable(connectionSource, WeekReportTable.class, true);
            TableUtils.dropTable(connectionSource, FoodGroupBean.class, true);
            TableUtils.dropTable(connectionSource, MessageCenterTable.class, true);

            // A failure during the rebuild arrives as the RuntimeException thrown by
            // onDatabaseCreated. The SQLException handler below does not catch it, so it
            // propagates without the drop-failure log line.
            onDatabaseCreated(connectionSource);
        } catch (SQLException e) {
            Log.e(DatabaseConfig.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the helper's DAO for clazz, with the DAO type D chosen by the caller's assignment
     * target, for example a specific Dao subtype, so no cast is written at the call site. The
     * lookup itself is the same one getDao2 makes.
     */
    public <D extends Dao<T, ?>, T> D getDao3(Class<T> clazz) throws SQLException {
        return DatabaseHelper.getInstance(context).getDao(clazz);
    }

    /** The cached DAO of an entity class, typed by the entity only. */
    public <T> Dao<T, ?> getDao2(Class<T> clazz) throws SQLException {
        // Fixing the result to Dao<T, ?> lets callers use it without naming a second type
        // parameter. The ID type stays a wildcard, so calls that take an ID need a typed variable
        // or getDao3.
        return DatabaseHelper.getInstance(context).getDao(clazz);
    }

    /** Same as getDao2, for callers working on one table. */
    public <T> Dao<T, ?> getTableDao(Class<T> clazz) throws SQLException {
        // Delegates instead of calling the helper itself, so any change to getDao2 applies here
        // too.
        return getDao2(clazz);
    }

    /**
     * Removes an observer registered through addDaoListener, on the same helper singleton fetched
     * again from the stored application context.
     */
    public <T> void removeDaoListener(EntityClassHolder<T> listener) {
        DatabaseHelper.getInstance(context).removeObserver(listener);
    }
}
