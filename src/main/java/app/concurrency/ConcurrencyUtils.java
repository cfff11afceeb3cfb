/*
 * Static helpers: the current thread's id, and two factories that both return a new
 * CopyOnWriteArrayList.
 */
package app.concurrency;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ConcurrencyUtils {

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final List newCopyOnWriteList() {
        return new CopyOnWriteArrayList();
    }

    public static final List newSnapshotList() {
        return new CopyOnWriteArrayList();
    }

}
