package common;

import app.common2.RefreshListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands a refresh on to every listener added to it (each listener at most once).
 */
public class RefreshDelegate {
    private final Set<RefreshListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(RefreshListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }

    public void notifyRefresh() {
        for (RefreshListener listener : listeners) {
            listener.onRefresh();
        }
    }
}
