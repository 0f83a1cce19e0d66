/*
 * Asserts that MemoryInfo passes the fake device's system figures through unchanged and reports
 * used memory as the process's summed PSS. Each test calls start() afresh.
 */
package jp.ralbera.qualib;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoTest {
    @Test
    public void reportsTheSystemMemoryState() {
        MemoryInfo memoryInfo = MemoryInfoExample.start();
        assertEquals(3L << 30, memoryInfo.GetTotalMemorySize());
        assertEquals(100L << 20, memoryInfo.GetAvailableMemorySize());
        assertEquals(128L << 20, memoryInfo.GetThresholdSize());
        assertTrue(memoryInfo.IsLowMemory());
    }

    @Test
    public void reportsTheProcessTotalPssInKilobytes() {
        // The fake record's other PSS fields stay zero, so the expected sum is 25,600 + 51,200 =
        // 76,800 kilobytes.
        assertEquals(25_600L + 51_200L, MemoryInfoExample.start().GetUsedMemorySize());
    }
}
