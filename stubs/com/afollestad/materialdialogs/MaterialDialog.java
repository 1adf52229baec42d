// Stand-in for material-dialogs' MaterialDialog (with its Builder and ButtonCallback): title, message, list items, spinner, custom view, OK/Cancel.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public final Builder builder;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.backgroundColor != 0)
            root.setBackgroundColor(builder.backgroundColor);
        if (builder.title != null)
            addText(root, builder.title, builder.titleColorSet, builder.titleColor);
        for (int i = 0; i < builder.items.length; i++) {
            final int which = i;
            final TextView item = addText(root, builder.items[i], builder.itemColorSet, builder.itemColor);
            // The dialog stays open after a pick, while material-dialogs by default dismisses it
            // before calling the list callback.
            item.setOnClickListener(v -> builder.listCallback.onSelection(this, item, which, builder.items[which]));
        }
        if (builder.progress)
            root.addView(new ProgressBar(builder.context));
        if (builder.content != null) {
            TextView text = new TextView(builder.context);
            text.setText(builder.content);
            root.addView(text);
        }
        if (builder.customView != null)
            root.addView(builder.customView);
        LinearLayout buttons = new LinearLayout(builder.context);
        addButton(buttons, android.R.id.button1, builder.positiveText, builder.positiveColorSet ? builder.positiveColor : null);
        addButton(buttons, android.R.id.button2, builder.negativeText, builder.negativeColorSet ? builder.negativeColor : null);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addText(LinearLayout root, CharSequence text, boolean colorSet, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        if (colorSet)
            view.setTextColor(color);
        root.addView(view);
        return view;
    }

    private void addButton(LinearLayout bar, int id, CharSequence text, ColorStateList color) {
        if (text == null)
            return;
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        if (color != null)
            button.setTextColor(color);
        button.setOnClickListener(v -> {
            dismiss();
            if (builder.callback == null)
                return;
            if (id == android.R.id.button1)
                builder.callback.onPositive(this);
            else
                builder.callback.onNegative(this);
        });
        bar.addView(button);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        public final Context context;
        public boolean cancelable = true, canceledOnTouchOutside = true, positiveColorSet, negativeColorSet, progress;
        public boolean titleColorSet, itemColorSet;
        public int backgroundColor, titleColor, itemColor;
        public CharSequence title, content, positiveText, negativeText;
        public CharSequence[] items = new CharSequence[0];
        public ListCallback listCallback;
        public ColorStateList positiveColor, negativeColor;
        public ButtonCallback callback;
        public View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) {
            title = context.getText(res);
            return this;
        }

        public Builder content(int res) {
            content = context.getText(res);
            return this;
        }

        /**
         * Both arguments are ignored and an indeterminate spinner is always added, while
         * material-dialogs shows a determinate bar up to max when indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            return this;
        }

        /**
         * wrapInScrollView is ignored, so the view is never put in a scroll view, as
         * material-dialogs does when it is true.
         */
        public Builder customView(int layout, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public Builder positiveText(int res) {
            positiveText = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negativeText = context.getText(res);
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
