package com.selvivo.util;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;

import java.lang.reflect.Method;

/**
 * Provides utilities for getting system properties.
 */
public class SystemPropertiesUtils {
    /**
     * Logs are tagged with the simple class name.
     */
    private static Log LOG = new Log(SystemPropertiesUtils.class.getSimpleName());

    // Unable to be constructed
    private SystemPropertiesUtils() { }

    /**
     * The SystemProperties class is not part of the public API and therefore we will not get the
     * property natively.  This method uses reflection to get the value of the property of the
     * specified key.  In case of any other exception, an empty string is returned.
     *
     * @param key of the system property, this value must be non-null.
     * @return value of the system property.
     * @throws IllegalArgumentException if the key is rejected.
     */
    public static String get(String key) throws IllegalArgumentException {
        try {
            // Missing class or method lands in the generic branch and yields an empty string.
            Class sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", new Class[] { String.class });
            // The method is static, so the receiver passed to invoke is ignored. Exceptions thrown
            // inside it arrive wrapped in InvocationTargetException and take the generic branch.
            String value = (String) get.invoke(sp, key);
            return (value);
        } catch (IllegalArgumentException e) {
            // Abstracting the implementation here, we still want to alert the clients that the
            // argument is invalid.
            throw (e);
        } catch (Exception any) {
            // Never return a Null, because the clients won't be checking for null.
            LOG.e(DataClassification.NONE, false, "Exception getting system property value.", any);
            return ("");
        }
    }

}
