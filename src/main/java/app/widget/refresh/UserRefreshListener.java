package app.widget.refresh;

import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * Receives the user once it has been loaded again.
 */
public interface UserRefreshListener {
    void notifyUser(UserBase userBase);
}
