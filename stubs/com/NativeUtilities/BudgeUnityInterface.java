// Stand-in for the game's deep-link plug-in.
package com.NativeUtilities;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class BudgeUnityInterface
{
    public static void OpenURL(Intent intent)
    {
        if (intent.getData() != null)
        {
            UnityPlayer.UnitySendMessage("BudgeUnityInterface", "OnOpenURL", intent.getDataString());
        }
    }
}
