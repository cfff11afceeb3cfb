package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageLoadCallback;

/**
 * Preview of a shelf: up to three book covers side by side, each with its drop shadow. A book
 * whose cover cannot be loaded shows its title instead, and an empty shelf shows the add image.
 * The child views come from the layout that holds this view.
 */
public class PreviewImageView extends FrameLayout {
    ImageView bookCover1;
    ImageView bookCover2;
    ImageView bookCover3;
    View dropShadow1;
    View dropShadow2;
    View dropShadow3;
    ImageView addImage;
    TextView noCoverText1;
    TextView noCoverText2;
    TextView noCoverText3;

    private List<String> bookTitles;

    public PreviewImageView(Context context) {
        super(context);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new PreviewImageView_ViewBinding(this, this);
    }

    /**
     * Titles of the shelf's first books, in the order of their covers; shown where a cover is missing.
     */
    public void setBookTitle(List<String> titles) {
        this.bookTitles = titles;
        TextView[] texts = {noCoverText1, noCoverText2, noCoverText3};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(titles != null && i < titles.size() ? titles.get(i) : null);
        }
    }

    /**
     * Loads the first three cover images; covers beyond the list are hidden with their shadows.
     */
    public void loadImage(Context context, List<String> imageUrls, ImageDownloader imageDownloader, ImageConfig imageConfig) {
        ImageView[] covers = {bookCover1, bookCover2, bookCover3};
        View[] shadows = {dropShadow1, dropShadow2, dropShadow3};
        TextView[] texts = {noCoverText1, noCoverText2, noCoverText3};
        int count = imageUrls == null ? 0 : Math.min(imageUrls.size(), covers.length);
        addImage.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < covers.length; i++) {
            final ImageView cover = covers[i];
            final TextView noCoverText = texts[i];
            boolean present = i < count;
            cover.setVisibility(present ? View.VISIBLE : View.GONE);
            shadows[i].setVisibility(present ? View.VISIBLE : View.GONE);
            noCoverText.setVisibility(View.GONE);
            if (!present) {
                continue;
            }
            final boolean hasTitle = bookTitles != null && i < bookTitles.size();
            imageDownloader.load(context, imageConfig.returnModifiedUrl(imageUrls.get(i)), cover, new ImageLoadCallback() {
                @Override
                public void onLoadStarted() {
                    cover.setImageDrawable(null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    cover.setImageDrawable(placeholder);
                }

                @Override
                public void onError() {
                    cover.setImageDrawable(null);
                    noCoverText.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onResourceReady(Drawable resource) {
                    cover.setImageDrawable(resource);
                    noCoverText.setVisibility(View.GONE);
                }
            });
        }
    }
}
