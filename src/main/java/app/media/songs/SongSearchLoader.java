/*
 * Queries the device's external audio store, newest first, and builds a list of RingtoneInfo
 * entries for MP3 files. When filter is set, the query keeps only rows whose file path contains
 * it. loadData reads seven columns from each row by position. It then opens each MP3 path with
 * MediaMetadataRetriever to measure its length, and keeps only files longer than one second. Any
 * exception during the query or the loop is logged, and the entries gathered so far are returned;
 * a non-null cursor is closed on every path.
 */
package app.media.songs;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.common.loader.ContextLoader;
import app.ringtone.ui.RingtoneInfo;

public class SongSearchLoader extends ContextLoader {

    /**
     * A null filter means no selection clause, so every audio row is read.
     */
    public final String filter;

    @Override
    public Object loadData() {
        // The order of this array fixes the indices 0 to 6 used by the getString calls below, so
        // reordering it shifts every field.
        String[] project = new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.ArtistColumns.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM};

        Cursor cursor = null;
        List<RingtoneInfo> ringtoneInfoList = new ArrayList<>();
        try {
            Uri videoUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            if (filter != null) {
                selection = MediaStore.Audio.AudioColumns.DATA + " like ? ";
                // The filter is matched as a LIKE pattern, e.g. "ring" becomes "%ring%" and
                // matches any path containing it; a % or _ in the filter acts as a wildcard.
                selectionArgs = new String[]{"%" + filter + "%"};
            }
            cursor = context.getContentResolver().query(videoUri, project, selection, selectionArgs, "date_added DESC");
            if (cursor != null) {
                // On an empty cursor isAfterLast is already true here, so the loop body never runs
                // and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String strSong = cursor.getString(0);
                    String strSinger = cursor.getString(1);
                    String strPath = cursor.getString(2);
                    String strVideoName = cursor.getString(3);
                    String videoDuration = cursor.getString(4);
                    String albumId = cursor.getString(5);
                    String album = cursor.getString(6);
                    // The cursor advances before the MP3 and duration checks, so rows that are
                    // skipped still move the loop forward.
                    cursor.moveToNext();

                    // The suffix check is case-sensitive, so a path ending in ".MP3" is skipped.
                    if (strPath != null && strPath.endsWith(".mp3")) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        long duration = 0;
                        try {
                            // If setDataSource or the parse throws a RuntimeException, duration
                            // stays 0 and the file fails the length check below.
                            mediaMetadataRetriever.setDataSource(strPath);
                            String strDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (strDuration != null) {
                                duration = Long.parseLong(strDuration);
                            }
                        } catch (RuntimeException ignored) {
                        }
                        // Release runs after the inner try, so the retriever is freed even when
                        // extraction failed.
                        mediaMetadataRetriever.release();
                        // The measured duration is in milliseconds, so a 1000 ms clip is dropped
                        // and a 1001 ms clip is kept; the store's own duration string is passed
                        // along unchanged next to it.
                        if (duration > 1000)
                            ringtoneInfoList.add(new RingtoneInfo(strPath, strVideoName, albumId, strSinger, album, videoDuration, duration));
                    }
                }
            }
        } catch (Exception e) {
            // Nothing is rethrown, so the caller cannot tell a failed query from a search with no
            // matches.
            Log.d("Fetching all songs", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ringtoneInfoList;
    }

    public SongSearchLoader(Context context, String filter) {
        super(context);
        this.filter = filter;
    }
}
