package skinconfig

/**
 * The PAG files a pet skin package must contain; PetAnimationController plays them by these
 * names (drinking, and the three interactions).
 */
object SkinFileConfig {
    private val REQUIRED_FILE_NAMES = setOf(
        "drinkingwater.pag",
        "interaction1.pag",
        "interaction2.pag",
        "interaction3.pag",
    )

    fun requiredFileNames(): Set<String> = REQUIRED_FILE_NAMES
}
