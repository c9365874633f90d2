package com.qualeza.latte.util;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 的常用加载配置
 */
public final class ImageOptionUtils {

    /**
     * Light grey while loading, a darker grey when the image fails, so the two can be told apart.
     */
    private static final int COLOR_PLACEHOLDER = 0xFFF2F2F2;
    private static final int COLOR_ERROR = 0xFFD6D6D6;

    public static RequestOptions getNormalOptions() {
        return new RequestOptions()
                .placeholder(new ColorDrawable(COLOR_PLACEHOLDER))
                .error(new ColorDrawable(COLOR_ERROR));
    }

    /**
     * Center-cropped, with corners of radius px.
     */
    public static RequestOptions getRoundOptions(int radius) {
        return getNormalOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }

    /**
     * 圆形头像
     */
    public static RequestOptions getNormalAvatorOptions() {
        return getNormalOptions().circleCrop();
    }
}
