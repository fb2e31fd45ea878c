// Stand-in for the GrowingIO SDK class com.growingio.android.sdk.autoburry.VdsAgent. The injected
// tracking hooks (called after the real WebView, fragment and transaction calls) record nothing;
// showToast and showDialog show what they are given (callers rely on them in place of show()).
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Toast;

public class VdsAgent {

    public static void onClick(Object thisObj, View view) {
    }

    public static void onClick(Object thisObj, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object thisObj, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object thisObj, RadioGroup group, int checkedId) {
    }

    public static void onFocusChange(Object thisObj, View view, boolean hasFocus) {
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showToast(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }

    public static void showDialogFragment(Object dialogFragment, Object transaction, String tag, int result) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment, Object result) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object webChromeClient) {
    }

    public static void onProgressChangedStart(View webView, int progress) {
    }

    public static void onProgressChangedEnd(View webView, int progress) {
    }
}
