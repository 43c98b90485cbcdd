/*
 * Requests one Android runtime permission at a time for the Unity side and reports the outcome as
 * the string YES or NO. The answer goes to the GameObject and method given to init, which stores
 * those names statically. init also attaches a retained headless fragment to the Unity activity,
 * so requestPermissions can run from it and onRequestPermissionsResult receives the answer.
 */
package com.miverel.myplugins;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MyPermissionManager extends Fragment {

    /**
     * Identifies this fragment's requests; results arriving with any other code are ignored.
     */
    private static final int REQUEST_CODE = 7777;
    private static String _gameObjectName;
    private static String _callbackName;
    private static final String TAG = "MyPermissionManager";

    public static MyPermissionManager init(String pGameObjectName, String pCallbackName) {
        Log.i(TAG, "init: gameObjectName=" + pGameObjectName);

        _gameObjectName = pGameObjectName;
        _callbackName = pCallbackName;

        MyPermissionManager fragment = new MyPermissionManager();
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(fragment, "MyPermissionManager").commit();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    public void requestPermission(String pPermission) {
        Log.i(TAG, "requestPermission: permission=" + pPermission);
        // If the permission is already granted, the answer is sent at once and no system dialog
        // appears.
        if (hasPermission(pPermission)) {
            UnityPlayer.UnitySendMessage(_gameObjectName, _callbackName, "YES");
        } else {
            requestPermissions(new String[]{pPermission}, REQUEST_CODE);
        }
    }

    private boolean hasPermission(String pPermission) {
        // Below API 23, permissions are granted at install time, so this always reports them as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return UnityPlayer.currentActivity.checkCallingOrSelfPermission(pPermission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int pRequestCode, @NonNull String[] pPermissions, @NonNull int[] pGrantResults) {
        Log.i(TAG, "onRequestPermissionsResult: requestCode=" + pRequestCode);

        if (pRequestCode == REQUEST_CODE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as NO. Only the first entry is read, because each request asks for a single
            // permission.
            if (pGrantResults.length > 0) {
                Log.i(TAG, "onRequestPermissionsResult: permission=" + pPermissions[0]);
                Log.i(TAG, "onRequestPermissionsResult: grantResult=" + pGrantResults[0]);
                if (pGrantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UnityPlayer.UnitySendMessage(_gameObjectName, _callbackName, "YES");
                } else {
                    UnityPlayer.UnitySendMessage(_gameObjectName, _callbackName, "NO");
                }
            } else {
                UnityPlayer.UnitySendMessage(_gameObjectName, _callbackName, "NO");
            }
        }
    }
}
