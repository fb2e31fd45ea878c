/*
 * Read access to product groups and per-product details, plus the last bind and sync times and a
 * reactive device list. It also has one setter that selects the product group.
 */
package device.export;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import java.util.ArrayList;
import java.util.List;

public interface DeviceProductRepository {
  @NotNull
  CompanionHolder Companion = CompanionHolder.INSTANCE;

  long getLastBindTime();

  @NotNull
  DeviceProductGroupBean getCurrentProductGroup();

  @NotNull
  DeviceProductGroupBean getDefaultProductGroup();

  /**
   * Selects the group by an int, while the getters return group beans.
   */
  void setProductGroup(int group);

  /**
   * Non-null result even for a null productKey, as is the case for getProductName.
   */
  @NotNull
  String getProductImage(@Nullable String productKey);

  long getProductTime(@Nullable String productKey);

  @NotNull
  String getProductName(@Nullable String productKey);

  @NotNull
  List<DeviceProductGroupBean> getProductGroups();

  @NotNull
  List<String> getProductKeys();

  long getSyncTime();

  /**
   * Emits the device list asynchronously as an RxJava Observable instead of returning it directly.
   */
  @NotNull
  Observable<ArrayList<YmDevicesBean>> getDeviceList();

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }
}
