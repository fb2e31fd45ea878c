package chart;

import com.fenvatia.scale.R;

/**
 * The emoji drawable of a weight chart day: type 0 is a day with no record, any other type a day
 * that has one.
 */
public final class EmojiHelper {
    private EmojiHelper() {
    }

    public static int getEmojiResource(int type) {
        return type == 0 ? R.drawable.weight_chart_emoji_none : R.drawable.emoji_big_smile;
    }
}
