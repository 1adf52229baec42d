// Stand-in for the AndroidVuMeter library's VuMeterView: a row of bars that jump while playing (state 2) and rest when paused (0).
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VuMeterView extends View {
    /** 0 pause, 1 stop, 2 playing. */
    public int mState = 2;
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    /** Back to playing. */
    public void resume(boolean withAnimation) {
        mState = 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState != 2) return;
        float w = getWidth() / 3f;
        for (int k = 0; k < 3; k++) {
            canvas.drawRect(k * w, getHeight() * random.nextFloat(), (k + 1) * w - 2, getHeight(), paint);
        }
        postInvalidateDelayed(1000 / 60);
    }
}
