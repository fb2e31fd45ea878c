/*
 * A Serializable HealthSignIn list item that carries a single flag, isShowMoreBtn.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn
import java.io.Serializable

/**
 *
 * 更多卡片
 *
 */
data class HSIMoreCard(val isShowMoreBtn: Boolean): HealthSignIn, Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after the class changes.
         */
        private const val serialVersionUID = 7766148107909405778L
    }
}
