// Stand-in for support-v4's AccessibilityEventCompat (not on Maven Central): only asRecord, which the
// nispok Snackbar calls when its show animation ends. An AccessibilityEvent is its own record.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityEvent;

public class AccessibilityEventCompat {

    public static AccessibilityRecordCompat asRecord(AccessibilityEvent event) {
        return new AccessibilityRecordCompat(event);
    }
}
