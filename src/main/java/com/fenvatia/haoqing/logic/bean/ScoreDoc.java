/*
 * Maps rows of the score_doc table through ORMLite, each pairing a sex code and a start–end score
 * span with a doc text; the getters and setters only read and write the public fields that ORMLite
 * fills from the annotated columns.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "score_doc")
public class ScoreDoc {

	/**
	 * The annotations below reuse these names, so changing one renames the mapped column.
	 */
	public static final String SEX_COLUMN = "sex";
	public static final String DOC_COLUMN = "doc";
	public static final String START_SCORE_COLUMN = "start_score";
	public static final String END_SCORE_COLUMN = "end_score";

	@DatabaseField(columnName = SEX_COLUMN)
	public int sex;

	@DatabaseField(columnName = DOC_COLUMN)
	public String doc;

	@DatabaseField(columnName = START_SCORE_COLUMN)
	public int startScore;

	@DatabaseField(columnName = END_SCORE_COLUMN)
	public int endScore;

	public String getDoc() {
		return doc;
	}

	public int getEndScore() {
		return endScore;
	}

	public int getSex() {
		return sex;
	}

	public int getStartScore() {
		return startScore;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

	public void setEndScore(int endScore) {
		this.endScore = endScore;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStartScore(int startScore) {
		this.startScore = startScore;
	}
}
