// Plain stand-in for the push SDK's facade com.onesignal.OneSignal, under its recovered name session.SdkSession: no backend; requestPermission asks Android for POST_NOTIFICATIONS (through PermissionActivity) and resumes with the answer.
package session;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.session.AppFacade;
import debug.DebugManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import logging.LogLevel;
import notifications.ClickListener;
import notifications.NotificationManager;
import notifications.PermissionObserver;
import notifications.WillDisplayListener;

import java.util.ArrayList;
import java.util.List;

public final class SdkSession implements AppFacade, DebugManager, NotificationManager {
    private static final SdkSession INSTANCE = new SdkSession();

    private Context context;
    private String appId;
    private LogLevel logLevel = LogLevel.WARN;
    private final List<PermissionObserver> permissionObservers = new ArrayList<>();

    public static SdkSession instance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub; OneSignal's login ties the device's user to the given external ID
     * on its backend.
     */
    @Override
    public void login(String externalId, String jwtBearerToken) {
    }

    @Override
    public boolean initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        return true;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public DebugManager getDebug() {
        return this;
    }

    @Override
    public NotificationManager getNotifications() {
        return this;
    }

    @Override
    public LogLevel getLogLevel() {
        return logLevel;
    }

    @Override
    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }

    /**
     * Click and foreground listeners are dropped here and never called; in OneSignal they run when
     * a notification is clicked or about to be shown.
     */
    @Override
    public void addClickListener(ClickListener li) {
    }

    @Override
    public void addForegroundLifecycleListener(WillDisplayListener li) {
    }

    @Override
    public void addPermissionObserver(PermissionObserver li) {
        permissionObservers.add(li);
    }

    @Override
    public void clearAllNotifications() {
        if (context != null) {
            NotificationManagerCompat.from(context).cancelAll();
        }
    }

    @Override
    public boolean getCanRequestPermission() {
        return Build.VERSION.SDK_INT >= 33 && !getPermission();
    }

    @Override
    public boolean getPermission() {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void removeClickListener(ClickListener li) {
    }

    @Override
    public void removeForegroundLifecycleListener(WillDisplayListener li) {
    }

    /**
     * Empty here; OneSignal cancels the notifications of the named group.
     */
    @Override
    public void removeGroupedNotifications(String notificationGroup) {
    }

    @Override
    public void removeNotification(int id) {
        if (context != null) {
            NotificationManagerCompat.from(context).cancel(id);
        }
    }

    @Override
    public void removePermissionObserver(PermissionObserver li) {
        permissionObservers.remove(li);
    }

    /** Resumes the continuation with the answer (a Boolean) once Android has given it. */
    @Override
    public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
        if (context == null) {
            throw new IllegalStateException("initWithContext must be called first");
        }
        if (Build.VERSION.SDK_INT < 33 || getPermission()) {
            continuation.resumeWith(getPermission());
        } else {
            // fallbackToSettings is never read, so a refused request just ends with false;
            // OneSignal can instead lead the user to the system settings when that flag is true.
            PermissionActivity.request(context, Manifest.permission.POST_NOTIFICATIONS, continuation);
        }
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    static void report(boolean granted) {
        for (PermissionObserver observer : new ArrayList<>(INSTANCE.permissionObservers)) {
            observer.onNotificationPermissionChange(granted);
        }
    }
}
