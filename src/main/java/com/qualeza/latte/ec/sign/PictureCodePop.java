/*
 * Shows an image captcha fetched from the server, lets the user type the answer, and reports a
 * passed check through OnViewClickListener. The constructor inflates the layout, turns off
 * dismissal by outside taps, requests the first image and then wires the close, refresh and
 * confirm buttons. getCodePic stores the server's captcha id in codeId and displays the decoded
 * image. checkCodePic sends the typed text together with that id, so a refresh replaces the id
 * that the next check uses. When a check passes, the listener is told and the popup closes.
 */
package com.qualeza.latte.ec.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.util.ImageOptionUtils;

import razerdp.basepopup.BasePopupWindow;

public class PictureCodePop extends BasePopupWindow {
    private Context mContext;
    private OnViewClickListener mListener;
    private ImageView mImageView;
    private AppCompatEditText mEdtContext;
    /**
     * Id of the captcha image currently on screen. It stays empty until the first fetch succeeds,
     * and it is sent with every verification so the server can match the answer to the image.
     */
    private String codeId = "";

    public PictureCodePop(Context context, OnViewClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        setContentView(createPopupById(R.layout.dialog_picture_code));
        mImageView = findViewById(R.id.ivCode);
        mEdtContext = findViewById(R.id.edtText);

        // Outside taps are ignored, so the popup closes only through the close icon or after a
        // passed check.
        setOutSideDismiss(false);
        // The first image is requested before any button is wired, so the popup opens with a
        // loading indicator already showing.
        getCodePic();
        findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tvChangeCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCodePic();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mEdtContext.getText().toString().trim();
                // The trimmed text is sent even when it is empty. No length or format check is
                // done locally.
                checkCodePic(text);
            }
        });
    }

    private void getCodePic() {
        LatteLoader.newInstace().showLoading(mContext);
        // GET request whose response is read as {"data":{"id":..., "imgDataBase64":...}}.
        RestClient.builder().url("/s1/setting/captcha")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONObject jsonData = json.getJSONObject("data");
                        // Overwrites the previous id, so an answer typed for an older image is
                        // checked against the newest one.
                        codeId = jsonData.getString("id");
                        // stringToBitmap returns null if the data string cannot be decoded.
                        Bitmap bitmap = stringToBitmap(jsonData.getString("imgDataBase64"));
                        if (mImageView != null) {
                            GlideApp.with(mContext).load(bitmap).apply(ImageOptionUtils.getNormalOptions()).into(mImageView);
                        }
                    }
                }).error(new GlobleError()).build().get();
    }

    private void checkCodePic(String text) {
        // loader(mContext) shows progress for the request, and raw() with postRaw() sends
        // verify_code and id as a raw POST body.
        RestClient.builder().loader(mContext)
                .url("/s1/setting/captcha-verify")
                .params("verify_code", text)
                .params("id", codeId)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The popup closes on success only when a listener exists. With a null
                        // listener it stays open.
                        if (mListener != null) {
                            mListener.onCheckPass();
                            dismiss();
                        }
                    }
                }).error(new GlobleError()).build().postRaw();
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        //将字符串转换成Bitmap类型
        // Base64图像解码
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Keeps only the text after the first comma, so "data:image/png;base64,<payload>"
            // becomes "<payload>". Spaces are then turned back into '+' before Base64 decoding.
            bitmapArray = Base64.decode(string.split(",")[1].replace(" ", "+"),
                    Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Called once the server has accepted the captcha answer.
     */
    public interface OnViewClickListener {
        void onCheckPass();
    }
}
