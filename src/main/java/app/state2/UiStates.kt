/*
 * Groups simple state classes that carry at most their constructor values and no behavior.
 */
package app.state2

/**
 * 状态单例
 */
object UiStates {

    class EmptyState
    class LoadingState
    class RangeState(val start: Int, val end: Int)
    class MessageState(val message: String? = null, val visibility: Boolean = false)
}
