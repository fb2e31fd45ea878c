/*
 * Wraps a nullable, initially empty list of RecipeDietMethodDataBean entries.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

class RecipeDietMethodListBean(var list: MutableList<RecipeDietMethodDataBean>? = mutableListOf()) :
    Serializable
