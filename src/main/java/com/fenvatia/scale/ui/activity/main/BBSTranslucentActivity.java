/*
 * Hosts a BBSWebFragment in a translucent-status screen. Once the fragment reports that it has
 * been created, the activity loads the "webUrl" intent extra into the fragment's web view and
 * attaches web and chrome listeners. Back presses go first to the fragment's chrome client, then
 * to web history, and only then to the default activity back.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.web.VideoEnabledWebView;

public class BBSTranslucentActivity extends AlertType implements BaseWebFragment.OnFragmentCreateCompleteListener
{
    private VideoEnabledWebView webView = null;
    
    private BBSWebFragment webFragment;
    private TextView backText = null;
    private String webUrl;
    
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        this.initFlags();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bbs);
        this.backText = (TextView)this.findViewById(R.id.web_back_text_textView);
        (this.webFragment = new BBSWebFragment()).setOnFragmentCreateComplete(this);
        final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, this.webFragment);
        beginTransaction.commitAllowingStateLoss();
    }
    
    // Must run before super.onCreate so the base activity picks up these flags
    private void initFlags()
    {
        translucentStatus = true;
        fitSystemWindow = false;
    }
    
    private void initWebView()
    {
        this.webView = this.webFragment.getWebView();
        // A missing extra gives null, which is passed to loadUrl unchanged.
        this.webUrl = this.getIntent().getStringExtra("webUrl");
        this.webFragment.setWebListener(new BBSWebListener(this));
        this.webFragment.loadUrl(this.webUrl);
    }
    
    private void setupWebListeners()
    {
        this.webFragment.chromeClient.setListener(new BBSChromeListener(this));
    }
    
    @Override
    public void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }
    
    @Override
    public void onBackPressed()
    {
        // If handleBack returns true, the chrome client has consumed the press. Otherwise history
        // goes back one page, and the activity closes only when there is no page to return to.
        if (!this.webFragment.chromeClient.handleBack()) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            }
            else {
                super.onBackPressed();
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    /**
     * Sends this view's click through the same back chain as the hardware back key.
     */
    public void imgViewOfficialeBack(final View view) {
        this.onBackPressed();
    }
    
    @Override
    public void onFragmentCreateComplete() 
    {
    	// Both steps need the fragment's web view and chrome client, so they can only run from
    	// this callback.
    	this.initWebView();
        setupWebListeners();
    }
}
