/*
 * Runs one scripted session from the game's side and prints each step to standard output. It
 * builds the activity, sets up both managers, shows a toast, and schedules two notifications, the
 * first with "Play" and "Later" buttons and the second with none. It then fires the alarms, taps
 * "Later", cancels the second notification, and grants a camera request. After each of these steps
 * the shown notifications are printed, and at the end every message that reached Unity is printed.
 */
package com.miverel.myplugins;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: it plays Unity's part, with Robolectric as the Android host. Run it with
 * `mvn -q test -Dtest=UnityExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        Activity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MyNotificationManager notifications = MyNotificationManager.init("Game", "OnNotification");
        MyPermissionManager permissions = MyPermissionManager.init("Game", "OnPermission");
        // Lets the managers' posted setup work run before anything uses them.
        shadowOf(Looper.getMainLooper()).idle();

        notifications.toast("Welcome back", Toast.LENGTH_SHORT);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        // The third name is empty, so only "Play" and "Later" become buttons.
        notifications.scheduleLocalNotification(1, "icon_notif", "Energy is full", "Come back and play",
                5000, Notification.DEFAULT_ALL, "icon_notif", "Play", "icon_notif", "Later", "", "");
        // All names are empty, so this notification has no buttons.
        notifications.scheduleLocalNotification(2, "icon_notif", "Daily reward", "Your reward is waiting",
                10000, Notification.DEFAULT_ALL, "", "", "", "", "", "");

        // Android's part: the alarms fire.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) unity.getSystemService(Context.ALARM_SERVICE));
        // Every alarm is sent at once, whatever its trigger time, so both notifications show
        // without waiting 5 or 10 seconds.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarm.operation.send();
        }
        shadowOf(Looper.getMainLooper()).idle();
        printShown(unity);

        // The player taps "Later" on notification 1.
        NotificationManager notificationManager = (NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 1 is "Later", since the first two names are the non-empty ones; the tests expect a
        // tap to remove only its own notification.
        shadowOf(notificationManager).getNotification(1).actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        printShown(unity);

        // After the tap on notification 1, this leaves no notification shown.
        notifications.cancelLocalNotification(2);
        printShown(unity);

        // The system asks the player, who grants the permission.
        permissions.requestPermission(Manifest.permission.CAMERA);
        // The camera was never granted here, so a system request is expected.
        ShadowActivity.IntentForResult request = shadowOf(unity).getNextStartedActivityForResult();
        shadowOf(unity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        shadowOf(Looper.getMainLooper()).idle();

        // Messages print in the order they were sent to Unity.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity got: " + item.msg);
        }
    }

    /**
     * Reads the live notification service, so each call reflects the taps and cancels made so far.
     */
    private static void printShown(Activity unity) {
        NotificationManager notificationManager = (NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder shown = new StringBuilder("Shown notifications:");
        for (StatusBarNotification notification : notificationManager.getActiveNotifications()) {
            shown.append(" ").append(notification.getId()).append(" \"")
                    .append(notification.getNotification().extras.getString(Notification.EXTRA_TITLE)).append("\"");
        }
        System.out.println(shown);
    }
}
