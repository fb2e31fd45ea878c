/*
 * Declares what callers need from a connected rope device: connection status and address, GATT
 * characteristic lookup by UUID, heart-rate listeners tied to a view, saving and deleting jump
 * records, scoring a session and starting a course. Asynchronous work (save and delete) reports
 * through RxJava Observables, while the status queries and the score return directly.
 */
package app.rope.device;

import io.reactivex.Observable;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;

import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;

import java.util.List;

import kotlin.Unit;

import heartrate.HeartRateListener;

import heartrate.HeartRateView;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

/**
 * 连接设备和设备通信
 */
public interface RopeDeviceApi {

    /**
     * HOLDER is the same object as INSTANCE below, exposed under a second name.
     */
    @NotNull
    Holder HOLDER = Holder.INSTANCE;

    /** The same marker, as Java callers name it ({@code getService(RopeDeviceApi.INSTANCE)}). */
    Holder INSTANCE = Holder.INSTANCE;

    /**
     * Holder declares no state or methods; its single static instance is all the two constants
     * above carry.
     */
    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    void disconnect();

    boolean isConnected();

    @NotNull
    String getAddress();

    @NotNull
    String getState();

    /**
     * May return null, so callers must check before reading or writing the characteristic.
     */
    @Nullable
    BluetoothGattCharacteristic findCharacteristic(@NotNull String uuid);

    @NotNull
    HeartRateListener createCallback(@NotNull HeartRateView heartRateView);

    @NotNull
    Observable<Boolean> saveRopeRecord(@NotNull RopeV2RowDetailBean rowDetailBean, @NotNull RopeV2HeartRateBean ropeV2HeartRateBean, boolean isUpload);

    /**
     * recordId may be null; the server reply arrives through the Observable rather than as a
     * return value.
     */
    @NotNull
    Observable<SimpleHttpResponse> deleteRopeRecord(@Nullable String recordId);

    float calculateScore(@NotNull RopeV2RowDetailBean rowDetailBean, @NotNull List<? extends RopeV2HeartRatesInfo> list, int count);

    /**
     * onComplete is a Kotlin no-argument function, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    void startCourse(@NotNull Activity activity, boolean isVip, @NotNull CourseInfoBean courseInfoBean, @NotNull Function0<Unit> onComplete);
}
