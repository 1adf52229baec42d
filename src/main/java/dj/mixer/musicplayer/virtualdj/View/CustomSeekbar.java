/*
 * Draws a SeekBar vertically, with zero at the bottom and the maximum at the top. The canvas is
 * rotated a quarter turn, and width and height are swapped in measure and size change, so the base
 * class lays out a horizontal bar whose length is the view's height. Touches are handled here:
 * progress is computed from the Y position and reported to the listener kept in seekListener.
 * setOnSeekBarChangeListener stores that listener instead of handing it to the base class, so a
 * listener must be set before the bar is touched.
 */
package dj.mixer.musicplayer.virtualdj.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CustomSeekbar extends SeekBar {

    //region *VARIABLES*************************************************.....................
    public SeekBar.OnSeekBarChangeListener seekListener;
    //endregion  *VARIABLES*************************************************......................

    //region *CONSTRUCTORS*************************************************.....................
    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion *CONSTRUCTORS*************************************************......................

    //region *ON DRAW*************************************************.....................
    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 turns the horizontal track upward. Translating by minus the height moves
        // the rotated drawing back inside the view's bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }
    //endregion *ON DRAW*************************************************......................

    //region *ON MEASURE*************************************************.....................
    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec) {
        // The specs go in swapped and the result comes out swapped, so the view is as wide as the
        // bar is thick and as tall as the bar is long.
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
                // DOWN only reports the start of tracking; progress first changes on a MOVE.
                seekListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // The base class handles the move first, and the progress it derives is then
                // replaced by the value computed from Y.
                super.onTouchEvent(event);
                // Y is measured from the top, so progress rises toward the top. With max 100 and
                // height 400, Y 100 gives 100 - (int)(10000 / 400) = 75. Touches above the top or
                // below the bottom fall outside 0 to max and are clamped next.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > getMax()) {
                    progress = getMax();
                }
                setProgress(progress);
                // Re-runs the swapped size logic with the current size, so the thumb is laid out
                // for the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                seekListener.onProgressChanged(this, progress, true);
                break;
            case MotionEvent.ACTION_UP:
                seekListener.onStopTrackingTouch(this);
                setPressed(false);
                setSelected(false);
                // UP and CANCEL return here and skip the pressed and selected flags below, which
                // only DOWN and MOVE reach.
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                return true;
            default:
                return true;
        }
        setPressed(true);
        setSelected(true);
        return true;
    }
    //endregion *ON TOUCH EVENT*************************************************......................

    //region *SET ON SEEK CHANGED LISTENER*************************************************.....................
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        // The base class never gets the listener, so setProgress calls from code, such as
        // setProgressAndThumb, raise no callback. Only onTouchEvent reports changes.
        seekListener = onSeekBarChangeListener;
    }
    //endregion *SET ON SEEK CHANGED LISTENER*************************************************......................

    //region *SET PROGRESS AND THUMB*************************************************.....................
    public synchronized void setProgressAndThumb(int progress) {
        // The expression equals progress: with max 100 and progress 30 it is 100 - 70 = 30.
        setProgress(getMax() - (getMax() - progress));
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
    //endregion *SET PROGRESS AND THUMB*************************************************......................

}
