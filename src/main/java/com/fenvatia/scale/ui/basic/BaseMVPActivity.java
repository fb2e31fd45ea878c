/*
 * Activity base that, right after the platform's onCreate, hands the application's AppComponent to
 * each subclass's inject method for dependency setup.
 */
package com.fenvatia.scale.ui.basic;

import android.os.Bundle;

import com.fenvatia.scale.AppComponent;
import com.fenvatia.scale.MainApplication;

public abstract class BaseMVPActivity extends FenvatiaBaseActivity implements MvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(((MainApplication) getApplication()).getAppComponent());
    }

    protected abstract void inject(AppComponent appComponent);

}
