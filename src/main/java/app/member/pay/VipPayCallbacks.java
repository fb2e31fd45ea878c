package app.member.pay;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.member.VipPayMethodEnum;

import annotations2.k;
import annotations2.l_2;

@StabilityInferred(parameters = 1)
public final class VipPayCallbacks {

  public interface PayMethodListener {
    void onPayMethodChosen(@k VipPayMethodEnum payMethod, @l_2 String couponCode);
  }

  public interface PayFinishListener {
    void finish();
  }
}
