/*
 * Wraps an inflated text layout in a popup window sized to its content that closes on outside
 * touches. create is the only way to build one, and it fills the popup's text view with the
 * message.
 */
package com.selvivo.android.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.widget.GoodTextView;

public class NotificationPopup extends PopupWindow {
    private NotificationPopup(ViewGroup layout) {
        super (layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(layout);
        this.setOutsideTouchable(true);
    }
    
    public static NotificationPopup create(GoodActivity context, String message) {
        // The layout is inflated without a parent, so the constructor's wrap-content size governs
        // the popup.
        ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.notification_popup, null);
        NotificationPopup popup = new NotificationPopup(layout); 
        GoodTextView text = (GoodTextView) popup.getContentView().findViewById(R.id.notification_popup_text);
        text.setGoodActivity(context);
        text.setText(message);
        return popup;
    }
    
    /**
     * The listener is attached to the whole content view, so a click anywhere on the popup reaches
     * it, not just a click on the text.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.getContentView().setOnClickListener(onClickListener);
    }
}
