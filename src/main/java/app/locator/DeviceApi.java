package app.locator;

import app.lifecycle.LifecycleHandler;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface DeviceApi {
    @vf0.k
    LifecycleHandler getDeviceService();
}
