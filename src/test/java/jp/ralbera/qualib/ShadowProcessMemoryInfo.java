// Stand-in for the device's per-process memory figures, which Robolectric lacks.
package jp.ralbera.qualib;

import android.app.ActivityManager;
import android.os.Debug;
import android.util.SparseArray;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Extending ShadowActivityManager keeps its stock behaviour, such as setMemoryInfo, and adds a
 * per-process table.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemoryInfo extends ShadowActivityManager {
    /**
     * Keyed by pid and package-private, so tests in this package fill it directly.
     */
    final SparseArray<Debug.MemoryInfo> processMemoryInfo = new SparseArray<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // Returns one entry per requested pid, in order, and gives an unknown pid a fresh empty
        // Debug.MemoryInfo instead of null.
        return Arrays.stream(pids).mapToObj(pid -> processMemoryInfo.get(pid, new Debug.MemoryInfo()))
                .toArray(Debug.MemoryInfo[]::new);
    }
}
