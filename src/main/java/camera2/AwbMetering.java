/*
 * Sets one auto-white-balance metering region on the capture request when the camera supports at
 * least one AWB region, then sets its state to Integer.MAX_VALUE.
 */
package camera2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import logging.Logger;
import f9.RequestSession;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class AwbMetering extends AreaMeteringBase {
    public static final String TAG = "j";
    public static final Logger LOG = Logger.create(AwbMetering.class.getSimpleName());

    public AwbMetering() {
        super(true);
    }

    @Override
    public void applyRegion(@NonNull RequestSession session, @Nullable MeteringRectangle region) {
        LOG.log("onStarted:","with area:", region);

        // Read with 0 as the fallback, so a camera that reports no value is treated as supporting
        // no AWB regions.
        int maxAWB = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        if (region != null && maxAWB > 0) {
            session.getBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{ region });
            session.applyBuilder(this);
        }

        // Reached whether or not a region was applied, so a null region or an unsupported camera
        // ends in the same state.
        setState(Integer.MAX_VALUE);
    }
}
