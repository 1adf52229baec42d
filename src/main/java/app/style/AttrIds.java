/*
 * Holds six theme attribute ids in a fixed order. Only the array reference is final, so its
 * elements can still be changed.
 */
package app.style;

import dj.mixer.musicplayer.virtualdj.R;

public final class AttrIds {

    public static final int[] attrIds = {
            R.attr.clBackground,
            R.attr.clButton,
            R.attr.clTextSmall,
            R.attr.clIconNavigate,
            R.attr.clStrokeButton,
            R.attr.clBackgroundXml

    };

}
