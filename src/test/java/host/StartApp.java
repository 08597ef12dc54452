package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric, the app's host here, boots the app as a device would: the
 * Application from the manifest, then the launcher activity, with the stub backend running on this machine.
 * Prints what the screen shows (visible texts, the ids a user could tap) and saves a PNG under target/.
 * Run by the README's start command: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Runs in the sandbox before the Application is created, so the key store and backend are there for onCreate. */
    @BeforeClass
    public static void host() {
        Backend.startChat();
    }

    @Test
    public void launcherStartsAndShowsItsScreen() throws Exception {
        Activity screen = launch();
        assertNotNull(screen);
        String shown = describe(screen);
        System.out.println(shown);
        screenshot(screen, new File("target/screenshots/start.png"));
        assertTrue("the launcher shows nothing", !shown.trim().isEmpty());
    }

    /** Starts the launcher activity that the manifest names, and follows it to the screen it leaves open. */
    public static Activity launch() throws Exception {
        if (OPENED.isEmpty()) startProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertTrue("no launcher activity in the manifest", !found.isEmpty());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        Activity current = opened(Robolectric.buildActivity(launcher, main).setup()).get();
        settle();
        // follow the activities that each screen starts, as the device would
        for (int hops = 0; hops < 5; hops++) {
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = opened(Robolectric.buildActivity(target, next).setup());
            current = controller.get();
            settle();
        }
        return current;
    }

    /** Every activity launch() has opened, in order; a test drives their lifecycle (pause, resume) through these. */
    public static final List<ActivityController<? extends Activity>> OPENED = new java.util.ArrayList<>();

    private static <T extends ActivityController<? extends Activity>> T opened(T controller) {
        OPENED.add(controller);
        return controller;
    }

    /** A device starts the content providers the manifest declares (androidx.startup's, which starts the process
     * lifecycle, among them) as the app's process starts; Robolectric leaves that to its host. */
    @SuppressWarnings("unchecked")
    private static void startProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Lets three seconds pass on the main looper (animations, delays) while the app's background work
     * (network calls to the stub) comes back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        walk(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void walk(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append("  text: ").append(text).append('\n');
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            try {
                out.append("  tap: ").append(view.getResources().getResourceEntryName(view.getId())).append('\n');
            } catch (RuntimeException ignored) {
                // a view id made in code has no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), out);
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
