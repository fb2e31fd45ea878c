/*
 * Displays the notadaptedos notice screen, showing the device's OS version after a description
 * string. It also offers a button that opens the same fixed web page inside the app as the plain
 * not-adapted screen. onCreate does all the work: it inflates the layout, fills the version text
 * from AndroidUtils.getOsVersion and wires the button.
 */
package com.fenvatia.haoqing.ui.activity.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.R;

import app.util7.DisplayUtils;

import device.AndroidUtils;

public class NotAdaptedOsActivity extends FenvatiaBaseActivity
{
    private TextView domainText, osVersionText;
    private Button webButton;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notadaptedos);
        domainText = (TextView) findViewById(R.id.txtDomain);
        osVersionText = (TextView) findViewById(R.id.txtOsVersion);
        // The version is appended directly after the resource string, with no separator added
        // here.
        osVersionText.setText(getResources().getString(R.string.aboutOsVersionDesc) + AndroidUtils.getOsVersion());
        domainText.setBottom(getResources().getDimensionPixelSize(R.dimen.px50));
        webButton = (Button) findViewById(R.id.btn_adapted_web_os);
        // Each tap opens the page with 0 as the third argument, then reports the click to the
        // Sensors auto-track helper.
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                DisplayUtils.openWeb(NotAdaptedOsActivity.this, "http://www.scaleapp.example/m/phoneList.html?isApp=true", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
}
