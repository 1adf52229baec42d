package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the program as the host would: boots the manifest's Application, launches the launcher activity (or
 * -Dstart.activity=Class with -Dstart.extras=key=value;...), taps the views named in -Dstart.taps=id,id,... (BACK
 * presses back), following the activities a tap starts and handing results back, then prints the foreground activity
 * and its visible texts and saves its window to -Dstart.png (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The host plays any media the program opens, as a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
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
                View view = id == 0 ? null : current.findViewById(id);
                System.out.println("tap " + tap + (view == null ? ": no such view" : ""));
                if (view != null) {
                    view.performClick();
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
        } else {
            System.out.println("Started outside the program: " + next);
        }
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
