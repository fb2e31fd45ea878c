package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 上报指标数据Bean
 */
@DatabaseTable(tableName = "table_15")
public class ReportBleDataBean implements Serializable{
	
	/**
	 * Keep this value fixed. Changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 5508406402327760842L;
	
	/**
	 * Unlike the other columns, the key column is named "id" instead of c_NN.
	 */
	public static final String CN_ID = "id";
	public static final String CN_USER_ID = "c_01"; // 用户id
	public static final String CN_OPTYPE = "c_02"; // 业务操作
	public static final String CN_DEVICE_NO = "c_03"; //设备型号
	public static final String CN_MAC_NO = "c_04";	//设备mac
	public static final String CN_NET = "c_05"; // 用户网络类型
	public static final String CN_CONN_ACTION = "c_06"; // 连接行为
	public static final String CN_FAILTYPE = "c_07"; // 失败状态
	public static final String CN_RETRY_TIMES = "c_08"; // 重试次数
	public static final String CN_CONN_TIME = "c_09"; //连接花费时间
	public static final String CN_CREATE_TIME = "c_10"; //创建时间戳
	public static final String CN_DEVICE_UUID = "c_11";  //设备uuid
	public static final String CN_ISREPORT = "c_12"; //是否已经上报
	
	/**
	 * ORMLite generates id on insert, so it is 0 before the row is saved.
	 */
	@DatabaseField(columnName = CN_ID, generatedId = true)
	private long id;

	/**
	 * userid may not be null, and it falls back to 0.
	 */
	@DatabaseField(canBeNull = false, columnName = CN_USER_ID, defaultValue = "0")
	private int userid = 0; // 保留用户现场

	@DatabaseField(columnName = CN_NET, defaultValue = "0")
	private byte net = 0; // 网络状态
	@DatabaseField(columnName = CN_CONN_ACTION, defaultValue = "0")
	private byte action = 0; // 连接行为
	@DatabaseField(columnName = CN_FAILTYPE, defaultValue = "0")
	private short fail = 0; // 连接失败状态
	@DatabaseField(columnName = CN_CONN_TIME, defaultValue = "0")
	private int costtime = 0; // 连接花费的时间
	@DatabaseField(columnName = CN_CREATE_TIME, defaultValue = "0")
	private int ctime = 0; // 连接操作开始的时间戳
	/**
	 * retryno is a byte, so incrementing it past 127 wraps to -128.
	 */
	@DatabaseField(columnName = CN_RETRY_TIMES, defaultValue = "0")
	private byte retryno = 0;
	
	@DatabaseField(columnName = CN_DEVICE_UUID, defaultValue = "")
	private String deviceUUID;
	
	/**
	 * 0 means not yet reported, per the field's own comment.
	 */
	@DatabaseField(columnName = CN_ISREPORT, defaultValue = "0")
	private byte isReprot = 0;//默认未上报
	
	@DatabaseField(columnName = CN_OPTYPE, defaultValue = "0")
	private byte optype; // 操作类型
	
	@DatabaseField(columnName = CN_DEVICE_NO, defaultValue = "")
	private String deviceno; //设备型号

	@DatabaseField(columnName = CN_MAC_NO, defaultValue = "")
	private String macno; //设备mac唯一码

	public ReportBleDataBean() {
		super();
	}

	/**
	 * Leaves macno, deviceno and deviceUUID at null, and every counter at 0.
	 */
	public ReportBleDataBean(byte optype, int userid, int ctime) {
		super();
		this.optype = optype;
		this.userid = userid;
		this.ctime = ctime;
	}
	
	public ReportBleDataBean(byte optype, int userid, int ctime, String macno, String deviceno) {
		super();
		this.optype = optype;
		this.userid = userid;
		this.ctime = ctime;
		this.macno = macno;
		this.deviceno = deviceno;
	}

	/**
	 * 获取
	 *
	 * @return 返回 id
	 */
	public long getId() {
		return id;
	}

	/**
	 * 设置
	 *
	 * @param id
	 *            id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * 获取
	 *
	 * @return 返回 userId
	 */
	public int getUserId() {
		return userid;
	}

	/**
	 * 设置
	 *
	 * @param userId
	 *            userId
	 */
	public void setUserId(int userId) {
		this.userid = userId;
	}

	/**
	 * 获取
	 *
	 * @return 返回 optype
	 */
	public byte getOptype() {
		return optype;
	}

	/**
	 * 设置
	 *
	 * @param optype
	 *            optype
	 */
	public void setOptype(byte optype) {
		this.optype = optype;
	}

	/**
	 * 获取
	 *
	 * @return 返回 net
	 */
	public float getNet() {
		return net;
	}

	/**
	 * 设置
	 *
	 * @param net
	 *            net
	 */
	public void setNet(byte net) {
		this.net = net;
	}

	/**
	 * 获取
	 *
	 * @return 返回 action
	 */
	public byte getAction() {
		return action;
	}

	/**
	 * 设置
	 *
	 * @param action
	 *            action
	 */
	public void setAction(byte action) {
		this.action = action;
	}

	/**
	 * 获取
	 *
	 * @return 返回 fail
	 */
	public short getFail() {
		return fail;
	}

	/**
	 * 设置
	 *
	 * @param fail
	 *            fail
	 */
	public void setFail(short fail) {
		this.fail = fail;
	}

	/**
	 * 获取
	 *
	 * @return 返回 costtime
	 */
	public int getCosttime() {
		return costtime;
	}

	/**
	 * 设置
	 *
	 * @param costtime
	 *            costtime
	 */
	public void setCosttime(int costtime) {
		this.costtime = costtime;
	}

	/**
	 * 获取
	 *
	 * @return 返回 createTime
	 */
	public int getCreateTime() {
		return ctime;
	}

	/**
	 * 设置
	 *
	 * @param createTime
	 *            createTime
	 */
	public void setCreateTime(int createTime) {
		this.ctime = createTime;
	}
	
	/**
	 * 获取
	 *
	 * @return 返回 deviceno
	 */
	public String getDeviceNo() {
		return deviceno;
	}

	/**
	 * 设置
	 *
	 * @param deviceno
	 *            deviceno
	 */
	public void setDeviceNo(String deviceno) {
		this.deviceno = deviceno;
	}
	
	/**
	 * 获取
	 *
	 * @return 返回 macno
	 */
	public String getMacNo() {
		return macno;
	}

	/**
	 * 设置
	 *
	 * @param macno
	 *            macno
	 */
	public void setMacNo(String macno) {
		this.macno = macno;
	}

	public byte getRetryno() {
		return retryno;
	}

	public void setRetryno(byte retryno) {
		this.retryno = retryno;
	}

	public String getDeviceUUID() {
		return deviceUUID;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	/**
	 * Returns the flag as stored. No value other than 0 is defined in this class.
	 */
	public byte getIsReprot() {
		return isReprot;
	}
	
	public void setIsReprot(byte isReprot){
		this.isReprot = isReprot;
	}
}
