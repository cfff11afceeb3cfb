/*
 * Lets the user pick favorite genres, then moves on to a book-rating screen. The genre list is
 * loaded once, with pagination suppressed, and the ids already marked favorite are kept as a
 * snapshot. Selection changes trigger a recount that enables Continue only while at least one
 * genre is marked. On Continue, the current flags are compared with the snapshot: if unchanged,
 * the next screen opens at once, otherwise a retryable background save runs first and opens the
 * next screen on success.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.android.adapter.UserFavoriteGenreAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.EditFavGenres;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.EditFavoriteGenre;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserFavoriteGenresActivity extends GoodListActivity<EditFavoriteGenre> implements UserFavoriteGenreAdapter.OnGenreSelectionListener {
  Button continueButton;
  private final boolean isWelcomeMode;
  private final String trackingLabel;
  private EditFavGenres editFavGenres;
  private Set<String> originalFavorites;
  
  /**
   * Used for the normal flow; the protected constructor lets a subclass turn on welcome mode and
   * choose its own tracking label.
   */
  public UserFavoriteGenresActivity() {
    this(false, "normal");
  }
  
  protected UserFavoriteGenresActivity(boolean startWelcomeRateBooks, String trackingLabel) {
    super("Getting list of genres...", true);
    
    setSuppressPaginator(true);
    
    this.isWelcomeMode = startWelcomeRateBooks;
    this.trackingLabel = trackingLabel;
  }
  
  
  @Override
  public String getPageName() {
    return "GenreList";
  }

  @Override
  public Paginated<EditFavoriteGenre> loadPageInBackground(int pageIndex) throws Exception {
    editFavGenres = GoodreadsApi.user_getFavGenres(getPageTracker());        
    List<EditFavoriteGenre> genres = editFavGenres.getGenres();
    
    // Snapshot of the favorites as loaded; favoritesChanged compares the current flags against it.
    originalFavorites = new HashSet<String>();
    for(EditFavoriteGenre g : genres) 
      if(g.isFavorite()) 
        originalFavorites.add(g.getId());
    
    return new Paginated<EditFavoriteGenre>(genres);
  }

  @Override
  protected ArrayAdapter<EditFavoriteGenre> getAdapter(List<EditFavoriteGenre> firstItems) {
    return new UserFavoriteGenreAdapter(this, firstItems, this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning false keeps the options menu from being shown on this screen.
    return false;
  }

  @Override
  public void onGenreSelectionChanged() {
    updateContinueButton();
  }
  
  private void updateContinueButton() {
    int numSelected = 0;
    for(EditFavoriteGenre g : editFavGenres.getGenres()) 
      if(g.isFavorite())
        numSelected++;
    
    // Zero selected genres disables Continue, so the user cannot continue with no favorites.
    continueButton.setEnabled(numSelected>0);
  }

  @Override
  protected void postInitialLoad(Paginated<EditFavoriteGenre> loadedItems, List<EditFavoriteGenre> adapterBackingList) {
    continueButton = (Button) UiUtils.makeVisible(this, android.R.id.button1);
    updateContinueButton();
    continueButton.setText(R.string.button_continue);
        
    continueButton.setOnClickListener(new View.OnClickListener() { 
      @Override
      public void onClick(View v)  {
        // Unchanged selections skip the network save entirely.
        if(!favoritesChanged()) {
          startNextActivity();
        } else {           
          // The count of chosen genres is sent only as the tracking event value.
          int favSize = 0;
          for(EditFavoriteGenre g : editFavGenres.getGenres()) {
            if(g.isFavorite())
              favSize++;
          }
          SaveFavoriteGenresTask saveTask = new SaveFavoriteGenresTask(ComponentTracker.create("continue_button", UserFavoriteGenresActivity.this));
          GoodRetryableAsyncTaskExecutor<Void> exe = new GoodRetryableAsyncTaskExecutor<Void>(UserFavoriteGenresActivity.this, saveTask);
          exe.setProgressDialogString(getString(R.string.favoriteGenres_saving));
          exe.setFinishOnCancel(false);
          exe.addTrackingEvent("favorite_genres", "edit", trackingLabel, favSize);
          executeGoodTask(exe);
        }
      }
    });
  }
  
  /**
   * Any genre whose current flag differs from its snapshot membership counts as a change, e.g.
   * originally {a}, with a cleared, stops at a. Turning a genre on and back off counts as no
   * change.
   */
  private boolean favoritesChanged() {
    boolean changed = false;
    for(EditFavoriteGenre g : editFavGenres.getGenres())  {
      if (g.isFavorite() != originalFavorites.contains(g.getId())) {
        changed = true;
        break;
      }
    }
    return changed;  
  }
  
  private class SaveFavoriteGenresTask extends RetryableAsyncTask<Void> {
    private SurfaceTracker surfaceTracker;
    
    public SaveFavoriteGenresTask(SurfaceTracker surfaceTracker) {
      this.surfaceTracker = surfaceTracker;
    }
    
    @Override
    public Void doInBackground() throws Exception {
      // Sends the full genre list together with the other genres, not only the ones that changed.
      GoodreadsApi.user_editFavGenres(editFavGenres.getGenres(), editFavGenres.getOtherGenres(), surfaceTracker);
      return null;
    }
    
    @Override
    public void onSuccess(Void doInBackgroundReturnObject) {
      // The next screen opens only after a successful save.
      startNextActivity();
    }
  }
  
  private void startNextActivity() {    
    GR.startActivity(this, new Intent(this, isWelcomeMode ? WelcomeRateBooksActivity.class : RateBooksActivity.class));
    // Finishing removes this screen, so going back from the next one does not return here.
    finish();
  }
}
