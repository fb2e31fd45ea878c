package unnamed;

import com.google.gson.Gson;

/**
 * Objects to JSON text and back, with Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> String toJson(T object) {
        return GSON.toJson(object);
    }

    public static String ObjectToJson(Object object) {
        return GSON.toJson(object);
    }

    /** The object read from the text, or null when the text is empty or not valid JSON of the type. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T a(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
