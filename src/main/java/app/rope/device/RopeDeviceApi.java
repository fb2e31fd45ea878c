package app.rope.device;

import ac0.z_2;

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

import hd0.a_2;

import annotations2.k;

import annotations2.l_2;

/**
 * 连接设备和设备通信
 */
public interface RopeDeviceApi {

    /**
     * Holder has no fields, so HOLDER is only a shared marker instance.
     */
    @k
    Holder HOLDER = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    void disconnect();

    boolean isConnected();

    @k
    String getAddress();

    @k
    String getState();

    /**
     * Looks up a GATT characteristic on the connected device by its uuid string.
     */
    @l_2
    BluetoothGattCharacteristic findCharacteristic(@k String uuid);

    @k
    HeartRateListener createCallback(@k HeartRateView heartRateView);

    @k
    z_2<Boolean> saveRopeRecord(@k RopeV2RowDetailBean rowDetailBean, @k RopeV2HeartRateBean ropeV2HeartRateBean, boolean isUpload);

    @k
    z_2<SimpleHttpResponse> deleteRopeRecord(@l_2 String recordId);

    /**
     * Derives a score from the record, its heart-rate samples and a count.
     */
    float calculateScore(@k RopeV2RowDetailBean rowDetailBean, @k List<? extends RopeV2HeartRatesInfo> list, int count);

    void startCourse(@k Activity activity, boolean isVip, @k CourseInfoBean courseInfoBean, @k a_2<Unit> onComplete);
}
