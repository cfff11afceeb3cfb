/*
 * A notification dialog that sits at the top at full width and shows an optional icon, a title and
 * a message. It closes when touched outside or after a delay. Callers must pass the content
 * through configure before show, because onCreate runs on the first show and copies those fields
 * into the views. After that, show widens the window and schedules the automatic dismissal.
 */
package com.selvivo.android.notification;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.widget.GoodTextView;

public class NotificationDialog extends Dialog {
    private static final int DISMISS_DELAY_MILLIS = 5000;
    private GoodActivity mActivity;
    /**
     * Stays 0 until configure copies DISMISS_DELAY_MILLIS into it.
     */
    private int mDismissDelayMillis;
    private int mIconId;
    private String mTitle;
    private String mMessage;

    protected NotificationDialog(GoodActivity context) {
        super(context, R.style.notification_dialog);
        mActivity = context; 
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);
        
        // Only a positive resource id is drawn. With 0, the default when configure got none, the
        // image view is set to GONE so it takes no layout space.
        if (mIconId > 0) {
            ImageView image = (ImageView)findViewById(R.id.notification_image);
            image.setImageDrawable(getContext().getResources().getDrawable(mIconId));
        } else {
            findViewById(R.id.notification_image).setVisibility(View.GONE);
        }
        
        GoodTextView title = (GoodTextView) findViewById(R.id.notification_title);
        title.setGoodActivity(mActivity);
        title.setText(mTitle);
        
        GoodTextView message = (GoodTextView) findViewById(R.id.notification_message);
        message.setGoodActivity(mActivity);
        message.setText(mMessage);
    }
    
    @Override
    public void show() {
        // The window attributes are changed after super.show. They start from the window's current
        // attributes, so only the width and gravity differ.
        super.show();
        
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        
        new Handler().postDelayed(new Runnable () {
            @Override
            public void run() {
                // An outside touch may already have closed the dialog, so dismiss runs only if it
                // is still showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, mDismissDelayMillis);
    }
    
    /**
     * Must be called before show. It also enables closing on an outside touch.
     */
    public void configure(int iconId, String title, String message) {
        mIconId = iconId;
        mTitle = title;
        mMessage = message;
        mDismissDelayMillis = DISMISS_DELAY_MILLIS;
        setCanceledOnTouchOutside(true);
    }
}
