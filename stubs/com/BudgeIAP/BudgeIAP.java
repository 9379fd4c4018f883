// Stand-in for the game's billing plug-in: with no store, nothing is restored.
package com.BudgeIAP;

import com.unity3d.player.UnityPlayer;

public class BudgeIAP
{
    public static void StaticRestore()
    {
        UnityPlayer.UnitySendMessage("BudgeIAP", "OnRestoreComplete", "");
    }
}
