// Stand-in for material-dialogs' MaterialDialog: a dialog with a title and a list of items whose tap calls back.
package b.b.b;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends Dialog {
    /** the builder */
    public final a d_3;

    public h(a builder) {
        super(builder.a_5);
        d_3 = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.a_5);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(builder.N);
        TextView title = new TextView(builder.a_5);
        title.setText(builder.b_4);
        if (builder.b0) title.setTextColor(builder.i_3);
        content.addView(title);
        for (int i = 0; i < builder.items.length; i++) {
            final int which = i;
            final TextView item = new TextView(builder.a_5);
            item.setText(builder.items[i]);
            if (builder.c0) item.setTextColor(builder.O);
            item.setOnClickListener(v -> builder.y.a(this, item, which, builder.items[which]));
            content.addView(item);
        }
        setContentView(content);
    }

    /** Builder */
    public static class a {
        public final Context a_5;
        /** title, titleColor (used when b0), backgroundColor, itemColor (used when c0) */
        public CharSequence b_4;
        public int i_3, N, O;
        public boolean b0, c0;
        public CharSequence[] items = new CharSequence[0];
        /** list callback */
        public e y;

        public a(Context context) {
            a_5 = context;
        }

        /** items */
        public a e(CharSequence... items) {
            this.items = items;
            return this;
        }

        /** show */
        public h i() {
            h dialog = new h(this);
            dialog.show();
            return dialog;
        }
    }

    /** ListCallback */
    public interface e {
        void a(h dialog, android.view.View itemView, int which, CharSequence text);
    }
}
