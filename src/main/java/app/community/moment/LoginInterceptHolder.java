/*
 * Click interceptor for a visitor intercept type whose onValidClick is empty; a click does only
 * what ClickInterceptListener itself does with the type, and DynamicHeaderHolder fires it through
 * onClick(null).
 */
package app.community.moment;

import android.view.View;

import app.util2.ClickInterceptListener;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;

class LoginInterceptHolder extends ClickInterceptListener {

    DynamicHeaderHolder holder;

    LoginInterceptHolder(DynamicHeaderHolder holder, VisitorInterceptType type) {
        super(type);
        this.holder = holder;
    }

    @Override
    public void onValidClick(View v) {

    }
}
