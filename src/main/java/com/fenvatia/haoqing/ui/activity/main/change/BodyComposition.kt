package com.fenvatia.haoqing.ui.activity.main.change

/**
 * The body's make-up for the body figure: weight and, for bone, fat, protein and water, the share
 * in percent and the mass. The one-letter readers are the names the figure's view reads them by.
 */
class BodyComposition {
    var weight = 0f
    var bonePercent = 0f
    var boneMass = 0f
    var fatPercent = 0f
    var fatMass = 0f
    var proteinPercent = 0f
    var proteinMass = 0f
    var waterPercent = 0f
    var waterMass = 0f

    fun a() = bonePercent
    fun b() = boneMass
    fun c() = fatPercent
    fun d() = fatMass
    fun e() = proteinPercent
    fun f() = proteinMass
    fun g() = waterPercent
    fun h() = waterMass
    fun i() = weight
}
