/*
 * Robolectric tests that drive MyNotificationManager from a running UnityPlayerActivity and check
 * what reaches the shadowed alarm and notification services and the "Unity" log tag. setUp builds
 * the activity, so UnityPlayer.currentActivity points at it, then calls init with the callback
 * object and method, then drains the main looper so posted work finishes before any assertion.
 * Scheduling only registers an alarm: a notification appears only after fireAlarms sends each
 * alarm's PendingIntent and idles the looper, so tests fire before they inspect what is shown.
 * Replies to Unity are read back as log lines in the form "object.method(message)".
 */
package com.miverel.myplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1 to 7 of shared/JOBS.md, started from Unity's activity as Unity starts them. */
@RunWith(RobolectricTestRunner.class)
public class MyNotificationManagerTest {

    /**
     * Kept as a controller rather than a bare activity so the first test can recreate the
     * activity.
     */
    private ActivityController<UnityPlayerActivity> unity;
    private MyNotificationManager manager;

    @Before
    public void setUp() {
        unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The first test finds the fragment on UnityPlayer.currentActivity, which
        // UnityPlayerActivity sets in onCreate, so setup must run before init.
        manager = MyNotificationManager.init("Game", "OnNotification");
        // Fragment transactions and similar posted work run on the main looper, and nothing on it
        // runs until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the service through currentActivity on every call, so after a recreate it follows the
     * new activity.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager shown() {
        return shadowOf((NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Fires every scheduled alarm as Android would: by sending the PendingIntent it holds. */
    private void fireAlarms() throws Exception {
        // Sending does not take an alarm off the shadow's list, so counts checked after firing
        // still equal the scheduled alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            alarm.operation.send();
        }
        // The broadcast delivered by each PendingIntent is handled on the main looper, so
        // notifications exist only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every call uses a 5000 ms delay, DEFAULT_SOUND and the same icon; an empty action name means
     * no button for that slot.
     */
    private void schedule(int id, String action1, String action2, String action3) {
        manager.scheduleLocalNotification(id, "icon_notif", "Title " + id, "Message " + id, 5000,
                Notification.DEFAULT_SOUND, "icon_notif", action1, "icon_notif", action2, "icon_notif", action3);
    }

    /**
     * Only the "Unity" tag is read, so other logging cannot disturb the message lists compared
     * below.
     */
    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initAttachesRetainedFragmentAndSetsCallbackTarget() {
        assertSame(manager, UnityPlayer.currentActivity.getFragmentManager().findFragmentByTag("MyNotificationManager"));

        // recreate destroys the activity and builds a new one; finding the same instance
        // afterwards shows the fragment is retained, not rebuilt.
        unity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(manager, unity.get().getFragmentManager().findFragmentByTag("MyNotificationManager"));

        // Static call with no instance: the expected text shows the object and method names from
        // init survive the recreate.
        MyNotificationManager.onActionResult("ACTION_1");
        assertEquals("[Game.OnNotification(ACTION_1)]", unityMessages().toString());
    }

    @Test
    public void toastShowsTheText() {
        manager.toast("Hello", Toast.LENGTH_SHORT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduledAlarmShowsTheNotificationWithAButtonForEachName() throws Exception {
        schedule(1, "First", "Second", "Third");
        // Same id as the line above: the test expects one alarm and the later names, where "Yes",
        // "" and "Later" give two buttons because the empty name is skipped.
        schedule(1, "Yes", "", "Later");

        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Exact equality holds only because the test clock does not move between scheduling and
        // this check; at 100 ms elapsed the trigger is 5100.
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.getTriggerAtMs());
        assertEquals(0, shown().size());

        fireAlarms();

        Notification notification = shown().getNotification(1);
        assertEquals("Title 1", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Message 1", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Title 1", notification.tickerText);
        assertNotEquals(0, notification.icon);
        assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent of the body's tap target names UnityPlayerActivity, so tapping the
        // notification itself reopens the game.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(2, notification.actions.length);
        assertEquals("Yes", notification.actions[0].title);
        assertEquals("Later", notification.actions[1].title);
    }

    @Test
    public void broadcastWithoutActionNamesOrOptionsShowsNoButtonsAndAllDefaults() {
        // Sent straight to the receiver with only an id and icon, to see what absent extras give:
        // null actions, not an empty array, and DEFAULT_ALL.
        Intent intent = new Intent(UnityPlayer.currentActivity, MyBroadcastReceiver.class);
        intent.putExtra(MyBroadcastReceiver.KEY_ID, 3);
        intent.putExtra(MyBroadcastReceiver.KEY_SMALL_ICON, "icon_notif");
        UnityPlayer.currentActivity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shown().getNotification(3);
        assertNull(notification.actions);
        assertEquals(Notification.DEFAULT_ALL, notification.defaults);
    }

    @Test
    public void actionButtonTapReachesUnityAndRemovesOnlyThatNotification() throws Exception {
        schedule(1, "Yes", "No", "");
        schedule(2, "", "", "");
        fireAlarms();

        // Button 0 is "Yes"; the expected reply is ACTION_1, and only notification 1 is removed.
        shown().getNotification(1).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[Game.OnNotification(ACTION_1)]", unityMessages().toString());
        assertNull(shown().getNotification(1));
        assertNotNull(shown().getNotification(2));
    }

    @Test
    public void cancelScheduledRemovesOnlyThatAlarm() throws Exception {
        schedule(1, "", "", "");
        schedule(2, "", "", "");

        // Cancelled before firing, so notification 1 never shows and one alarm is left.
        manager.cancelScheduleLocalNotification(1);
        fireAlarms();

        assertEquals(1, alarms().getScheduledAlarms().size());
        assertNull(shown().getNotification(1));
        assertNotNull(shown().getNotification(2));
    }

    @Test
    public void cancelLocalNotificationRemovesOnlyThatOne() throws Exception {
        schedule(1, "", "", "");
        schedule(2, "", "", "");
        fireAlarms();

        // Acts on shown notifications only, after the alarms have fired.
        manager.cancelLocalNotification(1);

        assertNull(shown().getNotification(1));
        assertNotNull(shown().getNotification(2));
    }

    @Test
    public void cancelAllLocalNotificationsRemovesEveryOne() throws Exception {
        schedule(1, "", "", "");
        schedule(2, "", "", "");
        fireAlarms();
        // Checking two are shown first makes the later zero prove the cancel, not an empty start.
        assertEquals(2, shown().size());

        manager.cancelAllLocalNotifications();

        assertEquals(0, shown().size());
    }
}
