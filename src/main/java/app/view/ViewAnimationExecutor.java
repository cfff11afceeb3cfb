/*
 * Executor that runs each task on the view's next animation frame through View.postOnAnimation.
 */
package app.view;

import android.view.View;
import app.ui.ViewExecutor;

public class ViewAnimationExecutor extends ViewExecutor {
   public ViewAnimationExecutor(View view) {
      super(view);
   }

   @Override
   public void execute(Runnable runnable) {
      this.view.postOnAnimation(runnable);
   }
}
