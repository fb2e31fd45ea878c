/*
 * Declares an empty class whose only member is a bare companion object.
 */
package com.fenvatia.haoqing.ui.activity.family

class FamilyDefaults {
    companion object
}
