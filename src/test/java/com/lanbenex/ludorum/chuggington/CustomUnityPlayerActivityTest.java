/*
 * Drives CustomUnityPlayerActivity through Robolectric's lifecycle and checks what it does to the
 * locale, the window and the game. Messages meant for the game reach the stubbed UnityPlayer,
 * which logs them under the "Unity" tag, and game() joins that log so each test compares a single
 * string. Every test starts from a fully set-up activity, so each expected log begins with the
 * restore message that setup produces.
 */
package com.lanbenex.ludorum.chuggington;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import com.HardwareManager.BudgeHardwareManager;
import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest
{
    /**
     * The expectations count one of these per resume: one from setup, and one more after each
     * later resume.
     */
    private static final String RESTORED = "BudgeIAP.OnRestoreComplete |";
    private final ActivityController<CustomUnityPlayerActivity> controller = Robolectric.buildActivity(CustomUnityPlayerActivity.class);
    private CustomUnityPlayerActivity activity;
    private View decor;

    @Before
    public void setUp()
    {
        // French is set before setup so the test can see the activity pass the device locale to
        // BudgeHardwareManager before it switches the default to US.
        Locale.setDefault(Locale.FRANCE);
        activity = controller.setup().get();
        decor = activity.getWindow().getDecorView();
    }

    private static String game()
    {
        // Joins every "Unity" message in log order, each followed by "|"; messages a and b give
        // "a|b|".
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg + "|").reduce("", String::concat);
    }

    @Test
    public void launchForcesUsLocaleAndShowsThePlayerFullScreen()
    {
        assertEquals(Locale.US, Locale.getDefault());
        assertEquals(Locale.FRANCE, BudgeHardwareManager.HardwareLocale);
        assertEquals(5894, decor.getSystemUiVisibility());
        assertNull(activity.getActionBar());
        assertTrue(Shadows.shadowOf(activity).getContentView() instanceof UnityPlayer);
    }

    @Test
    public void pauseAndResumeFollowFocusAndRestorePurchases()
    {
        controller.pause();
        assertFalse(CustomUnityPlayerActivity.HasFocus);
        // Cleared first, so the check below proves that resuming sets the flags again rather than
        // the setup value surviving.
        decor.setSystemUiVisibility(0);
        controller.resume();
        assertTrue(CustomUnityPlayerActivity.HasFocus);
        assertEquals(5894, decor.getSystemUiVisibility());
        // One restore comes from setup and one from this resume; pausing adds none.
        assertEquals(RESTORED + RESTORED, game());
    }

    @Test
    public void windowFocusSetsTheFlagsAgain()
    {
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    @Test
    public void onlyRealOrientationChangesReachFlowManager()
    {
        // The copied configuration differs only in orientation, and the player logs every change,
        // but the expected log has a FlowManager message after only the first two.
        for (int orientation : new int[] {2, 1, 2})
        {
            Configuration config = new Configuration(activity.getResources().getConfiguration());
            config.orientation = orientation;
            controller.configurationChange(config);
        }
        assertEquals(RESTORED + "configurationChanged 2|FlowManager.OnOrientationChange PORTRAIT|configurationChanged 1|"
                + "FlowManager.OnOrientationChange LANDSCAPE|configurationChanged 2|", game());
    }

    @Test
    public void deepLinkReachesTheGame()
    {
        // The deep-link stub forwards only intents that carry data, so this intent needs a URI to
        // appear in the log.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open")));
        assertEquals(RESTORED + "BudgeUnityInterface.OnOpenURL game://open|", game());
    }

    @Test
    public void permissionResultsReachTheGame()
    {
        // Grant codes 0 and -1 are Android's granted and denied values; the stub turns them into
        // true and false, and the request code does not appear in the log.
        activity.onRequestPermissionsResult(1, new String[] {"CAMERA", "RECORD_AUDIO"}, new int[] {0, -1});
        assertEquals(RESTORED + "Permissions.OnPermissionResult CAMERA:true|"
                + "Permissions.OnPermissionResult RECORD_AUDIO:false|", game());
    }
}
