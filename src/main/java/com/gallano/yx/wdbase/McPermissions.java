/*
 * Asks for the phone-state permission and reports the outcome to one listener. requestPermissions
 * answers at once when the permission is already granted. Otherwise it parks the listener in a
 * static field and starts the system request. The activity must then pass its
 * onRequestPermissionsResult here, which delivers the result once and clears the field. reset
 * drops a pending listener, so a later result reaches no one.
 */
package com.gallano.yx.wdbase;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class McPermissions {
    private static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    private static McPermissionsListener sListener;

    public static void requestPermissions(Activity activity, McPermissionsListener listener) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PERMISSION_GRANTED) {
            listener.complete(true);
        } else {
            sListener = listener;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The listener is taken and the field cleared before the call, so a repeated result with
        // the same code finds null and does nothing.
        McPermissionsListener listener = sListener;
        if (requestCode == REQUEST_CODE && listener != null) {
            sListener = null;
            // An empty grantResults array, as from a cancelled request, counts as denied.
            listener.complete(grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED);
        }
    }

    public static void reset() {
        sListener = null;
    }
}
