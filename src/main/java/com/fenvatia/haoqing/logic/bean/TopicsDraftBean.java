/*
 * An ORMLite entity for table_18 that stores a topic draft: the owning user id, title, content,
 * tags, and creation and last-modified times held as ints. The database generates the long id on
 * insert. The CN_ constants mirror the column names for building queries and must change together
 * with the annotations.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 话题草稿
 */
@DatabaseTable(tableName = "table_18")
public class TopicsDraftBean implements Serializable {

	public static final String CN_ID = "id";
	public static final String CN_USER_ID = "c_01";
	public static final String CN_TITLE = "c_02";
	public static final String CN_CONTENT = "c_03";
	public static final String CN_TAGS = "c_04";
	public static final String CN_CREATE_TIME = "c_05";
	public static final String CN_MODIFY_TIME = "c_06";

	/**
	 * A fixed id keeps Java serialization compatible across class changes. Changing it makes older
	 * serialized drafts fail to deserialize.
	 */
	private static final long serialVersionUID = 5508406402327760842L;

	@DatabaseField(generatedId = true, columnName = "id")
	private long id;

	/**
	 * The column is non-null, and the field initialiser also starts it at 0, so an unset user id
	 * is stored as 0, not null.
	 */
	@DatabaseField(defaultValue = "0", columnName = "c_01",canBeNull=false)
	private int userid = 0;// 用户id

	/**
	 * Content declares "0" as its column default, while title and tags declare the empty string.
	 */
	@DatabaseField(defaultValue = "0", columnName = "c_03")
	private String content;// 内容

	@DatabaseField(defaultValue = "", columnName = "c_02")
	private String title;// 标题

	@DatabaseField(defaultValue = "", columnName = "c_04")
	private String tags;// 标签
	
	/**
	 * Both times are int columns with a default of 0. This class never sets them itself, so
	 * callers must fill them.
	 */
	@DatabaseField(defaultValue = "0", columnName = "c_05")
	private int ctime = 0;//创建时间
	
	@DatabaseField(defaultValue = "0", columnName = "c_06")
	private int cmodifytime = 0;//最后修改时间

	public int getCmodifytime() {
		return cmodifytime;
	}

	public String getContent() {
		return content;
	}

	public int getCtime() {
		return ctime;
	}

	public long getId() {
		return id;
	}

	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}
	
	public int getUserid() {
		return userid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Writes the cmodifytime field, which getCmodifytime returns.
	 */
	public void setModifytime(int cmodifytime) {
		this.cmodifytime = cmodifytime;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Only tags, content and title are printed. The id, user id and both times are left out.
		return "tags:" + tags + " content:" + content + " title:" + title;
	}

}
