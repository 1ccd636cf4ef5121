package com.evdeto.augustone.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtilcll {
    /**
     * Saves the bitmap as a JPEG under the app's files directory and returns the file's path.
     */
    public static String saveFile(Context context, String name, Bitmap bitmap) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
