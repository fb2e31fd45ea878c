/*
 * Run choices, each with a code, label, boolean flag and display text.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

enum class TrainRun(val add:Int,val runDesc:String,val value:Boolean,val valueString:String) {
    ADD_RUN(1,"添加跑步",true,"是"),
    NONE_RUN(2,"不添加跑步",false,"否")
}
