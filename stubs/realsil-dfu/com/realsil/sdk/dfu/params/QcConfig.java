// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.params;

/** Factory-test settings of an update; none are used. */
public class QcConfig {
}
