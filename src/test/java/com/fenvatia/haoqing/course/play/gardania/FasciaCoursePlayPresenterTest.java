/*
 * Checks that FasciaCoursePlayPresenter ends a playing course with its disconnect reason when the
 * gun's connection drops. The test starts the course with a view that only records exit reasons.
 * It then pushes a DISCONNECT response through every connect listener on the shared
 * GardaNiaBluetooth instance, presses back, and expects exactly one exit.
 */
package com.fenvatia.haoqing.course.play.gardania;

import static org.junit.Assert.assertEquals;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.listener.GardaNiaBluetooth;

/** Fascia gun course: while a course plays, the gun's responses reach the course screen; the gun disconnecting exits the course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FasciaCoursePlayPresenterTest {

    @Test
    public void theGunDisconnectingDuringACourseExitsIt() {
        List<String> exits = new ArrayList<>();
        FasciaCoursePlayPresenter presenter = new FasciaCoursePlayPresenter(new FasciaCourseContract.DeviceView() {
            public void bleStartCourse() {}
            public void blePauseCourse() {}
            // Only bleExitCourse does anything in this view; it appends each exit reason, so the
            // list shows both how many exits happened and why.
            public void bleExitCourse(boolean isFinish, @NotNull String exitReason) { exits.add(exitReason); }
            public void refreshGear(@NotNull GardaNiaGearEnum gear) {}
            public void refreshPlayIcon(boolean isPlaying) {}
            public void refreshBattery(int battery) {}
            public void refreshFasciaInfo(@NotNull GardaNiaDeviceDecodeBean bean) {}
            public void refreshFasciaSummaryInfo(@NotNull GardaNiaDataDecodeBean bean) {}
            public void refreshFasciaRealTimeInfo(@NotNull GardaNiaDataDecodeBean bean) {}
        });
        // The course screen comes to the front and plays.
        presenter.onStartCourse();
        // The gun's connection reports that it dropped.
        for (BleManager.ResponseListener listener : GardaNiaBluetooth.Companion.getInstance().getConnectListeners()) {
            // Every connect listener on the shared singleton gets the DISCONNECT response with
            // null data, so the presenter's own listener is reached without the test holding a
            // reference to it.
            listener.onResult(new BleResponse(BleResponse.BleResponseCode.DISCONNECT, null));
        }
        presenter.onBackPressed();
        // List equality needs exactly one exit with the disconnect reason: a second exit from the
        // back press, or none from the disconnect, fails it.
        assertEquals(List.of("筋膜枪断开连接"), exits);
    }
}
