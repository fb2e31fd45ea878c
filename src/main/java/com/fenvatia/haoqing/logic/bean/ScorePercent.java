/*
 * Maps score_percent rows through ORMLite as a float score and a float percent; no field is marked
 * as an id, and the accessors simply read and write the public fields.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "score_percent")
public class ScorePercent {
	
	public static final String SCORE_COLUMN = "score";
	public static final String PERCENT_COLUMN = "percent";
	
	@DatabaseField(columnName = SCORE_COLUMN)
	public float score;
	
	@DatabaseField(columnName = PERCENT_COLUMN) 
	public float percent ;

	public float getPercent() {
		return percent;
	}

	public float getScore() {
		return score;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public void setScore(float score) {
		this.score = score;
	}

}
