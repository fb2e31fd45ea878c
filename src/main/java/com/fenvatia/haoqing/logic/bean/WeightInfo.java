/*
 * Holds one body-composition weighing record that ORMLite stores as a table row, with each column
 * name kept in a public constant next to its field. Records are filled from JSON through parseJson
 * or from another record through clone. They leave as a WeightChart via entityToWeightChart or as
 * string form parameters via toHttpParams, which looks up a serial number from the registry's
 * device service by MAC address. compareTo orders records by creation time in whole seconds.
 * timeStamp and ismatchError carry no DatabaseField annotation, so they live only in memory.
 */
package com.fenvatia.haoqing.logic.bean;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 称量信息
 */
@DatabaseTable(tableName = "table_11")
public class WeightInfo implements Serializable, Comparable<WeightInfo> {

	/**
	 * ORMLite creates rows through this no-argument constructor, so it has to stay; every field
	 * keeps its declared default.
	 */
	public WeightInfo() {

	}

	/**
	 * All fields come from parseJson; a null object leaves every field at its default.
	 */
	public WeightInfo(JSONObject jsonObject) {
		parseJson(jsonObject);
	}
	
	/**
	 * 时间戳
	 */
	private int timeStamp;

	/**
	 * timeStamp has no column, and clone, parseJson and toHttpParams never read or write it.
	 */
	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public static final String CN_ID = "id";
	/**
	 * The database generates this row key on insert. It is separate from weightId, which is what
	 * the JSON "id" key fills and what clone copies; clone never copies this id.
	 */
	@DatabaseField(generatedId = true, columnName = CN_ID)
	protected long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	


	/**
	 * 测量ID
	 */
	public static final String CN_WEIGHT_ID = "c_01";
	@DatabaseField(canBeNull = false, columnName = CN_WEIGHT_ID, defaultValue = "0")
	protected long weightId = 0;
	/**
	 * 用户ID
	 */
	public static final String CN_USER_ID = "c_02";
	@DatabaseField(canBeNull = false, columnName = CN_USER_ID, defaultValue = "0")
	protected int userId = 0;
	/**
	 * 秤编号
	 */
	public static final String CN_DEVICE_NO = "c_03";
	@DatabaseField(columnName = CN_DEVICE_NO, defaultValue = "")
	protected String deviceNo;
	/**
	 * 设备机器型号
	 */
	public static final String CN_DEVICE_NAME = "c_04";
	@DatabaseField(columnName = CN_DEVICE_NAME, defaultValue = "")
	protected String deviceName;
	/**
	 * 蓝牙设备UUID
	 */
	public static final String CN_DEVICE_UUID = "c_05";
	@DatabaseField(columnName = CN_DEVICE_UUID, defaultValue = "")
	protected String deviceUUID;
	/**
	 * 蓝牙设备MAC地址
	 */
	public static final String CN_MAC_NO = "c_06";
	@DatabaseField(columnName = CN_MAC_NO, defaultValue = "")
	protected String macNo;
	/**
	 * 体重
	 */
	public static final String CN_WEIGHT = "c_07";
	@DatabaseField(columnName = CN_WEIGHT, defaultValue = "0.0")
	protected float weight = 0.0f;


	/**
	 * BMI
	 */
	public static final String CN_BMI = "c_08";
	@DatabaseField(columnName = CN_BMI, defaultValue = "0.0")
	protected float bmi = 0;
	/**
	 * BMR
	 */
	public static final String CN_BMR = "c_09";
	@DatabaseField(columnName = CN_BMR, defaultValue = "0.0")
	protected float bmr = 0;
	/**
	 * fat
	 */
	public static final String CN_FAT = "c_10";
	@DatabaseField(columnName = CN_FAT, defaultValue = "0.0")
	protected float fat = 0;
	/**
	 * bone
	 */
	public static final String CN_BONE = "c_11";
	@DatabaseField(columnName = CN_BONE, defaultValue = "0.0")
	protected float bone = 0;
	/**
	 * muscle
	 */
	public static final String CN_MUSCLE = "c_12";
	@DatabaseField(columnName = CN_MUSCLE, defaultValue = "0.0")
	protected float muscle = 0;
	/**
	 * visceralFat
	 */
	public static final String CN_VISCERAFAT = "c_13";
	/**
	 * This deprecated field travels under the JSON and form key visceraFat. The value under the
	 * key visFat is visceralFat_mini, stored in c_24.
	 */
	@DatabaseField(columnName = CN_VISCERAFAT, defaultValue = "0")
	protected int visceraFat;
	/**
	 * water
	 */
	public static final String CN_WATER = "c_14";
	@DatabaseField(columnName = CN_WATER, defaultValue = "0.0")
	protected float water;
	/**
	 * 卡路里Kcal
	 */
	public static final String CN_KCAL = "c_15";
	@DatabaseField(columnName = CN_KCAL, defaultValue = "0")
	protected int kcal;
	/**
	 * 创建时间
	 */
	public static final String CN_CREATE_TIME = "c_16";
	@DatabaseField(columnName = CN_CREATE_TIME,format="yyyy-MM-dd HH:mm:ss")
	protected Date createTime;
	/**
	 * 是否同步到云
	 */
	public static final String CN_IS_CLOUD = "c_17";
	@DatabaseField(columnName = CN_IS_CLOUD, defaultValue = "1")
	protected boolean isSyncCloud = false;
	
	/**
	 * 脂肪量
	 */
	public static final String CN_FAT_MASS = "c_26";
	/**
	 * Column names do not follow field order here (fatMass is c_26, leanBodyMass is c_25), so
	 * match columns by constant, not by position.
	 */
	@DatabaseField(columnName = CN_FAT_MASS, defaultValue = "0.0")
	protected float fatMass;
	/**
	 * 去脂体重
	 */
	public static final String CN_LEAN_BODY_MASS = "c_25";
	@DatabaseField(columnName = CN_LEAN_BODY_MASS, defaultValue = "0.0")
	protected float leanBodyMass;
	/**
	 * 阻抗
	 */
	public static final String CN_RESISTANCE = "c_18";
	@DatabaseField(columnName = CN_RESISTANCE, defaultValue = "0")
	protected int resistance;
	
	/**
	 * 云端同步时间
	 */
	public static final String CN_SYNC_CLOUD_TIME = "c_19";
	@DatabaseField(columnName = CN_SYNC_CLOUD_TIME,format="yyyy-MM-dd HH:mm:ss")
	protected Date syncCloudTime;
	
	/**
	 * 身体年龄
	 */
	public static final String CN_SOMA_AGE = "c_20";
	@DatabaseField(columnName = CN_SOMA_AGE, defaultValue = "0")
	protected int somaAge;
	
	/**
	 * 数据来源
	 */
	public static final String CN_DATA_SOURCE = "c_21";
	@DatabaseField(columnName = CN_DATA_SOURCE, defaultValue = "0")
	protected short dataSource;
	
	/**
	 * 设备版本号
	 */
	public static final String CN_DEVICE_VERSION = "c_22";
	@DatabaseField(columnName = CN_DEVICE_VERSION, defaultValue = "0")
	protected String deviceVer;
	
	
	
	/**
	 * 蛋白质
	 */
	public static final String CN_PROTEIN = "c_23";
	@DatabaseField(columnName = CN_PROTEIN, defaultValue = "0.0")
	protected float protein = 0;
	/**
	 * 内脏脂肪（mini）
	 */
	public static final String CN_VISCERALFAT = "c_24";
	@DatabaseField(columnName = CN_VISCERALFAT, defaultValue = "0")
	protected int visceralFat_mini = 0;
	
	/**
	 * 身形ID
	 */
	public static final String CN_BODY_SHAPE = "c_27";
	@DatabaseField(columnName = CN_BODY_SHAPE, defaultValue = "0")
	protected int bodyShape = 0;

    /**
     * 身高
     */
	public static final String CN_USER_HEIGHT = "c_28";
	@DatabaseField(columnName = CN_USER_HEIGHT, defaultValue = "0")
	protected int userHeight = 0;   

    /**
     * 年龄
     */
	public static final String CN_USER_AGE = "c_29";
	@DatabaseField(columnName = CN_USER_AGE, defaultValue = "0")
	protected int userAge = 0;   
   
	/**
	 * 心率值
	 */
	public static final String CN_HEART_RATE = "c_30";
	@DatabaseField(columnName = CN_HEART_RATE, defaultValue = "0")
	protected int heartRate = 0;   

	/**
	 * 序列号
	 */
	public final String toSerialNumber(String macNo) {
		// Without a MAC address no lookup happens and the serial number is the empty string;
		// otherwise the device service's getValueOr result for that MAC is returned.
		if (StringUtil.hasValue(macNo)) {
            return ServiceRegistry.getInstance().getDeviceService().getValueOr(macNo);
		} else {
			return "";
		}
	}   
   
	/**
	 * 是否阻抗值错误
	 */
	private boolean ismatchError = false;
	
	/**
	 * This resistance-mismatch flag exists only in memory: it has no column, and clone does not
	 * copy it.
	 */
	public boolean ismatchError() {
		return ismatchError;
	}

	public void setIsmatchError(boolean matchState) {
		this.ismatchError = matchState;
	}

	

	/**
	 * 
	 * <b>Description:是否同步到云</b><br>
	 * 
	 * @param isSyncCloud
	 */
	public void setSyncCloud(boolean isSyncCloud) {
		this.isSyncCloud = isSyncCloud;
	}

	public boolean isSyncCloud() {
		return this.isSyncCloud;
	}	

	public void setDataSource(short dataSource) {
		this.dataSource = dataSource;
	}
	

	public int getResistance() {
		return resistance;
	}

	
	public void setResistance(int resistance) {
		this.resistance = resistance;
	}
	
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public void setKcal(int kcal) {
		this.kcal = kcal;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public void setWeightId(long weightId) {
		this.weightId = weightId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	public void setBone(float bone) {
		this.bone = bone;
	}

	public void setBmi(float bmi) {
		this.bmi = bmi;
	}

	public void setBmr(float bmr) {
		this.bmr = bmr;
	}

	public void setFat(float fat) {
		this.fat = fat;
	}

	public void setMuscle(float muscle) {
		this.muscle = muscle;
	}

	@Deprecated
	public void setVisceraFat(int visceraFat) {
		this.visceraFat = visceraFat;
	}

	public void setWater(float water) {
		this.water = water;
	}

	
	public long getWeightId() {
		return weightId;
	}

	public int getUserId() {
		return userId;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public float getWeight() {
		return weight;
	}

	public float getBone() {
		return bone;
	}

	public float getBmi() {
		return bmi;
	}

	/**
	 * Unlike most getters, getBmr and getFat pass the stored value through NumberUtils.roundHalfUp
	 * with 2 digits, so clone copies these two fields in that processed form rather than raw.
	 */
	public float getBmr() {
		return NumberUtils.roundHalfUp(bmr, 2);
	}

	public float getFat() {
		return NumberUtils.roundHalfUp(fat, 2);
	}

	/**
	 * Works like getFat but with a digit count chosen by the caller; getMuscle(int) does the same,
	 * while plain getMuscle returns the raw field.
	 */
	public float getFat(int digit) {
		return NumberUtils.roundHalfUp(fat, digit);
	}
	
	public float getMuscle(int digit) {
		return NumberUtils.roundHalfUp(muscle, digit);
	}

	public float getMuscle() {
		return muscle;
	}

	@Deprecated
	public int getVisceraFat() {
		return visceraFat;
	}

	public float getWater() {
		return water;
	}

	public int getKcal() {
		return kcal;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public float getProtein() {
		return protein;
	}

	public String getDeviceUUID() {
		return deviceUUID;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	public Date getSyncCloudTime() {
		return syncCloudTime;
	}

	public void setSyncCloudTime(Date syncCloudTime) {
		this.syncCloudTime = syncCloudTime;
	}

	public int getSomaAge() {
		return somaAge;
	}

	public void setSomaAge(int somaAge) {
		this.somaAge = somaAge;
	}

	public short getDataSource() {
		return dataSource;
	}


	public void setProtein(float protein) {
		this.protein = protein;
	}

	public void setVisfat(int mini) {
		this.visceralFat_mini = mini;
	}

	public int getVisfat() {
		return this.visceralFat_mini;
	}

	public void setMacNo(String macNo) {
		this.macNo = macNo;
	}

	/**
	 * 返回蓝牙MAC地址
	 * @return
	 */
	public String getMacNo() {
		return macNo;
	}
	/**
	 * 设备版本号,device version
	 * @return
	 */
	public String getDeviceVersion() {
		return this.deviceVer;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVer = deviceVersion;
	}

	/**
	 * 从另一条记录复制数据
	 * @param weight
	 */
	public void clone(WeightInfo weight) {
		// Copies the measurement, device and user fields from the other record. id, isSyncCloud,
		// syncCloudTime, dataSource, deviceVer, timeStamp and ismatchError keep their current
		// values, so the target keeps its own row key and sync state.
		this.weightId = weight.getWeightId();
		this.userId = weight.getUserId();

		this.deviceNo = weight.getDeviceNo();
		this.deviceName = weight.getDeviceName();
		this.macNo = weight.getMacNo();
		this.deviceUUID = weight.getDeviceUUID();

		this.weight = weight.getWeight();
		this.resistance = weight.getResistance();

		this.bmi = weight.getBmi();
		this.bmr = weight.getBmr();
		this.fat = weight.getFat();
		
		this.bone = weight.getBone();
		this.muscle = weight.getMuscle();
		this.visceralFat_mini = weight.getVisfat();
		this.visceraFat = weight.getVisceraFat();
		this.water = weight.getWater();
		this.kcal = weight.getKcal();
		this.somaAge = weight.getSomaAge();
		this.protein = weight.getProtein();

		this.createTime = weight.getCreateTime();
		
		this.leanBodyMass = weight.getLeanBodyMass();
		this.fatMass = weight.getFatMass();
		
		this.bodyShape = weight.getBodyShape();
		this.userHeight = weight.getUserHeight();
		this.userAge = weight.getUserAge();
		
		this.heartRate = weight.getHeartRate();
	}
	/**
	 * 转换为WeightChart
	 * @see com.fenvatia.haoqing.logic.bean.WeightChart
	 * @return
	 */
	public WeightChart entityToWeightChart() {

		// The chart row links back to this record through the database id, not through weightId.
		WeightChart weightChart = new WeightChart();
		weightChart.setWeightInfoId(id);
		weightChart.setWeightId(weightId);
		weightChart.setUserId(userId);
		weightChart.setWeight(weight);
		weightChart.setBmi(bmi);
		weightChart.setBmr(bmr);
		weightChart.setResistance(resistance);
		weightChart.setFat(fat);
		weightChart.setBone(bone);
		weightChart.setMuscle(muscle);
		weightChart.setVisceraFat(visceraFat);
		weightChart.setWater(water);
		weightChart.setKcal(kcal);
		weightChart.setSomaAge(somaAge);
		
		// Every calendar field below is derived from createTime: date and year come as ints from
		// formatAsInt, the quarter from getSeason, and the weekday from getWeekdayIso.
		weightChart.setDateNum(DateUtils2
				.formatAsInt(createTime, EnumDateFormatter.DATE_NUM));
		weightChart.setNumYear(DateUtils2.formatAsInt(createTime,
				EnumDateFormatter.DATE_YEAR_NUM));
		weightChart.setNumQuarter(DateUtils2.getSeason(this.createTime));
		// Month and day come back from format2 as text and are parsed with Short.valueOf, which
		// throws NumberFormatException unless the text is a plain number.
		weightChart.setNumMonth(Short.valueOf(DateUtils2.format2(createTime,
				EnumDateFormatter.DATE_MOTH_NUM)));
		weightChart.setNumWeek(DateUtils2.getWeekdayIso(this.createTime));
		weightChart.setNumDay(Short.valueOf(DateUtils2.format2(createTime,
				EnumDateFormatter.DATE_DAY_NUM)));
		weightChart.setCreateTime(this.createTime);
		weightChart.setSyncCloud(isSyncCloud);
		weightChart.setDeviceVersion(this.deviceVer);
		weightChart.setDataSource(dataSource);
		weightChart.setProtein(protein);
		weightChart.setVisfat(visceralFat_mini);
		
		weightChart.setUserHeight(this.userHeight);
		weightChart.setUserAge(this.userAge);
		weightChart.setHeartRate(this.heartRate);
		
		FileLogger.debug("tubage10", " entityToWeightChart PARAMS: " + weightChart.getWeight() + " dataSource:" + dataSource);
		return weightChart;
	}

	/**
	 * Locking on this keeps a second parse from interleaving its writes with this one; a null
	 * object returns before any field changes.
	 */
	public void parseJson(JSONObject json) {
		synchronized (this) {
			if (json == null) {
				return;
			}
			// The JSON "id" key fills weightId; the database id is left untouched.
			this.weightId = json.optLong("id");
			this.userId = json.optInt("userId");

			this.deviceNo = json.optString("deviceNo");
			this.deviceName = json.optString("deviceName");
			this.macNo = json.optString("macNo");
			this.deviceUUID = json.optString("deviceUUID");

			// org.json's optDouble yields NaN for a missing key, so an absent measure becomes
			// Float.NaN rather than 0, while optInt gives 0 and optString gives an empty string.
			this.weight = (float) json.optDouble("weight");
			this.resistance = json.optInt("resistance");
			this.bmi = (float) json.optDouble("bmi");
			this.bmr = (float) json.optDouble("bmr");
			this.fat = (float) json.optDouble("fat");
			this.bone = (float) json.optDouble("bone");
			this.muscle = (float) json.optDouble("muscle");
			this.visceraFat = json.optInt("visceraFat");
			this.water = (float) json.optDouble("water");
			this.kcal = json.optInt("kcal");
			this.somaAge = json.optInt("somaAge");
			this.protein = (float) json.optDouble("protein");

			this.createTime = DateUtils2.parseDateTime(json
					.optString("createTime"));
			this.deviceVer = json.optString("deviceVer");
			this.visceralFat_mini = json.optInt("visFat");
			// syncTime defaults explicitly to an empty string, so parseDateTime gets text rather
			// than a missing value.
			this.syncCloudTime = DateUtils2.parseDateTime(json.optString("syncTime", ""));
			
            this.fatMass = (float) json.optDouble("fatMass");//脂肪量
            this.leanBodyMass = (float) json.optDouble("leanBodyMass");//去脂体重
            this.bodyShape = json.optInt("bodyShape");//身形ID
            // heightAndAge arrives as a JSON string inside the object and is parsed a second time.
            // Only keys present in it overwrite userHeight and userAge; for example, {"h":170}
            // sets the height to 170 and leaves the age unchanged.
            String heightAndAge = json.optString("heightAndAge");
            if(StringUtil.hasValue(heightAndAge)) {
				try {
					JSONObject jsonObject = new JSONObject(heightAndAge);
					if(jsonObject.has("h")) {
						this.userHeight = jsonObject.optInt("h", 0);//用户身高
					}
					if(jsonObject.has("age")) {
						this.userAge = jsonObject.optInt("age", 0);//用户年龄
					}
				} catch (JSONException e) {
					// A malformed nested string is logged and skipped, and every field parsed
					// before it stays in place.
					FileLogger.error(getClass().getSimpleName(), "添加身高年龄异常" + e.getMessage());
				}
                
            }
            
            String c2 = json.optString("c2");
            if(StringUtil.hasValue(c2)) {
            	
            }

			FileLogger.debug("WeightInfo", toString());
		}
	}

	/**
	 * 转换为表单提交用的键值对。
	 * 
	 * @param deviceName 本记录没有设备名时使用的设备名
	 * @param heightAndAge
	 * @return
	 */
	public ConcurrentHashMap<String, String> toHttpParams(String deviceName,String heightAndAge) {
		// ConcurrentHashMap rejects null values, so macNo, deviceUUID, deviceVer, heightAndAge and
		// the fallback deviceName must be non-null here, or put throws NullPointerException.
		ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
		// deviceNo is sent only when it has a value; otherwise the key is absent from the map.
		if (StringUtil.hasValue(deviceNo)) {

			params.put("deviceNo", deviceNo);
		}

		if (StringUtil.hasValue(this.deviceName)) {

			params.put("deviceName", this.deviceName);
		} else {
			params.put("deviceName", deviceName);
		}

		params.put("macNo", macNo);
		params.put("deviceUUID", deviceUUID);

		params.put("weight", String.valueOf(weight));
		params.put("resistance", String.valueOf(resistance));
		params.put("fat", String.valueOf(fat));
		params.put("bmi", String.valueOf(bmi));
		params.put("bmr", String.valueOf(bmr));
		params.put("bone", String.valueOf(bone));
		params.put("muscle", String.valueOf(muscle));
		params.put("visceraFat", String.valueOf(visceraFat));
		params.put("water", String.valueOf(water));
		params.put("kcal", String.valueOf(kcal));
		params.put("somaAge", String.valueOf(somaAge));
		params.put("createTime",
				DateUtils2.format2(createTime, EnumDateFormatter.DATE_TIME_STR));

		// dataSource is sent under the key dataType.
		params.put("dataType", String.valueOf(dataSource));
		params.put("deviceVer", deviceVer);
		params.put("protein", String.valueOf(protein));
		params.put("visFat", String.valueOf(visceralFat_mini));
		
        params.put("leanBodyMass", String.valueOf(leanBodyMass));
        params.put("fatMass", String.valueOf(fatMass));
        params.put("bodyShape", String.valueOf(bodyShape));
        // heightAndAge is passed through exactly as the caller gives it; it is not built from
        // userHeight and userAge.
        params.put("heightAndAge", heightAndAge);
        params.put("serialNumber", toSerialNumber(macNo)); //序列号
        
        
        // Heart rate is added only when deviceVer is all digits and equals 35. For example, "35"
        // with heartRate 72 puts c2 = "hr:72", while "34" or "35a" adds no c2 key.
        if(StringUtil.hasValue(deviceVer) && StringUtil.isDigits(deviceVer)) {
        	int ver = Integer.parseInt(deviceVer);
        	// 版本35附带心率
        	if(ver == 35) {
        		params.put("c2", "hr:" +heartRate);
        		
        	}
        }
    
		FileLogger.debug("scale", "toHttpParams : params:" + params);
		return params;
	}

	@Override
	public String toString() {
		// Dates are formatted only when non-null and are otherwise printed as null; parseJson logs
		// this string after each parse.
		return "WeightInfo [id=" + id + ", weightId=" + weightId + ", userId="
				+ userId + ", deviceNo=" + deviceNo + ", deviceName="
				+ deviceName + ", deviceUUID=" + deviceUUID + ", macNo="
				+ macNo + ", weight=" + weight + ", resistance=" + resistance
				+ ", bmi=" + bmi + ", bmr=" + bmr + ", fat=" + fat + ", bone="
				+ bone + ", muscle=" + muscle + ", visceraFat=" + visceraFat
				+ ", water=" + water + ", kcal=" + kcal + ", somaAge="
				+ somaAge + ", createTime="
				+ (createTime != null ? DateUtils2.formatWithPattern(createTime, null) : createTime) + ", isSyncCloud="
				+ isSyncCloud + ", syncCloudTime="
				+ (syncCloudTime != null ? DateUtils2.formatWithPattern(syncCloudTime, null) : syncCloudTime) + ", visfat=" + visceralFat_mini
				+ ",protein=" + protein +",userHeight=" + userHeight
				 +",userAge=" + userAge +"]";
	}

	/**
	 * <b>Description:比较两个测量记录的时间</b><br/>
	 * @param another
	 * @return
	 */
	@Override
	public int compareTo(@NonNull WeightInfo another) {
		// Both records need a createTime. Each time is divided by 1000 before subtracting, so 1
		// 500 ms and 1 900 ms both become 1 and compare equal, while 10 000 ms against 7 500 ms
		// gives 10 - 7 = 3.
		return (int) ((this.getCreateTime().getTime() / 1000) - (another
				.getCreateTime().getTime() / 1000));
	}

	public float getLeanBodyMass() {
		return leanBodyMass;
	}

	public void setLeanBodyMass(float leanBodyMass) {
		this.leanBodyMass = leanBodyMass;
	}

	public float getFatMass() {
		return fatMass;
	}

	public void setFatMass(float fatMass) {
		this.fatMass = fatMass;
	}

	public int getBodyShape() {
		return bodyShape;
	}

	public void setBodyShape(int bodyShape) {
		this.bodyShape = bodyShape;
	}

	public int getUserHeight() {
		return userHeight;
	}

	public void setUserHeight(int userHeight) {
		this.userHeight = userHeight;
	}

	public int getUserAge() {
		return userAge;
	}

	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
	}
}
