/*
 * Shared static helpers for the activities in this package. songAction either returns a song to
 * the calling activity as its result or opens addToPlaylistDialog. That dialog lists the existing
 * playlists behind a "New Playlist..." entry, then either opens a name-entry dialog or appends the
 * song to the chosen playlist. startSpinAnimation keeps the rotation it starts in the static
 * spinAnimation field, so the field always holds the most recently started one.
 */
package dj.mixer.musicplayer.virtualdj.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Model.Playlist;
import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.search.CloseDialogListener;
import app.search.PlaylistCreateListener;

public class BaseActivity extends AppCompatActivity {

    /**
     * Overwritten by each startSpinAnimation call, and static, so one value is shared by every
     * activity in the process.
     */
    public static RotateAnimation spinAnimation;

    /**
     * The playlists list is read once, when the dialog is built, and the selection callback
     * captures it, so a row index always maps into the same snapshot that produced the labels.
     */
    public static void addToPlaylistDialog(final Activity activity, final Songs song) {
        final ArrayList<Playlist> playlists = FlowUtils.getPlaylists(activity);

        // First entry creates a new playlist, the rest are the existing playlists
        CharSequence[] sequences = new CharSequence[playlists.size() + 1];
        sequences[0] = "New Playlist...";

        // The labels are shifted by one. With playlists A and B, sequences is {"New Playlist...",
        // A, B}, and row 2 maps back to playlists.get(1), which is B.
        for (int i = 1; i < sequences.length; i++) {
            sequences[i] = playlists.get(i - 1).name;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.backgroundColor = activity.getResources().getColor(R.color.view_line);
        builder.titleColor = activity.getResources().getColor(R.color.white);
        builder.titleColorSet = true;

        builder.title = "Add to playlist";
        builder.itemColor = activity.getResources().getColor(R.color.hint_txt_color);
        builder.itemColorSet = true;

        builder.items(sequences);

        builder.listCallback = new MaterialDialog.ListCallback() {

            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                // The list dialog is dismissed before either branch runs, so it never stays open
                // under the name dialog.
                materialDialog.dismiss();

                if (i == 0) {

                    final Dialog dialog = new Dialog(activity, R.style.DialogTheme2);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.enter_name_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches are both disabled, so the dialog closes only
                    // through the Create or Cancel listeners wired below.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    final EditText editText = dialog.findViewById(R.id.et_name);

                    final TextView textView = dialog.findViewById(R.id.tv_save_rkappzia);

                    ((TextView) dialog.findViewById(R.id.tv_title_rkappzia)).setText("Create New Playlist");
                    editText.setHint("Playlist Name");
                    textView.setText("Create");

                    // The listener receives the name field, the activity, the song and the dialog,
                    // so it can create the playlist and add this song in one step.
                    textView.setOnClickListener(new PlaylistCreateListener(editText, activity, song, dialog));
                    dialog.findViewById(R.id.tv_cancel_rkappzia).setOnClickListener(new CloseDialogListener(dialog));

                    dialog.show();
                } else {
                    // Any Throwable from the add is printed and swallowed, so the user gets no
                    // message when the add fails.
                    try {

                        // addToPlaylist takes a list, so the single song is wrapped in a mutable
                        // ArrayList.
                        ArrayList<Songs> arrayList = new ArrayList<>(Collections.singleton(song));
                        FlowUtils.addToPlaylist(activity, arrayList, playlists.get(i - 1).id, true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        };

        builder.show();
    }

    /**
     * A song row's action: "play_pause" hands the song to the activity's caller as the pick and
     * closes it; "more" offers to add the song to a playlist.
     */
    public static void songAction(Activity activity, Songs song, String action) {
        // Any other action string does nothing, and a null action throws on equals.
        if (action.equals("play_pause")) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selected_music_path", song.path).putExtra("selected_music_name", song.title)
                    .putExtra("selected_music_album", FlowUtils.getAlbumArtUri(song.albumId).toString()));
            activity.finish();
        } else if (action.equals("more")) {
            addToPlaylistDialog(activity, song);
        }
    }

    public static void startSpinAnimation(ImageView imageView) {

        // The pivot is relative to the view itself: 55% of its width and 20% of its height. The
        // view swings 10 degrees over 2000 ms, and fillAfter holds it at the final angle.
        spinAnimation = new RotateAnimation(0.0f, 10.0f, Animation.RELATIVE_TO_SELF, 0.55f, Animation.RELATIVE_TO_SELF, 0.2f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setDuration(2000);
        spinAnimation.setFillEnabled(true);
        spinAnimation.setFillAfter(true);
        // startAnimation replaces any animation already set on this view.
        imageView.startAnimation(spinAnimation);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
