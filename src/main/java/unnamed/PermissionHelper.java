/*
 * Requests runtime permissions for a FragmentActivity and reports the answers as RxJava
 * Observables. requestEach looks up a headless ResultFragment by tag, or adds one if none is
 * found. That fragment answers already granted permissions at once and opens the system dialog
 * only for permissions not yet pending. Each asked permission gets a PublishSubject, kept in the
 * fragment's pending map until onRequestPermissionsResult emits its result and completes it.
 * request reduces those per-permission results to one boolean.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions from a FragmentActivity and hands the answers back as an
 * Observable. The system dialog's result arrives in a headless fragment added to the activity.
 */
public class PermissionHelper {
    private static final String FRAGMENT_TAG = "unnamed.PermissionHelper";
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE = 0x5e1;

    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        // all emits false at the first result that is not granted, and true only after every
        // result arrived granted; an empty permission list gives true at once.
        return requestEach(permissions)
                .all(result -> result.granted)
                .toObservable();
    }

    public Observable<Boolean> requestPermission(String... permissions) {
        return request(permissions);
    }

    /** Emits one result per permission, in the order given. */
    public Observable<PermissionResult> requestEach(String... permissions) {
        // defer delays the fragment lookup and the dialog until subscription, so building the
        // Observable asks nothing, and each new subscription runs request again.
        return Observable.defer(() -> resultFragment().request(permissions));
    }

    private ResultFragment resultFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof ResultFragment) {
            return (ResultFragment) found;
        }
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment synchronously, so requireContext and requestPermissions
        // work in the request call that follows on the same fragment.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        return fragment;
    }

    /** Headless fragment that receives the permission dialog's result. */
    public static class ResultFragment extends Fragment {
        private final Map<String, PublishSubject<PermissionResult>> pending = new HashMap<>();

        Observable<PermissionResult> request(String[] permissions) {
            List<Observable<PermissionResult>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new PermissionResult(permission, true, false)));
                    continue;
                }
                // A permission already in pending shares the subject of the dialog already open
                // and is not put into toAsk again.
                PublishSubject<PermissionResult> subject = pending.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    pending.put(permission, subject);
                    toAsk.add(permission);
                }
                results.add(subject);
            }
            if (!toAsk.isEmpty()) {
                requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            }
            // concat subscribes to the sources one after another, so results are emitted in the
            // order of the permissions array.
            return Observable.concat(results);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty permissions array is replaced by every pending key; grantResults is then
            // empty as well, so each of them is reported as not granted.
            if (permissions.length == 0) {
                permissions = pending.keySet().toArray(new String[0]);
            }
            for (int i = 0; i < permissions.length; i++) {
                // remove ends the pending entry, so a later request asks the system again; a name
                // with no pending subject is skipped.
                PublishSubject<PermissionResult> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                // A grantResults array shorter than permissions counts each missing entry as
                // denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionResult(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
