/*
 * Four-cover tile: init inflates its layout, tints the wrapper background with a random palette
 * colour and registers the left, right, top and bottom covers in that order, which is the order
 * URLs are matched to them. Each ready image is centre-cropped when wider than tall and stretched
 * otherwise, and no view is resized.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.selvivo.kindle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class ListopiaCarouselListDiamondIconView extends ListopiaCarouselListCommonIconView {
    ImageView leftBookCover;
    ImageView rightBookCover;
    ImageView topBookCover;
    ImageView bottomBookCover;
    /**
     * Boxed, and unboxed to int when passed to setColorFilter.
     */
    Integer randomColor;
    View rootView;

    public ListopiaCarouselListDiamondIconView(Context context) {
        super(context);
        init(context);
    }

    public ListopiaCarouselListDiamondIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListopiaCarouselListDiamondIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        rootView = inflate(context, 2131624162, this);

        // nextInt(4) gives 0 to 3, so there is one tint per instance.
        randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));

        rootView.findViewById(R.id.listopia_list_wrapper_view).getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
        leftBookCover = rootView.findViewById(2131427870);
        rightBookCover = rootView.findViewById(2131427869);
        topBookCover = rootView.findViewById(2131427871);
        bottomBookCover = rootView.findViewById(2131427868);

        imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, topBookCover, bottomBookCover));
    }

    @Override
    protected void processImage(Drawable drawable, int index) {
        // A square image is not wider, so it falls to the stretch branch with FIT_XY.
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            imageViews.get(index).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageViews.get(index).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageViews.get(index).setImageDrawable(drawable);
    }

}
