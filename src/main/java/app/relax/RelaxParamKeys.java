package app.relax;

import annotations2.NonNull2;

/**
 * Keys for extras passed to relax screens; senders and receivers must use the same strings.
 */
public final class RelaxParamKeys {

    @NonNull2
    public static final String typeKey = "key_type";

    @NonNull2
    public static final String indexKey = "key_index";

    @NonNull2
    public static final String relaxTypeKey = "relaxType";
}
