/*
 * Parses an API error body with the XML converter of GoodreadsService's Retrofit instance, so that
 * service must be initialized first. Both methods wrap the saved body text in a new ResponseBody
 * and log any conversion failure at debug level. On failure they return null instead of throwing.
 * execute tries parseError first and calls parseErrorMessage only when that gives null.
 */
package com.selvivo.api.goodreads;

import android.util.Log;

import com.selvivo.api.goodreads.model.error.Error;
import com.selvivo.api.goodreads.model.error.Errors;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ErrorUtils {

	private static final String LOG_TAG = ErrorUtils.class.getSimpleName();

	public static Error parseError(
			String responseBody, MediaType contentType) {
		Converter<ResponseBody, Error> converter =
				GoodreadsService.getInstance().getRetrofitAdapter()
						.responseBodyConverter(Error.class, new Annotation[0]);

		Error error = null;
		try {
			error = converter.convert(ResponseBody.create(contentType, responseBody));
		} catch (Exception e) {
			Log.d(LOG_TAG, "Failed to retrieve error message", e);
		}
		return error;
	}

	public static String parseErrorMessage(
			String responseBody, MediaType contentType) {
		Converter<ResponseBody, Errors> converter =
				GoodreadsService.getInstance().getRetrofitAdapter()
						.responseBodyConverter(Errors.class, new Annotation[0]);

		String errorMessage = null;
		try {
			Errors errors = converter.convert(ResponseBody.create(contentType, responseBody));
			// A body that converts to null also yields a null message.
			errorMessage = (errors != null) ? errors.getErrorMessage() : null;
		} catch (Exception e) {
			Log.d(LOG_TAG, "Failed to retrieve error message", e);
		}
		return errorMessage;
	}
}
