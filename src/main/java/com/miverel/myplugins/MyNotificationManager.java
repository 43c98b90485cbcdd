/*
 * Lets the Unity side schedule, cancel and dismiss local notifications and receive callbacks from
 * notification buttons. init stores the target GameObject name, the callback method name and the
 * system alarm and notification services in static fields, then attaches a headless retained
 * fragment to the current Unity activity. init must run before any other method, since they all
 * use those fields. Scheduling packs the notification content into a broadcast for
 * MyBroadcastReceiver and sets an alarm for it. The receiver later calls onActionResult, which
 * passes a button result to the game through UnitySendMessage.
 */
package com.miverel.myplugins;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class MyNotificationManager extends Fragment {

    private static AlarmManager alarmManager;
    private static NotificationManager notificationManager;

    private static final String TAG = "MyNotificationManager";

    /**
     * Read by the static onActionResult, which MyBroadcastReceiver calls without an instance. A
     * second init call overwrites these names.
     */
    private static String _gameObjectName;
    private static String _callbackName;

    public static MyNotificationManager init(String pGameObjectName, String pCallbackName) {
        Log.i(TAG, "init: gameObjectName=" + pGameObjectName);

        _gameObjectName = pGameObjectName;
        _callbackName = pCallbackName;

        alarmManager = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        MyNotificationManager fragment = new MyNotificationManager();
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(fragment, "MyNotificationManager").commit();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained so the fragment survives activity recreation, such as rotation.
        setRetainInstance(true);
    }

    public void toast(String message, int duration) {
        Log.i(TAG, "toast: message=" + message);

        Toast.makeText(UnityPlayer.currentActivity, message, duration).show();
    }

    public void scheduleLocalNotification(int pID, String pSmallIcon, String pTitle, String pMessage, long pDelay, int pOptions, String pAction1icon, String pAction1name, String pAction2icon, String pAction2name, String pAction3icon, String pAction3name) {
        Log.i(TAG, "scheduleLocalNotification: id=" + pID + ", delay=" + pDelay);

        Intent alarmIntent = new Intent(UnityPlayer.currentActivity, MyBroadcastReceiver.class);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ID, pID);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_SMALL_ICON, pSmallIcon);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_TITLE, pTitle);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_MESSAGE, pMessage);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_OPTIONS, pOptions);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_1_ICON, pAction1icon);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_1_NAME, pAction1name);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_2_ICON, pAction2icon);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_2_NAME, pAction2name);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_3_ICON, pAction3icon);
        alarmIntent.putExtra(MyBroadcastReceiver.KEY_ACTION_3_NAME, pAction3name);

        // The request code is the notification id, and Android ignores extras when matching
        // PendingIntents. Scheduling again with the same id therefore updates this intent's
        // extras, and the alarm set below replaces the earlier one.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(
                UnityPlayer.currentActivity,
                pID,    // REQUEST_CODE
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // The delay is in milliseconds on the elapsed-realtime clock, which keeps counting through
        // sleep and ignores wall-clock changes. For example, elapsedRealtime 1000000 plus a delay
        // of 60000 fires at 1060000, and the wakeup type wakes the device to deliver it.
        long futureInMillis = SystemClock.elapsedRealtime() + pDelay;
        Log.i(TAG, "scheduleLocalNotification: futureInMillis=" + futureInMillis);

        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, alarmPendingIntent);
    }

    public void cancelScheduleLocalNotification(int pID) {
        Log.i(TAG, "cancelScheduleLocalNotification: id=" + pID);

        // An intent without extras still matches the one scheduled with the same id, because
        // PendingIntent matching uses the component and request code, not extras.
        Intent alarmIntent = new Intent(UnityPlayer.currentActivity, MyBroadcastReceiver.class);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(
                UnityPlayer.currentActivity, pID, //REQUEST_CODE
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        alarmPendingIntent.cancel();
        alarmManager.cancel(alarmPendingIntent);
    }

    /**
     * Removes a notification that is already shown. A still-pending alarm for the same id is not
     * affected; cancelScheduleLocalNotification handles that.
     */
    public void cancelLocalNotification(int pID) {
        Log.i(TAG, "cancelLocalNotification: id=" + pID);

        notificationManager.cancel(pID);
    }

    public void cancelAllLocalNotifications() {
        Log.i(TAG, "cancelAllLocalNotifications: ");

        notificationManager.cancelAll();
    }

    public static void onActionResult(String pResult) {
        UnityPlayer.UnitySendMessage(_gameObjectName, _callbackName, pResult);
    }
}
