/*
 * Records one user tap in the interface as an ORMLite row, with the CN_ constants supplying the
 * column names. Each row stores the tab name, a part number, a position and a card id, along with
 * the user id, a network value, the tap time and a report status. Objects are built with the
 * implicit no-argument constructor, which ORMLite also uses when reading rows, and are filled
 * through the setters.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_16")
public class ReportClickDataBean implements Serializable {

    public static final String CN_ID = "id";
    public static final String CN_USER_ID = "c_01";
    public static final String CN_NET = "c_02";
    public static final String CN_CLICK_TIME = "c_03";
    public static final String CN_CLICK_TAB = "c_04";
    public static final String CN_CLICK_PARTNAME = "c_05";
    public static final String CN_CLICK_POSITION = "c_06";
    public static final String CN_ISREPORT = "c_07";
    public static final String CN_CLICKCARD_ID = "c_08";

    /**
     * The database assigns this key on insert, and ORMLite writes the generated value back into
     * the field after create.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = CN_USER_ID, canBeNull = false, defaultValue = "0")
    private int userid = 0; // 用户ID

    @DatabaseField(columnName = CN_NET, defaultValue = "0")
    private int net = 0;

    @DatabaseField(columnName = CN_CLICK_TIME, defaultValue = "0")
    private int ctime = 0; // 点击的时间

    @DatabaseField(columnName = CN_ISREPORT, defaultValue = "0")
    private byte isReprot = 0; // 上报状态

    @DatabaseField(columnName = CN_CLICKCARD_ID, defaultValue = "0")
    private int cardId = 0;

    /**
     * Unlike the numeric columns, this one defaults to an empty string in the table, while the
     * Java field starts as null.
     */
    @DatabaseField(columnName = CN_CLICK_TAB, defaultValue = "")
    private String tab; // 点击的tab 名字

    /**
     * partname holds an int with a column default of 0, as does position below.
     */
    @DatabaseField(columnName = CN_CLICK_PARTNAME, defaultValue = "0")
    private int partname;

    @DatabaseField(columnName = CN_CLICK_POSITION, defaultValue = "0")
    private int position;

    public int getCardId() {
        return cardId;
    }

    public int getCtime() {
        return ctime;
    }

    public byte getIsReprot() {
        return isReprot;
    }

    public int getNet() {
        return net;
    }

    public int getPartname() {
        return partname;
    }

    public int getPosition() {
        return position;
    }

    public String getTab() {
        return tab;
    }

    public int getUserid() {
        return userid;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setIsReprot(byte isReprot) {
        this.isReprot = isReprot;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public void setPartname(int partname) {
        this.partname = partname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Puts every field after the first on its own line for multi-line log output; a null tab
     * prints as "null".
     */
    @Override
    public String toString() {
        return "UserInfo [id=" + id + "\n userId=" + userid + "\n net=" + net + "\n ctime=" + ctime + "\n isReprot=" + isReprot + "\n tab=" + tab + "\n partname=" + partname + "\n position=" + position + "\n cardId=" + cardId + " ] ";
    }


}
