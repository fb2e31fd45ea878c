/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.coroutine;

import kotlin.SinceKotlin;

@SinceKotlin(
   version = "1.3"
)
public interface FrameMarker {
}
