/*
 * Tests MyPermissionManager as called from Unity's activity. A permission already held is answered
 * YES at once with no system request; otherwise requestPermission is expected to start the system
 * permission activity for result with request code 7777 and relay the answer to the callback set
 * by init. requestAndAnswer plays the system's part: it takes the started request, builds a reply
 * with the standard permission-result extras, delivers it through the shadow activity and drains
 * the main looper.
 */
package com.miverel.myplugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Job 8 of shared/JOBS.md, started from Unity's activity as Unity starts it. */
@RunWith(RobolectricTestRunner.class)
public class MyPermissionManagerTest {

    private ShadowActivity unity;
    private MyPermissionManager manager;

    @Before
    public void setUp() {
        // The shadow is kept to read activities started for result and to hand results back.
        unity = shadowOf(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
        manager = MyPermissionManager.init("Game", "OnPermission");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Asks for the camera, checks the system request, and answers it with these results. */
    private void requestAndAnswer(String[] names, int[] results) {
        manager.requestPermission(Manifest.permission.CAMERA);
        // Each call takes the next started request off the shadow's queue, so repeated calls see
        // only their own request.
        ShadowActivity.IntentForResult request = unity.getNextStartedActivityForResult();
        assertEquals(7777, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));

        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // receiveResult finds the request code that the intent was started with and delivers the
        // reply to the activity's result handling.
        unity.receiveResult(request.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldPermissionAnswersYesWithoutRequest() {
        // Granted on the application, so permission checks through the activity see it as held.
        shadowOf(UnityPlayer.currentActivity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        manager.requestPermission(Manifest.permission.CAMERA);

        assertEquals("[Game.OnPermission(YES)]", unityMessages().toString());
        // Null shows no system request was started.
        assertNull(unity.getNextStartedActivityForResult());
    }

    @Test
    public void missingPermissionIsRequestedAndTheSystemAnswerReachesUnity() {
        String[] camera = {Manifest.permission.CAMERA};
        requestAndAnswer(camera, new int[]{PackageManager.PERMISSION_GRANTED});
        requestAndAnswer(camera, new int[]{PackageManager.PERMISSION_DENIED});
        // Empty name and result arrays, as when the request is dismissed, are expected to answer
        // NO.
        requestAndAnswer(new String[0], new int[0]);

        assertEquals("[Game.OnPermission(YES), Game.OnPermission(NO), Game.OnPermission(NO)]",
                unityMessages().toString());
    }
}
