/*
 * Maps one alert message row in the ORMLite table "table_17": its content, plus a day number, sex,
 * BMI bounds, age bounds, a type string and a show time. Every field is a plain column with a
 * getter and setter, and the class holds no logic. The implicit no-argument constructor is what
 * ORMLite uses to build instances from rows.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_17")
public class UseageAlertBean implements Serializable {
    public static final String CN_SID = "SID";
    public static final String CN_ID = "id";
    public static final String CN_CONTENT = "content";
    public static final String CN_DAY_NUMBER = "day_number";
    public static final String CN_SEX = "sex";
    public static final String CN_BEGIN_BMI = "begin_bmi";
    public static final String CN_END_BMI = "end_bmi";
    public static final String CN_BEGIN_AGE = "begin_age";
    public static final String CN_END_AGE = "end_age";
    public static final String CN_TYPE = "type";
    public static final String CN_SHOW_TIME = "show_time";
	
    /**
     * The generated primary key is sid, filled by ORMLite on create, separately from the id column
     * below.
     */
    @DatabaseField(columnName = CN_SID, generatedId = true)
	private int sid;
	
    /**
     * An ordinary column, neither unique nor generated here, so several rows may share one id.
     */
    @DatabaseField(columnName = CN_ID)
	private int id;
    
    @DatabaseField(columnName = CN_CONTENT)
	private String content;
    
    @DatabaseField(columnName = CN_DAY_NUMBER)
	private int day_number;
    
    @DatabaseField(columnName = CN_SEX)
	private int sex;
    
    /**
     * begin_bmi is stored as a double but end_bmi as an int, so an upper bound such as 24.9 has to
     * be passed as a whole number, and a cast truncates it to 24.
     */
    @DatabaseField(columnName = CN_BEGIN_BMI)
	private double begin_bmi;
    
    @DatabaseField(columnName = CN_END_BMI)
	private int end_bmi;
    
    @DatabaseField(columnName = CN_BEGIN_AGE)
	private int begin_age;
    
    @DatabaseField(columnName = CN_END_AGE)
	private int end_age;
    
    @DatabaseField(columnName = CN_TYPE)
	private String type;
    
    @DatabaseField(columnName = CN_SHOW_TIME)
    private int show_time;
    
	public int getBegin_age() {
		return begin_age;
	}
	public double getBegin_bmi() {
		return begin_bmi;
	}
	public String getContent() {
		return content;
	}
	public int getDay_number() {
		return day_number;
	}
	public int getEnd_age() {
		return end_age;
	}
	public int getEnd_bmi() {
		return end_bmi;
	}
	public int getId() {
		return id;
	}
	public int getSex() {
		return sex;
	}
	
	
    public int getShow_time() {
		return show_time;
	}
	public void setShow_time(int showTime) {
		show_time = showTime;
	}
	public int getSid() {
        return sid;
    }
    public void setSid(int sid) {
        this.sid = sid;
    }
    public void setBegin_age(int begin_age) {
		this.begin_age = begin_age;
	}
	public void setBegin_bmi(double begin_bmi) {
		this.begin_bmi = begin_bmi;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDay_number(int day_number) {
		this.day_number = day_number;
	}
	public void setEnd_age(int end_age) {
		this.end_age = end_age;
	}
	public void setEnd_bmi(int end_bmi) {
		this.end_bmi = end_bmi;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

    @Override
    public String toString() {
        // Omits sid and reports only the id column.
        return "UseageAlertBean:[id=" + id + ",content=" + content +",day_number=" + day_number + ",sex="
                +sex+",begin_bmi="+begin_bmi+",end_bmi"+end_bmi+",begin_age="+begin_age+",end_age="+end_age+",type"+type+",show_time"+show_time+"]";
    }
}
