// Stand-in for Glide's DrawableTypeRequest: shows the placeholder in the target view (no image is fetched).
package b.f.a;

import android.widget.ImageView;

public class d {
    /** placeholder resource id */
    public int l;

    /** into */
    public void l(ImageView imageView) {
        if (l != 0) imageView.setImageResource(l);
    }
}
