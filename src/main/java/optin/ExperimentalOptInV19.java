package optin;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;


/**
 * Opt-in marker for experimental API available since Kotlin 1.9; use without opting in gives a
 * warning.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "1.9")
public @interface ExperimentalOptInV19 {
}
