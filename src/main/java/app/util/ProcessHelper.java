package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Names the process the code runs in, to tell the main process from the app's others.
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private Holder() {
        }

        /**
         * The current process's name, or null when it can't be found.
         */
        public String getProcessName(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
            return null;
        }

        /**
         * The main process carries the package name; a process whose name can't be found counts as
         * the main one.
         */
        public boolean isMainProcess(Context context) {
            String name = getProcessName(context);
            return name == null || name.equals(context.getPackageName());
        }
    }
}
