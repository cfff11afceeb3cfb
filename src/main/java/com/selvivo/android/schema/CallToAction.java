/*
 * Holds one prompt's id, title, text, colors, icon and link, and fills them in one of two ways.
 * Simple XML reads a cta element into the annotated fields and then runs the commit hook. The
 * static append methods register android.sax listeners that write into one shared instance as the
 * parser reaches each child element. For a single cta, the caller keeps the returned object, which
 * is filled in place during the parse. For a ctas list, each closing cta adds a copy of the
 * working instance to the list and clears it for the next one. Returned objects and lists stay
 * empty until the parse actually runs.
 */
package com.selvivo.android.schema;

import android.graphics.Color;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

/**
 * Represents a call to action, ie a message and graphic to display to the user that prompts them
 * to act in some way.
 */
@Root(name = "cta", strict = false)
public class CallToAction {
	
	/**
	 * Element names are shared by the Simple XML annotations and the SAX listeners, so both
	 * readers match the same tags.
	 */
	private static final String TAG_CTA = "cta";
	private static final String TAG_CTAS = "ctas";
	private static final String TAG_TITLE = "cta_title";
	private static final String TAG_TEXT = "cta_text";
	private static final String TAG_ID = "id";
	private static final String TAG_BACKGROUND_COLOR = "background_color";
	private static final String TAG_TEXT_COLOR = "text_color";
	private static final String TAG_LINK = "link";
	private static final String TAG_IMAGE_URL = "image_url";
	
	@Element(name = TAG_ID, required = false)
	private String mId;
	
	@Element(name = TAG_TITLE, required = false)
	private String mTitle;
	
	/**
	 * Marked required, so a Simple XML read of a cta without cta_text fails instead of leaving
	 * mText null; the SAX path makes no such check.
	 */
	@Element(name = TAG_TEXT, required = true)
	private String mText;
	
	@Element(name = TAG_TEXT_COLOR, required = false)
	private int mTextColor;

	/**
	 * Both background fields come from the same element, so a Simple XML read fills the primary
	 * field and copies it into the secondary one on commit; the SAX listener below sets both from a single value as well.
	 */
	@Element(name = TAG_BACKGROUND_COLOR, required = false)
	private int mPrimaryBackgroundColor;
	
	/**
	 * Has no annotation and is set only by the commit hook, the SAX background listener, the full
	 * constructor, its setter and copy.
	 */
	private int mSecondaryBackgroundColor;

	/**
	 * Neither XML path reads this field, so it stays 0 unless set through the full constructor or
	 * setIconId.
	 */
	private int mIconId;
	
	@Element(name = TAG_IMAGE_URL, required = false)
	private String mIconUrl;
	
	@Element(name = TAG_LINK, required = false)
	private String mTargetUrl;
	
	/**
	 * Simple XML builds instances through this no-argument constructor; clear puts every reference
	 * field at null and every int at 0.
	 */
	public CallToAction() {
		clear();
	}
	
	/**
	 * Runs after Simple XML has filled the fields; if background_color was absent, the primary
	 * stays 0 and the secondary is set to 0 as well.
	 */
	@Commit
	private void commitBackgroundColor() {
		mSecondaryBackgroundColor = mPrimaryBackgroundColor;
	}
	
	public CallToAction(String id, String title, String text, int textColor, int primaryBgColor,
			int secondaryBgColor, int iconId, String iconUrl, String targetUrl) {
		mId = id;
		mTitle = title;
		mText = text;
		mTextColor = textColor;
		mPrimaryBackgroundColor = primaryBgColor;
		mSecondaryBackgroundColor = secondaryBgColor;
		mIconId = iconId;
		mIconUrl = iconUrl;
		mTargetUrl = targetUrl;
	}

	public String getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getText() {
		return mText;
	}
	
	public int getTextColor() {
		return mTextColor;
	}

	public int getPrimaryBackgroundColor() {
		return mPrimaryBackgroundColor;
	}
	
	public int getSecondaryBackgroundColor() {
		return mSecondaryBackgroundColor;
	}

	public String getIconUrl() {
		return mIconUrl;
	}
	
	public int getIconId() {
		return mIconId;
	}

	public String getTargetUrl() {
		return mTargetUrl;
	}

	public void setId(String id) {
		mId = id;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setText(String text) {
		mText = text;
	}
	
	public void setTextColor(int textColor) {
		mTextColor = textColor;
	}

	public void setPrimaryBackgroundColor(int backgroundColor) {
		mPrimaryBackgroundColor = backgroundColor;
	}

	public void setSecondaryBackgroundColor(int backgroundColor) {
		mSecondaryBackgroundColor = backgroundColor;
	}

	public void setIconUrl(String iconUrl) {
		mIconUrl = iconUrl;
	}
	
	public void setIconId(int iconId) {
		mIconId = iconId;
	}

	public void setTargetUrl(String targetUrl) {
		mTargetUrl = targetUrl;
	}
	
	/**
	 * Resets to the same state as a new instance; the list listener depends on this so a child
	 * missing from one cta does not keep the value from the previous cta.
	 */
	public void clear() {
		mId = null;
		mTitle = null;
		mText = null;
		mTextColor = 0;
		mPrimaryBackgroundColor = 0;
		mSecondaryBackgroundColor = 0;
		mIconId = 0;
		mIconUrl = null;
		mTargetUrl = null;
	}

	/**
	 * Field-by-field copy; the copy shares the same String references, which cannot change, and
	 * the int fields are copied by value.
	 */
	public CallToAction copy() {
		CallToAction ctaCopy = new CallToAction();
		ctaCopy.setId(mId);
		ctaCopy.setTitle(mTitle);
		ctaCopy.setText(mText);
		ctaCopy.setTextColor(mTextColor);
		ctaCopy.setPrimaryBackgroundColor(mPrimaryBackgroundColor);
		ctaCopy.setSecondaryBackgroundColor(mSecondaryBackgroundColor);
		ctaCopy.setIconId(mIconId);
		ctaCopy.setIconUrl(mIconUrl);
		ctaCopy.setTargetUrl(mTargetUrl);
		return ctaCopy;
	}
	
	/**
	 * Registers listeners for a cta child of parentElement and returns the instance they write
	 * into; it holds no values until the parse reaches that element, and repeated cta elements
	 * would overwrite the same object.
	 */
	public static CallToAction appendSingletonListener(final android.sax.Element parentElement, final int depth) {
		final CallToAction cta = new CallToAction();
        final android.sax.Element ctaElement = parentElement.getChild(TAG_CTA);
        appendCommonListeners(ctaElement, cta, depth);
        return cta;
    }
	
	/**
	 * One working instance collects every child value, and each closing cta stores a copy and then
	 * clears it; for example, ctas containing cta A then cta B yields the list [A, B].
	 */
	public static List<CallToAction> appendArrayListener(final android.sax.Element parentElement, final int depth) {
		final CallToAction cta = new CallToAction();
		final List<CallToAction> ctaList = new ArrayList<CallToAction>();
        final android.sax.Element ctaElement = parentElement.getChild(TAG_CTAS).getChild(TAG_CTA);
        ctaElement.setEndElementListener(new EndElementListener() {
            public void end() {
                if (cta != null) {
                    // Copy before clear: adding cta itself would leave every list entry pointing
                    // at the one object that is cleared on the next line.
                    ctaList.add(cta.copy());
                    cta.clear();
                }
            }
        });
        appendCommonListeners(ctaElement, cta, depth);
        return ctaList;
	}
	
	/**
	 * Shared by both append methods; each listener writes the element's text into cta when the
	 * matching child closes.
	 */
	private static void appendCommonListeners(final android.sax.Element ctaElement, final CallToAction cta, final int depth) {
        ctaElement.getChild(TAG_ID).setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                    	cta.setId(body);
                    }
                }
        );

        ctaElement.getChild(TAG_TITLE).setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String val) {
                        cta.setTitle(val);
                    }
                }
        );

        ctaElement.getChild(TAG_TEXT).setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String val) {
                    	cta.setText(val);
                    }
                }
        );

        ctaElement.getChild(TAG_BACKGROUND_COLOR).setEndTextElementListener(
                new EndTextElementListener() {
                	public void end(String val) {
                		// Color.parseColor accepts forms like "#RRGGBB", so "#FF0000" becomes
                		// 0xFFFF0000; a blank value is turned into null and never reaches
                		// parseColor.
                		String s = StringUtils.trimOrNullForBlank(val);
                		if (s != null) {
                			cta.setPrimaryBackgroundColor(Color.parseColor(s));
                			// Both colors get the same parsed value, matching the Simple XML path,
                			// where the commit hook copies primary into secondary.
                			cta.setSecondaryBackgroundColor(Color.parseColor(s));
                		}
                	}
                }
        );
        
        ctaElement.getChild(TAG_TEXT_COLOR).setEndTextElementListener(
                new EndTextElementListener() {
                	public void end(String val) {
                		// Uses the same blank check as background; a non-blank value that
                		// Color.parseColor cannot read throws IllegalArgumentException out of the
                		// listener.
                		String s = StringUtils.trimOrNullForBlank(val);
                		if (s != null) {
                			cta.setTextColor(Color.parseColor(s));
                		}
                	}
                }
        );

        ctaElement.getChild(TAG_LINK).setEndTextElementListener(
                new EndTextElementListener() {
                	public void end(String val) {
                		// Stored exactly as received, with no blank check, unlike the color
                		// listeners.
                		cta.setTargetUrl(val);
                	}
                }
        );

        ctaElement.getChild(TAG_IMAGE_URL).setEndTextElementListener(
                new EndTextElementListener() {
                	public void end(String val) {
                		cta.setIconUrl(val);
                		// The image prefetch starts as soon as the URL text is parsed, before the
                		// rest of the cta is read.
                		AsyncImageLoader.prefetchImage(val);
                	}
                }
        ); 
	}
}
