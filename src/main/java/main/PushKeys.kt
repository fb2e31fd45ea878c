/*
 * String constants that name push-message fields: id and ROM keys, n_-prefixed notification keys,
 * plain title, content and data keys, and one extra key.
 */
package main

class PushKeys {
    companion object {
        const val MSG_ID = "msg_id"
        const val ROM_TYPE = "rom_type"

        const val N_TITLE = "n_title"
        const val N_CONTENT = "n_content"
        const val N_EXTRAS = "n_extras"
        const val SF_KEY = "sf_key"

        const val TITLE = "title"
        const val CONTENT = "content"
        const val SF_DATA = "sf_data"

        const val JMESSAGE_EXTRA = "JMessageExtra"
    }
}
