/*
 * Holds a group of string identifiers and a page number as a serializable value. Its fields are
 * bound to snake_case JSON keys through fastjson's JSONField annotation, so JSON such as
 * {"log_id":"a","page_number":2} fills logId with "a" and pageNumber with 2. The accessors only
 * store and return values.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SensorAttrBean implements Serializable {
    
    /**
     * The name attribute is the JSON key fastjson uses when it reads or writes this field.
     * Renaming the Java field leaves the JSON key unchanged, but editing this string changes which
     * key is parsed.
     */
    @JSONField(name = "log_id")
    private String logId;
    @JSONField(name = "section_id")
    private String sectionId;
    @JSONField(name = "exp_id")
    private String expId;
    
    
    @JSONField(name = "strategy_id")
    private String strategyId;
    @JSONField(name = "retrieve_id")
    private String retrieveId;
    @JSONField(name = "item_type")
    private String itemType;
    /**
     * 页码
     */
    @JSONField(name = "page_number")
    private int pageNumber;
    

    public String getExpId() {
        return expId;
    }
    
    public String getItemType() {
        return itemType;
    }
    
    public String getLogId() {
        return logId;
    }
    
    /**
     * Returns 0 when page_number was missing from the parsed JSON, because an int field defaults
     * to zero.
     */
    public int getPageNumber() {
        return pageNumber;
    }
    
    public String getRetrieveId() {
        return retrieveId;
    }
    
    public String getSectionId() {
        return sectionId;
    }
    
    public String getStrategyId() {
        return strategyId;
    }
    
    public void setExpId(String expId) {
        this.expId = expId;
    }
    
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    
    public void setLogId(String logId) {
        this.logId = logId;
    }
    
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
    public void setRetrieveId(String retrieveId) {
        this.retrieveId = retrieveId;
    }
    
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
    
    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }
    
    /**
     * Lists only the six string fields, each in single quotes; pageNumber is not part of the text.
     */
    @Override
    public String toString() {
        return "SensorAttrBean{" +
                "logId='" + logId + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", expId='" + expId + '\'' +
                ", strategyId='" + strategyId + '\'' +
                ", retrieveId='" + retrieveId + '\'' +
                ", itemType='" + itemType + '\'' +
                '}';
    }
}
