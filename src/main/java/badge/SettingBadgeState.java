package badge;

import app.storage.AlertFacade;

/**
 * The mall-order badge of the Me tab's shopping row: lit when the shop reports an order change
 * (SettingPresenter.requestMallOrderStatus), cleared when the row is tapped.
 */
public final class SettingBadgeState {

    private SettingBadgeState() {
    }

    public static boolean hasNew() {
        return AlertFacade.isAlertLit();
    }

    public static String getDesc() {
        return hasNew() ? "\u8ba2\u5355\u72b6\u6001\u6709\u66f4\u65b0" : "";
    }
}
