/*
 * Turns a mood code from 1 to 5 into an enum constant that holds a short text label and two
 * drawable ids, one for the plain button and one for the selected button. getMood maps a stored
 * code back to its constant.
 */
package com.fenvatia.haoqing.running;

public enum  RunEnumMood {

	RUN_MOOD_BAD(1, "难", R.drawable.runner_expression_button_1, R.drawable.runner_expression_select_button_1),
	RUN_MOOD_COMMONLY(2, "一般", R.drawable.runner_expression_button_2, R.drawable.runner_expression_select_button_2) ,
	RUN_MOOD_HAPPY(3, "开心", R.drawable.runner_expression_button_3, R.drawable.runner_expression_select_button_3) ,
	RUN_MOOD_EXCITED(4, "气喘吁吁", R.drawable.runner_expression_button_4, R.drawable.runner_expression_select_button_4) ,
	RUN_MOOD_RELAXED(5, "成就满满", R.drawable.runner_expression_button_5, R.drawable.runner_expression_select_button_5) ;
	
	private int type; // 类型
	private String moodDes ; // 描述
	private int moodResId ; // 图片
	private int moodSelectResId ;
	   
    /**
     * The third argument is stored in moodSelectResId and the fourth in moodResId, so
     * RUN_MOOD_BAD.getMoodResId() returns runner_expression_select_button_1.
     */
    RunEnumMood(int type , String moodDes , int moodResId, int moodSelectResId){
    	this.type = type ;
    	this.moodDes = moodDes ;
    	this.moodSelectResId = moodResId ;
    	this.moodResId = moodSelectResId ;
    }
    	
	/**
	 * Any code outside 1 to 5, such as 0 or 6, falls back to RUN_MOOD_BAD.
	 */
	public static RunEnumMood getMood(int type) {
		switch (type) {
		case 1:
			return RUN_MOOD_BAD;
		case 2:
			return RUN_MOOD_COMMONLY;
		case 3:
			return RUN_MOOD_HAPPY;
		case 4:
			return RUN_MOOD_EXCITED;
		case 5:
			return RUN_MOOD_RELAXED;
		default:
			return RUN_MOOD_BAD;
		}
	}

	public String getMoodDes() {
		return moodDes;
	}

	public int getMoodResId() {
		return moodResId;
	}

	public int getMoodSelectResId() {
		return moodSelectResId;
	}

	public int getType() {
		return type;
	}

	/**
	 * Each enum constant is a single shared instance, so these setters change the values that
	 * every caller sees for that mood.
	 */
	public void setMoodDes(String moodDes) {
		this.moodDes = moodDes;
	}

	public void setMoodResId(int moodResId) {
		this.moodResId = moodResId;
	}

	public void setMoodSelectResId(int moodSelectResId) {
		this.moodSelectResId = moodSelectResId;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
