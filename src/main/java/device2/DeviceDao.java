/*
 * Reactive access to table_21: loadDevices emits every stored row with no filter, and delete emits
 * a Boolean result.
 */
package device2;

import io.reactivex.Observable;

import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;

import java.util.List;

/**
 * The locally stored devices (table_21, YmDevicesBean).
 */
@Entity(entitie = YmDevicesBean.class)
public interface DeviceDao {

    @Described("select * from table_21")
    Observable<List<YmDevicesBean>> loadDevices();

    @Flagged
    Observable<Boolean> delete(YmDevicesBean bean);
}
