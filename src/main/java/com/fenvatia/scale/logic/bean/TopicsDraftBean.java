/*
 * Maps one topic draft row in the ORMLite table "table_18": an owner user id, a title, content,
 * tags, and creation and modification times in whole seconds. The three-argument constructor
 * stamps both times and the current account's user id. The id stays 0 until ORMLite creates the
 * row.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.logic.login.AccountLogicManager;

import java.io.Serializable;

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
     * A fixed serialVersionUID lets Java serialization keep treating streams as compatible after
     * the class is recompiled with changes.
     */
    private static final long serialVersionUID = 5508406402327760842L;

    @DatabaseField(columnName = CN_ID, generatedId = true)
    private long id;

    /**
     * Declared not nullable in the schema, with the string "0" as the column default.
     */
    @DatabaseField(columnName = CN_USER_ID, defaultValue = "0", canBeNull = false)
    private int userid = 0;

    /**
     * Seconds since the epoch held in an int, as computed in the constructor.
     */
    @DatabaseField(columnName = CN_CREATE_TIME, defaultValue = "0")
    private int ctime = 0;

    @DatabaseField(columnName = CN_MODIFY_TIME, defaultValue = "0")
    private int cmodifytime = 0;

    @DatabaseField(columnName = CN_TITLE, defaultValue = "")
    private String title;
    
    @DatabaseField(columnName = CN_CONTENT, defaultValue = "0")
    private String content;
    
    @DatabaseField(columnName = CN_TAGS, defaultValue = "")
    private String tags;
    
    
    
    public TopicsDraftBean() {
        super();
    }

    public TopicsDraftBean(String title, String content, String tags) {
        super();
        this.title = title;
        this.content = content;
        this.tags = tags;
        // Milliseconds are divided by 1000 and then cast, so 12,345,678 ms becomes 12,345 s and
        // the fraction is dropped.
        this.ctime = (int) (System.currentTimeMillis() / 1000);
        // Both times start equal; afterwards only setModifytime changes the modification time.
        this.cmodifytime = this.ctime;
        // Reads the signed-in user at construction, so the draft keeps that id even if the account
        // changes later.
        this.userid = AccountLogicManager.getInstance().getUserId();
    }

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

    public void setModifytime(int modifytime) {
        this.cmodifytime = modifytime;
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
        // Leaves out id, user and both times.
        return "tags:" + tags + " content:" + content +  " title:" + title ;
    }


}
