package chart;

/**
 * One day of the weight chart (RectView, RecycleItemView): the day's weight in kg (0 when nothing
 * was weighed), the time of the record in seconds, and the emoji type the day shows.
 */
public class DayDetail {
    public final float weight;
    public final int timestamp;
    public final int emojiType;

    public DayDetail(float weight, int timestamp, int emojiType) {
        this.weight = weight;
        this.timestamp = timestamp;
        this.emojiType = emojiType;
    }

    public float getWeight() {
        return weight;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getEmojiType() {
        return emojiType;
    }
}
