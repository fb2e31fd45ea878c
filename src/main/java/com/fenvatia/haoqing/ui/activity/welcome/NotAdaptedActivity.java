/*
 * Displays the notadapted notice screen. onCreate inflates the layout, adjusts the domain text
 * view and wires a single button that opens a fixed web page inside the app. No other state or
 * lifecycle handling is kept, and nothing here finishes the screen.
 */
package com.fenvatia.haoqing.ui.activity.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util7.DisplayUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.R;

public class NotAdaptedActivity extends FenvatiaBaseActivity
{
    private TextView domainText;
    private Button webButton;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notadapted);
        domainText = (TextView) findViewById(R.id.txtDomain);
        // Sets the px50 dimension as the text view's bottom padding.
        domainText.setPadding(domainText.getPaddingLeft(), domainText.getPaddingTop(),
                domainText.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.px50));
        webButton = (Button) findViewById(R.id.btn_adapted_web);
        // Each tap opens the same fixed page with 0 as the third argument and then reports the
        // click to the Sensors auto-track helper.
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                DisplayUtils.openWeb(NotAdaptedActivity.this, "http://www.scaleapp.example/m/phoneList.html?isApp=true", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
}
