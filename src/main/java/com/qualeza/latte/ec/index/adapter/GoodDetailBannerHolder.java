/*
 * Renders one page of a goods-detail banner carousel from a single inflated layout that holds both
 * an image view and a video player. createView must run before UpdateUI, because UpdateUI uses the
 * two views it stores. Item type 72 hides the image and shows the video player with a cover image.
 * Every other type hides the player and loads a remote image URL or a local drawable id into the
 * image view, rounded by 8 pt.
 */
package com.qualeza.latte.ec.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.video.GoodDetailVideoPlayerWithMute;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodDetailBannerHolder implements Holder<MultipleItemEntity> {
    private AppCompatImageView mImageView = null;
    private GoodDetailVideoPlayerWithMute mVideoPlayer = null;
    /**
     * This context is given by the creator and is used for the image loads; the video cover
     * instead uses the context passed to UpdateUI.
     */
    private Context mContext = null;

    public GoodDetailBannerHolder(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_good_banner, null);
        mImageView = view.findViewById(R.id.ivImage);
        mVideoPlayer = view.findViewById(R.id.videoplayer);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MultipleItemEntity data) {

        String bannerImage = data.getField(CommonOb.MultipleFields.IMAGE_URL);
        Object resId = data.getField(CommonOb.ExtendFields.EXTEND_14);//本地图片id
        data.getField(CommonOb.ExtendFields.EXTEND_1);

        // For type 72, EXTEND_1 holds the video URL. When no image URL is set, the cover becomes
        // that URL with a fixed frame query appended: a video at …/a.mp4 gives
        // …/a.mp4?vframe/jpg/offset/1.
        if (data.getItemType() == 72) {
            String url = "";
            if (data.containsKey(CommonOb.ExtendFields.EXTEND_1)) {
                url = (String) data.getField(CommonOb.ExtendFields.EXTEND_1);
                if (TextUtils.isEmpty(bannerImage)) {
                    bannerImage = url + "?vframe/jpg/offset/1";
                }

            }
            mVideoPlayer.loadCoverImage(bannerImage, new RequestOptions().transform(new RoundedCorners(AutoSizeUtils.pt2px(context, 8))));
            mImageView.setVisibility(View.GONE);
            // Without an EXTEND_1 entry, url stays empty and the player is set up with the image
            // URL instead.
            mVideoPlayer.setUp(TextUtils.isEmpty(url) ? bannerImage : url, false, "");
        } else {
            mVideoPlayer.setVisibility(View.GONE);
            // An empty EXTEND_14 loads the remote URL, and an Integer is treated as a drawable
            // resource id. Any other non-empty type loads nothing.
            if (EmptyUtils.isEmpty(resId)) {
                GlideApp.with(mContext)
                        .load(bannerImage)
                        .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 8)))
                        .into(mImageView);
            } else if (resId instanceof Integer) {
                GlideApp.with(mContext)
                        .load(ContextCompat.getDrawable(mContext, (int) resId))
                        .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 8)))
                        .into(mImageView);
            }
        }
    }

    private void isOpenVoiceVideo(boolean isOpenVoice) {
        mVideoPlayer.setMute(isOpenVoice);
    }

}
