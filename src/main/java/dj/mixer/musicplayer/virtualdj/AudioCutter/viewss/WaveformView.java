/*
 * Draws a sound file's waveform as vertical lines, one pixel column per frame starting at offset,
 * with the selection in another colour, a yellow playhead and a seconds label every 5 seconds.
 * setSoundFile stores the file's sample rate and samples per frame, which the conversion methods
 * use to map pixels (frames) to seconds and milliseconds, and clears heightsCache, which onDraw
 * then rebuilds from the frame gains. Callers set offset and the selection directly, and the
 * playhead through setPlayback, which redraws.
 */
package dj.mixer.musicplayer.virtualdj.AudioCutter.viewss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ringtone.ui.soundfile.SoundFile;

/**
 * Draws a sound file's frame gains, one pixel column per frame, from offset on. The selection
 * (selectionStart..selectionEnd, in pixels) is drawn in another colour, the playhead as a line and
 * every 5 seconds a time label.
 */
public class WaveformView extends View {
    public interface WaveformListener {
    }

    public int selectionStart, selectionEnd, offset, playbackPos = -1;
    public boolean initialized;
    public int[] heightsCache;
    public float density = 1;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(), selectedPaint = new Paint(), playbackPaint = new Paint();
    private WaveformListener listener;
    private SoundFile soundFile;
    /**
     * Both start at 1 so the conversions do not divide by zero before a file is set.
     */
    private int sampleRate = 1, samplesPerFrame = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(0, 200, 255));
        playbackPaint.setColor(Color.YELLOW);
        textPaint.setColor(Color.WHITE);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        heightsCache = null;
        initialized = true;
    }

    public int maxPos() {
        return soundFile == null ? 0 : soundFile.getNumFrames();
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
        invalidate();
    }

    public double pixelsToSeconds(int pixels) {
        // Example: at 44100 Hz and 1024 samples per frame, 215 pixels × 1024 / 44100 ≈ 4.99
        // seconds.
        return (double) pixels * samplesPerFrame / sampleRate;
    }

    public int secondsToPixels(double seconds) {
        // Rounds to the nearest pixel: 5 seconds gives 5 × 44100 / 1024 ≈ 215.3, plus 0.5,
        // truncated to 215.
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        return secondsToPixels(msecs / 1000.0);
    }

    public int pixelsToMillisecs(int pixels) {
        // Rounds to whole ms: 215 pixels gives 4992.3 + 0.5, truncated to 4992.
        return (int) (pixelsToSeconds(pixels) * 1000 + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // Same as secondsToPixels because each pixel column is one frame.
        return secondsToPixels(seconds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null)
            return;
        int height = getMeasuredHeight(), mid = height / 2, frames = maxPos();
        if (heightsCache == null) {
            // Gains are scaled so the loudest frame fills half the height.
            int[] gains = soundFile.getFrameGains();
            // max starts at 1 so an all-silent file gives heights of 0 instead of dividing by
            // zero. Example: mid 100, max 50, gain 25 gives 25 × 99 / 50 = 49.
            int max = 1;
            for (int i = 0; i < frames; i++)
                max = Math.max(max, gains[i]);
            heightsCache = new int[frames];
            for (int i = 0; i < frames; i++)
                heightsCache[i] = gains[i] * (mid - 1) / max;
        }
        // Stops at the view's width or the last frame, whichever comes first.
        for (int x = 0; x < getMeasuredWidth() && offset + x < frames; x++) {
            int i = offset + x, h = heightsCache[i];
            // The selection is half-open: frame selectionStart is coloured, frame selectionEnd is
            // not.
            canvas.drawLine(x, mid - h, x, mid + h + 1, i >= selectionStart && i < selectionEnd ? selectedPaint : linePaint);
            if (i % secondsToPixels(5) == 0)
                canvas.drawText((int) (pixelsToSeconds(i) + 0.5) + "", x, textPaint.getTextSize(), textPaint);
        }
        // Drawn only at or after offset; the default of -1 keeps it hidden while offset is 0 or
        // more.
        if (playbackPos >= offset)
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
    }
}
