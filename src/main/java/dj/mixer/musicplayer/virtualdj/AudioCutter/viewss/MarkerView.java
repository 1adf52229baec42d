package dj.mixer.musicplayer.virtualdj.AudioCutter.viewss;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image marking the start or the end of the selection over the waveform.
 */
public class MarkerView extends ImageView {
    public interface MarkerListener {
    }

    private MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
}
