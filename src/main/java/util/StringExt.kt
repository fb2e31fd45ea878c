package util

import app.date.StringUtil

/** The text is neither null, empty nor "null" (StringUtil.hasValue). */
fun String?.hasValue(): Boolean = StringUtil.hasValue(this)

/** The text is null, empty or "null" (StringUtil.isNullOrEmpty). */
@JvmName("isNullOrEmptyValue")
fun String?.isNullOrEmpty(): Boolean = StringUtil.isNullOrEmpty(this)

fun isNullOrEmpty(value: String?): Boolean = StringUtil.isNullOrEmpty(value)
