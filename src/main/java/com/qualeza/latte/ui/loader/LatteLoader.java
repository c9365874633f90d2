package com.qualeza.latte.ui.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;

/**
 * 全局的加载框：showLoading 显示，stopLoading 关闭所有已显示的加载框
 */
public class LatteLoader {

    private final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    private LatteLoader() {
    }

    private static final class Holder {
        private static final LatteLoader INSTANCE = new LatteLoader();
    }

    /**
     * Despite the name, every call returns the same loader, so stopLoading closes what any caller
     * showed.
     */
    public static LatteLoader newInstace() {
        return Holder.INSTANCE;
    }

    /**
     * A dialog needs a live activity window, so any other context, or an activity that is
     * finishing, shows nothing.
     */
    public void showLoading(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    /**
     * Dismissing a dialog whose activity is already gone throws, so such a dialog is only
     * dropped.
     */
    public void stopLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        LOADERS.clear();
    }
}
