/*
 * Checks under Robolectric that the generated resource ids resolve by full name to the app's push
 * icon drawable and push colour, and that the package manager's record of the running app carries
 * the same id, version code and version name as BuildConfig.
 */
package com.allatra.world2world.PushIcon;

import static org.junit.Assert.*;

import com.allatra.world2world.BuildConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void namesTheInstalledAppsIconAndColour() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        assertEquals("com.allatra.world2world:drawable/push_icon", app.getResources().getResourceName(R.drawable.push_icon));
        assertEquals("com.allatra.world2world:color/colorPush", app.getResources().getResourceName(R.color.colorPush));
        assertNotNull(app.getDrawable(R.drawable.push_icon));
        // getColor returns a packed ARGB int, so the expected value starts with the 0xFF opaque
        // alpha byte before the RGB part.
        assertEquals(0xFF1565C0, app.getColor(R.color.colorPush));
        // Flags 0 asks for the basic package record, which already holds the name and version
        // fields compared below.
        var installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, installed.packageName);
        assertEquals(BuildConfig.VERSION_CODE, installed.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, installed.versionName);
    }
}
