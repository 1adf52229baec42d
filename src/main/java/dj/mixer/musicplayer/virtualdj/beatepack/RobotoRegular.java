/*
 * A TextView that loads georgia.ttf from the app's assets when created and applies it in bold;
 * each instance loads the font again.
 */
package dj.mixer.musicplayer.virtualdj.beatepack;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoRegular extends TextView {


	public RobotoRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface regular = Typeface.createFromAsset(context.getAssets(),"georgia.ttf");
		setTypeface(regular, Typeface.BOLD);
	}
}
