/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view, rebuilding the path on
 * each draw so it follows size changes.
 */
package dj.mixer.musicplayer.virtualdj.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class roundedImageview extends ImageView {

    /**
     * Radius in pixels, used for both the horizontal and vertical corner radii.
     */
    public float cornerRadius = 10.0f;
    public Path path = new Path();

    public roundedImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Rebuild the clip shape for the current bounds instead of accumulating shapes
        path.reset();
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);

        // Clipping before super.onDraw limits the image to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
