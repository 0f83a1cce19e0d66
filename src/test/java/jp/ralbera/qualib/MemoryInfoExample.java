/*
 * Fakes a low-memory device under Robolectric and prints what MemoryInfo reports for it. start()
 * makes a set-up Activity the static UnityPlayer.currentActivity, fills the shadowed
 * ActivityManager with system-wide figures and a per-process record, and only then creates
 * MemoryInfo. MemoryInfoTest reuses start() for its assertions.
 */
package jp.ralbera.qualib;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Debug;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The start: plays Unity's part on a device low on memory, printing MemoryInfo's answers. */
@RunWith(RobolectricTestRunner.class)
public class MemoryInfoExample {
    static MemoryInfo start() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowProcessMemoryInfo device = Shadow.extract(UnityPlayer.currentActivity.getSystemService(ActivityManager.class));
        ActivityManager.MemoryInfo system = new ActivityManager.MemoryInfo();
        // 3L << 30 is 3 × 1,073,741,824 = 3,221,225,472 bytes, and the long shift keeps it from
        // overflowing int.
        system.totalMem = 3L << 30;
        // 100L << 20 is 104,857,600 bytes, below the 128L << 20 = 134,217,728-byte threshold set
        // next, which agrees with lowMemory being true.
        system.availMem = 100L << 20;
        system.threshold = 128L << 20;
        system.lowMemory = true;
        device.setMemoryInfo(system);
        Debug.MemoryInfo process = new Debug.MemoryInfo();
        // The Debug.MemoryInfo PSS fields are in kilobytes: 25,600 KB is 25 MiB and 51,200 KB is
        // 50 MiB.
        process.dalvikPss = 25_600;
        process.nativePss = 51_200;
        // Keyed by this process's own pid, so a lookup for the current process finds this record.
        device.processMemoryInfo.put(android.os.Process.myPid(), process);
        return new MemoryInfo();
    }

    @Test
    public void run() {
        MemoryInfo memoryInfo = start();
        System.out.println("GetTotalMemorySize: " + memoryInfo.GetTotalMemorySize()
                + "\nGetAvailableMemorySize: " + memoryInfo.GetAvailableMemorySize()
                + "\nGetThresholdSize: " + memoryInfo.GetThresholdSize()
                + "\nIsLowMemory: " + memoryInfo.IsLowMemory()
                + "\nGetUsedMemorySize: " + memoryInfo.GetUsedMemorySize());
    }
}
