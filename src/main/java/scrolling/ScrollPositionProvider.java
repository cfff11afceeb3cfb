package scrolling;

/**
 * A list screen that can tell how far its list is scrolled (SectionListFragment; read by
 * BookshelfAdapter to place its ad slot).
 */
public interface ScrollPositionProvider {

    /** The adapter position of the last visible row, or 0 when nothing is laid out. */
    int getCurrentScrolledPosition();
}
