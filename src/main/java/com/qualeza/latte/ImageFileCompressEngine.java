package com.qualeza.latte;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Compresses the chosen pictures with Luban (files under 100 KB are kept as they are). Each result
 * goes back to the selector as the picture's compress path; a picture that fails keeps no
 * compress path.
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) call.onCallback(source, null);
                    }
                }).launch();
    }
}
