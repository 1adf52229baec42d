/*
 * Each start command creates the low-importance channel on Android O and above, then posts one
 * ongoing notification under the fixed id. Later commands therefore replace the earlier
 * notification rather than adding to it. The text is a snapshot of the beat maker's static title
 * views and players[0] and players[1], taken when the command runs.
 */
package app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.R;
import dj.mixer.musicplayer.virtualdj.beatepack.Bite_Main_Activity;

/**
 * Started by the beat maker ("start_service", then "update_service"): keeps a notification with
 * both decks' titles and play states that opens the beat maker.
 */
public class MixerService extends Service {
    public static final String CHANNEL_ID = "mixer";
    public static final int NOTIFICATION_ID = 9;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every command is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.mixer_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, and FLAG_IMMUTABLE
        // stops other apps from changing the intent.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, Bite_Main_Activity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Deck A reads players[0] and deck B reads players[1]; an example result is "A: Intro
        // (playing) · B: Loop (paused)".
        String text = "A: " + deck(Bite_Main_Activity.titleA, 0) + " · B: " + deck(Bite_Main_Activity.titleB, 1);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        manager.notify(NOTIFICATION_ID, builder.setContentTitle(getString(R.string.app_name)).setContentText(text)
                .setSmallIcon(R.drawable.mic_play).setContentIntent(open).setOngoing(true).build());
        // If the system kills the service, it is not restarted until the beat maker sends another
        // command.
        return START_NOT_STICKY;
    }

    private static String deck(TextView title, int index) {
        MediaPlayer player = Bite_Main_Activity.players[index];
        boolean playing;
        try {
            // isPlaying throws IllegalStateException on a released player, so that case is shown
            // as paused instead of crashing the service.
            playing = player != null && player.isPlaying();
        } catch (IllegalStateException released) {
            playing = false;
        }
        // A null title view gives an empty name, so the deck reads just " (paused)" or "
        // (playing)".
        return (title == null ? "" : title.getText()) + (playing ? " (playing)" : " (paused)");
    }
}
