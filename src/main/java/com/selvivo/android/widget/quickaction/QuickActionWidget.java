/*
 * Keeps the added actions with a dirty flag, and show rebuilds the content through
 * populateQuickActions only when actions were added or cleared since the last show. show then
 * takes the anchor's on-screen rectangle and lets the subclass's onMeasureAndLayout choose the
 * vertical position by calling setWidgetSpecs. It then places the popup at x 0 and that y. The
 * content view must be set before show, or it throws.
 */
package com.selvivo.android.widget.quickaction;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup of quick actions shown next to the view that opened it. Subclasses lay the actions out
 * (populateQuickActions) and decide where the popup goes (onMeasureAndLayout, which ends by
 * calling setWidgetSpecs).
 */
public abstract class QuickActionWidget extends PopupWindow {

    /** Told which action was chosen, by position in the order they were added. */
    public interface OnQuickActionClickListener {
        void onQuickActionClicked(QuickActionWidget widget, int position);
    }

    private final Context mContext;
    private final int mArrowPosX;
    private final int mArrowImageViewWidth;
    private final List<QuickAction> mQuickActions = new ArrayList<QuickAction>();
    private boolean mIsDirty;
    private boolean mDismissOnClick = true;
    private OnQuickActionClickListener mOnQuickActionClickListener;
    private int mPopupY;
    private boolean mIsOnTop;
    private final int mScreenWidth;
    private final int mScreenHeight;

    /**
     * The arrow position and arrow width are only stored for subclasses. The screen size is read
     * once here, so a later rotation does not change these final values.
     */
    public QuickActionWidget(Context context, int arrowPosX, int arrowImageViewWidth) {
        super(context);
        mContext = context;
        mArrowPosX = arrowPosX;
        mArrowImageViewWidth = arrowImageViewWidth;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so the popup window draws nothing behind the content view.
        setBackgroundDrawable(new ColorDrawable(0));
        // Full screen width matches show, which always places the popup at x 0.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
    }

    public Context getContext() {
        return mContext;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    /** How far the popup overlaps its anchor vertically: half the arrow's width. */
    public int getArrowOffsetY() {
        // This is integer division, so a 25-pixel arrow gives 12.
        return mArrowImageViewWidth / 2;
    }

    public int getArrowPosX() {
        return mArrowPosX;
    }

    public boolean isOnTop() {
        return mIsOnTop;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        mDismissOnClick = dismissOnClick;
    }

    public boolean getDismissOnClick() {
        return mDismissOnClick;
    }

    public void setOnQuickActionClickListener(OnQuickActionClickListener listener) {
        mOnQuickActionClickListener = listener;
    }

    public OnQuickActionClickListener getOnQuickActionClickListener() {
        return mOnQuickActionClickListener;
    }

    public void addQuickAction(QuickAction action) {
        // A null action is ignored and does not mark the list dirty.
        if (action != null) {
            mQuickActions.add(action);
            mIsDirty = true;
        }
    }

    public void clearAllQuickActions() {
        mQuickActions.clear();
        // This marks the list dirty even when it was already empty, so the next show repopulates
        // it.
        mIsDirty = true;
    }

    /** Where the popup's top goes, and whether it opens above its anchor. */
    protected void setWidgetSpecs(int popupY, boolean isOnTop) {
        // The values are only stored here. show reads mPopupY right after onMeasureAndLayout
        // returns, so a subclass that never calls this reuses the previous y, which is 0 at first.
        mPopupY = popupY;
        mIsOnTop = isOnTop;
    }

    /** Shows the popup above or below anchor, wherever it fits. */
    public void show(View anchor) {
        View contentView = getContentView();
        if (contentView == null) {
            throw new IllegalStateException("You need to set the content view using the setContentView method");
        }
        // Repopulating only when dirty keeps the subclass's built views across repeated shows with
        // unchanged actions.
        if (mIsDirty) {
            populateQuickActions(mQuickActions);
            mIsDirty = false;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor bounds are in screen coordinates, the same frame showAtLocation uses with
        // NO_GRAVITY.
        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        onMeasureAndLayout(anchorRect, contentView);
        // x stays 0; with MATCH_PARENT width the popup spans the screen.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, mPopupY);
    }

    protected abstract void populateQuickActions(List<QuickAction> quickActions);

    protected abstract void onMeasureAndLayout(Rect anchorRect, View contentView);
}
