/*
 * Full-screen activity that shows WeightDataDetailFragment when the intent's "type" extra is 1,
 * which is also the default when the extra is absent. For any other type, showPlaceholder adds
 * nothing. The Back key is handed to the fragment's close method.
 */
package com.fenvatia.scale.ui.activity.report;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Window;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class WeightDataDetailActivity extends FenvatiaBaseActivity {

    private WeightDataDetailFragment detailFragment;

    public static final String KEY_TYPE = "type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_weight_data_detail);

        int type = getIntent().getIntExtra(KEY_TYPE, 1);
        if (type == 1) {
            showDetailFragment();
        } else {
            showPlaceholder();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showDetailFragment() {
        detailFragment = new WeightDataDetailFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content, detailFragment);
        // The commit is allowed even after the state has been saved; the transaction may then be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void showPlaceholder() {
    }

    @Override
    public void onBackPressed() {
        // Back does not fall through to the default handling. Without a fragment the press does
        // nothing, and with one the fragment decides how to close.
        if (detailFragment != null) {
            detailFragment.close();
        }
    }
}
