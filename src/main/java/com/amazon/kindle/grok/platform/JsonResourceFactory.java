/*
 * Builds resources that read a JSON object at each call. For an interface, create makes a proxy
 * whose Handler turns each call into a JSON read or write; for a class, it calls the class's JSON
 * constructor. A getter's name is stripped of its prefix and turned into snake case by strip and
 * snake, member picks which spelling the object holds, and convert turns the value into the
 * declared return type. convert recurses into lists, maps and nested resources, which are built
 * again through create or looked up in GrokCacheManager. Setters, MemberSet and mutable views
 * write back through toJsonValue into the same JSONObject, and nothing converted is kept, so every
 * call reads and converts anew.
 */
package com.amazon.kindle.grok.platform;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.restricted.grok.JsonBackedResource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Builds resources from the JSON that KCA answers. A resource interface and its JSON object
 * correspond by one rule, which is the JSON shape of every KCA resource:
 *
 * <ul>
 * <li>A getter getFooBar(), isFooBar(), hasFooBar() or fooBar() reads the member "foo_bar"
 * (camel case to snake case, acronyms lower-cased: getImageURL and getImageUrl read "image_url");
 * isFoo() also reads "is_foo", hasFoo() also "has_foo".</li>
 * <li>getURI()/getUri() read "uri"; getId() reads "id", else the id of the URI.</li>
 * <li>A collection is an object with "items" (an array of URIs or of resource objects that carry
 * "uri"), "total_count" and "next_page_token". getSize()/size() count the items; getURIAt(i),
 * getUriAt(i) and other one-int getters whose member is missing return the URI of item i.</li>
 * <li>A getter with one int parameter getFoo(i) reads element i of "foos" (or "foo").</li>
 * <li>Values: strings, numbers and booleans as such; an LString is a string or
 * {"text": ..., "language": ...}; a date is an ISO-8601 string or milliseconds since 1970; a
 * nested resource is an object, or a URI of a resource in the cache; lists, sets and arrays are
 * arrays; an enum is its constant's name or value, in any case; maps are objects. A set is the
 * resource's own: read and written in place in its array, an absent array kept as an empty one.</li>
 * <li>getMutable(), asMutable() and toMutable() return a view that implements the interface
 * Mutable&lt;Name&gt; of the same package when there is one; its setters setFooBar(v) and
 * setIsFooBar(v) write "foo_bar" (or "is_foo_bar" when the object holds that member) of the
 * resource's own JSON object.</li>
 * <li>getJSON()/getJson()/toJson() return the object's text; getKey(), getETag() and getLastModified()
 * return the cache key and the validators of the response it came from.</li>
 * </ul>
 */
public final class JsonResourceFactory {

    /**
     * Only static members; no instances.
     */
    private JsonResourceFactory() {
    }

    /**
     * @param type the resource interface
     * @param json the resource's JSON object
     * @param key the cache key, or null to use the resource's URI
     * @param eTag the ETag of the response, or null
     * @param lastModified the Last-Modified of the response, or null
     */
    public static <T> T create(Class<T> type, JSONObject json, String key, String eTag, String lastModified) {
        // A class is built through a public constructor taking the JSON object, key, ETag and
        // Last-Modified, in that order; getConstructor finds public constructors only, so a class
        // without one fails here with IllegalArgumentException.
        if (!type.isInterface()) {
            try {
                return type.getConstructor(JSONObject.class, String.class, String.class, String.class)
                        .newInstance(json, key, eTag, lastModified);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName() + " cannot be built from JSON", e);
            }
        }
        // The handler keeps the JSON object itself, not a copy, so every getter reads the state of
        // that object at call time and every setter writes into it.
        Handler handler = new Handler(type, json, key, eTag, lastModified);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** @return the JSON object behind a resource made here, or null for any other object */
    public static JSONObject getJson(Object resource) {
        // Both kinds of resource create makes are recognized: classes by JsonBackedResource,
        // proxies by their handler; a proxy with another handler gives null, which makes equals
        // false and makes toJsonValue store the value's text.
        if (resource instanceof JsonBackedResource) {
            return ((JsonBackedResource) resource).getJSONObject();
        }
        if (resource != null && Proxy.isProxyClass(resource.getClass())) {
            InvocationHandler h = Proxy.getInvocationHandler(resource);
            if (h instanceof Handler) {
                return ((Handler) h).json;
            }
        }
        return null;
    }

    /** @return the interface a resource made here implements, or null */
    public static Class<?> getType(Object resource) {
        // For a class-backed resource this is its concrete class, not an interface it implements.
        if (resource instanceof JsonBackedResource) {
            return resource.getClass();
        }
        if (resource != null && Proxy.isProxyClass(resource.getClass())) {
            InvocationHandler h = Proxy.getInvocationHandler(resource);
            if (h instanceof Handler) {
                return ((Handler) h).type;
            }
        }
        return null;
    }

    /** @return foo_bar for FooBar, image_url for ImageURL */
    static String snake(String name) {
        // Traces: ImageURL gives image_url, SupportingURIs gives supporting_uris, URLPath gives
        // url_path, Page2Count gives page2_count; lower-case letters and digits are copied as they
        // are.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                boolean prevLower = i > 0 && (Character.isLowerCase(name.charAt(i - 1)) || Character.isDigit(name.charAt(i - 1)));
                boolean nextLower = i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1));
                boolean prevUpper = i > 0 && Character.isUpperCase(name.charAt(i - 1));
                // a plural acronym stays one word: SupportingURIs reads supporting_uris
                boolean plural = nextLower && name.charAt(i + 1) == 's' && (i + 2 == name.length() || Character.isUpperCase(name.charAt(i + 2)));
                // An underscore goes before an upper-case letter that follows a lower-case letter
                // or digit, or that starts a word after an acronym (the P of URLPath, whose next
                // letter is lower case); never at the start, so FooBar does not give _foo_bar.
                if (sb.length() > 0 && (prevLower || (prevUpper && nextLower && !plural))) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Its fields never change, but the JSON object they point to is shared with mutable views,
     * MemberSets and nested resources read from it, so a write through any of them is seen by all.
     */
    private static final class Handler implements InvocationHandler {
        final Class<?> type;
        final JSONObject json;
        final String key;
        final String eTag;
        final String lastModified;

        Handler(Class<?> type, JSONObject json, String key, String eTag, String lastModified) {
            this.type = type;
            // A null object becomes an empty one, so no-argument getters return null, 0, false or
            // an empty set instead of failing.
            this.json = json != null ? json : new JSONObject();
            this.key = key;
            this.eTag = eTag;
            this.lastModified = lastModified;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            // Two resources are equal when the other one is also made here and has the same "uri",
            // or, when this one has no "uri", the same JSON text; hashCode hashes that same value,
            // so equal resources hash alike. Any other Object method reaching here gets the
            // interface's simple name followed by the JSON text.
            if (method.getDeclaringClass() == Object.class) {
                if (name.equals("equals")) {
                    return argc == 1 && sameResource(args[0]);
                }
                if (name.equals("hashCode")) {
                    String uri = json.optString("uri", null);
                    return uri != null ? uri.hashCode() : json.toString().hashCode();
                }
                return type.getSimpleName() + json.toString();
            }
            // A Java interface body runs on the proxy, so its own calls to other getters come back
            // through this handler; privateLookupIn grants the private access that
            // unreflectSpecial needs.
            if (method.isDefault()) {
                return MethodHandles.privateLookupIn(method.getDeclaringClass(), MethodHandles.lookup())
                        .unreflectSpecial(method, method.getDeclaringClass())
                        .bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
            }
            // NONE, not null, signals that no Kotlin body exists, since such a body may itself
            // return null.
            Object kotlinDefault = invokeKotlinDefault(proxy, method, args);
            if (kotlinDefault != NONE) {
                return kotlinDefault;
            }
            Class<?> ret = method.getReturnType();
            Type generic = method.getGenericReturnType();

            // A case ending in break falls through to reading the member of the same name, so a
            // JSON member named last_modified, size, count, total_count or id wins over the value
            // computed here.
            if (argc == 0) {
                switch (name) {
                    case "getKey":
                        // The key the caller gave wins; without one it is derived from the
                        // object's "uri".
                        return key != null ? key : GrokResourceUtils.getResourceUri(json.optString("uri", null));
                    case "getETag":
                        return eTag;
                    case "getLastModified":
                        if (!json.has("last_modified")) {
                            return lastModified;
                        }
                        break;
                    case "getJSON":
                    case "getJson":
                    case "toJSONString":
                    case "toJson":
                        return json.toString();
                    case "getMutable":
                    case "asMutable":
                    case "toMutable":
                        return mutableCopy();
                    case "getSize":
                    case "size":
                    case "getCount":
                        // Example: {"items": [u1, u2, u3]} answers getSize() with 3; if the object
                        // also held "size": 10, the break below would read that 10 instead.
                        if (!json.has(snake(strip(name))) && json.has("items")) {
                            return convertNumber(json.optJSONArray("items").length(), ret);
                        }
                        break;
                    case "getTotalCount":
                        if (!json.has("total_count")) {
                            JSONArray items = json.optJSONArray("items");
                            // With neither member the total is 0, not null, converted to the
                            // return type (0L for a long).
                            return convertNumber(items != null ? items.length() : 0, ret);
                        }
                        break;
                    case "getId":
                        if (!json.has("id")) {
                            // The id parsed from the URI is converted like any value, so an int
                            // getId() gets it as a number when it is numeric and 0 when it is not.
                            return convert(GrokResourceUtils.parseIdFromURI(json.optString("uri", null)), ret, generic);
                        }
                        break;
                    default:
                }
                Object value = read(name);
                // A Set getter returns a live MemberSet whenever the member is absent, JSON null
                // or an array, so adding to it changes this resource's JSON; any other value, such
                // as a lone string, becomes a detached one-element set through convert.
                if (ret == Set.class && (value == null || value == JSONObject.NULL || value instanceof JSONArray)) {
                    String member = member(name);
                    return new MemberSet(json, member != null ? member : snake(strip(name)), typeArgument(generic, 0));
                }
                return convert(value, ret, generic);
            }
            if (argc == 1 && name.startsWith("set")) {
                String prop = name.substring(3);
                // setIsRead(v) and setRead(v) both name the property Read; "Is" is dropped only
                // before an upper-case letter, so setIssue(v) keeps Issue.
                if (prop.startsWith("Is") && prop.length() > 2 && Character.isUpperCase(prop.charAt(2))) {
                    prop = prop.substring(2);
                }
                String target = snake(prop);
                // On {"is_read": false}, setRead(true) and setIsRead(true) both write is_read; on
                // an object with neither member they add "read".
                if (!json.has(target) && json.has("is_" + target)) {
                    target = "is_" + target;
                }
                // A null argument is stored as JSON null, so the member stays present.
                json.put(target, toJsonValue(args[0]));
                return null;
            }
            // getURIAt(2) strips to URI, then uri, and tries "uris", "uries", "uri", then "items",
            // so on a collection it returns the third item, or that item's "uri" when it is an
            // object and a String is wanted; a missing array or an index out of range gives null,
            // 0 or false.
            if (argc == 1 && (method.getParameterTypes()[0] == int.class || method.getParameterTypes()[0] == Integer.class)) {
                int index = (Integer) args[0];
                String base = strip(name);
                if (base.endsWith("At")) {
                    base = base.substring(0, base.length() - 2);
                }
                String snakeBase = snake(base);
                JSONArray array = firstArray(snakeBase + "s", snakeBase + "es", snakeBase, "items");
                if (array == null || index < 0 || index >= array.length()) {
                    return convert(null, ret, generic);
                }
                Object element = array.get(index);
                if (element instanceof JSONObject && ret == String.class) {
                    element = ((JSONObject) element).opt("uri");
                }
                return convert(element, ret, generic);
            }
            if (argc == 1 && method.getParameterTypes()[0] == String.class
                    && (ret == boolean.class || ret == Boolean.class)) {
                // isFriend(uri): whether the URI is in the set "friend" (or "friends") of this resource
                String base = snake(strip(name));
                // The argument must equal an element exactly, so a URI only matches an array of
                // strings, not of resource objects, and a null argument is never found.
                JSONArray array = firstArray(base, base + "s", base + "_uris");
                boolean found = false;
                if (array != null) {
                    for (int i = 0; i < array.length() && !found; i++) {
                        found = args[0] != null && args[0].equals(array.opt(i));
                    }
                }
                return found;
            }
            // Any other call, such as one with two or more arguments, or with one String argument
            // and a non-boolean result, fails here.
            throw new UnsupportedOperationException(type.getSimpleName() + "." + name + " has no JSON member");
        }

        private boolean sameResource(Object other) {
            // Any object not made by this factory, null included, is unequal.
            JSONObject otherJson = getJson(other);
            if (otherJson == null) {
                return false;
            }
            String uri = json.optString("uri", null);
            return uri != null ? uri.equals(otherJson.optString("uri", null)) : json.toString().equals(otherJson.toString());
        }

        private JSONArray firstArray(String... names) {
            for (String n : names) {
                // A member that holds something other than an array is skipped, and the next name
                // is tried.
                JSONArray a = json.optJSONArray(n);
                if (a != null) {
                    return a;
                }
            }
            return null;
        }

        /** @return the value of the member a getter reads, or null */
        private Object read(String getter) {
            String member = member(getter);
            return member != null ? json.opt(member) : null;
        }

        /** @return the name of the member a getter reads, or null when the object has none */
        private String member(String getter) {
            // The first spelling present wins: isRead() tries "read" then "is_read", hasCover()
            // tries "cover" then "has_cover", getIsPublic() tries "is_public" then "public"; a
            // member holding JSON null still counts as present.
            String base = strip(getter);
            String snakeName = snake(base);
            if (json.has(snakeName)) {
                return snakeName;
            }
            if (getter.startsWith("is") && json.has("is_" + snakeName)) {
                return "is_" + snakeName;
            }
            if (getter.startsWith("has") && json.has("has_" + snakeName)) {
                return "has_" + snakeName;
            }
            if (getter.startsWith("get") && snakeName.startsWith("is_") && json.has(snakeName.substring(3))) {
                return snakeName.substring(3);
            }
            if (!getter.startsWith("get") && !getter.startsWith("is") && !getter.startsWith("has") && json.has(snake(getter))) {
                return snake(getter);
            }
            return null;
        }

        /**
         * The view gets this resource's key, validators and JSON object, so a setter on the view
         * changes what this resource's getters return. A Mutable<Name>Impl class is tried first,
         * then a Mutable<Name> interface of the same package (served by <Name>Impl when that
         * implements it, else by a proxy), then the resource's own interface.
         */
        private Object mutableCopy() throws JSONException {
            Class<?> mutableType = type;
            try {
                Class<?> impl = Class.forName("com.amazon.kindle.restricted.grok.Mutable" + type.getSimpleName() + "Impl",
                        false, type.getClassLoader());
                // A class is used only when it implements the resource interface; loading with
                // initialize false runs no static initializer for a class that is then ignored.
                if (type.isAssignableFrom(impl)) {
                    return create(impl, json, key, eTag, lastModified);
                }
            } catch (ClassNotFoundException e) {
                // no mutable class: a Mutable interface, or the same interface
            }
            try {
                Class<?> candidate = Class.forName(type.getPackage().getName() + ".Mutable" + type.getSimpleName(),
                        false, type.getClassLoader());
                if (candidate.isInterface() && type.isAssignableFrom(candidate)) {
                    // Set before the next lookup, so a missing <Name>Impl, caught below, still
                    // leaves the Mutable interface as the proxy's type.
                    mutableType = candidate;
                    // the resource's own class may be the mutable one (ReadingSessionImpl writes the dates a session reads)
                    Class<?> own = Class.forName("com.amazon.kindle.restricted.grok." + type.getSimpleName() + "Impl", false, type.getClassLoader());
                    if (candidate.isAssignableFrom(own)) {
                        return create(own, json, key, eTag, lastModified);
                    }
                }
            } catch (ClassNotFoundException e) {
                // no Mutable interface: the view implements the same interface
            }
            // Without a mutable type this is a proxy of the same interface; its setters still
            // write through the handler, but only those the interface declares can be called.
            return create(mutableType, json, key, eTag, lastModified);
        }
    }

    /** The set a member's array holds: reads and writes go to the array the member holds now, which it gets when it has none. */
    private static final class MemberSet extends AbstractSet<Object> {
        private final JSONObject json;
        private final String member;
        private final Type elementType;

        MemberSet(JSONObject json, String member, Type elementType) {
            this.json = json;
            this.member = member;
            this.elementType = elementType;
            // An absent or JSON-null member becomes an empty array at once, so the resource shows
            // the member even before anything is added.
            array();
        }

        private JSONArray array() {
            // The array is fetched anew on every use, so if a setter later replaces the member
            // with another array, the set follows the new one.
            JSONArray array = json.optJSONArray(member);
            if (array == null) {
                array = new JSONArray();
                try {
                    json.put(member, array);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return array;
        }

        @Override
        public Iterator<Object> iterator() {
            return new Iterator<Object>() {
                private int next;

                @Override
                public boolean hasNext() {
                    return next < array().length();
                }

                @Override
                public Object next() {
                    // Elements are converted on each read like a getter's: a resource object in a
                    // set of strings yields its "uri".
                    Object element = array().opt(next++);
                    if (element instanceof JSONObject && rawClass(elementType) == String.class) {
                        element = ((JSONObject) element).opt("uri");
                    }
                    return convert(element, rawClass(elementType), elementType);
                }

                @Override
                public void remove() {
                    // Removes the element next() just returned, at index next-1, and steps back so
                    // the element shifting into its place is not skipped.
                    array().remove(--next);
                }
            };
        }

        @Override
        public int size() {
            return array().length();
        }

        @Override
        public boolean add(Object element) {
            // contains compares converted elements with equals, so adding a value already present,
            // even as a resource object whose "uri" is the string given, leaves the array as it
            // was and returns false.
            if (contains(element)) {
                return false;
            }
            array().put(toJsonValue(element));
            return true;
        }
    }

    /**
     * A fresh object that no interface method can return.
     */
    private static final Object NONE = new Object();

    /** A Kotlin interface method with a body is compiled into the static class Name$DefaultImpls. */
    private static Object invokeKotlinDefault(Object proxy, Method method, Object[] args) throws Throwable {
        // For an interface Foo, a method bar(int) with a Kotlin body is looked up as the static
        // Foo$DefaultImpls.bar(Foo, int), whose first parameter takes the receiver, so the proxy
        // is passed in that slot.
        Class<?> declaring = method.getDeclaringClass();
        Class<?> impls;
        try {
            impls = Class.forName(declaring.getName() + "$DefaultImpls", false, declaring.getClassLoader());
        } catch (ClassNotFoundException e) {
            return NONE;
        }
        Class<?>[] params = method.getParameterTypes();
        Class<?>[] withSelf = new Class<?>[params.length + 1];
        withSelf[0] = declaring;
        System.arraycopy(params, 0, withSelf, 1, params.length);
        Method m;
        try {
            m = impls.getMethod(method.getName(), withSelf);
        } catch (NoSuchMethodException e) {
            return NONE;
        }
        Object[] callArgs = new Object[withSelf.length];
        callArgs[0] = proxy;
        if (args != null) {
            System.arraycopy(args, 0, callArgs, 1, args.length);
        }
        try {
            return m.invoke(null, callArgs);
        } catch (InvocationTargetException e) {
            // The body's own exception is rethrown, not the reflection wrapper.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    /** @return the property of a getter or setter name: FooBar for getFooBar, isFooBar, hasFooBar */
    static String strip(String name) {
        // A prefix counts only when an upper-case letter follows it: isbn and hasty stay as they
        // are, while getURIAt gives URIAt.
        for (String prefix : new String[]{"get", "set", "is", "has"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()
                    && Character.isUpperCase(name.charAt(prefix.length()))) {
                return name.substring(prefix.length());
            }
        }
        return name;
    }

    private static Object convertNumber(int n, Class<?> ret) {
        // The return type also serves as the generic type, since a count has no type arguments.
        return convert(n, ret, ret);
    }

    /** Converts a JSON value to the given return type; missing values give null, 0 or false. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Class<?> ret, Type generic) {
        // From here on, JSON null and an absent member are treated alike.
        if (value == JSONObject.NULL) {
            value = null;
        }
        if (ret == void.class) {
            return null;
        }
        // A primitive getter must not return null, which the proxy could not unbox: missing or
        // non-numeric values give false or 0, and a char gives the first character of the text or
        // '\0'.
        if (ret.isPrimitive()) {
            if (ret == boolean.class) {
                return toBoolean(value, false);
            }
            Number n = toNumber(value);
            if (n == null) {
                n = 0;
            }
            if (ret == int.class) return n.intValue();
            if (ret == long.class) return n.longValue();
            if (ret == float.class) return n.floatValue();
            if (ret == double.class) return n.doubleValue();
            if (ret == short.class) return n.shortValue();
            if (ret == byte.class) return n.byteValue();
            if (ret == char.class) return value != null && value.toString().length() > 0 ? value.toString().charAt(0) : '\0';
        }
        if (value == null) {
            return null;
        }
        if (ret == Object.class) {
            return value;
        }
        if (ret == String.class || ret == CharSequence.class) {
            // A localized string {"text": ..., "language": ...} read as a String yields only its
            // text; any other value yields its text form, so a count 12 gives "12".
            if (value instanceof JSONObject && ((JSONObject) value).has("text")) {
                return ((JSONObject) value).optString("text", null);
            }
            return value.toString();
        }
        if (ret == Boolean.class) return toBoolean(value, false);
        // Unlike primitives, boxed getters keep null for a value that is not a number: "12" gives
        // 12, "1.5" read as Integer gives 1, "abc" gives null.
        if (ret == Integer.class) return toNumber(value) != null ? toNumber(value).intValue() : null;
        if (ret == Long.class) return toNumber(value) != null ? toNumber(value).longValue() : null;
        if (ret == Float.class) return toNumber(value) != null ? toNumber(value).floatValue() : null;
        if (ret == Double.class) return toNumber(value) != null ? toNumber(value).doubleValue() : null;
        if (ret == Number.class) return toNumber(value);
        if (ret == LString.class) {
            if (value instanceof JSONObject) {
                JSONObject o = (JSONObject) value;
                return new LString(o.optString("text", null), o.optString("language", null));
            }
            return new LString(value.toString());
        }
        if (ret == Date.class) {
            return toDate(value);
        }
        if (ret == JSONObject.class) {
            return value instanceof JSONObject ? value : null;
        }
        if (ret == JSONArray.class) {
            return value instanceof JSONArray ? value : null;
        }
        if (ret.isEnum()) {
            String s = value.toString();
            for (Object c : ret.getEnumConstants()) {
                Enum e = (Enum) c;
                // A constant matches by name in any case, or by name without underscores against
                // the text without underscores and hyphens (want-to-read matches WANT_TO_READ), or
                // by its enumValue; an unknown value gives null, not an exception.
                if (e.name().equalsIgnoreCase(s) || e.name().replace("_", "").equalsIgnoreCase(s.replace("_", "").replace("-", ""))
                        || s.equalsIgnoreCase(String.valueOf(enumValue(e)))) {
                    return e;
                }
            }
            return null;
        }
        if (ret.isArray()) {
            // A single value is taken as a one-element array, so "x" read as String[] gives {"x"}.
            JSONArray a = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            Class<?> component = ret.getComponentType();
            Object out = Array.newInstance(component, a.length());
            for (int i = 0; i < a.length(); i++) {
                Object element = a.opt(i);
                if (element instanceof JSONObject && component == String.class) {
                    element = ((JSONObject) element).opt("uri");
                }
                Array.set(out, i, convert(element, component, component));
            }
            return out;
        }
        if (List.class.isAssignableFrom(ret) || Collection.class == ret || Iterable.class == ret || Set.class.isAssignableFrom(ret)) {
            JSONArray a = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            Type elementType = typeArgument(generic, 0);
            Class<?> elementClass = rawClass(elementType);
            // A Set keeps the array's order and drops duplicates; other collection types get an
            // ArrayList. Both are detached copies: changing them leaves the JSON as it was.
            Collection out = Set.class.isAssignableFrom(ret) ? new LinkedHashSet() : new ArrayList();
            for (int i = 0; i < a.length(); i++) {
                Object element = a.opt(i);
                if (element instanceof JSONObject && elementClass == String.class) {
                    element = ((JSONObject) element).opt("uri");
                }
                out.add(convert(element, elementClass, elementType));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(ret)) {
            Map out = new HashMap();
            // A value that is not an object gives an empty map rather than null; each value is
            // converted to the map's second type argument.
            if (value instanceof JSONObject) {
                JSONObject o = (JSONObject) value;
                Type valueType = typeArgument(generic, 1);
                Iterator<String> keys = o.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    out.put(k, convert(o.opt(k), rawClass(valueType), valueType));
                }
            }
            return out;
        }
        if (ret == Reason.class && value instanceof JSONObject) {
            // a recommendation's reason, read as RecommendationsImpl reads it: a list missing from the reply stays empty
            JSONObject o = (JSONObject) value;
            return new Reason(reasonList(o, "preferred_genre_uris"), reasonList(o, "rated_book_uris"),
                    reasonList(o, "want_to_read_book_uris"), reasonList(o, "feature_flags"));
        }
        // A nested resource takes its cache key from its own "uri" and has no validators; it holds
        // the parent's nested object itself, so its setters change the parent's JSON.
        if (JsonBackedResource.class.isAssignableFrom(ret) && value instanceof JSONObject) {
            String uri = ((JSONObject) value).optString("uri", null);
            return create(ret, (JSONObject) value, uri != null ? GrokResourceUtils.getResourceUri(uri) : null, null, null);
        }
        if (ret.isInterface()) {
            if (value instanceof JSONObject) {
                String uri = ((JSONObject) value).optString("uri", null);
                return create(ret, (JSONObject) value, uri != null ? GrokResourceUtils.getResourceUri(uri) : null, null, null);
            }
            // A string is taken as a cache key; what the cache holds is returned only when it has
            // the wanted type, so a miss or a resource of another interface gives null.
            if (value instanceof String && GrokResource.class.isAssignableFrom(ret)) {
                GrokResource cached = GrokCacheManager.getResource((String) value);
                return ret.isInstance(cached) ? cached : null;
            }
            return null;
        }
        if (ret.isInstance(value)) {
            return value;
        }
        try {
            // Last resort: a public constructor taking the value's text; a class without one, or
            // whose constructor throws, gives null.
            Constructor<?> c = ret.getConstructor(String.class);
            if (Modifier.isPublic(c.getModifiers())) {
                return c.newInstance(value.toString());
            }
        } catch (ReflectiveOperationException e) {
            // no constructor from text
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Object> reasonList(JSONObject reason, String member) {
        // Raw ArrayList as the generic type gives Object elements, so entries come back as the
        // JSON holds them (objects as JSONObject); a missing member gives a new empty list.
        Object list = convert(reason.opt(member), ArrayList.class, ArrayList.class);
        return list != null ? (ArrayList<Object>) list : new ArrayList<>();
    }

    private static Object enumValue(Enum<?> e) {
        for (String getter : new String[]{"getValue", "getServerValue"}) {
            try {
                // The first of these methods that the enum's class has as a public no-argument
                // method gives the value; one that throws is skipped too; with neither, the name
                // is used.
                return e.getClass().getMethod(getter).invoke(e);
            } catch (ReflectiveOperationException ex) {
                // try the next
            }
        }
        return e.name();
    }

    private static Type typeArgument(Type generic, int i) {
        // A raw type, or too few type arguments, gives Object, so elements are returned
        // unconverted.
        if (generic instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
            if (args.length > i) {
                return args[i];
            }
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        // Wildcards and type variables have no class of their own and count as Object.
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Boolean toBoolean(Object value, boolean dflt) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // A number is true when its integer part is not zero: 2 is true, 0.5 is false.
            return ((Number) value).intValue() != 0;
        }
        if (value != null) {
            String s = value.toString();
            // Text is true only for true or yes in any case, or exactly 1.
            return "true".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) || "1".equals(s);
        }
        return dflt;
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value != null) {
            try {
                String s = value.toString().trim();
                // Text with a decimal point becomes a Double, other text a Long; exponent form
                // without a point, such as 1e5, fails Long parsing and gives null, as does
                // non-numeric text.
                return s.contains(".") ? (Number) Double.valueOf(s) : (Number) Long.valueOf(s);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Tried from most to least precise. SimpleDateFormat.parse(String) accepts a matching prefix,
     * so a format without an offset tried earlier would accept a text with an offset and read it
     * as UTC; texts with no offset are read as UTC.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    static Date toDate(Object value) {
        if (value instanceof Number) {
            // Numbers are milliseconds since the epoch.
            return new Date(((Number) value).longValue());
        }
        String s = value.toString();
        for (String format : DATE_FORMATS) {
            // A new formatter for each attempt, because a SimpleDateFormat keeps parsing state and
            // is not thread-safe.
            SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(s);
            } catch (ParseException e) {
                // try the next format
            }
        }
        // A text no format fits gives null, not an exception.
        return null;
    }

    /** @return the JSON form of a value a setter is given */
    static Object toJsonValue(Object value) {
        if (value == null) {
            // JSON null rather than Java null, because JSONObject.put with null removes the member
            // instead of storing it.
            return JSONObject.NULL;
        }
        if (value instanceof LString) {
            LString l = (LString) value;
            JSONObject o = new JSONObject();
            try {
                // Written in the shape convert reads back into an LString.
                o.put("text", l.getDisplay());
                o.put("language", l.getLanguage());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return o;
        }
        if (value instanceof Date) {
            // Written in UTC with an offset and no milliseconds, so a time read back loses its
            // milliseconds; it parses again through the second format.
            SimpleDateFormat f = new SimpleDateFormat(DATE_FORMATS[1], Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.format((Date) value);
        }
        if (value instanceof Enum) {
            // Written as the value enumValue finds, which convert matches again on reading.
            return String.valueOf(enumValue((Enum<?>) value));
        }
        if (value instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object o : (Collection<?>) value) {
                a.put(toJsonValue(o));
            }
            return a;
        }
        if (value.getClass().isArray()) {
            JSONArray a = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                a.put(toJsonValue(Array.get(value, i)));
            }
            return a;
        }
        // A resource made here is stored as its own JSON object, not a copy, so later writes
        // through that resource also change this member.
        JSONObject nested = getJson(value);
        if (nested != null) {
            return nested;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        // Anything else is stored as its text.
        return value.toString();
    }
}
