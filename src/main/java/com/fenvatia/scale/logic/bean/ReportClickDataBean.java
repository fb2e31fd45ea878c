/*
 * Records one click or page-entry event on the report detail screen as an ORMLite row in table_16,
 * and turns it into a compact JSON object for upload. Both constructors stamp the current network
 * type and a whole-second click time. The four-argument constructor also takes the signed-in user
 * id from UserManager. toJSONdata reads the stored fields back out, using a caller-supplied label
 * for partname when the map has one.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.UserManager;
import app.util2.NetworkUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 报告详情页点击反馈
 */
@DatabaseTable(tableName = "table_" + 16)
public class ReportClickDataBean implements Serializable {
    /**
     * 编号
     */
    public static final String CN_ID = "id";

    /**
     * Database-generated primary key with no getter or setter; in this class only toString reads
     * it.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    private long id;

    /**
     * 用户id*
     */
    public static final String CN_USER_ID = "c_01";

    /**
     * The no-argument constructor leaves this at 0, so only the four-argument constructor or
     * setUserid fills it.
     */
    @DatabaseField(columnName = CN_USER_ID, canBeNull = false, defaultValue = "0")
    private int userid = 0;

    /**
     * 网络上发类型 *
     */
    public static final String CN_NET = "c_02";

    @DatabaseField(columnName = CN_NET, defaultValue = "0")
    private int net = 0;

    /**
     * 点击时间 *
     */
    public static final String CN_CLICK_TIME = "c_03";

    @DatabaseField(columnName = CN_CLICK_TIME, defaultValue = "0")
    private int ctime = 0;

    /**
     * 上报状态 0 未上传1 已上传 *
     */
    public static final String CN_ISREPORT = "c_07";

    /**
     * New beans start at 0, and within this class only setIsReprot changes the value.
     */
    @DatabaseField(columnName = CN_ISREPORT, defaultValue = "0")
    private byte isReprot = 0;

    /**
     * 0: 进入页面 1: 关键点击
     */
    public static final String CN_CLICKCARD_ID = "c_08";

    @DatabaseField(columnName = CN_CLICKCARD_ID, defaultValue = "0")
    private int cardId = 0;

    /**
     * 页面 * 0:主页 1:热力图 2:广告* 3:历史记录 4:个人详情 5:百宝箱 6:百宝箱关于
     */
    public static final String CN_CLICK_TAB = "c_04";

    @DatabaseField(columnName = CN_CLICK_TAB, defaultValue = "")
    private String tab;

    /**
     *  0: 小秤中心* 1:广告*
     */
    public static final String CN_CLICK_PARTNAME = "c_05";

    @DatabaseField(columnName = CN_CLICK_PARTNAME, defaultValue = "0")
    private int partname;

    /**
     * 点击位置 范围* /E_REPORT_CLICK_POSITION
     */
    public static final String CN_CLICK_POSITION = "c_06";

    @DatabaseField(columnName = CN_CLICK_POSITION, defaultValue = "0")
    private int position;

    /**
     * 构造方法
     */
    public ReportClickDataBean() {
        // ORMLite builds loaded rows through this constructor and then overwrites net and ctime
        // with the stored column values. A freshly made bean keeps the moment and network of its
        // creation, not of its save.
        net = NetworkUtil.getNetworkType(MainApplication.mContext);
        // Milliseconds are divided down to whole seconds before the int cast; for example, 5,999
        // ms becomes 5.
        ctime = (int) (System.currentTimeMillis() / 1000);
    }

    public ReportClickDataBean(String tab, int partname, int position, int cardId) {
        this.tab = tab;
        // The user id is read from the UserManager singleton at construction time, not when the
        // row is saved.
        this.userid = UserManager.getInstance().getUserId();
        this.partname = partname;
        this.position = position;
        this.cardId = cardId;
        net = NetworkUtil.getNetworkType(MainApplication.mContext);
        ctime = (int) (System.currentTimeMillis() / 1000);
    }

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
     * 转化为json数据
     */
    public JSONObject toJSONdata(HashMap<Integer, String> businessMap) {
        // The keys c1 to c7 are fixed short names. c6 is read from NetworkUtil again at this
        // moment instead of from the stored net field, so the JSON reports the network at
        // serialization time.
        JSONObject json = new JSONObject();
        try {
            json.put("c1", userid);
            json.put("c2", ctime);
            // org.json removes a key whose value is null, so a bean whose tab was never set yields
            // JSON with no c3.
            json.put("c3", tab);
            // partname is boxed to an Integer key. With a map of {1 → some label}, partname 1 puts
            // that label string in c4. partname 2, or a null map, puts the number 2 itself.
            if (businessMap != null && businessMap.containsKey(partname)) {
                json.put("c4", businessMap.get(partname));
            } else {
                json.put("c4", partname);
            }
            json.put("c5", position);
            json.put("c6", NetworkUtil.getNetworkType(MainApplication.mContext));
            json.put("c7", cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;

    }

    @Override
    public String toString() {
        return "UserInfo [id=" + id + "\n userId=" + userid + "\n net=" + net
                + "\n ctime=" + ctime + "\n isReprot=" + isReprot
                + "\n tab=" + tab + "\n partname=" + partname
                + "\n position=" + position
                + "\n cardId=" + cardId
                + " ] ";
    }
}
