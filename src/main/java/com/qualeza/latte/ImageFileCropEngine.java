package com.qualeza.latte;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture selector's crop step. The cropping library (uCrop) is not available to this build,
 * so the picture is not cropped: it is copied as it is to the file the selector gave for the crop
 * (the selector reads the crop result as a file path), and the selector goes on to compression with it.
 */
public class ImageFileCropEngine implements CropFileEngine {

    public ImageFileCropEngine(Activity activity, PictureSelectorStyle style) {
        // The activity and style would set up the crop screen, which this build does not have.
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
             OutputStream out = new FileOutputStream(destinationUri.getPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, result);
            return;
        }
        result.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
    }
}
