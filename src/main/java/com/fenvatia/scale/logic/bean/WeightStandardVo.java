/*
 * Plain data holder for a weight standard entry: an id, a name, a brief text, a long text and an
 * update time, all kept as strings. It has a getter and setter per field and a toString that
 * prints every field.
 */
package com.fenvatia.scale.logic.bean;

public class WeightStandardVo {
    
    private String id;
    private String briefText;
    private String longText;
    /**
     * Stored as a string; no parsing or format check is done here.
     */
    private String updateTime; 
    private String name;
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getBriefText() {
        return briefText;
    }
    public void setBriefText(String briefText) {
        this.briefText = briefText;
    }
    public String getLongText() {
        return longText;
    }
    public void setLongText(String longText) {
        this.longText = longText;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Each field is concatenated as it is, so a null field prints as "null".
     */
    @Override
    public String toString() {
        return "WeightStandardVo [id=" + id + ", briefText=" + briefText + ", longText=" + longText + ", updateTime="
                + updateTime + ", name=" + name + "]";
    }
   
    
}
