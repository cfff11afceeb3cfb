/*
 * Fills a reading-challenge list cell with one Book: its cover image, its title with a
 * click-through to the book, and its credits line. The cell layout is inflated only when the
 * parent is empty; later calls rebind the existing child. One instance is shared, created lazily
 * in a holder class.
 */
package com.selvivo.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.model.Book;

public class ChallengeBookViewBuilder extends ViewBuilder<Book> {
	/**
	 * Passed to the cover image widget and to the title's click listener, so both carry the same
	 * origin.
	 */
	private static final String BOOK_ORIGIN = "gr_android.reading_challenge";

	public static ChallengeBookViewBuilder getInstance() {
		return Instance.INSTANCE;
	}

	private ChallengeBookViewBuilder() {
	}

	@Override
	public int getBackgroundColor(final Context context) {
		return context.getResources().getColor(R.color.background_cell);
	}

	@Override
	public void update(final GoodActivity activity, final ViewGroup parent, final Book item) {
		ViewGroup viewGroup = null;
		// Reuse assumes the first child is a challenge_book layout made by this builder; other
		// views would break the lookups below.
		if (parent.getChildCount() != 0) {
			viewGroup = (ViewGroup) parent.getChildAt(0);
		} else {
			parent.removeAllViews();
			viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
					R.layout.challenge_book, parent, false);
			parent.addView(viewGroup);
		}

		final AsyncImageWidget imageWidget = (AsyncImageWidget) viewGroup
				.findViewById(R.id.challenge_book_image);
		imageWidget.setGoodActivity(activity);
		imageWidget.setBookOrigin(BOOK_ORIGIN);
		imageWidget.update(item);

		final GoodTextView titleTextView = (GoodTextView) viewGroup
				.findViewById(R.id.challenge_book_title);

		titleTextView.setGoodActivity(activity);
		titleTextView.setText(item.get_Title());
		// This overload also receives the origin, unlike a two-argument call that omits it.
		titleTextView.setOnClickListener(BookShowActivity.createOnClickListenerForBook(activity,
				item, BOOK_ORIGIN));

		// Credits text is rebuilt on each bind, so a reused cell never keeps the previous book's
		// credits.
		final TextView creditsTextView = (TextView) viewGroup.findViewById(R.id.challenge_book_credits);
		creditsTextView.setText(BookUtils.generateCreditsString(activity, item));
	}

	private static final class Instance {
		public static final ChallengeBookViewBuilder INSTANCE = new ChallengeBookViewBuilder();
	}

}
