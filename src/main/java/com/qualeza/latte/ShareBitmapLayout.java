package com.qualeza.latte;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture made on screen (the shop's QR card) as a PNG file in the app's pictures folder.
 */
public class ShareBitmapLayout {

    private final Context mContext;

    public ShareBitmapLayout(Context context) {
        mContext = context;
    }

    /**
     * @param name the file name without extension, or "" for a name from the current time
     * @return the saved file's path, or "" when it could not be written
     */
    public String createShareFileByUtil(Bitmap bitmap, String name) {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) return "";
        File file = new File(dir, (TextUtils.isEmpty(name) ? "share_" + System.currentTimeMillis() : name) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
