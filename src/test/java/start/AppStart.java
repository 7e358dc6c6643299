package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app on its host, Robolectric, as a device would: the launcher screen of the manifest's
 * package, then each screen that the app opens, printed with its visible texts and controls, until
 * a screen opens nothing more and waits for the user. Not a test (surefire's default pattern
 * leaves it out); the README gives its command. The remote config is the file named by the system
 * property remoteconfig.file, else stubs/remote_config.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final int WAIT_SECONDS = 10;

    @Test
    public void start() throws Exception {
        if (System.getProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY) == null) {
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, new File("stubs/remote_config.json").getAbsolutePath());
        }
        // The host's part: the manifest's Application is made by Robolectric; a device also starts
        // the manifest's providers.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity waiting = null;
        while (next != null) {
            Activity screen = null;
            if (next.getComponent() == null) {
                // A system screen (such as the permission request), not the app's to start.
                System.out.println("== (system) " + next.getAction());
            } else {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                if (screen.getClass().getName().startsWith(app.getPackageName())) {
                    waiting = screen;
                }
            }
            next = awaitNextScreen(app);
            if (screen != null) {
                print(screen);
            }
        }
        System.out.println("Waiting for the user on " + waiting.getClass().getSimpleName() + ".");
    }

    /** Runs the main looper, its clock going with the real one, until the app opens a screen. */
    private static Intent awaitNextScreen(Application app) throws Exception {
        for (int i = 0; i < WAIT_SECONDS * 10; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog made on the screen (new Dialog(screen)) has the screen under its context.
        Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == screen && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        // A view laid out at no size (such as the word of a control that is gone) does not show.
        if (view.getVisibility() != View.VISIBLE || (view.isLaidOut() && (view.getWidth() == 0 || view.getHeight() == 0))) {
            return;
        }
        boolean control = view.isClickable() || view.hasOnClickListeners();
        CharSequence word = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (control || (view instanceof TextView && word.length() > 0)) {
            String id = "";
            try {
                id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
            } catch (RuntimeException madeAtRunTime) {
                // An id without a resource name.
            }
            System.out.println(indent + (control ? "control " : "text ") + view.getClass().getSimpleName() + id
                    + (word == null || word.length() == 0 ? "" : (view instanceof TextView ? " \"" : " described \"") + word + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
