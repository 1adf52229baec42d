package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dj.mixer.musicplayer.virtualdj.FakeMediaStore;
import dj.mixer.musicplayer.virtualdj.beatepack.BiteMainActivityTest;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the program as the host would: boots the manifest's Application, launches the launcher activity (or
 * -Dstart.activity=Class with -Dstart.extras=key=value;...), taps the views named in -Dstart.taps=id,id,... by id or
 * shown text (BACK presses back), following the activities a tap starts, allowing the permissions it asks for and
 * handing results back, then prints the foreground activity and its visible texts and saves its window to -Dstart.png
 * (target/start.png). -Dstart.media=Music/a.mp3=local/a.mp3;... puts files on the device and in its media store; one of
 * plain text can't be played.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A device's screen, and its equaliser and playback speed, which Robolectric lacks (the beat maker's test shadows).
@Config(qualifiers = "w1080dp-h1920dp", shadows = {BiteMainActivityTest.BandLevelShadow.class, BiteMainActivityTest.PlaybackShadow.class})
public class StartProgram {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The host plays any media the program opens, as a device would, but for the files of plain text it holds.
        int durationMs = 60000;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        // One external storage, as on a device: its public folders lie in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Background tasks finish before the screen is looked at again, as on a quick device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Files on the device (-Dstart.media=Music/a.mp3=local/a.mp3;...): each is copied under its external storage and
        // listed in its media store, as its scanner would.
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
            for (String pair : media.split(";")) {
                File file = new File(Environment.getExternalStoragePublicDirectory(""), pair.substring(0, pair.indexOf('=')));
                file.getParentFile().mkdirs();
                Files.copy(Paths.get(pair.substring(pair.indexOf('=') + 1)), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                store.add(file.getPath(), file.getName());
                if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).chars().allMatch(c -> c >= 32 && c < 127 || c == '\n')) {
                    // A device's player fails on it with an IOException.
                    ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("Prepare failed.: status=0x1"));
                }
                ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
            }
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        open(intent);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank() || stack.isEmpty()) {
                continue;
            }
            Activity current = stack.peek().get();
            if (tap.trim().equals("BACK")) {
                current.onBackPressed();
            } else {
                int id = app.getResources().getIdentifier(tap.trim(), "id", app.getPackageName());
                // A dialog that shows is on top of its activity: the finger reaches it first.
                Dialog shown = ShadowDialog.getLatestDialog();
                View window = (shown != null && shown.isShowing() ? shown.getWindow() : current.getWindow()).getDecorView();
                View view = id == 0 ? withText(window, tap.trim()) : window.findViewById(id);
                System.out.println("tap " + tap + (view == null ? ": no such view" : ""));
                if (view != null) {
                    // A finger's tap at the view's centre: down and up through the window, to whatever handles it there.
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow(app);
        }
        if (stack.isEmpty()) {
            System.out.println("The program has left: no activity in the foreground");
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("Foreground activity: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog showing:");
            root = dialog.getWindow().getDecorView();
        }
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("Started " + cls.getName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows an activity the last tap started, and goes back from finished ones, handing their results on. */
    private void follow(Application app) throws ClassNotFoundException {
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ShadowActivity finished = shadowOf(stack.pop().get());
            ShadowActivity.IntentForResult request = requests.isEmpty() ? null : requests.pop();
            System.out.println("Finished, result " + finished.getResultCode());
            if (!stack.isEmpty() && request != null && request.requestCode >= 0) {
                shadowOf(stack.peek().get()).receiveResult(request.intent, finished.getResultCode(), finished.getResultIntent());
            }
        }
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity current = shadowOf(stack.peek().get());
        ShadowActivity.IntentForResult started = current.getNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        Intent next = started.intent;
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            requests.push(started);
            open(next);
        } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // The user allows what the system's permission dialog asks for.
            String[] permissions = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("Permissions allowed: " + String.join(", ", permissions));
            shadowOf(app).grantPermissions(permissions);
            stack.peek().get().onRequestPermissionsResult(started.requestCode, permissions, new int[permissions.length]);
        } else {
            System.out.println("Started outside the program: " + next);
        }
    }

    /** The first visible view showing this text (a tab, a row), for a tap named by its text rather than an id. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
