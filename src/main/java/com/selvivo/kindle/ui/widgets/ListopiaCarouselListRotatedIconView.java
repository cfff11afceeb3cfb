/*
 * Three-cover tile whose middle cover can widen for wide images while the side covers' margins
 * follow. init inflates the layout, tints the wrapper background with a random palette colour,
 * records pixel sizes and the right cover's width and top margin, and registers the left, right
 * and middle covers. For a wider-than-tall middle image, resizeImage sets the width from the
 * aspect ratio, capped at a maximum. adjustMargins then adds half the width change to the left
 * cover's bottom margin and the right cover's top margin. A non-landscape middle image restores
 * the stored width and both margins, and the side covers only change scale type.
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

public class ListopiaCarouselListRotatedIconView extends ListopiaCarouselListCommonIconView{
    ImageView leftBookCover;
    ImageView rightBookCover;
    ImageView middleBookCover;
    int randomColor;
    /**
     * Index of the middle cover in imageViews; init's list order of left, right, middle puts it at
     * 2.
     */
    int middleBookCoverIndex = 2;
    View rootView;

    // Drawable size changed parameters
    int originalHeight;
    int originalWidth;
    int originalBookCoverImageViewHeight;
    int originalMargin;
    int maximumMiddleCoverBookWidth;
    /**
     * Half of each change in the middle width goes into the side margins.
     */
    int marginChangeDenominator = 2;

    public ListopiaCarouselListRotatedIconView(Context context) {
        super(context);
        init(context);
    }

    public ListopiaCarouselListRotatedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListopiaCarouselListRotatedIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        rootView = inflate(context, 2131624163, this);

        randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));

        // Pixel height that the aspect ratio is scaled to; the cast drops any fraction.
        originalBookCoverImageViewHeight = (int) getResources().getDimension(2131165517);
        maximumMiddleCoverBookWidth = (int) getResources().getDimension(2131165513);
        rootView.findViewById(R.id.listopia_list_wrapper_view).getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
        leftBookCover = rootView.findViewById(2131427880);
        rightBookCover = rootView.findViewById(2131427878);
        middleBookCover = rootView.findViewById(2131427879);
        originalHeight = ((MarginLayoutParams)rightBookCover.getLayoutParams()).height;
        originalWidth = ((MarginLayoutParams)rightBookCover.getLayoutParams()).width;
        // resetMargins returns both adjusted margins to this inflated top margin of the right
        // cover.
        originalMargin = ((MarginLayoutParams)rightBookCover.getLayoutParams()).topMargin;

        imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, middleBookCover));
    }

    @Override
    protected void processImage(Drawable drawable, int index) {
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            if(index == middleBookCoverIndex) {
                resizeImage(drawable, index);
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            if(index == middleBookCoverIndex) {
                imageViews.get(index).getLayoutParams().width = originalWidth;
                // Margins are restored along with the width, so shifts made for an earlier wide
                // image do not remain.
                resetMargins();
            }
            imageViews.get(index).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageViews.get(index).setImageDrawable(drawable);
    }

    /**
     * Changes only the left cover's bottom margin and the right cover's top margin, setting both
     * to originalMargin and keeping their other sides.
     */
    protected void resetMargins() {
        ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).setMargins(
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).leftMargin,
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).topMargin,
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).rightMargin,
                originalMargin);

        ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).setMargins(
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).leftMargin,
                originalMargin,
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).rightMargin,
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).bottomMargin);
    }

    protected void resizeImage(Drawable drawable, int index) {
        float adjustedWidth = ((float) drawable.getIntrinsicWidth() /
                drawable.getIntrinsicHeight() * originalBookCoverImageViewHeight);

        adjustedWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, adjustedWidth, getResources().getDisplayMetrics());
        // Resize the middle image and adjust the top and bottom margins
        int marginOffset = (int) (adjustedWidth - imageViews.get(index).getLayoutParams().width) / marginChangeDenominator;

        if(adjustedWidth > maximumMiddleCoverBookWidth) {
            // When capped, the growth is measured to the cap instead, so a cap of 130 and a width
            // of 100 give 15.
            marginOffset = (maximumMiddleCoverBookWidth - imageViews.get(index).getLayoutParams().width) / marginChangeDenominator;
            imageViews.get(index).getLayoutParams().width = maximumMiddleCoverBookWidth;
        } else {
            imageViews.get(index).getLayoutParams().width = (int) adjustedWidth;
        }
        // Offsets add to the current margins. Since each offset is taken from the current width, a
        // second image of the same shape adds 0 and a narrower one subtracts.
        adjustMargins(marginOffset);
    }

    /**
     * offset may be negative, which reduces both margins.
     */
    protected void adjustMargins(int offset) {
        ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).setMargins(
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).leftMargin,
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).topMargin,
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).rightMargin,
                ((MarginLayoutParams)imageViews.get(0).getLayoutParams()).bottomMargin + offset);

        ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).setMargins(
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).leftMargin,
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).topMargin + offset,
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).rightMargin,
                ((MarginLayoutParams)imageViews.get(1).getLayoutParams()).bottomMargin);
    }
}
