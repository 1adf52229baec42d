/*
 * Handles a pick in a list dialog by copying the chosen entry of items into the txtPhone field of
 * the CreateRingtone reached through holder.
 */
package app.ringtone.listeners;

import android.content.DialogInterface;

import dj.mixer.musicplayer.virtualdj.Nameringtone.CreateRingtone;

public final class RingtoneChoiceListener implements DialogInterface.OnClickListener {

    public final CreateRingtone.SetTextClickListener holder;
    public final CharSequence[] items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the clicked position, so items must be the same array, in the same order, that the
        // dialog was built from.
        holder.createRingtone.txtPhone.setText(items[i]);
    }

    public RingtoneChoiceListener(CreateRingtone.SetTextClickListener setTextClickListener, CharSequence[] items) {
        this.holder = setTextClickListener;
        this.items = items;
    }
}
