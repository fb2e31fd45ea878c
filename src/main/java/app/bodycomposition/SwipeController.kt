package app.bodycomposition

/** A page that may lock the host's swipe between pages. */
interface SwipeController {
    fun isSwipeEnabled(): Boolean
}
