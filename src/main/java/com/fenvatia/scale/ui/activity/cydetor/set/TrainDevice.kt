/*
 * Pairs each training device with an integer code and display text.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

enum class TrainDevice(val value:Int,val desc:String) {
    ROPE(4,"跳绳"),
    FASCIA_GUN(3,"筋膜枪")
}
