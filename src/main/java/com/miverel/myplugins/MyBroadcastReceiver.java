/*
 * Turns broadcasts into notifications and sends taps on notification buttons back to the game. A
 * broadcast carrying the extras written by MyNotificationManager.scheduleLocalNotification becomes
 * a notification with up to three action buttons. Each button holds a PendingIntent that
 * broadcasts back to this same receiver with an action number and the notification id. When such a
 * returning broadcast arrives, the action is passed on through
 * MyNotificationManager.onActionResult and the notification is removed. Drawable names travel as
 * strings and are turned into resource ids when the notification is built.
 */
package com.miverel.myplugins;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class MyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Request code of the content PendingIntent. Every notification shares it, and because that
     * intent carries no extras, FLAG_UPDATE_CURRENT has nothing to overwrite.
     */
    private static final int REQUEST_CODE = 9999;
    /**
     * Private extra set only on the action intents built below. Its presence is what marks a
     * broadcast as a button tap rather than a scheduled notification.
     */
    private static final String KEY_ACTION_RESULT = "action_result";

    /**
     * The public keys are the extras contract with MyNotificationManager, which writes them onto
     * the alarm intent.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_SMALL_ICON = "small_icon";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_OPTIONS = "options";

    public static final String KEY_ACTION_1_ICON = "action_1_icon";
    public static final String KEY_ACTION_1_NAME = "action_1_name";

    public static final String KEY_ACTION_2_ICON = "action_2_icon";
    public static final String KEY_ACTION_2_NAME = "action_2_name";

    public static final String KEY_ACTION_3_ICON = "action_3_icon";
    public static final String KEY_ACTION_3_NAME = "action_3_name";

    private static final String TAG = "MyBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive: id=" + intent.getIntExtra(KEY_ID, 0));

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A button tap carries the value 1, 2 or 3, so the game receives ACTION_1, ACTION_2 or
        // ACTION_3. The notification is then cancelled by its id, because auto-cancel only
        // dismisses it on a tap of the notification body.
        if (intent.hasExtra(KEY_ACTION_RESULT)) {

            Log.i(TAG, "onReceive: action=" + intent.getIntExtra(KEY_ACTION_RESULT, 0));

            MyNotificationManager.onActionResult("ACTION_" + intent.getIntExtra(KEY_ACTION_RESULT, 0));

            notificationManager.cancel(intent.getIntExtra(KEY_ID, 0));
        }
        else {

            // Tapping the notification body opens UnityPlayerActivity.
            Intent notificationIntent = new Intent(context, UnityPlayerActivity.class);
            PendingIntent notificationPendingIntent = PendingIntent.getActivity(
                    context, REQUEST_CODE,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(getResourceId(context, intent.getStringExtra(KEY_SMALL_ICON)));
            builder.setContentTitle(intent.getStringExtra(KEY_TITLE));
            builder.setContentText(intent.getStringExtra(KEY_MESSAGE));
            builder.setAutoCancel(true);
            // Sound, vibration and light come from the options bit mask. When the extra is absent,
            // all defaults apply.
            builder.setDefaults(intent.getIntExtra(KEY_OPTIONS, Notification.DEFAULT_ALL));
            builder.setTicker(intent.getStringExtra(KEY_TITLE));
            builder.setContentIntent(notificationPendingIntent);


            // Action buttons are only added on API 16 and above, the first level where
            // notifications show them.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

                // A button is added only when its name extra is present and non-empty, so passing
                // an empty name drops that slot.
                if (intent.hasExtra(KEY_ACTION_1_NAME) && !intent.getStringExtra(KEY_ACTION_1_NAME).isEmpty()) {
                    Intent actionIntent = new Intent(context, MyBroadcastReceiver.class);
                    actionIntent.putExtra(KEY_ACTION_RESULT, 1);
                    actionIntent.putExtra(KEY_ID, intent.getIntExtra(KEY_ID, 0));
                    // The request code is the id plus 1000 per slot: for example, id 5 gives 1005,
                    // 2005 and 3005. This keeps the three action PendingIntents distinct, so
                    // FLAG_UPDATE_CURRENT cannot overwrite one button's action number with
                    // another's.
                    PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
                            context,
                            intent.getIntExtra(KEY_ID, 0) + 1000,   // REQUEST_CODE
                            actionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    builder.addAction(
                            getResourceId(context, intent.getStringExtra(KEY_ACTION_1_ICON)),
                            intent.getStringExtra(KEY_ACTION_1_NAME), actionPendingIntent);
                }

                if (intent.hasExtra(KEY_ACTION_2_NAME) && !intent.getStringExtra(KEY_ACTION_2_NAME).isEmpty()) {
                    Intent actionIntent = new Intent(context, MyBroadcastReceiver.class);
                    actionIntent.putExtra(KEY_ACTION_RESULT, 2);
                    actionIntent.putExtra(KEY_ID, intent.getIntExtra(KEY_ID, 0));
                    PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
                            context,
                            intent.getIntExtra(KEY_ID, 0) + 2000,   // REQUEST_CODE
                            actionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    builder.addAction(
                            getResourceId(context, intent.getStringExtra(KEY_ACTION_2_ICON)),
                            intent.getStringExtra(KEY_ACTION_2_NAME), actionPendingIntent);
                }

                if (intent.hasExtra(KEY_ACTION_3_NAME) && !intent.getStringExtra(KEY_ACTION_3_NAME).isEmpty()) {
                    Intent actionIntent = new Intent(context, MyBroadcastReceiver.class);
                    actionIntent.putExtra(KEY_ACTION_RESULT, 3);
                    actionIntent.putExtra(KEY_ID, intent.getIntExtra(KEY_ID, 0));
                    PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
                            context,
                            intent.getIntExtra(KEY_ID, 0) + 3000,   // REQUEST_CODE
                            actionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    builder.addAction(
                            getResourceId(context, intent.getStringExtra(KEY_ACTION_3_ICON)),
                            intent.getStringExtra(KEY_ACTION_3_NAME), actionPendingIntent);
                }
            }

            // Posting under the scheduled id means a later notification with the same id replaces
            // this one, and MyNotificationManager.cancelLocalNotification(id) can remove it.
            notificationManager.notify(intent.getIntExtra(KEY_ID, 0), builder.build());
        }
    }

    /**
     * Looks up a drawable by name in the app's own package. Resources.getIdentifier returns 0 when
     * no such drawable exists.
     */
    private int getResourceId(Context context, String pDrawableName) {
        Resources res = context.getResources();
        return res.getIdentifier(pDrawableName, "drawable", context.getPackageName());
    }
}
