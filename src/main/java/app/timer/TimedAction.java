/*
 * Adapts a no-argument action to ScheduledTask: every getDelay call runs the action and returns
 * -1, while label and enabled are only stored.
 */
package app.timer;

import app.function.NoArgFunction;

public final class TimedAction extends ScheduledTask {

    final NoArgFunction action;

    final boolean enabled;

    final String label;

    public TimedAction(NoArgFunction action, String label, boolean enabled, String name, boolean timed) {
        super(name, timed);
        this.action = action;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public long getDelay() {
        this.action.invoke();
        return -1L;
    }
}
