package unnamed

/** A callback of one argument; Kotlin lambdas convert to it. */
fun interface OneArgFunction<P, R> {
    fun invoke(p: P): R
}
