/*
 * Plays one song at a time picked from LibraryActivity: the back, library and play/pause buttons
 * share onClick, and a result with request code 1 and RESULT_OK replaces the single MediaPlayer
 * and starts it. releasePlayer frees that player on replacement, on failure and in onDestroy. The
 * play/pause icon follows the player's state, including when the song ends.
 */
package dj.mixer.musicplayer.virtualdj;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dj.mixer.musicplayer.virtualdj.Activity.LibraryActivity;

import java.io.IOException;

/**
 * Music player home: picks a song from the library (request 1) and plays it, with play/pause and back.
 */
public class MusicMainActivity extends AppCompatActivity implements View.OnClickListener {
    public MediaPlayer player;
    public TextView titleText;
    public ImageView playPauseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_main);
        titleText = findViewById(R.id.tv_music_title);
        playPauseButton = findViewById(R.id.iv_music_play_pause);
        findViewById(R.id.btn_music_back).setOnClickListener(this);
        findViewById(R.id.btn_music_library).setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_music_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_music_library) {
            startActivityForResult(new Intent(this, LibraryActivity.class), 1);
        } else if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // The icon is chosen from isPlaying after the toggle, so it shows pause while playing
            // and play otherwise.
            playPauseButton.setImageResource(player.isPlaying() ? R.drawable.playerpause : R.drawable.ic_play1);
        }
    }

    // A song picked in the library replaces the current one and starts playing.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The old player is released before the new one is made, so only one song plays at a time.
        releasePlayer();
        titleText.setText(data.getStringExtra("selected_music_name"));
        player = new MediaPlayer();
        // Resets the icon to play when the song ends.
        player.setOnCompletionListener(mp -> playPauseButton.setImageResource(R.drawable.ic_play1));
        try {
            player.setDataSource(data.getStringExtra("selected_music_path"));
            player.prepare();
            player.start();
            playPauseButton.setImageResource(R.drawable.playerpause);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releasePlayer();
            playPauseButton.setImageResource(R.drawable.ic_play1);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Nulling marks that no song is loaded, for onClick and the next pick.
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
