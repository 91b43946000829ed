// Stand-in for support-v4's AccessibilityRecordCompat (not on Maven Central): wraps the platform
// AccessibilityRecord with the one member the nispok Snackbar calls.
package android.support.v4.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    private final AccessibilityRecord record;

    public AccessibilityRecordCompat(AccessibilityRecord record) {
        this.record = record;
    }

    public void setSource(View source) {
        record.setSource(source);
    }
}
