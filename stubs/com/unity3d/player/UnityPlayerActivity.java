// Stand-in for Unity's player (not Unity's code): the activity that hosts the game, with only what
// the plug-in uses. Unity brings its own UnityPlayerActivity; the plug-in jar holds none.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
