/*
 * Draws text preceded by tag badges. It joins the names of all non-empty tags and then the content
 * into one string. For each of those tags it inflates item_tag_layout and colours it from the
 * tag's extend fields. It then renders the layout to a bitmap and lays an image span over the tag
 * name's characters, so the badge is drawn in their place. isBold is read inside setContentAndTag,
 * so setBold must be called before it to take effect.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TagTextView extends AppCompatTextView {

    private String tag = "先用后付";
    private Context mContext;
    private AppCompatTextView tv_tag;
    private View view;
    private StringBuffer content_buffer;

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TagTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setContentAndTag(String content, List<MultipleItemEntity> tags) {

        // First pass: append non-empty tag names in list order, then the content. For example,
        // tags "A" and "BC" with content "xyz" give "ABCxyz".
        content_buffer = new StringBuffer();
        for (MultipleItemEntity tag : tags) {
            if (EmptyUtils.isNotEmpty(tag)) {
                String tag_name = tag.getField(CommonOb.MultipleFields.NAME);
                content_buffer.append(tag_name);
            }
        }
        content_buffer.append(content);
        SpannableString spanStr = new SpannableString(content_buffer);
        // Second pass over the same list. Skipping exactly the entries the first pass skipped
        // keeps every span offset aligned with the joined text.
        for (int i = 0; i < tags.size(); i++) {
            MultipleItemEntity tagItemEntity = tags.get(i);
            if (EmptyUtils.isNotEmpty(tagItemEntity)) {
                String tag_name = tagItemEntity.getField(CommonOb.MultipleFields.NAME);
                // Inflated with a null parent, so the layout is measured on its own in
                // convertViewToBitmap. A fresh view is made for each tag, so each bitmap comes
                // from its own view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_layout, null);
                tv_tag = view.findViewById(R.id.tv_tag);
                tv_tag.setText(tag_name);
                tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);

                //背景色
                String tagBgColor = tagItemEntity.getField(CommonOb.ExtendFields.EXTEND_1);
                //字体颜色
                String tagTextColor = tagItemEntity.getField(CommonOb.ExtendFields.EXTEND_2);
                //描边色
                String tagStrokeColor = tagItemEntity.getField(CommonOb.ExtendFields.EXTEND_3);

                // Colours are strings given to Color.parseColor, which throws
                // IllegalArgumentException on a value it cannot parse. An empty string leaves the
                // drawable's or text view's default colour.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(AutoSizeUtils.pt2px(mContext, 2));
                if (EmptyUtils.isNotEmpty(tagStrokeColor)) {
                    bg.setStroke(AutoSizeUtils.pt2px(mContext, 1), Color.parseColor(tagStrokeColor));
                }
                if (EmptyUtils.isNotEmpty(tagBgColor)) {
                    bg.setColor(Color.parseColor(tagBgColor));
                }
                if (EmptyUtils.isNotEmpty(tagTextColor)) {
                    tv_tag.setTextColor(Color.parseColor(tagTextColor));
                }

                tv_tag.setBackgroundDrawable(bg);
                tv_tag.setGravity(Gravity.CENTER_VERTICAL);

                Bitmap bitmap = convertViewToBitmap(view);
                Drawable drawable = new BitmapDrawable(bitmap);
                // getWidth and getHeight are valid here only because convertViewToBitmap has
                // already laid the view out. The extra 4pt of width leaves a gap between a badge
                // and the text that follows it.
                drawable.setBounds(0, 0, view.getWidth() + AutoSizeUtils.pt2px(mContext, 4), view.getHeight());
                // vertical alignment 2: centered
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable, 2);
                // The span starts after the names of earlier non-empty tags. For the "BC" tag
                // after "A", the start is 1 and the span covers 1 to 3.
                int lastLength = getLastLength(tags, i);
                spanStr.setSpan(imageSpan, lastLength, lastLength + tag_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }


        setText(spanStr);
        // Fake bold applies to the whole paint, so badges and content text are emboldened
        // together.
        if(isBold){
            getPaint().setFakeBoldText(true);
        }else{
            getPaint().setFakeBoldText(false);
        }
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * view 转bitmap
     */
    private static Bitmap convertViewToBitmap(View addViewContent) {
        // UNSPECIFIED specs let the view take its natural size. The layout call then gives it real
        // bounds so the drawing cache has something to render.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                        .UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent
                .getMeasuredHeight());
        addViewContent.buildDrawingCache();
        Bitmap bitmap = addViewContent.getDrawingCache();
        return bitmap;
    }

    /**
     * Sums name lengths of non-empty entries for indices 0 up to max, excluding max. For max 0 it
     * returns 0.
     */
    private int getLastLength(List<MultipleItemEntity> spec_wishes, int max) {
        int lastLength = 0;
        for (int i = 0; i < max; i++) {
            MultipleItemEntity entity = spec_wishes.get(i);
            if (EmptyUtils.isNotEmpty(entity)) {
                String tag_name = entity.getField(CommonOb.MultipleFields.NAME);
                lastLength += tag_name.length();
            }
        }
        return lastLength;
    }

    /**
     * Defaults to true, so text is bold unless setBold(false) is called before setContentAndTag.
     */
    private boolean isBold = true;

    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }
}
