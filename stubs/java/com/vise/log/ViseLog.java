// Stand-in for ViseLog written for this project: logs through android.util.Log.
package com.vise.log;

import android.util.Log;

public class ViseLog {
    public static void d(Object msg) {
        Log.d("ViseLog", String.valueOf(msg));
    }
}
