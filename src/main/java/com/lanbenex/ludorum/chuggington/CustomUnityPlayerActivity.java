/*
 * Runs the game's Unity activity with the device locale recorded and then forced to US, and keeps
 * the window in sticky immersive fullscreen. The same set of system UI flags is applied at
 * creation, on resume and on every window focus change. Pause and resume toggle a shared static
 * flag, and each resume also calls the purchase helper's restore. Orientation changes are reported
 * to the Unity scene by name, and permission results and new intents are handed to helper classes.
 */
package com.lanbenex.ludorum.chuggington;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.BudgeIAP.BudgeIAP;
import com.HardwareManager.BudgeHardwareManager;
import com.NativeUtilities.BudgeUnityInterface;
import com.Permissions.Permissions;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class CustomUnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity
{
    /**
     * Public and static so other code can read it without an instance. It is false from onPause
     * until the end of onResume; onWindowFocusChanged never changes it.
     */
    public static boolean HasFocus = true;
    /**
     * Starts as landscape, so a first configuration change that is still landscape sends no
     * message to Unity.
     */
    private int m_PreviousOrientation = Configuration.ORIENTATION_LANDSCAPE;

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Remember the device locale before overriding it
        BudgeHardwareManager.SetHardwareLocale(Locale.getDefault());
        // Force the locale to US.
        Locale.setDefault(Locale.US);
        // The base activity is created only after the default locale has been replaced, so
        // anything it sets up already sees the US locale.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            int uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        HasFocus = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            int uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;


            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        HasFocus = true;
        // Runs on every resume, including the first one after onCreate.
        BudgeIAP.StaticRestore();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Intents delivered while the activity is already running go to the URL handler.
        BudgeUnityInterface.OpenURL(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Example: the stored value is LANDSCAPE and the new one is PORTRAIT, so "PORTRAIT" is
        // sent and then stored. Any orientation that is not landscape, undefined included, is
        // reported as "PORTRAIT".
        if (m_PreviousOrientation != newConfig.orientation) {
            String orientation = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? "LANDSCAPE" : "PORTRAIT";
            UnityPlayer.UnitySendMessage("FlowManager", "OnOrientationChange", orientation);
            m_PreviousOrientation = newConfig.orientation;
        }

        // The configuration reaches the Unity player whether or not the orientation changed.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base implementation is not called, so results go only to the Permissions helper.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
