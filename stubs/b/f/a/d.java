// Stand-in for Glide's request builder: model, placeholder and error image; nothing is fetched or decoded, so into() shows the error image, else the placeholder.
package b.f.a;

import android.widget.ImageView;

public class d {
    /** model */
    public Object i_3;
    /** model set */
    public boolean k;
    /** placeholder resource id */
    public int l;
    /** error resource id */
    public int m;

    /** centerCrop */
    public d k() {
        return this;
    }

    /** into */
    public void l(ImageView imageView) {
        if (m != 0 || l != 0) imageView.setImageResource(m != 0 ? m : l);
    }
}
