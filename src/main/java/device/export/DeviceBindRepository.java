/*
 * Reactive contract for binding devices, listing them, checking ownership and redeeming
 * qualifications. Every call returns an RxJava Observable instead of blocking. bindDevice$default,
 * and BindDefaults, which forwards to it, let callers leave out binEdType and func by setting mask
 * bits.
 */
package device.export;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;

import java.util.ArrayList;

public interface DeviceBindRepository {
  /**
   * Shared empty holder instance; CompanionHolder has no members.
   */
  @NotNull
  CompanionHolder Companion = CompanionHolder.INSTANCE;

  @NotNull
  Observable<HttpResponse<DeviceBindBean>> bindDevice(@Nullable String code, @NotNull String productKey,
      int binEdType, @Nullable String func);

  /**
   * Fills defaults chosen by mask: bit 4 makes binEdType 0, bit 8 makes func null. For example,
   * mask = 12 calls bindDevice(code, productKey, 0, null). A non-null obj always throws.
   */
  static Observable bindDevice$default(DeviceBindRepository deviceBindRepository, String code, String productKey, int binEdType, String func, int mask, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
    }
    // Only bits 4 and 8 are tested; code and productKey always pass through unchanged. Example:
    // mask = 4 with func "x" calls bindDevice(code, productKey, 0, "x").
    return deviceBindRepository.bindDevice(code, productKey, (mask & 4) != 0 ? 0 : binEdType, (mask & 8) != 0 ? null : func);
  }


  /**
   * Same inputs as bindDevice except that there is no func argument.
   */
  @NotNull
  Observable<HttpResponse<DeviceBindBean>> bindDeviceByCode(@Nullable String code, @NotNull String productKey,
      int binEdType);

  @NotNull
  Observable<ArrayList<YmDevicesBean>> getDevices();

  @NotNull
  Observable<Boolean> isDeviceOwned(long deviceKey, long codeKey);

  @NotNull
  Observable<Integer> redeemQualification(int mac, int qualificationId,
      @NotNull String requestType);

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }

  /**
   * Forwards every argument unchanged, so it behaves exactly like bindDevice$default, including
   * the throw on a non-null obj.
   */
  static final class BindDefaults {
    public static Observable bindDevice(DeviceBindRepository deviceBindRepository, String code, String productKey, int binEdType, String func, int mask, Object obj) {
      return DeviceBindRepository.bindDevice$default(deviceBindRepository, code, productKey, binEdType, func, mask, obj);
    }
  }
}
