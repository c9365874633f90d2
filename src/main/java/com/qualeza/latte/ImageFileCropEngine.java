package com.qualeza.latte;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

/**
 * The picture selector's crop step. The cropping library (uCrop) is not available to this build,
 * so the picture is not cropped: the source itself is handed back as the crop result, and the
 * selector goes on to compression with it.
 */
public class ImageFileCropEngine implements CropFileEngine {

    public ImageFileCropEngine(Activity activity, PictureSelectorStyle style) {
        // The activity and style would set up the crop screen, which this build does not have.
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        result.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, srcUri);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
    }
}
