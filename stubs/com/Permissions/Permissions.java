// Stand-in for the game's permissions plug-in.
package com.Permissions;

import com.unity3d.player.UnityPlayer;

public class Permissions
{
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        for (int i = 0; i < permissions.length; i++)
        {
            UnityPlayer.UnitySendMessage("Permissions", "OnPermissionResult", permissions[i] + ":" + (grantResults[i] == 0));
        }
    }
}
