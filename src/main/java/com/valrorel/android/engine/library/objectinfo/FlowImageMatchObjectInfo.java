package com.valrorel.android.engine.library.objectinfo;

import android.text.TextUtils;
import android.util.Log;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;
import com.a9.vs.mobile.library.impl.jni.VectorOfObjectInfo;
import com.valrorel.android.engine.models.ImageMatchPromotion;

import java.util.List;

import org.json.JSONObject;

/**
 * FlowImageMatchObjectInfo is a unique element that contains information about the recognized element in a given image.
 * It provides an identifier to describe the entity type, as well as IDs of similar objects.
 *
 */
public class FlowImageMatchObjectInfo extends FlowObjectInfo {

    private final static String TAG = "FlowImageMatchObjectInfo";
    
	private List<String> asins;
	private List<String> ucskus;
	private String uniqueId;

    private static final String PROMO_URL = "url";
    private static final String PROMO_DISPLAY_NAME = "display-name";
    private static final String PROMO_LAUNCH_IMMEDIATELY = "launch-immediately";
	
	private ImageMatchPromotion promotion;

	/**
	 * @param objectinfo The JNI ObjectInfo used to initialize the class
	 */
	public FlowImageMatchObjectInfo(ObjectInfo objectinfo) {
		super(objectinfo);
		String entityType = objectinfo.getEntityType();
		// Only the list matching the entity type is filled; the other stays null, and both are
		// null for any other type.
		if ("ASIN".equals(entityType)) {
			asins = getContentIds(objectinfo);
		} else if ("UCSKU".equals(entityType)) {
			ucskus = getContentIds(objectinfo);
		}
		
		uniqueId = objectinfo.getUniqueID(); 
        checkAndParseForPromotion(objectinfo.getTag());
	}

    /**
     * An empty tag means no promotion, and malformed JSON leaves promotion null. A failure on a
     * later field leaves a partly filled object, and isPromotion checks only its url.
     */
    private void checkAndParseForPromotion(String tag)
    {
        if (TextUtils.isEmpty(tag))
        {
            return;
        }
        
        JSONObject json;
        try
        {
            json = new JSONObject(tag);
            promotion = new ImageMatchPromotion();
            promotion.setUrl(json.getString(PROMO_URL));
            promotion.setDisplayName(json.getString(PROMO_DISPLAY_NAME));
            promotion.setLaunchImmediately(json.getBoolean(PROMO_LAUNCH_IMMEDIATELY));
            
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage(), e);
        }
    }

	
	/**
	 * Returns the list of asins
	 */
	public List<String> getAsins() {
		return asins;
	}
	
	public String getUniqueId() {
		return uniqueId;
	}
	
	/**
	 * Returns the list of UCSKUs
	 */
	public List<String> getUCSKUs() {
		return ucskus;
	}
	
    /**
     * The primary content goes to index 0 ahead of the alternatives, e.g. content "A" with
     * alternatives "B", "C" gives [A, B, C].
     */
    private static List<String> getContentIds(ObjectInfo objectInfo) {
        VectorOfObjectInfo vector = objectInfo.getAlternatives();
        List<String> ids = getListOfAlternatives(vector);
        ids.add(0, objectInfo.getContent());
        return ids;
	}

    /**
     * @return true if this object contains promotion content, false otherwise
     */
    public boolean isPromotion()
    {
        // A promotion without a url counts as none.
        return promotion != null && !TextUtils.isEmpty(promotion.getUrl());
    }

    /**
     * @return an {@link ImageMatchPromotion} object for this result
     */
	public ImageMatchPromotion getPromotion() {
		return promotion;
	}
}
