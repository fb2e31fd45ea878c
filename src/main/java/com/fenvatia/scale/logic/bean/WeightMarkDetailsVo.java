/*
 * Holds one weight mark record as eight String fields with plain getters and setters that neither
 * check nor convert, so any numeric or time value in them stays text until a caller parses it.
 */
package com.fenvatia.scale.logic.bean;

public class WeightMarkDetailsVo {

    /**
     * Every field starts null, and nothing in this class requires any of them to be set before
     * use.
     */
    private String id;
    private String startMark;
    private String endMark;
    private String index1;
    private String index2;
    private String index3;
    private String language;
    private String updateTime;

    public String getEndMark() {
        return endMark;
    }

    public String getId() {
        return id;
    }

    public String getIndex1() {
        return index1;
    }

    public String getIndex2() {
        return index2;
    }

    public String getIndex3() {
        return index3;
    }

    public String getLanguage() {
        return language;
    }

    public String getStartMark() {
        return startMark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setEndMark(String endMark) {
        this.endMark = endMark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex1(String index1) {
        this.index1 = index1;
    }

    public void setIndex2(String index2) {
        this.index2 = index2;
    }

    public void setIndex3(String index3) {
        this.index3 = index3;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setStartMark(String startMark) {
        this.startMark = startMark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order; string concatenation turns an unset field
        // into the text null, so this does not throw on a partly filled object.
        return "WeightMarkDetailsVo [id=" + id + ", startMark=" + startMark + ", endMark=" + endMark + ", index1=" + index1 + ", index2="
                + index2 + ", index3=" + index3 + ", language=" + language + ", updateTime=" + updateTime + "]";
    }


}
