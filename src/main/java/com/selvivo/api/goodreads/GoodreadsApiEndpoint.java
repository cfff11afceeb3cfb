/*
 * Declares the API calls as Retrofit methods with XML-parsed results; GoodreadsService creates the
 * implementation and runs the calls through execute. Null query or form values are left out of the
 * request. surface_tracking_header is a pseudo-header that GoodreadsService's interceptor removes
 * and expands into real headers.
 */
package com.selvivo.api.goodreads;

import com.selvivo.api.goodreads.model.GoodreadsResponses;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodreadsApiEndpoint {

    @GET("/book/show.xml")
    public Call<GoodreadsResponses.BookShow> showBook(
            @Query("id") String bookId,
            @Query("page") Integer page,
            @Query("book_origin") String bookOrigin,
            @Header("surface_tracking_header") String trackingHeaders);

    @GET("/review/show_by_user_and_book.xml")
    public Call<GoodreadsResponses.ReviewShow> showReview(
            @Query("book_id") String bookId,
            @Query("user_id") String userId,
            @Query("book_origin") String bookOrigin,
            @Header("surface_tracking_header") String trackingHeaders);

    /**
     * The reply body is discarded. Because this is a POST, the interceptor does not retry it on a
     * 5xx.
     */
    @POST("/shelf/add_to_shelf.xml")
    @FormUrlEncoded
    public Call<Void> addBookToShelf(
            @Field("book_id") String bookId,
            @Field("name") String shelfName,
            @Field("book_origin") String bookOrigin,
            @Field("a") String aParam,
            @Header("surface_tracking_header") String trackingHeader);
}
