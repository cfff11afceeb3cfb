/*
 * Abstract task holding one replaceable state value, with subclass-defined completion check and
 * progress callback.
 */
package state.holder;

import t4.a_2;

public abstract class TaskState {

    private a_2 state;

    public abstract boolean isComplete();

    public abstract void onProgress(float progress);

    public final a_2 getState() {
        return this.state;
    }

    public final void setState(a_2 state) {
        this.state = state;
    }
}
