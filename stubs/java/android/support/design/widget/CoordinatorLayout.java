// Stand-in for the support design library's CoordinatorLayout (not on Maven Central): the app only
// declares fields of this type, so a plain FrameLayout serves.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    /**
     * Only the XML-inflation constructor exists here; the library class also has the one-argument
     * and style constructors.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
