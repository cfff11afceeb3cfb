/*
 * Picks a scrolling helper for a View from ScrollPlatform flags and defines the shared helper
 * contract. ScrollHelper holds the view and a bounds test in view-local coordinates; the fallback
 * BaseScrollHelper scrolls with scrollTo, posts through View.post and reports that it cannot
 * scroll.
 */
package view.scroll;

import android.view.View;

import app.view.ViewAnimationExecutor;
import compat.CompatScrollHelper;
import modern.ModernScrollHelper;

abstract public class ScrollHelpers {

    public abstract static class ScrollHelper {

        protected View view;

        protected ScrollHelper(View view) {
            this.view = view;
        }

        public abstract void post(Runnable runnable);
        public abstract void setScrollX(int x);
        public abstract boolean canScroll();

        /**
         * No nested scroll axes unless a subclass overrides this.
         */
        public int getNestedScrollAxes() {
            return 0;
        }


        /**
         * The margin widens every side; left and top edges are inclusive, right and bottom
         * exclusive: width 100 and margin 10 accept x from -10 up to but not including 110.
         */
        public boolean isInside(float x, float y, float margin) {
            return x >= -margin && y >= -margin && x < (float) (view.getRight() - view.getLeft()) + margin && y < (float) (view.getBottom() - view.getTop()) + margin;
        }

    }

    /**
     * Flags are checked in order and the first true one wins, so moving a check changes which
     * helper is used when several are set.
     */
    static public final ScrollHelper create(View view) {
        if (ScrollPlatform.isModern) {
            return new ModernScrollHelper( view );
        }

        if (ScrollPlatform.hasAnimationSupport) {
            return new ViewAnimationExecutor( view );
        }


        if (ScrollPlatform.isCompat) {
            return new CompatScrollHelper( view );
        }


        return new BaseScrollHelper( view );
    }



    static public class BaseScrollHelper extends ScrollHelper {

        public BaseScrollHelper(View view) {
            super( view );
        }


        @Override
        public void setScrollX(int x) {
            // Only the horizontal offset changes; the current vertical scroll is kept.
            view.scrollTo( x, view.getScrollY() );
        }

        @Override
        public void post(Runnable runnable) {
            view.post( runnable );
        }

        @Override
        public boolean canScroll() {
            // Always false for this fallback helper.
            return false;
        }

    }




}
