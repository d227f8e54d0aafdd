// Stand-in for AndPermission (com.yanzhenjie.permission), which is not served here: checks the permissions held and runs the granted or denied action.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    public static class Option {
        private final Activity activity;

        Option(Activity activity) {
            this.activity = activity;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(activity);
        }
    }

    public static class RuntimeOption {
        private final Activity activity;

        RuntimeOption(Activity activity) {
            this.activity = activity;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(activity, permissions);
        }
    }

    public static class PermissionRequest {
        private final Activity activity;
        private final String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /** All permissions held: the granted action gets them all; else the denied action gets those not held. */
        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }
}
