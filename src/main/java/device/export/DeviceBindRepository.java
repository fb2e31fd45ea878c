package device.export;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;

import java.util.ArrayList;

public interface DeviceBindRepository {
  @NotNull
  CompanionHolder Companion = CompanionHolder.INSTANCE;

  @NotNull
  Observable<HttpResponse<DeviceBindBean>> bindDevice(@Nullable String code, @NotNull String productKey,
      int binEdType, @Nullable String func);

  /**
   * Fills defaults chosen by mask i2: bit 4 makes binEdType 0, bit 8 makes func null. For example,
   * i2 = 12 calls bindDevice(str, str2, 0, null). A non-null obj always throws.
   */
  static Observable bindDevice$default(DeviceBindRepository deviceBindRepository, String str, String str2, int i, String str3, int i2, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
    }
    return deviceBindRepository.bindDevice(str, str2, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : str3);
  }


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
   * Static bridge that forwards every argument unchanged to bindDevice$default.
   */
  static final class BindDefaults {
    public static Observable bindDevice(DeviceBindRepository deviceBindRepository, String str, String str2, int i, String str3, int i2, Object obj) {
      return DeviceBindRepository.bindDevice$default(deviceBindRepository, str, str2, i, str3, i2, obj);
    }
  }
}
