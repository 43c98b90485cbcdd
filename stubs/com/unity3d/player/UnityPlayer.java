// Stand-in for Unity's player (not Unity's code): only what the plug-in uses, so that it builds and
// runs without Unity. Unity brings its own UnityPlayer; the plug-in jar holds none.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    /** The running UnityPlayerActivity, set when it is created, as in Unity. */
    public static Activity currentActivity;

    /** Stands in for a message to a Unity object's method: it is logged under the tag "Unity". */
    public static void UnitySendMessage(String pGameObject, String pMethod, String pMessage) {
        Log.i("Unity", pGameObject + "." + pMethod + "(" + pMessage + ")");
    }
}
