/*
 * A horizontal layout that inflates a header layout into itself and plays an animated GIF from
 * drawable resources in its image view, using Glide.
 */
package com.qualeza.latte.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.qualeza.latte.ui.R;

public class DogHeader extends LinearLayout {
    public DogHeader(Context context) {
        this(context, null);
    }

    public DogHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected DogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated content and returns this view, so the
        // lookup below searches the header itself.
        View mLoadingGif = inflater.inflate(R.layout.item_header_layout, this);
        AppCompatImageView viewById = mLoadingGif.findViewById(R.id.dog_gif);
        Glide.with(context).asGif().load(R.drawable.loading).into(viewById);
    }
}
