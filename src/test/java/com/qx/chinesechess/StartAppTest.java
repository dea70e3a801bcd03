/*
 * Follows a real first launch. It resolves the launcher activity from the manifest, agrees in the
 * privacy dialog, launches the activity that starts, waits for it to reach MainActivity, and then
 * starts that too, so MainActivity must build.
 */
package com.qx.chinesechess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import phone.qytew.xiangqi.R;

/** Starts the app as a launcher would: agree to the privacy dialog, then follow it to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startReachesMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager ties the test to whichever activity the manifest
        // marks as launcher.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        Activity start = TestSupport.launch(intent);

        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        Activity launcher = TestSupport.launch(shadowOf(start).getNextStartedActivity());
        Intent main = TestSupport.waitForStart(launcher);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TestSupport.launch(main);
    }
}
