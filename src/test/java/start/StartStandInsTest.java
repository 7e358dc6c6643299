package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import counter.OpenCounter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import session.PermissionActivity;
import session.SdkSession;

@RunWith(RobolectricTestRunner.class)
public class StartStandInsTest {

    @After
    public void clearProperty() {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
    }

    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void remoteConfigFetchReadsTheSampleConfigFileWithEveryKey() throws Exception {
        File sample = new File("stubs/remote_config.json");
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, sample.getAbsolutePath());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        AtomicReference<Boolean> answered = new AtomicReference<>();
        Task<Boolean> task = config.fetchAndActivate();
        task.addOnCompleteListener(t -> answered.set(t.isSuccessful()));
        await(task);
        assertEquals(Boolean.TRUE, answered.get());
        JSONObject values = new JSONObject(config.getString("app_config"));
        assertEquals(67, values.length());
        assertEquals("1", values.getString("Update_Dialog"));
        assertEquals("", config.getString("missing"));
    }

    @Test
    public void remoteConfigFetchFailsWithoutTheFile() throws Exception {
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "/nonexistent/remote_config.json");
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Task<Boolean> task = await(FirebaseRemoteConfig.getInstance().fetchAndActivate());
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertNotNull(task.getException());
    }

    @Test
    public void permissionRequestAsksAndroidAndReportsTheAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        SdkSession.instance().initWithContext(app, "YOUR_APP_ID");
        AtomicReference<Object> answer = new AtomicReference<>();
        Continuation<Boolean> continuation = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                answer.set(result);
            }
        };
        SdkSession.instance().getNotifications().requestPermission(true, continuation);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, started.getStringExtra(PermissionActivity.EXTRA_PERMISSION));

        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, started).setup();
        PermissionActivity activity = controller.get();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, answer.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openCounterCountsStarts() {
        OpenCounter counter = new OpenCounter(RuntimeEnvironment.getApplication());
        counter.increment();
        counter.increment();
        assertEquals(2, counter.prefs.getInt(OpenCounter.KEY, 0));
    }
}
