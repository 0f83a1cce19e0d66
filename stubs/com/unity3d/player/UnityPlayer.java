// Stand-in for the Unity player, the host: only what MemoryInfo reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
