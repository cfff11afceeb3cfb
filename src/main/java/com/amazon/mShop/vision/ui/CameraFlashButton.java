package com.amazon.mShop.vision.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.a9.cameralibrary.PhotoPickerLauncher;

/**
 * Toggle button for turning on/off camera's flash. Clicks on this button are forwarded to the
 * flash controller.
 */
public class CameraFlashButton extends ToggleButton {

    /**
     * Listener triggered when flash state has changed.
     */
    public interface OnFlashStateChangeListener {
    }

    /**
     * Stays null until setFlashController is called; no click listener exists before then.
     */
    private PhotoPickerLauncher.FlashController flashController;

    public CameraFlashButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CameraFlashButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call replaces the click listener, so only the latest controller is used.
     */
    public void setFlashController(PhotoPickerLauncher.FlashController flashController) {
        this.flashController = flashController;

        // Toggle the flash on each click.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggle first, then refresh the flash state so it reflects the new setting.
                CameraFlashButton.this.flashController.toggleFlash();
                CameraFlashButton.this.flashController.updateFlashState();

            }

        });
    }

    /**
     * The listener is ignored; nothing is stored or called.
     */
    public void setOnFlashStateChangeListener(OnFlashStateChangeListener listener) {
    }


}
