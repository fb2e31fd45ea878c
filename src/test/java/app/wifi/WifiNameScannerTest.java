package app.wifi;

import static org.junit.Assert.assertEquals;

import com.fenvatia.haoqing.logic.bean.WifiAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Scale Wi-Fi setup: a scan started again after reset lists only the names of the new scan. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WifiNameScannerTest {

    @Test
    public void aScanAfterResetListsOnlyItsOwnNames() {
        WifiNameScanner scanner = new WifiNameScanner(new WifiAdmin(RuntimeEnvironment.getApplication()));
        scanner.deviceCount = 1;
        // Header, the name "Home" in hex, trailer.
        scanner.collectTask.setData("AA:BB", "00000000000000" + "486F6D65" + "000000");
        scanner.collectTask.run();
        assertEquals("Home", scanner.wifiInfos.get(0).getWifiName());

        scanner.reset();
        scanner.deviceCount = 1;
        scanner.collectTask.setData("AA:BB", "00000000000000" + "43616665" + "000000");
        scanner.collectTask.run();
        assertEquals(1, scanner.wifiInfos.size());
        assertEquals("Cafe", scanner.wifiInfos.get(0).getWifiName());
    }
}
