/*
 * Constant string keys for the type, index and relaxType parameters; typeKey and indexKey share
 * the key_ prefix.
 */
package app.relax;

import androidx.annotation.NonNull;

public final class RelaxParamKeys {

    @NonNull
    public static final String typeKey = "key_type";

    @NonNull
    public static final String indexKey = "key_index";

    @NonNull
    public static final String relaxTypeKey = "relaxType";
}
