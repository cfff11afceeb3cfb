/*
 * Builds the close control for an interstitial: a FrameLayout holding a centered ImageButton whose
 * image, padding and fade-in are driven by client config flags. Clicks on the frame and on the
 * button both reach the same onClick, which forwards to the CloseListener when one was given.
 * setHidden takes the button out of layout and stops any fade that was started.
 */
package ads.interstitial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.resources.CloseDrawables;
import client.ClientConfig;
import client.ClientSingletons;
import platform.SdkLevel;
import runtime.AdRuntime;
import util.AdLog;
import util.DisplayUtil;

import com.google.android.gms.internal.ads.mf;

public final class InterstitialCloseView extends FrameLayout
        implements View.OnClickListener {
    /**
     * May be null; onClick checks before calling it.
     */
    private final          CloseListener listener;
    private final          ImageButton closeButton;

    public InterstitialCloseView(Context context, CloseButtonSpec options, CloseListener listener) {
        super(context);
        this.listener = listener;
        // The frame itself is clickable, so taps on the padding around the button close the ad
        // too.
        setOnClickListener( this );

        this.closeButton = new ImageButton( context );
        updateCloseImage();
        // Color 0 is fully transparent, so only the image shows.
        closeButton.setBackgroundColor( 0 );
        closeButton.setOnClickListener( this );


        ClientSingletons.util();
        int leftPadding = DisplayUtil.dpToPx( context, options.paddingLeft );
        ClientSingletons.util();
        // Top padding is always 0 dp; only left, right and bottom come from the spec.
        int topPadding = DisplayUtil.dpToPx( context, 0 );
        ClientSingletons.util();
        int rightPadding = DisplayUtil.dpToPx( context, options.paddingRight );
        ClientSingletons.util();
        int bottomPadding = DisplayUtil.dpToPx( context, options.paddingBottom );
        closeButton.setPadding( leftPadding, topPadding, rightPadding, bottomPadding );
        closeButton.setContentDescription( "Interstitial close button" );

        // Sizes are in dp until converted: with size 32 and paddings 12, 12 and 12, the container
        // is 56 dp wide and 44 dp high.
        int containerSize = options.size + options.paddingLeft + options.paddingRight;
        ClientSingletons.util();
        int width = DisplayUtil.dpToPx( context, containerSize );
        int containerHeight = options.size + options.paddingBottom;
        ClientSingletons.util();
        int height = DisplayUtil.dpToPx( context, containerHeight );
        // Gravity 17 is Gravity.CENTER, so the button sits centered in the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width, height, 17 );

        addView( closeButton, params );

        // Fade duration in milliseconds; zero or less leaves the button fully opaque with no
        // animation.
        long duration = (Long) ClientConfig.flags().get( mf.T0 );
        if (duration <= 0) {
            return;
        }

        FadeInListener fadeListener = null;
        // The listener is attached only when this flag is set; otherwise the animation runs with a
        // null listener.
        if ((Boolean) ClientConfig.flags().get( mf.U0 )) {
            fadeListener = new FadeInListener( this );
        }
        // Alpha starts at 0 so the animation fades the button in from invisible.
        closeButton.setAlpha( 0.0f );
        closeButton.animate().alpha( 1.0f ).setDuration( duration ).setListener( fadeListener );
    }

    /**
     * Static accessor that lets package code reach the private button of a given view.
     */
    static ImageButton getCloseButton(InterstitialCloseView view) {
        return view.closeButton;
    }

    /**
     * The flag value "white" or "black" picks a bundled drawable; an empty value, "default", any
     * other value, an unsupported SDK level, null resources or a missing resource all fall back to
     * android.R.drawable.btn_dialog.
     */
    private final void updateCloseImage() {
        String imageScale = (String) ClientConfig.flags().get( mf.S0 );
        boolean canUseCustomImage = SdkLevel.isSupported() && !TextUtils.isEmpty( imageScale ) && !"default".equals( imageScale );

        if (!canUseCustomImage) {
            closeButton.setImageResource( android.R.drawable.btn_dialog );
            return;
        }

        Resources resources = AdRuntime.resourceProvider().getResources();
        if (resources == null) {
            closeButton.setImageResource( android.R.drawable.btn_dialog );
            return;
        }

        Drawable drawable = null;
        try {
            if ("white".equals( imageScale )) {
                drawable = resources.getDrawable( CloseDrawables.white );
            } else if ("black".equals( imageScale )) {
                drawable = resources.getDrawable( CloseDrawables.black );
            }
        } catch (Resources.NotFoundException exception) {
            // The exception is logged only; drawable stays null, so the fallback below is used.
            AdLog.warn( "Close button resource not found, falling back to default." );
        }
        if (drawable == null) {
            closeButton.setImageResource( android.R.drawable.btn_dialog );
        } else {
            closeButton.setImageDrawable( drawable );
            // CENTER scaling applies only to the custom drawable, not to the fallback.
            closeButton.setScaleType( ImageView.ScaleType.CENTER );
        }
    }

    public final void setHidden(boolean hideButton) {
        if (hideButton) {
            // A hidden button takes no layout space.
            closeButton.setVisibility( View.GONE );
            // The animation is cancelled only when the fade flag is positive, that is, when the
            // constructor started one.
            if ((Long) ClientConfig.flags().get( mf.T0 ) > 0) {
                closeButton.animate().cancel();
                closeButton.clearAnimation();
            }
        } else {
            // Showing the button again does not restart the fade.
            closeButton.setVisibility( View.VISIBLE );
        }
    }

    /**
     * Both the frame and the button route here.
     */
    @Override
    public final void onClick(View view) {
        CloseListener listener = this.listener;
        if (listener != null) {
            listener.onCloseClicked();
        }
    }
}
