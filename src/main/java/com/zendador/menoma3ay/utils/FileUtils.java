package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to the app's cache as a JPEG file, ready to upload.
 */
public final class FileUtils {
    private static final int JPEG_QUALITY = 80;

    private FileUtils() {
    }

    public static File bitmapToFile(Context context, String name, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), name.replace(' ', '_') + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return file;
    }
}
