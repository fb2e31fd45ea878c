/*
 * Issues runtime permission requests and turns each answer into a Permission2 pushed through an
 * RxJava subject. Callers register one PublishSubject per permission with putSubject before
 * calling requestPermissionsFor. When the system answers, onRequestPermissionsResult reads each
 * permission's rationale flag, and dispatchResults emits one item per subject, then completes it
 * and removes it. The subjects map is the state shared between the code that requests and the
 * result callback.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RxPermissionFragment extends Fragment {

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    public static final int REQUEST_CODE = 42;
    private static final String TAG = "RxPermissions";
    /**
     * Keyed by permission name; an entry means a request is pending, and dispatchResults removes
     * it once the result is delivered.
     */
    public Map<String, PublishSubject<Permission2>> subjects = new HashMap<>();
    public boolean debug;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps the subjects map, so a result
        // that arrives after a rotation still finds its subject.
        setRetainInstance(true);
    }

    public boolean hasRequest(@NonNull String permission) {
        return subjects.containsKey(permission);
    }

    public PublishSubject<Permission2> getSubject(@NonNull String permission) {
        return subjects.get(permission);
    }

    /**
     * Returns false when the fragment is not attached to an activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isGranted(String permission) {
        Context activity = getActivity();
        if (activity == null) {
            return false;
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限是否被设备策略撤销
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isRevokedByPolicy(String permission) {
        Context activity = getActivity();
        if (activity == null) {
            return false;
        }
        return activity.getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void putSubject(@NonNull String permission, @NonNull PublishSubject<Permission2> subject) {
        subjects.put(permission, subject);
    }

    /**
     * Writes to logcat only when debug is set.
     */
    public void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * These lifecycle overrides only call super and then forward to the analytics fragment
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsFor(@NonNull String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty permissions array means the request was interrupted. Every pending permission
        // is then treated as denied so subscribers still get an answer; for example, with subjects
        // for a and b pending, both receive granted false.
        if (permissions.length == 0) {
            permissions = subjects.keySet().toArray(new String[0]);
            grantResults = new int[permissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
        }
        // Read right after the answer: true means the user denied without choosing not to be asked
        // again.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        dispatchResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

    public void dispatchResults(String[] permissions, int[] grantResult, boolean[] shouldShowRequestPermissionRationale) {
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            // Find the corresponding subject
            PublishSubject<Permission2> subject = subjects.get(permissions[i]);
            // Stops at the first permission with no subject, so later permissions in the same
            // array are not dispatched and their subjects stay in the map.
            if (subject == null) {
                // No subject found
                Log.e(TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                return;
            }
            // Removed before emitting, so hasRequest already reports false while subscribers run
            // and a new request registers a fresh subject.
            subjects.remove(permissions[i]);
            boolean granted = grantResult[i] == PackageManager.PERMISSION_GRANTED;
            // Each subject gets exactly one item and then completes.
            subject.onNext(new Permission2(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
            subject.onComplete();
        }
    }
}
