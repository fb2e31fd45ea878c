package app.util7

/**
 * Parses the heart rate from comma-separated "key:value" entries
 */
class HeartRateParser {


    companion object {
        /**
         * Returns the value of the first "hr:xxx" entry, or 0 if there is none
         */
        @JvmStatic
        fun parseHeartRateFromList(raw: String?): Int = raw?.split(",")
            ?.asSequence()
            ?.mapNotNull {
                val pair = it.split(":")
                // Entries with extra colons, surrounding spaces or non-numeric values are skipped,
                // not rejected.
                if (pair.size == 2 && pair[0] == "hr") pair[1].toIntOrNull() else null
            }
            ?.firstOrNull()
            ?: 0

        /**
         * Same parsing as parseHeartRateFromList; both return 0 for null or no match.
         */
        @JvmStatic
        fun findFirstHeartRateInList(raw: String?): Int = raw?.split(",")
            ?.asSequence()
            ?.mapNotNull {
                val pair = it.split(":")
                if (pair.size == 2 && pair[0] == "hr") pair[1].toIntOrNull() else null
            }
            ?.firstOrNull()
            ?: 0
    }
}
