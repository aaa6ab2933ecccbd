package com.solretro.ailink.modulecoffeescale.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing through the system share sheet.
 */
public class SystemShareUtils {

    private static final String SHARE_PREFIX = "share_";

    /**
     * Saves bmp as PNG in saveDir (created if needed) and returns a chooser that sends it as
     * image/*. The file goes out through the app's FileProvider (file_paths.xml covers
     * external files "pictures/"). Without an image the chooser carries no stream.
     */
    public static Intent getSystemShareImageIntent(Activity ctx, String title, Bitmap bmp, String saveDir) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        File file = saveBitmap(bmp, saveDir);
        if (file != null) {
            try {
                Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // the clip data carries the read grant through the chooser
                send.setClipData(ClipData.newRawUri(title, uri));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                L.i("share: folder not covered by the FileProvider " + saveDir);
            }
        }
        return Intent.createChooser(send, title);
    }

    private static File saveBitmap(Bitmap bmp, String saveDir) {
        if (bmp == null || bmp.isRecycled() || saveDir == null) {
            return null;
        }
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // only the newest shared image is kept
        File[] old = dir.listFiles((d, name) -> name.startsWith(SHARE_PREFIX));
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        File file = new File(dir, SHARE_PREFIX + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            L.i("share: cannot write " + file);
            return null;
        }
    }
}
