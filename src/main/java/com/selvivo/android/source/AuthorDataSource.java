/*
 * Loads an author's profile together with one page of that author's books, ten per page. The first
 * load fetches the profile and the first books page, then copies the book list and its start, end
 * and total counts onto the profile object, which becomes the container. Other requests reuse the
 * profile already held as container and merge only the freshly fetched books page into it. Whether
 * another page exists comes from comparing the merged end index with the total.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Author;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.List;

public class AuthorDataSource extends ListDataSource<Author, Book> {
	private static final int FIRST_PAGE = 1;
	private static final int PAGE_SIZE = 10;

	private static final String UPDATE_TIME_PREF_KEY = "author.update.time";
    private String mAuthorId;
	protected int mCurrPage = FIRST_PAGE;
	
	protected AuthorDataSource() {
		super(PAGE_SIZE);
	}
	
	public void setAuthorId(String authorId) {
		mAuthorId = authorId;
	}
	
	public String getAuthorId() {
		return mAuthorId;
	}
	
	@Override
	protected Author requestData(GoodActivity activity, RequestType requstType,
			SurfaceTracker tracker, int requestSize) throws Exception {
		Author data = null;
		
		// With no author id set nothing is fetched and null is returned, which getItems turns into
		// a null list.
		if (StringUtils.isNullOrEmpty(mAuthorId) == false) {
	        int page = FIRST_PAGE;
	        // NEXT advances one past the last page loaded, e.g. page 2 becomes 3; every other
	        // request type restarts at page 1.
	        if (requstType == RequestType.NEXT) {	        	
	        	page = mCurrPage + FIRST_PAGE;
	        }
	        
	        Author show = null;
	        Author books = null;
	        if (requstType == RequestType.FIRST) {
	        	show = GoodreadsApi.GetAuthorShow(mAuthorId, tracker);
		        books = GoodreadsApi.GetBooksByAuthor(mAuthorId, page, PAGE_SIZE, tracker);
	        }
	        else {
	        	// Any request other than FIRST keeps the profile from the previous load instead of
	        	// fetching it again.
	        	show = getContainer();
		        books = GoodreadsApi.GetBooksByAuthor(mAuthorId, page, PAGE_SIZE, tracker);
	        }
	        
	        mCurrPage = page;
	        data = mergeAuthorData(show, books);
		}
		
		return data;
	}
	
	private Author mergeAuthorData(Author show, Author books) {
		show.set_Books(books.get_Books());
		show.set_BooksStart(books.get_BooksStart());
		show.set_BooksEnd(books.get_BooksEnd());
		show.set_BooksTotal(books.get_BooksTotal());
		return show;
	}

	@Override
	protected List<Book> getItems(Author data) {
		return data == null ? null : data.get_Books();
	}
	
	@Override
	protected void postProcess(GoodActivity activity, Author data) {
	}

	@Override
	public boolean isEmpty() {
		Author container = getContainer();
		return container == null;
	}

	@Override
	protected boolean isEqual(Book object1, Book object2) {
		
		if (object1 == object2)
			return true;
		
		if ((object1 != null) && (object2 != null)) {
			return object1.get_Id().equals(object2.get_Id());
		}
		
		return false;	}

	@Override
	public boolean hasMore() {
		Author container = getContainer();
		// E.g. with books 1 to 10 of 25 merged, end 10 is below total 25, so another page is
		// offered; a null container means none.
		return container != null && container.get_BooksEnd() < container.get_BooksTotal();
	}

	@Override
	public void getNewItems(GoodActivity activity) {
		getFirstPage(activity);
	}
	
	@Override
	protected String getUpdateTimePrefKey() {
		return UPDATE_TIME_PREF_KEY;
	}
}
