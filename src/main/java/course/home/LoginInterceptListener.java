/*
 * Click interceptor built from a visitor intercept type and holding the fragment; its own
 * valid-click handler does nothing.
 */
package course.home;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

import app.util2.ClickInterceptListener;

public class LoginInterceptListener extends ClickInterceptListener {

    private final LesmillsFragment fragment;

    public LoginInterceptListener(LesmillsFragment fragment, VisitorInterceptType intercep) {
        super(intercep);
        this.fragment = fragment;
    }

    @Override
    public void onValidClick(View v) {
    }
}
