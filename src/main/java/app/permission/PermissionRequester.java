/*
 * Requests runtime permissions through one headless RxPermissionFragment, found or added under
 * TAG. The fragment keeps a PublishSubject for each pending permission. requestEach answers
 * already-granted permissions at once. It asks Android only for permissions with no pending
 * subject, so asking twice before an answer shares one subject. request folds the answers into one
 * Boolean.
 */
package app.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions and answers as an Observable, through a headless
 * RxPermissionFragment added to the activity. request gives one Boolean (all granted),
 * requestEach one Permission2 per permission.
 */
public class PermissionRequester {

    private static final String TAG = "PermissionRequester";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public PermissionRequester(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequester(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionFragment fragment() {
        // Found by tag first, so repeated calls share the same fragment and its pending subjects.
        RxPermissionFragment fragment = (RxPermissionFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionFragment();
            // commitNow attaches the fragment synchronously, so it is in place before
            // requestPermissionsFor runs below.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    for (Permission2 p : list) {
                        // Any denied permission gives false. An empty argument list gives an empty
                        // list, the loop never runs, and the result is true.
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    public Observable<Permission2> requestEach(String... permissions) {
        RxPermissionFragment fragment = fragment();
        List<Observable<Permission2>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission2(permission, true)));
                continue;
            }
            // An existing subject means this permission is already being asked. The new caller
            // joins that answer and no second prompt is shown.
            PublishSubject<Permission2> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.putSubject(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            // All new permissions go to the system in one request.
            fragment.requestPermissionsFor(toAsk.toArray(new String[0]));
        }
        // concat keeps the argument order. Example: with CAMERA granted and LOCATION pending,
        // CAMERA is emitted at once and LOCATION when its subject emits. request's toList emits
        // only after every answer completes.
        return Observable.concat(answers);
    }
}
