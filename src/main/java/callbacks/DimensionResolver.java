package callbacks;

import kotlin.Unit;

/**
 * Called back with the position of a row whose state changed (e.g. a new rating), so the adapter
 * can redraw it.
 */
public interface DimensionResolver {
    Unit invoke(Object position);
}
