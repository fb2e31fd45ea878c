/*
 * Extends the journeyapps barcode scanner CaptureActivity without adding anything, so it can be
 * declared as its own activity.
 */
package com.fenvatia.scale.ui.activity.setting;

import com.journeyapps.barcodescanner.CaptureActivity;

public class AnyOrientationCaptureActivity extends CaptureActivity {
}
