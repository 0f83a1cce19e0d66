/*
 * Reads memory figures for the device and for this process through the ActivityManager of the
 * activity that UnityPlayer currently holds. The constructor captures that activity and its
 * manager once, and each getter takes a fresh snapshot, so consecutive calls can return different
 * values. System figures are in bytes, while the process figure is in kilobytes.
 */
package jp.ralbera.qualib;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.unity3d.player.UnityPlayer;

public class MemoryInfo {

    private Context m_Context;
    private ActivityManager m_activityManager;

    MemoryInfo() {
        // UnityPlayer.currentActivity must already be set when an instance is built; it is not
        // re-read afterwards.
        m_Context = UnityPlayer.currentActivity;
        m_activityManager = (ActivityManager) m_Context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * システム全体のメモリサイズを取得
     * @return システム全体のメモリサイズ（Byte）
     */
    public long GetTotalMemorySize() {
        ActivityManager.MemoryInfo memInfo = getSysMemoryInfo(m_activityManager);
        return memInfo.totalMem;
    }

    /**
     * システム全体の残りメモリサイズを取得
     * @return システムの残りメモリサイズ（Byte）
     */
    public long GetAvailableMemorySize() {
        ActivityManager.MemoryInfo memInfo = getSysMemoryInfo(m_activityManager);
        return memInfo.availMem;
    }

    /**
     * メモリの閾値を取得
     * @return 残りメモリがこの値を下回ると OS が強制アプリ終了する可能性あり（Byte）
     */
    public long GetThresholdSize() {
        ActivityManager.MemoryInfo memInfo = getSysMemoryInfo(m_activityManager);
        return memInfo.threshold;
    }

    /**
     * 現在の状況が LowMemory か調べる
     * @return LowMemory 状態なら true
     */
    public boolean IsLowMemory() {
        ActivityManager.MemoryInfo memInfo = getSysMemoryInfo(m_activityManager);
        return memInfo.lowMemory;
    }

    /**
     * プロセスが使用しているメモリサイズを取得
     * @return プロセスが使用しているメモリサイズ（kbyte）
     */
    public long GetUsedMemorySize() {
        // Total PSS covers only this process and is in kilobytes, so multiply by 1024 (for example
        // 2048 becomes 2097152) before comparing it with the byte values.
        return getCurrentMemoryInfo(m_activityManager).getTotalPss();

    }

    /**
     * システムのメモリ情報を取得
     * @param activityManager 情報の取得に使う ActivityManager
     * @return システムのメモリ情報
     */
    private static ActivityManager.MemoryInfo getSysMemoryInfo(ActivityManager activityManager){
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, which is why a new one is created per
        // call.
        activityManager.getMemoryInfo(memInfo);
        return memInfo;
    }

    /**
     * 現在のプロセスのメモリ情報を取得
     * @param activityManager 情報の取得に使う ActivityManager
     * @return 現在のプロセスのメモリ情報
     */
    private static Debug.MemoryInfo getCurrentMemoryInfo(ActivityManager activityManager)
    {
        // Only this process's pid is passed, so the one result sits at index 0.
        int pidList[] = new int[]{android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(pidList);

        return memoryInfo[0];
    }
}
