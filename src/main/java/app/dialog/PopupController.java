/*
 * Shows the wrapped popup from the bottom with the given data, but only when the window and data
 * are non-null and the window is not already showing.
 */
package app.dialog;

import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.dialog.PopupWindowBean;

public class PopupController {

    public AbstractPopupWindow popupWindow;

    public PopupController(AbstractPopupWindow abstractPopupWindow) {
        this.popupWindow = abstractPopupWindow;
    }

    public void show(PopupWindowBean popupWindowBean) {
        if ((popupWindow != null) && (popupWindowBean != null) && !popupWindow.isShowing()) {
            this.popupWindow.setPopupWindowBean(popupWindowBean);
            this.popupWindow.showBottom();
        }
    }

}
