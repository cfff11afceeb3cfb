/*
 * Builds rating and review lines from a template string that contains the placeholders <actor>,
 * <stars> and <update_name>. Each styled builder fills two maps: placeholder to replacement text,
 * and placeholder to spans. It then passes the template and both maps to
 * ViewUtils.buildStyledText. The stars placeholder is replaced by five asterisks that an ImageSpan
 * of the rating drawable covers. The actor name is linked unless it belongs to the current user,
 * who gets plain bold style instead. buildRatingText is a plain-text variant with no spans.
 */
package app.common2;

import com.selvivo.kindle.R;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;
import activityview.UpdateType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RatingSpanFormatter {

	public static CharSequence buildReviewRatingText(
			Context context,
			Profile actor,
			int rating,
			String currentUserId) {

		final String baseStringId = context.getString(UpdateType.BOOK_RATING.getTitleId());
		final List<CharacterStyle> actorSpans = new ArrayList<>();

		// The actor counts as the current user only when its profile URI equals currentUserId. A
		// null actor or URI takes the other-user branch, where the resource link receives the
		// actor as given.
		if (actor != null && actor.getProfileUri() != null && actor.getProfileUri().equals(currentUserId)) {
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community,
					TypefaceManager.getPlainBoldUsernameFont()));
		} else {
			actorSpans.add(createResourceLink(context, actor));
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community_Link,
					TypefaceManager.getLinkedUsernameFont()));
		}

		// Without an actor, the name falls back to the unknown-profile string.
		String displayName = actor == null ? context.getString(R.string.profile_unknown_name) : String.valueOf(actor.getDisplayName());
		Map<String, String> replaceable = new HashMap<>();
		// The asterisks are the text that the ImageSpan from getStarsSpanMap overlays; both maps
		// share the same stars key.
		replaceable.putAll(getPlaceholderStars());
		replaceable.put(PLACEHOLDER_ACTOR,
				LString.getStrippedSafeDisplay(displayName));

		Map<String, List<CharacterStyle>> spanMap = new HashMap<>();
		spanMap.putAll(getStarsSpanMap(context, rating));
		spanMap.putAll(Collections.<String, List<CharacterStyle>>singletonMap(PLACEHOLDER_ACTOR, actorSpans));
		return ViewUtils.buildStyledText(
				baseStringId,
				replaceable,
				spanMap);
	}

	public static CharSequence buildRatingText(final Context context, final String actorName, final int rating) {
		// The stars placeholder is replaced with the stars_rating plural text for the rating
		// first, then the actor placeholder through ViewUtils.replaceAll. No spans or links are
		// added.
		String updatedMsg = replaceStars(context, context.getString(UpdateType.BOOK_RATING.getTitleId()), rating);

		Map<String, String> replacements = new HashMap<>();
		replacements.put(PLACEHOLDER_ACTOR, actorName);

		return ViewUtils.replaceAll(updatedMsg, replacements);
	}

	/**
	 * Same output as buildReviewRatingText, but the actor is identified by a user id string and
	 * linked to a profile screen through the navigation listener. actorUserId must not be null,
	 * because equals is called on it.
	 */
	public static CharSequence buildSocialRatingText(
			final Context context,
			final NavigationListener nav,
			final String actorName,
			final String actorUserId,
			final int rating,
			final String currentUserId) {

		final String baseStringId = context.getString(UpdateType.BOOK_RATING.getTitleId());
		final List<CharacterStyle> actorSpans = new ArrayList<>();
		if (actorUserId.equals(currentUserId)) {
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community,
					TypefaceManager.getPlainBoldUsernameFont()));
		} else {
			actorSpans.add(createProfileLink(nav, actorUserId));
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community_Link,
					TypefaceManager.getLinkedUsernameFont()));
		}
		Map<String, String> replaceable = new HashMap<>();
		replaceable.putAll(getPlaceholderStars());
		replaceable.put(PLACEHOLDER_ACTOR,
				LString.getStrippedSafeDisplay(actorName));
		Map<String, List<CharacterStyle>> spanMap = new HashMap<>();
		spanMap.putAll(getStarsSpanMap(context, rating));
		spanMap.putAll(Collections.<String, List<CharacterStyle>>singletonMap(PLACEHOLDER_ACTOR, actorSpans));
		return ViewUtils.buildStyledText(
				baseStringId,
				replaceable,
				spanMap);
	}

	public static CharSequence buildReviewText(
			Context context,
			final NavigationListener nav,
			final String actorName,
			final String actorUserId,
			final int rating,
			final String currentUserId,
			final boolean highlight) {


		// A rating above zero produces the rating line. A rating of 0 or below uses the review
		// template, with <update_name> filled by the review name string in bold orange.
		if(rating > 0) {
			return buildSocialRatingText(context, nav, actorName, actorUserId, rating, currentUserId);
		}


		Map<String, String> replaceable = new HashMap<>();
		Map<String, List<CharacterStyle>> spanMap = new HashMap<>();


		replaceable.put(PLACEHOLDER_ACTOR, LString.getStrippedSafeDisplay(actorName));
		replaceable.put(REPLACED_UPDATE_SEGMENT,
				context.getString(UpdateType.GOODREADS_REVIEW.getNameId()));
		String baseString = context.getString(UpdateType.GOODREADS_REVIEW.getTitleId());



		List<CharacterStyle> actorSpans = new ArrayList<>();
		if (actorUserId.equals(currentUserId)) {
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community,
					TypefaceManager.getPlainBoldUsernameFont()));
		} else {
			actorSpans.add(new CustomTextAppearanceSpan(context,
					R.style.Text_Community_Link,
					TypefaceManager.getLinkedUsernameFont()));
			actorSpans.add(createProfileLink(nav, actorUserId));
		}

		spanMap.put(PLACEHOLDER_ACTOR, actorSpans);

		List<CharacterStyle> spans = highlight
				? Collections.<CharacterStyle>singletonList(new TextAppearanceSpan(context, R.style.Text_BoldOrange))
				: Collections.<CharacterStyle>singletonList(new TextAppearanceSpan(context, R.style.Text_BoldOrange));
		spanMap.put(REPLACED_UPDATE_SEGMENT, spans);

		return ViewUtils.buildStyledText(
				baseString,
				replaceable,
				spanMap);
	}

	private static Map<String, List<CharacterStyle>> getStarsSpanMap(Context context, int rating) {
		Map<String, List<CharacterStyle>> spanMap = new HashMap<>(1);

		// The drawable is found at runtime by name, so a rating of 4 looks up stars_rating_4;
		// getIdentifier returns 0 when no such drawable exists.
		int id = context.getResources().getIdentifier("stars_rating_" + rating,"drawable",context.getPackageName());
		List<CharacterStyle> spans = Collections.<CharacterStyle>singletonList(new ImageSpan(context, id));
		spanMap.put(PLACEHOLDER_STARS, spans);

		return spanMap;
	}

	private static Map<String, String> getPlaceholderStars() {
		return Collections.singletonMap(PLACEHOLDER_STARS, "*****");
	}

	/**
	 * Clicking opens a profile fragment for userId through nav. updateDrawState is left empty, so
	 * the span adds no underline or link color, and the styling comes from the appearance span
	 * placed next to it.
	 */
	public static ClickableSpan createProfileLink(final NavigationListener nav, final String userId) {
		return new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ProfileSectionedFragment profileFragment =
						ProfileSectionedFragment.newInstanceWithProfileUrl(userId);
				nav.navigateTo(profileFragment);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// no default formatting
			}
		};
	}
	 public static String replaceStars(Context context,String message, int number) {
	  	// The count picks the plural form and is also its format argument, so 3 selects the form
	  	// for 3 with 3 inserted. String.replace substitutes every occurrence.
	  	return message.replace(PLACEHOLDER_STARS, context.getResources().getQuantityString(R.plurals.stars_rating, number, number));
	}

	/**
	 * These tokens must match the placeholders written in the template string resources.
	 */
	private static final String PLACEHOLDER_ACTOR = "<actor>";
	private static final String PLACEHOLDER_STARS = "<stars>";
	private static final String REPLACED_UPDATE_SEGMENT = "<update_name>";

	public static ClickableSpan createResourceLink(final Context context,
												   final GrokResource resource) {
		return new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// The click reaches a handler only if the context implements
				// ResourceOnClickListener; otherwise it is ignored.
				if(context instanceof ResourceOnClickListener) {
					((ResourceOnClickListener)context).onResourceClicked(resource);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {

			}
		};
	}
}
