/*
 * Holds the descriptive and timing data of one item to play, as a plain mutable bean with a getter
 * and setter for each field. No setter checks its argument or relates one field to another. Values
 * such as an end time before the start time, or a negative repeat count, are stored as given.
 * Fields that are never set keep the Java defaults: null strings, zero numbers and false for the
 * selected flag. Nothing is synchronized, so an instance shared between threads needs outside
 * locking.
 */
package playback;

public class PlayItem {

    private String url;

    private String title;

    private String subtitle;

    private String coverUrl;

    private int repeatCount;

    private int loopCount;

    /**
     * position and speed are floats while the start and end times are ints; the class converts
     * nothing and keeps each value in whatever unit the caller used.
     */
    private float position;

    private float speed;

    private int startTime;

    private int endTime;

    private String extra;


    private int index;

    private String name;

    /**
     * Plain state set by callers; changing it affects no other field.
     */
    private boolean selected;

    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public float getSpeed() {
        return speed;
    }

    public float getPosition() {
        return position;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getIndex() {
        return index;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }


}
