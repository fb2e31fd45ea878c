/*
 * Keeps two mutable date strings in a companion object, shared by all callers.
 */
package app.rope2

/**
 * 日期状态持有者
 */
class DateStateHolder {
    companion object {

        /** 当前日期 */
        var currentDate: String = ""

        /** 待处理的日期 */
        var pendingDate: String = ""
    }
}
