// Plain stand-in for BigImageViewPager's ImagePreview (not served here): start opens a full-screen
// dialog that pages through the given images, loaded by Glide, with an "n/total" indicator, a close
// button and a save-to-gallery button as set. A tap on an image closes it. The settings go back to
// their defaults after each start, as the library's do.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    /**
     * Only the strategy the app uses: there is no thumbnail/original pair here, each url is loaded
     * as given.
     */
    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = Collections.emptyList();
    private int index;
    private boolean showIndicator = true;
    private boolean showCloseButton;
    private boolean showDownButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setImage(String image) {
        this.imageList = Collections.singletonList(image);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /**
     * The argument is ignored here, so each url loads as given whatever the strategy, while the
     * library keeps the strategy and uses it to choose what to load.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /**
     * No drag is tracked here; a tap on the image closes the preview either way.
     */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public void start() {
        if (context == null || imageList.isEmpty()) {
            throw new IllegalStateException("context and images must be set before start");
        }
        Context context = this.context;
        List<String> images = imageList;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(context).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        TextView indicator = overlay(root, Gravity.TOP | Gravity.CENTER_HORIZONTAL, null);
        indicator.setVisibility(showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        if (showCloseButton) {
            overlay(root, Gravity.TOP | Gravity.END, "关闭").setOnClickListener(v -> dialog.dismiss());
        }
        if (showDownButton) {
            overlay(root, Gravity.BOTTOM | Gravity.END, "保存")
                    .setOnClickListener(v -> save(context, images.get(pager.getCurrentItem())));
        }
        pager.setCurrentItem(index);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
        reset();
    }

    private static TextView overlay(FrameLayout root, int gravity, String text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(32, 24, 32, 24);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void save(Context context, String url) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                        "image_" + System.currentTimeMillis(), null);
                Toast.makeText(context, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void reset() {
        context = null;
        imageList = Collections.emptyList();
        index = 0;
        showIndicator = true;
        showCloseButton = false;
        showDownButton = false;
    }
}
