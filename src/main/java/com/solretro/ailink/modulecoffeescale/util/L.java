package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small logger: always to logcat, and after init also appended to a file on a background
 * thread. Safe to call before init.
 */
public class L {

    private static final String TAG = "CoffeeLog";
    private static final long MAX_SIZE = 2 * 1024 * 1024;
    private static volatile File mLogFile;
    private static ExecutorService mExecutor;

    /**
     * @param toFile false keeps logging to logcat only
     */
    public static synchronized void init(String logPath, String logName, boolean toFile) {
        if (!toFile || logPath == null || logName == null) {
            mLogFile = null;
            return;
        }
        File dir = new File(logPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + logPath);
            return;
        }
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        mLogFile = new File(dir, logName);
    }

    /**
     * The app's external files "log" folder, or the internal one when there is no external.
     */
    public static String getDefaultLogPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getPath() + File.separator + "log";
    }

    public static String getDefaultLogName() {
        return "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".txt";
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
        File file = mLogFile;
        if (file == null) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + msg + "\n";
        mExecutor.execute(() -> write(file, line));
    }

    private static void write(File file, String line) {
        // start over when the file gets too big
        boolean append = file.length() < MAX_SIZE;
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(line);
        } catch (IOException e) {
            Log.w(TAG, "log write failed", e);
        }
    }
}
