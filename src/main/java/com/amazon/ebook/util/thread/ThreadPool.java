package com.amazon.ebook.util.thread;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * ThreadPool.  Keeps a pool of reusable threads and processes all calls
 * through this limited number of threads.  Work that arrives while every
 * thread is busy is deferred until a thread becomes free.
 */
public final class ThreadPool {

    private static final int MAX_SPARE_THREADS = 10;
    private static final int MAX_THREADS = 50;
    private static final int MAX_THREADS_MIN = 10;
    private static final int MIN_SPARE_THREADS = 9;
    private static final int WORK_WAIT_TIMEOUT = 60 * 1000;    // milliseconds

    private MonitorRunnable mMonitor;

    /**
     * Stack of idle runners. Slots 0 to (count - busy - 1) hold idle ControlRunnables. The top
     * slot is taken first and refilled first.
     */
    private ControlRunnable[] mPool = null;
    /**
     * Entries are Object[]{target, name, Integer prio}, served oldest first. The list is
     * synchronized; runIt adds to it holding the pool lock.
     */
    private List mDeferredRunList = Collections.synchronizedList(new LinkedList());
    /**
     * Maps each live worker thread to its runnable. An entry is removed when that worker's run
     * loop exits.
     */
    private Hashtable mThreads = new Hashtable();

    private int mMaxThreads = MAX_THREADS;
    private int mMaxSpareThreads = MAX_SPARE_THREADS;
    private int mMinSpareThreads = MIN_SPARE_THREADS;
    private int mCurrentThreadCount = 0;
    private int mCurrentThreadsBusy = 0;
    private boolean mTerminate = false;


    ThreadPool() {
        start();
    }


    public static ThreadPool getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        /**
         * Built on first getInstance call. Holder class initialization makes that creation happen
         * once.
         */
        private static final ThreadPool INSTANCE = new ThreadPool();
    }


    /**
     * Start the thread, named eponymously, and assign it normal priority.  If
     * there are no threads available, add it to a list for later running.
     */
    public void runIt(Runnable target, String name) {
        runIt(target, name, Thread.NORM_PRIORITY);
    }


    /**
     * Start the thread, named eponymously, and assign it the given priority.  If
     * there are no threads available, add it to a list for later running.
     */
    public synchronized void runIt(Runnable target, String name, int prio) {
        ControlRunnable runner;


        // Rejects a null task or name and any priority outside the Thread range.
        if (target == null || name == null || prio > Thread.MAX_PRIORITY || prio < Thread.MIN_PRIORITY) {
            throw new IllegalArgumentException();
        }

        // A non-null runner has already been counted as busy.
        runner = findControlRunnable();

        if (runner == null) {
            //no thread is available, store it for later execution
            mDeferredRunList.add(new Object[]{target, name, new Integer(prio)});
        } else {
            // a controller has been provided to us, use it to execute the request

            runner.mThread.setName("ThreadPool:" + name);
            runner.mThread.setPriority(prio);
            runner.runIt(target);
        }
    }


    /**
     * This method is called by a ControlRunnable just before it returns itself
     * to the pool.  It queries for any deferred tasks, and if one is present, it
     * removes it from the deferred list and returns it.
     */
    protected synchronized Object[] checkForDeferredRunnables() {
        if (mDeferredRunList.size() > 0) {
            //a runnable is currently deferred, remove it and return it
            return (Object[]) mDeferredRunList.remove(0);
        } else {
            //no deferred runnables are available, return null
            return null;
        }
    }


    public int getDeferredRunnableCount() {
        return mDeferredRunList.size();
    }


    /**
     * Adds this thread id and runnable to a list of active threads.
     */
    private void addThread(Thread thread, ControlRunnable runnable) {
        mThreads.put(thread, runnable);
    }


    /**
     * Removes this thread id and runnable from a list of active threads.
     */
    private void removeThread(Thread thread) {
        mThreads.remove(thread);
    }


    /**
     * Find a thread.  If a thread isn't available, give up and return null.
     */
    private ControlRunnable findControlRunnable() {
        // Checked before locking too, so runIt after shutdown throws instead of deferring.
        if (mTerminate) {
            throw new IllegalStateException();
        }

        synchronized (this) {
            // When all opened threads are busy, the pool grows by mMinSpareThreads at once, capped
            // at mMaxThreads. With the defaults, the 10th concurrent task raises the count from 9
            // to 18.
            if (mCurrentThreadsBusy == mCurrentThreadCount) {

                // All threads are busy

                if (mCurrentThreadCount < mMaxThreads) {

                    // Not all of the allowed threads are running yet

                    openThreads(mCurrentThreadCount + mMinSpareThreads);
                } else {
                    // Threads are full... can't create anymore
                    // Return null
                    return null;
                }
            }

            // There should be at least one available thread now

            if (mCurrentThreadCount == 0 || mTerminate) {

                // Probably mTerminating

                throw new IllegalStateException();
            }

            // Index of the top idle runner. With count 9 and busy 0, that is slot 8.
            int fBusy = mCurrentThreadCount - mCurrentThreadsBusy - 1;
            ControlRunnable runnable = (mPool)[fBusy];
            (mPool)[fBusy] = null;
            mCurrentThreadsBusy++;
            return runnable;
        }
    }


    /**
     * Shutdown the ThreadPool instance. After this method is called, the instance
     * is expected to be unusable.
     */
    public synchronized void shutdown() {
        if (mTerminate) {
            // Prevent cycles in shutdown
            return;
        }

        mTerminate = true;

        // Terminate the monitor thread

        if (mMonitor != null) {
            mMonitor.terminate();
            mMonitor = null;
        }

        // Only idle runners in slots 0 to (idle - 1) are stopped here. Busy runners are stopped by
        // returnController once their task ends, because mTerminate is now set.
        for (int i = 0; i < (mCurrentThreadCount - mCurrentThreadsBusy); i++) {
            try {
                mPool[i].terminate();
            } catch (Exception e) {
                // Ignore exception
            }
        }

        // With the counts at zero, any returnController call from here on takes the terminate
        // branch.
        mCurrentThreadCount = 0;
        mCurrentThreadsBusy = 0;
        mPool = null;

        return;
    }


    /**
     * This function checks the number of spare threads,
     * and terminates those above the allowed maximum.
     */
    private synchronized void checkSpareControllers() {
        if (mTerminate) {
            // Ensure that we don't checkSpareControllers on
            // a mTerminating thread pool (should not happen)
            return;
        }

        // Idle runners above mMaxSpareThreads are stopped from the top of the stack. With count
        // 30, busy 5 and max spare 10, 15 are freed and the count drops to 15.
        if ((mCurrentThreadCount - mCurrentThreadsBusy) > mMaxSpareThreads) {
            // The current number of available threads is greater
            // than the maximum number of spare available threads
            // allowed

            int toFree = mCurrentThreadCount - mCurrentThreadsBusy
                    - mMaxSpareThreads;

            for (int i = 0; i < toFree; i++) {
                // Close the last spare ControlRunnable

                mPool[mCurrentThreadCount - mCurrentThreadsBusy - 1].terminate();
                mPool[mCurrentThreadCount - mCurrentThreadsBusy - 1] = null;
                mCurrentThreadCount--;
            }
        }
    }


    /**
     * When a ControlRunnable is finished running its assignment,
     * it will return itself to the pool by calling this method.
     */
    private synchronized void returnController(ControlRunnable ctl) {
        // After shutdown a finished runner is stopped rather than put back in the pool.
        if (mCurrentThreadCount == 0 || mTerminate) {
            // ThreadPool is mTerminating, just stop the ControlRunnable

            ctl.terminate();
        } else {
            // Return a ControlRunnable to the list of avaiable threads

            mCurrentThreadsBusy--;
            // The runner goes back on top of the idle stack, in the slot freed by the decrement
            // above.
            mPool[mCurrentThreadCount - mCurrentThreadsBusy - 1] = ctl;
            ctl.mThread.setName("ThreadPool-Processor");
        }
    }


    /**
     * This method is called by the ControlRunnable when its task failed
     * and its thread is about to end.  It does nothing more than
     * update the pool accounting.
     */
    private synchronized void notifyThreadEnd(ControlRunnable ctl) {
        // The failed runner was counted as busy, so both counters drop. Its slot in mPool is not
        // refilled.
        mCurrentThreadsBusy--;
        mCurrentThreadCount--;
        if (!mTerminate && mDeferredRunList.size() > 0) {
            Object[] deferred = checkForDeferredRunnables();
            runIt((Runnable) deferred[0], (String) deferred[1], ((Integer) deferred[2]).intValue());
        }
    }


    /**
     * Ensures that the pool data is within reasonable bounds.
     */
    private void adjustLimits() {
        // A non-positive maximum falls back to 50, and anything below 10 is raised to 10. The
        // spare limits are then kept within the maximum. The defaults pass unchanged.
        if (mMaxThreads <= 0) {
            mMaxThreads = MAX_THREADS;
        } else {
            if (mMaxThreads < MAX_THREADS_MIN) {
                mMaxThreads = MAX_THREADS_MIN;
            }
        }
        if (mMaxSpareThreads >= mMaxThreads) {
            mMaxSpareThreads = mMaxThreads;
        }
        if (mMaxSpareThreads <= 0) {
            if (1 == mMaxThreads) {
                mMaxSpareThreads = 1;
            } else {
                mMaxSpareThreads = mMaxThreads / 2;
            }
        }
        if (mMinSpareThreads > mMaxSpareThreads) {
            mMinSpareThreads = mMaxSpareThreads;
        }
        if (mMinSpareThreads <= 0) {
            if (1 == mMaxSpareThreads) {
                mMinSpareThreads = 1;
            } else {
                mMinSpareThreads = mMaxSpareThreads / 2;
            }
        }
    }


    /**
     * Create (or allocate) and start the required
     * number of new ControlRunnable threads for pool.
     */
    private void openThreads(int threadsToOpen) {
        // Never opens beyond mMaxThreads, so mPool, sized to mMaxThreads, cannot overflow.
        if (threadsToOpen > mMaxThreads) {
            threadsToOpen = mMaxThreads;
        }

        // New runners go on top of the idle stack, whose slots start at (count - busy). For
        // example, with 9 busy of 9, opening to 18 fills slots 0 to 8.
        for (int i = mCurrentThreadCount; i < threadsToOpen; i++) {
            (mPool)[i - mCurrentThreadsBusy] = new ControlRunnable(this);
        }

        // Each runner's thread is already started in its constructor and waits for work.
        mCurrentThreadCount = threadsToOpen;
    }


    /**
     * Start the ThreadPool instance.  The ThreadPool attributes are assumed
     * to be set correctly before this method is called.
     */
    private void start() {
        // Set mTerminate flag to false allow ControlRunnable threads to get started
        mTerminate = false;
        mCurrentThreadCount = 0;
        mCurrentThreadsBusy = 0;
        adjustLimits();

        // Create the desired number of ControlRunnables

        mPool = new ControlRunnable[mMaxThreads];

        // Starts with mMinSpareThreads idle threads, which is 9 with the defaults.
        openThreads(mMinSpareThreads);

        // Start the monitor thread that does idle Thread cleanup

        if (mMaxSpareThreads < mMaxThreads) {
            mMonitor = new MonitorRunnable(this);
        }
    }

    public int getCurrentThreadCount() {
        return mCurrentThreadCount;
    }

    public int getCurrentThreadsBusy() {
        return mCurrentThreadsBusy;
    }

    public int getMaxSpareThreads() {
        return mMaxSpareThreads;
    }

    public int getMaxThreads() {
        return mMaxThreads;
    }

    public int getMinSpareThreads() {
        return mMinSpareThreads;
    }

    /**
     * Background thread that waits for work and processes it.
     */
    static class ControlRunnable implements Runnable {

        private ThreadPool mPool;

        private ThreadWithAttributes mThread;

        private boolean mShouldTerminate = false;

        private boolean mShouldRun = false;

        private Runnable mToRun;


        ControlRunnable(ThreadPool p) {
            mPool = p;
            // The pool is the control object, so only code holding the pool reference passes the
            // control checks in ThreadWithAttributes.
            mThread = new ThreadWithAttributes(p, this);
            // A daemon thread does not keep the JVM alive.
            mThread.setDaemon(true);
            mThread.setName("ThreadPool-Processor");
            mThread.setPriority(Thread.NORM_PRIORITY);
            mPool.addThread(mThread, this);
            mThread.start();
        }

        /**
         * Processing loop, which ends when this runnable is terminated
         * or when a task fails.
         */
        public void run() {
            boolean shouldTerminateLocal;
            boolean shouldRunLocal;

            try {
                while (true) {
                    try {
                        // The flags are read under this object's lock, matching runIt and
                        // terminate. The task itself runs outside the lock.
                        synchronized (this) {

                            // Wait for work
                            while (!mShouldRun && !mShouldTerminate) {
                                wait();
                            }

                            shouldTerminateLocal = mShouldTerminate;
                            shouldRunLocal = mShouldRun;
                        }
                    } catch (InterruptedException e) {
                        // Go back to waiting
                        continue;
                    }

                    // Termination takes precedence over pending work.
                    if (shouldTerminateLocal) {
                        break;  //if the class is terminating, quit the "while" loop
                    }

                    if (shouldRunLocal) {
                        try {
                            // The ControlRunnable execution loop
                            if (mToRun != null) {
                                mToRun.run();
                            }
                        } catch (Throwable t) {
                            // The task failed, this thread leaves the pool
                            mPool.notifyThreadEnd(this);
                            break;
                        }
                    }


                    if (shouldRunLocal) {
                        mShouldRun = false;

                        // Check if a runnable is deferred.

                        synchronized (mPool) {
                            Object[] deferred = mPool.checkForDeferredRunnables();
                            if (deferred == null) {
                                // If null is returned, no deferred tasks remained
                                // to be processed, so go ahead and return this
                                // ControlRunnable to the pool
                                mPool.returnController(this);
                            } else {
                                // A deferred task was found, so prepare the Runnable
                                // and try to run again
                                mShouldRun = true;
                                mToRun = (Runnable) deferred[0];
                                // A deferred task's thread name is set exactly as given, without the
                                // "ThreadPool:" prefix.
                                mThread.setName((String) deferred[1]);
                                mThread.setPriority(((Integer) deferred[2]).intValue());
                            }
                        }
                    }
                } // while
            } finally {
                // Runs on every exit, whether by terminate or by a failed task, so mThreads drops
                // this thread.
                mPool.removeThread(Thread.currentThread());
            }
        }


        public synchronized void runIt(Runnable toRun) {
            mToRun = toRun;
            mShouldRun = true;
            // Wakes this worker if it is waiting.
            notify();
        }


        /** Stop this Runnable */
        public void stop() {
            terminate();
        }


        /**
         * A task already running is not interrupted. The worker exits at its next loop pass.
         */
        public synchronized void terminate() {
            mShouldTerminate = true;
            notify();
        }
    }


    /**
     * Background thread that periodically terminates spare threads
     * above the allowed maximum.
     */
    static class MonitorRunnable implements Runnable {
        ThreadPool mPool;
        Thread mThread;
        int mInterval = 60 * 1000; // 60 seconds default
        boolean mShouldTerminate;


        MonitorRunnable(ThreadPool p) {
            mPool = p;
            mShouldTerminate = false;
            mThread = new Thread(this);
            mThread.setName("ThreadPool-Monitor");
            mThread.setDaemon(true);
            mThread.start();
        }


        public void run() {
            while (true) {
                try {
                    // Sleep for the designated interval
                    synchronized (this) {
                        // Sleeps up to mInterval milliseconds. terminate() wakes it early.
                        wait(mInterval);
                    }

                    // Check if should terminate.
                    // terminate is set when shutdown() is called
                    if (mShouldTerminate) {
                        break;
                    }

                    // If not, verify the spare threads in pool and shut down the excess
                    mPool.checkSpareControllers();
                } catch (Throwable t) {
                    // Don't allow the monitor thread to die
                }
            }
        }


        void stop() {
            terminate();
        }


        synchronized void terminate() {
            mShouldTerminate = true;
            notify();
        }


        /**
         * Takes effect at the next wait.
         */
        void setInterval(int interval) {
            mInterval = interval;
        }
    }


}
