package app.arjun.Quicksnap.customProgressDialog;

import android.view.animation.Interpolator;

/**
 * An interpolator that moves quickly at the start and the end
 * and slows down around the midpoint.
 */
class HesitateInterpolator implements Interpolator {
    private static double POW = 0.5;
    @Override
    public float getInterpolation(float t) {
        // This is continuous at t = 0.5 and maps 0 to 0 and 1 to 1. For example, t = 0.125 gives
        // sqrt(0.25)/2 = 0.25, and t = 0.875 gives 0.75.
        return t < 0.5 ? (float) Math.pow(t * 2, POW) / 2 : 1 - (float) Math.pow((1 - t) * 2, POW) / 2;
    }
}
