/*
 * Serializable holder for the user's credit, a goods list, optional secKillGoods and
 * needAddCredit.
 */
package com.fenvatia.haoqing.integral

import java.io.Serializable

data class GoodsList(
        var userCredit: Int = 0,
        var goods: MutableList<Goods> = mutableListOf(),
        var secKillGoods: MutableList<Goods>? = null,
        var needAddCredit: Int = 0
) : Serializable
