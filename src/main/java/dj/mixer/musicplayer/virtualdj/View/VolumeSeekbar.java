/*
 * Draws an AppCompatSeekBar vertically in the same way as CustomSeekbar: the canvas is rotated a
 * quarter turn, and measure and size change swap width and height. Down, move and up touches set
 * progress straight from the Y position, and no change listener is called here.
 */
package dj.mixer.musicplayer.virtualdj.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public  class VolumeSeekbar extends AppCompatSeekBar {

    //region *CONSTRUCTORS*************************************************.....................
    public VolumeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion *CONSTRUCTORS*************************************************......................

    //region *ON DRAW*************************************************.....................
    @Override
    public void onDraw(Canvas c) {
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }
    //endregion *ON DRAW*************************************************......................

    //region *ON MEASURE*************************************************.....................
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
    //endregion *ON MEASURE*************************************************......................

    //region *ON SIZE CHANGED*************************************************.....................
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }
    //endregion *ON SIZE CHANGED*************************************************......................

    //region *ON TOUCH EVENT*************************************************.....................
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Progress rises toward the top: with max 10 and height 200, Y 50 gives 10 -
                // (int)(500 / 200) = 8. Touches outside the view give values below 0 or above max,
                // which setProgress clamps to the bar's range.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Re-runs the swapped size logic so the thumb follows the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Every event on an enabled bar is consumed, cancel included, so the view keeps the whole
        // gesture.
        return true;
    }
    //endregion *ON TOUCH EVENT*************************************************......................
}
