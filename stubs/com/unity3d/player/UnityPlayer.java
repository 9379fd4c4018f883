// Stand-in for Unity's player view.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    public UnityPlayer(Context context)
    {
        super(context);
    }

    public void configurationChanged(Configuration newConfig)
    {
        Log.i("Unity", "configurationChanged " + newConfig.orientation);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        // Unity delivers this message to a scene object; this stub only logs it.
        Log.i("Unity", gameObject + "." + methodName + " " + message);
    }
}
