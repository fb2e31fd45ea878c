/*
 * Holds a single video entry, type 1, with its title string resource.
 */
package com.fenvatia.scale.gardania

import com.fenvatia.scale.R

enum class VideoEnum(
    val type: Int,
    val desc: String,
    val nameResId: Int
) {

    FASCIA_INSTALL_HOT(1, "安装热敷头", R.string.video_fascia_gun_main_install_hot);

    companion object {
        fun findByType(type: Int): VideoEnum {
            // Every input, 1 or not, resolves to FASCIA_INSTALL_HOT.
            return if (type == 1) {
                FASCIA_INSTALL_HOT
            } else {
                FASCIA_INSTALL_HOT
            }
        }
    }
}
