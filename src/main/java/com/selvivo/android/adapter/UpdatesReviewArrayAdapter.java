/*
 * Shows friends' review updates as rows with a small book cover and a content block built by
 * ReviewUpdateItemViewBuilder. The title phrase is chosen from the review: a rating wins, then the
 * to-read shelf, then currently-reading, and otherwise "added:". A body, if present, is attached
 * with a length limit and an underlined "more" suffix.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ReviewUpdateItemViewBuilder;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.StringUtils;

import java.util.List;

public class UpdatesReviewArrayAdapter extends ArrayAdapter<Review> {

    private GoodActivity mActivity;

    public UpdatesReviewArrayAdapter(GoodActivity context, int textViewResourceId, List<Review> objects) {
        super(context, textViewResourceId, objects);

        mActivity = context;
    }

 @Override
 public View getView(int position, View row, ViewGroup parent) {
     Review review = getItem(position);

     ViewGroup rowContent;
     if (row == null){
        row = LayoutInflater.from(mActivity).inflate(R.layout.list_item_thumb_content_action, null);

        // The action indicator is made visible only when the row is created, because every row
        // from this adapter shows it.
        rowContent = UiUtils.findViewById(row, R.id.list_item_content_container);

        UiUtils.makeVisible(row, R.id.list_item_action_indicator);
     } else {
        rowContent = UiUtils.findViewById(row, R.id.list_item_content_container);
         // Each bind adds a freshly built view to the container, so the old one must be removed
         // first or the updates would stack up.
         rowContent.removeAllViews();
     }

     // The position is stored as a tag so a shared activity listener can find which review was
     // clicked.
     row.setTag(Integer.valueOf(position));

     if (mActivity instanceof View.OnClickListener) {
        row.setOnClickListener((View.OnClickListener) mActivity);
     } else {
         row.setOnClickListener(ReviewShowActivity.createOnClickListenerForReview(mActivity, review));
     }

     User reviewer = review.get_User();
     Book book = review.get_Book();

     ImageView thumb = UiUtils.findViewById(row, R.id.list_item_thumb_image);
     GR.asyncLoadBookCover(book, BookCoverSize.SMALL, thumb);

     ReviewUpdateItemViewBuilder itemBuilder = new ReviewUpdateItemViewBuilder();

     // The order of these checks matters. A rating of 4 on a review that is also on the to-read
     // shelf still reads " gave 4 to:". The shelf checks compare against the exclusive shelves'
     // string forms.
     if (review.get_Rating() > 0){
         itemBuilder.setTitle(reviewer, " gave ", review.get_Rating(), " to:");
     } else if (review.get_Shelves().contains(ExclusiveShelf.TO_READ.getStringRepresentation())){
         itemBuilder.setTitle(reviewer, " marked as to-read:");
     } else if (review.get_Shelves().contains(ExclusiveShelf.CURRENTLY_READING.getStringRepresentation())){
         itemBuilder.setTitle(reviewer, " is currently reading:");
     } else {
         itemBuilder.setTitle(reviewer, " added:");
     }

     itemBuilder.setBookInfo(book);

     // A blank or whitespace-only body becomes null, so no body section is added.
     String body = StringUtils.trimOrNullForBlank(review.get_Body());
     if (body != null){
        // The builder is given a limit of 100 and an underlined "more" marker to use for long
        // bodies.
        itemBuilder.setUpdateBody(body, 100, "...<u>more</u>");
     }

     rowContent.addView(itemBuilder.build(mActivity));

  return row;
 }
}
