package com.selvivo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvivo.R;
import com.selvivo.android.activity.AuthorActivity;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.GroupShowActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BestBook;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.schema.Group;
import com.selvivo.android.schema.Person;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.model.Book;

/**
 * Composite view that takes care of loading images from urls in the background.
 */
public class AsyncImageWidget extends RelativeLayout {
	private GoodActivity mActivity;

	private ImageView mImageView;
	private int missingDrawableId;
	private String bookOrigin;
	private ExperimentTracker mExperimentTracker;

	public AsyncImageWidget(Context context, AttributeSet attrs){
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.async_image_widget, this, true);

		// The TypedArray is read here and recycled once its attributes have been read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageWidget);
		boolean useCircular = a.getBoolean(R.styleable.AsyncImageWidget_useCircularImageView, false);
		ImageView rectImageView = (ImageView)findViewById(R.id.async_image_view);
		ImageView circImageView = (ImageView)findViewById(R.id.async_circular_image_view);
		rectImageView.setVisibility(useCircular ? View.GONE  : View.VISIBLE);
		circImageView.setVisibility(useCircular ? View.VISIBLE : View.GONE);
		// Exactly one of the two inflated image views is visible, and every later image load
		// targets only that one.
		mImageView = useCircular ? circImageView : rectImageView;
		
        // Only attributes actually set in XML are visited. An unset missingImage leaves
        // missingDrawableId at 0, and an unset scaleToFill keeps the layout's scale type.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
            case R.styleable.AsyncImageWidget_missingImage:
            	missingDrawableId = a.getResourceId(attr, 0);
            	break;
            case R.styleable.AsyncImageWidget_scaleToFill:
            	// Setting scaleToFill applies CENTER_CROP whatever its value; even false crops.
            	mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        a.recycle();
	}
	
	/**
	 * Click listeners read the activity when they fire, not when they are built, so this may be
	 * set after update() and still take effect.
	 */
	public void setGoodActivity(GoodActivity activity) {
		mActivity = activity;
	}
	
	private GoodActivity getGoodActivity() {
		return mActivity;
	}
	
    /**
     * Updated the image being displayed by specifying the person that owns the image
     * 
     * @param person The Actor or Author object that contains the URL of the image
     */
    public void update(Person person) {
    	// A null person goes through the Actor overload on purpose, so the widget is hidden rather
    	// than reported as an error.
    	if (person == null || person instanceof Actor) {
    		update((Actor) person);
    		return;
    	}
    	
    	if (person instanceof Author) {
    		update((Author) person);
    	} else {
    		// An unsupported Person type leaves visibility, image and click listener exactly as
    		// they were.
    		ErrorReporter.reportException(new Exception("Person is not an instance of actor or author"), getClass());
    	}
    }
    

	/**
	 * Updated the image being displayed by specifying the actor that owns the image
	 * 
	 * @param actor - the actor object that contains the URL of the image
	 */
	public void update(final Actor actor) {
		update(actor, null, false);
	}
	
	/**
	 * Updated the image being displayed by specifying the actor that owns the image, and optionally overriding the onClick event for the image
	 * 
	 * @param actor - the actor object that contains the URL of the image
	 * @param customOnClickListener - the custom OCL for the image
	 */
	public void update(final Actor actor, final View.OnClickListener customOnClickListener, final boolean suppressProfileLaunch) {
		if(actor == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setImage(actor.get_ImageUrl());
			setOnClickListener(new View.OnClickListener() {						
				@Override
				public void onClick(View v) {					
					// The custom listener always runs first. The profile still opens afterwards
					// unless suppressProfileLaunch is true, so a custom listener alone does not
					// replace the launch.
					if (customOnClickListener != null) {
						customOnClickListener.onClick(v);
					}
					if (!suppressProfileLaunch) {
						GR.startActivityForUser(getGoodActivity(), actor.get_Id(), UserShowActivity.class);
					}
				}
			});
		}
	}

	/**
	 * Updated the image being displayed by specifying the author that owns the image
	 * 
	 * @param author - the author object that contains the URL of the image
	 */
	public void update(final Author author) {
		if(author == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setImage(author.get_ImageUrl());
			setOnClickListener(new View.OnClickListener() {						
				@Override
				public void onClick(View v) {
					AuthorActivity.startActivity(getGoodActivity(), Integer.toString(author.get_Id()));
				}
			});
		}
	}

    /**
     * Updated the image being displayed by specifying the book that owns the image
     * 
     * @param book - the book object that contains the URL of the image
     */
	public void update(final Book book) {
		update(book, null);
	}

	public void update(final Book book, final View.OnClickListener customOnClickListener) {
		if (book == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setImage(book.get_ImageUrl());
			setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Unlike the Actor overload, the book page always opens after the custom
					// listener runs; there is no way to suppress it.
					if (customOnClickListener != null)
						customOnClickListener.onClick(v);
					// bookOrigin and mExperimentTracker are read at click time, so setters called
					// after update() still affect the launch.
					BookShowActivity.startActivityForBook(getGoodActivity(), 
							book.get_BookId(), bookOrigin, mExperimentTracker);
				}
			});
		}
	}
	
	public void update(SeriesWork sw) {
		// Every link of the chain must be present; if any is missing, the widget is hidden.
		if (sw != null && sw.getWork() != null && sw.getWork().get_BestBook() != null) {
			setVisibility(View.VISIBLE);
			BestBook bb = sw.getWork().get_BestBook();
			setImage(bb.get_ImageUrl());
			// bookOrigin is captured here when the listener is created, so setBookOrigin must come
			// before this call to take effect.
			setOnClickListener(BookShowActivity.createOnClickListenerForBook(getGoodActivity(), bb.get_Id(), bookOrigin));
		} else {
			setVisibility(View.GONE);
		}
	}
	
	public void setBookOrigin(String bookOrigin) {
		this.bookOrigin = bookOrigin;
	}
	
    /**
     * Updated the image being displayed by specifying the group that owns the image
     *
     * @param group - the group object that contains the URL of the image
     */
	public void update(final Group group) {
		if (group == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setImage(group.getImageUrl());
			setOnClickListener(
					GroupShowActivity.createOnClickListenerForGroup(getGoodActivity(), Integer.parseInt(group.getId()))
			);
		}
	}
	
    /**
     * Updated the image being displayed by specifying the challenge that owns the image
     * 
     * @param challenge - the challenge object that contains the URL of the image
     */
	public void update(final Challenge challenge) {
		if(challenge == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setImage(challenge.getImageUrl());
			setOnClickListener(new View.OnClickListener() {						
				@Override
				public void onClick(View v) {
					ChallengeActivity.startActivity(getGoodActivity());
				}
			});
		}
	}

    /**
     * Request a new image be set
     * 
     * @param url - the url of the image being set
     */
	public void setImage(String url) {
		// The tag records the last requested URL, so views can be matched to the load they asked
		// for.
		this.setTag(url);
		AsyncImageLoader.asyncImageLoad(url, mImageView, missingDrawableId);
	}

	public void setExperimentTracker(ExperimentTracker experimentTracker) {
		this.mExperimentTracker = experimentTracker;
	}
}
