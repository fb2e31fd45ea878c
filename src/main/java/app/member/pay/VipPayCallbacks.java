/*
 * Groups two VIP payment callbacks: one reports the chosen VipPayMethodEnum together with an
 * optional coupon code, and the other signals that paying has finished.
 */
package app.member.pay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class VipPayCallbacks {

  public interface PayMethodListener {
    void onPayMethodChosen(@NotNull VipPayMethodEnum payMethod, @Nullable String couponCode);
  }

  public interface PayFinishListener {
    void finish();
  }
}
