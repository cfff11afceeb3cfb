package com.amazon.ebook.util.thread;

import java.util.Hashtable;

/** A subclass of thread with runtime attributes.  Most attributes are only
  * accessible to the control object the thread was created with.
  */
class ThreadWithAttributes extends Thread {
    
    /**
     * The notes array is sized when each thread is built, so changing this affects only later
     * threads. A noteId must be from 0 to MAX_NOTES - 1, or the array access throws.
     */
    public static int MAX_NOTES = 16;
    private Object[] mNotes = new Object[MAX_NOTES];
    private Object[] mThreadData;
    private Hashtable mAttributes = new Hashtable();
    private Object mControl;
    private String mCurrentStage;
    private Object mParam;
    
    ThreadWithAttributes(Object control, Runnable r) {
        super(r);
        mControl = control;
    }
    
    /** Package-private method of setting thread-status
      * @param control The calling module's identifier, so we know who's talking to us
      * @param noteId  A note id.
      * @param o       The arbitrary note object
      */
    final void setNote(Object control, int noteId, Object o) {
        // The caller must pass the very object given at construction, compared by identity.
        // Otherwise the call is ignored, and the matching getter returns null.
        if (mControl != control) {
            return;
        }
        mNotes[noteId] = o;
    }

    /** Package-private method of setting thread-status
      * @param control The calling module's identifier, so we know who's talking to us
      * @param threadData The thread data
      */
    final void setThreadData(Object control, Object[] threadData) {
        mThreadData = threadData;
    }

    /** Package-private method of getting thread-status
      * @param control The calling module's identifier, so we know who's talking to us
      * @param noteId  A note id
      */
    final Object getNote(Object control, int noteId) {
        if (mControl != control) {
            return null;
        }
        return mNotes[noteId];
    }

    /** Package-private method of getting thread-status
      * @param control The calling module's identifier, so we know who's talking to us
      */
    final Object[] getThreadData(Object control) {
        return mThreadData;
    }

    /** Package-private method of getting module internal attributes
      * @param control The calling module's identifier, so we know who's talking to us.
      * @return The attribute hashtable.
      */
    final Hashtable getAttributes(Object control) {
        return mAttributes;
    }
    
    final void setCurrentStage(Object control, String currentStage) {
        if (mControl != control) {
            return;
        }
        mCurrentStage = currentStage;
    }

    final String getCurrentStage(Object control) {
        if (mControl != control) {
            return null;
        }
        return mCurrentStage;
    }

    final void setParam(Object control, Object param) {
        if (mControl != control) {
            return;
        }
        mParam = param;
    }

    final Object getParam(Object control) {
        if (mControl != control) {
            return null;
        }
        return mParam;
    }

    
}
