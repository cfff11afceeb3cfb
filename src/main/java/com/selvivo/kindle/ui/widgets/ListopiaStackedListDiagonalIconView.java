/*
 * Three-cover tile built from its own inflated layout. init picks a random colorPalettes tint for
 * the wrapper background, reads pixel sizes and the right cover's width, and fills imageViews as
 * left, right, middle. Each drawable passed to processImage with an index is centre-cropped if
 * wider than tall and otherwise stretched with FIT_XY. Only the middle slot changes size: wide
 * images set its width from the aspect ratio up to a cap, and other images restore the stored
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

public class ListopiaStackedListDiagonalIconView extends ListopiaStackedListsCommonIconView {
    ImageView leftBookCover;
    ImageView rightBookCover;
    ImageView middleBookCover;
    int randomColor;
    /**
     * Position of the middle cover in imageViews; changing init's list order means changing this
     * too.
     */
    int middleBookCoverIndex = 2;
    View rootView;

    // Drawable size changed parameters
    int originalHeight;
    int originalWidth;
    int originalBookCoverImageViewHeight;
    int originalMargin;
    int maximumMiddleCoverBookWidth;

    public ListopiaStackedListDiagonalIconView(Context context) {
        super(context);
        init(context);
    }

    public ListopiaStackedListDiagonalIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListopiaStackedListDiagonalIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        rootView = inflate(context, 2131624165, this);

        // One tint per instance, taken from index 0 up to one less than the size of colorPalettes.
        randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));

        // Height in pixels, truncated by the cast; resizeImage scales the aspect ratio to it.
        originalBookCoverImageViewHeight = (int) getResources().getDimension(2131165517);
        maximumMiddleCoverBookWidth = (int) getResources().getDimension(2131165527);
        rootView.findViewById(R.id.listopia_list_wrapper_view).getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
        leftBookCover = rootView.findViewById(2131427867);
        rightBookCover = rootView.findViewById(2131427865);
        middleBookCover = rootView.findViewById(2131427866);
        originalHeight = ((MarginLayoutParams)rightBookCover.getLayoutParams()).height;
        // Width of the right cover as inflated; the middle cover is set back to it for square or
        // tall images.
        originalWidth = ((MarginLayoutParams)rightBookCover.getLayoutParams()).width;
        originalMargin = ((MarginLayoutParams)rightBookCover.getLayoutParams()).topMargin;

        imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, middleBookCover));
    }

    @Override
    protected void processImage(Drawable drawable, int index) {
        // Ties go to the stretch branch, because a width equal to the height is not wider.
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            if(index == middleBookCoverIndex) {
                resizeImage(drawable, index);
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            if(index == middleBookCoverIndex) {
                // Undoes an earlier widening of the middle view.
                imageViews.get(index).getLayoutParams().width = originalWidth;
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageViews.get(index).setImageDrawable(drawable);
    }

    protected void resizeImage(Drawable drawable, int index) {
        // Width follows the image's aspect ratio at the cover height. Example: 300×200 at height
        // 100 px gives 150 px.
        float adjustedWidth = ((float) drawable.getIntrinsicWidth() /
                drawable.getIntrinsicHeight() * originalBookCoverImageViewHeight);

        adjustedWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, adjustedWidth, getResources().getDisplayMetrics());

        // Example: a 450×200 image at height 100 gives 225. If that exceeds the cap the cap is
        // used; otherwise 225 is kept.
        if(adjustedWidth > maximumMiddleCoverBookWidth) {
            imageViews.get(index).getLayoutParams().width = maximumMiddleCoverBookWidth;
        } else {
            imageViews.get(index).getLayoutParams().width = (int) adjustedWidth;
        }
    }
}
