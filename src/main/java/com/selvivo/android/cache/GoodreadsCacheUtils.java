package com.selvivo.android.cache;

import android.util.Log;

import com.selvivo.api.kcp.IsReadable;
import com.selvivo.model.Book;
import com.selvivo.model.GoodreadsCacheableResource;
import com.selvivo.util.StringUtils;

import java.io.StringWriter;
import java.lang.reflect.Type;
import java.text.MessageFormat;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class GoodreadsCacheUtils {

    private static final String LOG_TAG = "GoodreadsCacheUtils";
    
    private static final MessageFormat BOOK_KEY_FORMAT = new MessageFormat("gr://book/{0}");
    
    private static final MessageFormat IS_READABLE_KEY_FORMAT = new MessageFormat("gr://is_readable/{0}");
    
    /**
     * Generates a resource cache key from an object type and its
     * identifier.
     * @param type resource type
     * @param objectId object id
     * @return the key that will be used to store this resource in the cache.
     */
    public static final String getKey(Type type, String objectId) {
        
        String result = null;

        // Cannot make key if the type is null or key is null
        if (type != null && !StringUtils.isBlank(objectId)) {
            // Only Book and IsReadable have key formats; any other type yields null.
            if (type == Book.class) {
                result = BOOK_KEY_FORMAT.format(new Object[]{ objectId });
            } else if (type == IsReadable.class) {
                 result = IS_READABLE_KEY_FORMAT.format(new Object[]{ objectId });
            }
        }        
        
        return result;
    }
    
    /**
     * Parses the key to determine the type
     * @param key resource key
     * @return the type of this resource
     */
    public static final Type getResourceType(String key) {
        Type result = null;
        
        if (!StringUtils.isBlank(key)) {
            Object[] parts = null;
            
            // The book format is tried first, so a key matching both formats is typed as Book.
            parts = parse(BOOK_KEY_FORMAT, key);
            if (parts != null) {
                result = Book.class;
            } else {
                parts = parse(IS_READABLE_KEY_FORMAT, key);
                if (parts != null) {
                    result = IsReadable.class;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Converts the resource to string format
     * @param resource the resource to be converted to string
     * @return the string representation of this object
     */
    public static String convertResourceToString(GoodreadsCacheableResource resource) {
        
        String result = null;
        
        // Each call builds a new Persister, so no serializer state is shared between calls.
        Serializer serializer = new Persister();
        StringWriter stringWriter = new StringWriter();
        
        try {
            serializer.write(resource, stringWriter);
            
            if (stringWriter != null) {
                result = stringWriter.toString();
            }
            
        } catch (Exception e) {
            // A serialization failure is logged and reported as a null result instead of thrown.
            Log.e(LOG_TAG, "Failed to convert resource to string", e);
        }
        
        return result;
    }

    /**
     * Converts the string to an actual object
     * @param cacheKey object cache key used to determine the type
     * @param resourceString string that will be converted to an object
     * @return the object that was created from this string.
     */
    public static GoodreadsCacheableResource convertStringToResource(String cacheKey, String resourceString) {
        
        GoodreadsCacheableResource result = null;
        
        // The type comes from the key alone, so a key without a known prefix yields null even for
        // valid XML.
        if (!StringUtils.isBlank(cacheKey)) {
            Serializer serializer = new Persister();

            Type type = getResourceType(cacheKey);
            
            if (type != null) {
                
                try {
                    
                    // Convert the xml into an object
                    Object resourceObject = serializer.read(type, resourceString);
                    // Anything deserialized that is not a cacheable resource is discarded as null.
                    if (resourceObject instanceof GoodreadsCacheableResource) {
                        result = (GoodreadsCacheableResource) resourceObject;
                    }
                    
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Failed to convert string to resource", e);
                }
            }
        }
        
        return result;
    }

    private static final Object[] parse(MessageFormat format, String value) {
        Object[] result = null;
        
        try {
            // MessageFormat.parse throws ParseException when the value does not start with the
            // pattern; that is treated as no match and returns null.
            result = format.parse(value);
        } catch (Exception ex) {
            // Not the format we are looking for
        }
        
        
        return result;
    }    
    
}
