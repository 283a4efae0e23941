/*
 * Writes a message at error level under the tag log, prefixed with log|.
 */
package com.live.work.beauty.guides;

import android.util.Log;

public class Logger {

    public static void logError(String error){
        // Запись в log
        Log.e("log", "log|" + error);
    }

}
