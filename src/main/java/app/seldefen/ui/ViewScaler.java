/*
 * Resizes a view's layout params from design sizes, scaled against the static screenWidth and
 * screenHeight. Those fields must be set before any call, since both default to 0 and would give
 * zero sizes.
 */
package app.seldefen.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("WrongConstant")
public class ViewScaler {

    public static int screenHeight;
    public static int screenWidth;

    public static void scaleView(View view, int baseWidth, int baseHeight, boolean maintainAspectRatio) {

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Uses 1080 as the reference, e.g. screenWidth 2160 with width 100 gives 200, truncated
        // by integer division.
        params.width = ViewScaler.screenWidth * baseWidth / 1080;

        if (maintainAspectRatio) {
            // A height strictly between 1280 and 1920 uses 1280 as the reference, e.g.
            // screenHeight 1600 with baseHeight 100 gives 125; a height of exactly 1280 or 1920
            // uses 1920.
            if (ViewScaler.screenHeight > 1280 && ViewScaler.screenHeight < 1920) {
                params.height = ViewScaler.screenHeight * baseHeight / 1280;
            } else {
                params.height = ViewScaler.screenHeight * baseHeight / 1920;
            }
        } else {
            // Without the flag, height scales by the width ratio, e.g. screenWidth 540 with
            // baseHeight 100 gives 50.
            params.height = ViewScaler.screenWidth * baseHeight / 1080;
        }
    }

}
