// Stand-in for the game's hardware plug-in.
package com.HardwareManager;

import java.util.Locale;

public class BudgeHardwareManager
{
    public static Locale HardwareLocale;

    public static void SetHardwareLocale(Locale locale)
    {
        HardwareLocale = locale;
    }
}
