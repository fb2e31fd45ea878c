/*
 * Maps one stored grip measurement to an ORMLite table row. The row holds a generated id, the
 * user, the grip value, the creation time, a type and subtype, a sync flag and a device MAC. The
 * opaque table and column names come from the constants at the bottom, which the field annotations
 * refer to. isSync starts as SYNC_NO through its column default and is meant to change to SYNC_YES
 * once the row has been uploaded.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table and column names are the on-disk schema, so changing these strings stops existing
 * databases from matching.
 */
@DatabaseTable(tableName = "table_64")
public class TaldalixGripBean implements Serializable {
    /**
     * The only two values isSync is meant to hold. SYNC_NO matches the column's defaultValue of
     * "0".
     */
    public static final int SYNC_YES = 1;//已同步
    public static final int SYNC_NO = 0;//未同步


    /**
     * generatedId means the database assigns this value on insert, and ORMLite writes it back into
     * the object after the row is created.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private long id;//数据id

    /**
     * NOT NULL with a default of 0. A row saved before a user is known gets userId 0.
     */
    @DatabaseField(canBeNull = false, columnName = C_USER_ID, defaultValue = "0")
    private int userId;//用户id

    @DatabaseField(columnName = C_GRIP_VALUE)
    private float gripValue;//力度值

    @DatabaseField(columnName = C_CREATTIME)
    private long createTime;//创建时间

    /**
     * The Chinese comment lists 1 for manual training, 2 for measurement and 3 for a game, but no
     * constants for these exist in this code.
     */
    @DatabaseField(columnName = C_TYPE)
    private int type;//类型,训练类型-手指力量训练/握力值/游戏类型-理论上应该由硬件上传1手动训练2测量3游戏

    /**
     * How subType is read depends on type: a movement kind for manual training or a game kind for
     * a game.
     */
    @DatabaseField(columnName = C_SUBTYPE)
    private int subType;//明细值 e.g.如果手动动作 为动作类型，如果是游戏 为游戏类型

    @DatabaseField(columnName = C_ISSYNC, defaultValue = "0")
    private int isSync;//是否已同步,0未同步,1已同步

    @DatabaseField(columnName = C_MACNO)
    private String macNo;//MAC地址编号

    public long getCreateTime() {
        return createTime;
    }

    public float getGripValue() {
        return gripValue;
    }

    public long getId() {
        return id;
    }

    public int getIsSync() {
        return isSync;
    }

    public String getMacNo() {
        return macNo;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGripValue(float gripValue) {
        this.gripValue = gripValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Unlike TaldalixBleDataBean.toString, this output includes macNo, wrapped in single quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TaldalixGripBean{");
        sb.append("id=").append(id);
        sb.append(", userId=").append(userId);
        sb.append(", gripValue=").append(gripValue);
        sb.append(", createTime=").append(createTime);
        sb.append(", type=").append(type);
        sb.append(", subType=").append(subType);
        sb.append(", isSync=").append(isSync);
        sb.append(", macNo='").append(macNo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The annotations above can use these constants before their declaration because they are
     * compile-time constant Strings.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_GRIP_VALUE = "c_03";
    public static final String C_CREATTIME = "c_04";
    public static final String C_TYPE = "c_05";
    public static final String C_SUBTYPE = "c_06";
    public static final String C_ISSYNC = "c_07";
    public static final String C_MACNO = "c_08";
}
