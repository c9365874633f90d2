package com.qualeza.latte.ui;

import android.content.Context;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import java.util.List;

/**
 * Static entry points to the ImagePreview full-screen viewer.
 */
public class BigImageShowUtils {

    /**
     * Does nothing when list or context is null. Any exception from the viewer is printed and
     * swallowed, so callers never see a failure. index is passed through unchecked.
     */
    public static void showImageBig(List<String> list, int index, Context mContext) {
        try {
            if (list != null && mContext != null) {
                ImagePreview.getInstance()
                        .setContext(mContext)
                        // Pass in a list of image URLs
                        .setImageList(list)
                        // Index of the picture shown first
                        .setIndex(index)
                        // Whether to display serial number
                        .setShowIndicator(true)
                        // Picture loading strategy
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        // Whether to display the close button
                        .setShowCloseButton(true)
                        // Whether to drag to close
                        .setEnableDragClose(true)
                        // Open save button
                        .setShowDownButton(true)
                        // start
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing for a null or empty URL or a null context. Unlike the list variant, it shows no
     * save button and no indicator.
     */
    public static void showImageBig(String firstImage, Context mContext) {
        try {
            if (!TextUtils.isEmpty(firstImage) && mContext != null) {
                ImagePreview.getInstance()
                        .setContext(mContext)
                        // Pass in a single image URL
                        .setImage(firstImage)
                        // Whether to display serial number
                        .setShowIndicator(false)
                        // Picture loading strategy
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        // Whether to display the close button
                        .setShowCloseButton(true)
                        // Whether to drag to close
                        .setEnableDragClose(true).setEnableDragClose(true)
                        // start
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
