/*
 * Holds one immutable string value, with Lombok generating a fluent value() getter, a constructor
 * taking that value, and equals/hashCode over it. toString places the value between a prefix and a
 * suffix that are each produced at call time by the private decode routine. decode writes its
 * output into a one-element array supplied by the caller. For each character, it calls two helper
 * methods looked up through ReflectionCache, and caches each lookup in a shared map under a fixed
 * integer key.
 */
package com.amazonaws.waf.mobilesdk.model;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.amazonaws.waf.mobilesdk.reflection.ReflectionCache;
import com.stringcipher.runtime.CharCipher;

import java.lang.reflect.Method;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@RequiredArgsConstructor
@EqualsAndHashCode
public final class SDKError {
    /**
     * Used in two places: XORed with a second constant for the initial CharCipher.decode call, and
     * passed unchanged as the third argument of every per-character call.
     */
    private static final long CIPHER_KEY = -5946179063766895393L;

    private final String value;

    // Decodes an encrypted string literal and stores the result in result[0].
    private static void decode(String encoded, int seed, Object[] result) {
        try {
            char[] chars = encoded == null ? null : encoded.toCharArray();
            CharCipher state = new CharCipher();
            char[] decoded = CharCipher.decode(CIPHER_KEY ^ 0xd6a27a731f4cfa44L, chars, seed);
            // The first four decoded characters form a key block: the loop starts at index 4, each
            // later character is XORed with decoded[index % 4], and the block is cut off from the
            // returned string.
            state.index = 4;
            while (state.index < decoded.length) {
                int index = state.index;
                // position counts payload characters from zero, so index 4 gives position 0; it is
                // stored in state and also passed as the offset argument.
                int position = state.position = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long offset = position;
                long key = CIPHER_KEY;
                try {
                    Object[] charArgs = {mixed, offset, key};
                    Map methods = ReflectionCache.methods;
                    // The Method is kept in the shared map, so the class load and getMethod lookup
                    // run only on the first miss and later calls reuse it.
                    Object charMethod = methods.get(-581103997);
                    if (charMethod == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 171;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cipherClass = (Class) ReflectionCache.loadClass(classId,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 41766));
                        charMethod = cipherClass.getMethod("", long.class, long.class, long.class);
                        methods.put(-581103997, charMethod);
                    }
                    // Only indexes from 4 upward are overwritten, so the decoded[index % 4] reads
                    // in later iterations always see the original key characters.
                    decoded[index] = (Character) ((Method) charMethod).invoke(null, charArgs);

                    // Updates the cipher state for the next character.
                    Object[] stateArgs = {state, state};
                    Object stateMethod = methods.get(272068150);
                    if (stateMethod == null) {
                        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int classId = 370 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
                        int classPart = 53 - (KeyEvent.getMaxKeyCode() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        stateMethod = ((Class) ReflectionCache.loadClass(classId, classPart,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        methods.put(272068150, stateMethod);
                    }
                    ((Method) stateMethod).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by its target, so the cause is
                    // rethrown to surface the target's own exception, falling back to e when there
                    // is no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // With exactly four decoded characters, the loop never runs and this yields an empty
            // string.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without wrapping; sneakyThrow never returns,
            // so the throw statement only satisfies flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Object[] prefix = new Object[1];
        decode("", -TextUtils.lastIndexOf("", '0'), prefix);
        // Each decoded piece is interned, so repeated toString calls share the pooled prefix and
        // suffix instances.
        builder.append(((String) prefix[0]).intern()).append(value());
        Object[] suffix = new Object[1];
        decode("", 1 - TextUtils.getOffsetBefore("", 0), suffix);
        return builder.append(((String) suffix[0]).intern()).toString();
    }

    /**
     * Because of type erasure, the cast to T is unchecked, so any Throwable, including checked
     * exceptions, escapes unchanged; the RuntimeException return type lets callers write throw
     * sneakyThrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
