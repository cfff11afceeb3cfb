/*
 * Three-cover tile with left, right and middle covers: init inflates its own layout, tints the
 * wrapper background with a random entry of colorPalettes and registers the covers in imageViews.
 * processImage receives a drawable with its index. A wider-than-tall image is centre-cropped and,
 * in the middle slot, widens that view to its aspect ratio at the cover height, capped at a
 * maximum width. Any other image is stretched to fit, and the middle slot returns to the stored
 * width.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.selvivo.kindle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class ListopiaStackedListAcrossIconView extends ListopiaStackedListsCommonIconView {
    ImageView leftBookCover;
    ImageView rightBookCover;
    ImageView middleBookCover;
    int randomColor;
    /**
     * Matches the middle cover's position in imageViews, which init fills as left, right, middle.
     */
    int middleBookCoverIndex = 2;
    View rootView;

    // Drawable size changed parameters
    int originalHeight;
    int originalWidth;
    int originalBookCoverImageViewHeight;
    int originalMargin;
    int maximumMiddleCoverBookWidth;

    public ListopiaStackedListAcrossIconView(Context context) {
        super(context);
        init(context);
    }

    public ListopiaStackedListAcrossIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListopiaStackedListAcrossIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        rootView = inflate(context, 2131624164, this);

        // nextInt stays below the palette size, and an empty colorPalettes would make it throw.
        randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));

        originalBookCoverImageViewHeight = (int) getResources().getDimension(2131165517);
        maximumMiddleCoverBookWidth = (int) getResources().getDimension(2131165527);
        rootView.findViewById(R.id.listopia_list_wrapper_view).getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
        leftBookCover = rootView.findViewById(2131427862);
        rightBookCover = rootView.findViewById(2131427860);
        middleBookCover = rootView.findViewById(2131427861);
        originalHeight = ((MarginLayoutParams)rightBookCover.getLayoutParams()).height;
        // The right cover's inflated width, which the middle cover returns to when its image is
        // not landscape.
        originalWidth = ((MarginLayoutParams)rightBookCover.getLayoutParams()).width;
        originalMargin = ((MarginLayoutParams)rightBookCover.getLayoutParams()).topMargin;

        imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, middleBookCover));
    }

    @Override
    protected void processImage(Drawable drawable, int index) {
        // Only strictly wider images take this branch; a square one is stretched.
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            if(index == middleBookCoverIndex) {
                resizeImage(drawable, index);
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            if(index == middleBookCoverIndex) {
                // Clears any width that a previous wide image set on the middle view.
                imageViews.get(index).getLayoutParams().width = originalWidth;
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageViews.get(index).setImageDrawable(drawable);
    }

    protected void resizeImage(Drawable drawable, int index) {
        // Example: a 300×200 image with height 100 gives 150, which the next step keeps as 150 px
        // at any density.
        float adjustedWidth = ((float) drawable.getIntrinsicWidth() /
                drawable.getIntrinsicHeight() * originalBookCoverImageViewHeight);

        adjustedWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, adjustedWidth, getResources().getDisplayMetrics());

        // Cap example: a 500×200 image at height 100 gives 250, so with a cap of 200 the view gets
        // 200. Under the cap the cast drops the fraction.
        if(adjustedWidth > maximumMiddleCoverBookWidth) {
            imageViews.get(index).getLayoutParams().width = maximumMiddleCoverBookWidth;
        } else {
            imageViews.get(index).getLayoutParams().width = (int) adjustedWidth;
        }
    }
}
