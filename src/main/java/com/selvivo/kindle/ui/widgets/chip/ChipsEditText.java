/*
 * An EditText that offers each key-down to an InputKeyListener before its default handling. It
 * also wraps its input connection so that an input method's backspace on an empty field reaches
 * onKeyDown as DEL.
 */
package com.selvivo.kindle.ui.widgets.chip;

import logging.Logger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ChipsEditText extends EditText
{
    private static final Logger LOG = new Logger("GR.ChipsEditText");

    private InputKeyListener keyListener;

    public ChipsEditText(Context context)
    {
        super(context);
    }

    public ChipsEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        // Wraps whatever connection the superclass builds; the wrapper forwards every call except
        // the one deleteSurroundingText case.
        return new ChipsEditTextInputConnection(super.onCreateInputConnection(outAttrs));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A true from the listener consumes the key and skips EditText's own handling.
        if (keyListener != null && keyListener.onKeyDown(keyCode, getText())) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns a backspace on an empty field into DEL key events.
     */
    private class ChipsEditTextInputConnection extends InputConnectionWrapper
    {
        public ChipsEditTextInputConnection(InputConnection target)
        {
            super(target, true);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength)
        {
            // Only a one-character delete before the cursor on an empty field is rewritten; the
            // down and up DEL events go through sendKeyEvent, and the up is skipped if the down
            // fails.
            if (length() == 0 && beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setInputKeyListener(InputKeyListener listener)
    {
        keyListener = listener;
    }

    public static interface InputKeyListener
    {
        boolean onKeyDown(int keyCode, CharSequence editContent);
    }
}
