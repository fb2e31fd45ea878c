/*
 * Holds one empty static method that carries Kotlin's SinceKotlin annotation for version 1.6.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class ApiCompat {
    @SinceKotlin(version = "1.6")
    public static void assumeNewApi() {}
}
