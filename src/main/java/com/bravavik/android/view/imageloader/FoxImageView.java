package com.bravavik.android.view.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view that loads its picture from a URL through Glide.
 */
public class FoxImageView extends AppCompatImageView {
    public FoxImageView(Context context) {
        super(context);
    }

    public FoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the placeholder, then the picture at the URL once loaded. */
    public void loadImage(String url, int placeholderRes) {
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholderRes)
                .error(placeholderRes).into(this);
    }

    /** Stops a pending load; with clearImage, the picture goes too. */
    public void release(boolean clearImage) {
        Glide.with(getContext().getApplicationContext()).clear(this);
        if (clearImage) {
            setImageDrawable(null);
        }
    }
}
