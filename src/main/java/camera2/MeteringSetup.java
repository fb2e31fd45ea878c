/*
 * Supplies a metering chain that MeteringFactory.combine builds from three steps, passed in this
 * order: GardaNiaFragment, RopeFragment, then AwbMetering.
 */
package camera2;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import f9.MeteringChain;
import f9.MeteringController;
import f9.MeteringFactory;

/**
 * Combines the three metering steps into one chain.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class MeteringSetup extends MeteringController {

    /**
     * Built once per instance, so every getMetering call returns the same chain.
     */
    public final MeteringChain metering = MeteringFactory.combine(new GardaNiaFragment(),
                                                        new RopeFragment(),
                                                        new AwbMetering());
    @Override
    @NonNull
    public MeteringChain getMetering() {
        return metering;
    }

}
