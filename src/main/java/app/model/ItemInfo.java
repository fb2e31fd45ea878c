/*
 * Plain data holder for a named item with a summary, a detail text and a count, readable through
 * the public fields or the accessors.
 */
package app.model;

public class ItemInfo {
    public String name;
    public String summary;
    public String detail;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int count;

    public String getDetail() {
        return detail;
    }

    public String getSummary() {
        return summary;
    }

    public String getName() {
        return name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemInfo(String name, String summary,String detail,int count) {
        this.name = name;
        this.summary = summary;
        this.detail = detail;
        this.count = count;
    }

    /**
     * Leaves the strings null and the count 0 until the setters are called.
     */
    public ItemInfo() {
    }
}
