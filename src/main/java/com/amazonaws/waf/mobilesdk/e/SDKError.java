/*
 * Routes every public call on an instance through one static dispatcher, findFromException, which
 * picks a case from the sum of two integer arguments. Each case either hands off to a private
 * branch helper or runs inline code. Almost every route builds and returns a new
 * com.amazonaws.waf.mobilesdk.a.SDKError. The one exception is the route behind WAFToken(), which
 * returns a map of twenty lambdas that call back into the instance methods. Each route also moves
 * one of two static counters forward from the other, so all instances share and change that state.
 */
package com.amazonaws.waf.mobilesdk.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SDKError implements getMetricName {
    // Two counters that the branches below keep feeding into each other
    private static int lastState = 1;
    /**
     * Both counters stay in 0..127. Every update adds a positive constant below 128 to a value
     * already in that range, then takes % 128, so no sum can overflow or go negative. lastState
     * starts at 1 and seedState at 0.
     */
    private static int seedState = 0;
    /**
     * Set only by the constructor and never reassigned here.
     */
    private Context context;

    /**
     * Case 8 route, reached from WAFToken(). It builds a new HashMap with twenty distinct keys of
     * com.amazonaws.waf.mobilesdk.a.getValue.values. Each value is a lambda that captures self, so
     * nothing in the map runs until a caller invokes an entry.
     */
    private static Object buildCallbackMap(Object[] args) {
        SDKError self = (SDKError) args[0];
        Map hashMap = new HashMap();
        // Each lambda only calls one instance method, which goes back through findFromException.
        // For example, this entry's SDKError() sums to case 9 and reaches stringBranch.
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.WAFConfigurationWAFConfigurationBuilder, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.SDKError());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.loadTokenIntoProvider, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.values());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.WAFTokenProvider, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getValue());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.domainName, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.findFromException());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.shutdown, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.valueOf());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.onTokenReady, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.isTokenNullOrEmpty());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.onTokenResult, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getMetricName());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.storeTokenInCookieStorage, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.WAFConfiguration());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.WAFTokenResultCallback, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getTokenRefreshDelaySec());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.notify, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getMaxErrorTokenRefreshDelayMSec());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.notifyAll, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getApplicationIntegrationURLObject());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.hashCode, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.builder());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.equals, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getApplicationIntegrationURL());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.getClass, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.isBackgroundRefreshEnabled());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.builderString, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getDomainName());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.msecValue, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.isSetTokenCookie());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.wait, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getCookieDomain());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.cookieIntegration, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getMaxRetryCount());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.writeReplace, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.getTokenCookiePath());
        hashMap.put(com.amazonaws.waf.mobilesdk.a.getValue.values.urlAll, (getValue<com.amazonaws.waf.mobilesdk.a.SDKError>) () -> self.isContinueRetryAfterLimitReached());
        // (s & 0x47) + (s ^ 0x47 | s & 0x47) is (s & c) + (s | c), which equals s + c, so next is
        // lastState + 71. With the starting lastState of 1 this gives 72, stored in seedState as
        // 72 % 128 = 72.
        int state = lastState;
        int common = state & 0x47;
        int next = common + (state ^ 0x47 | common);
        seedState = next % 128;
        if (next % 2 != 0) {
            int unused = 45 / 0;
        }
        return hashMap;
    }

    /**
     * Case 19 route, reached from valueOf(). It returns a new error object and sets seedState from
     * lastState.
     */
    private static Object metricNameBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        int xor = state ^ 0x49;
        int doubled = (state & 0x49 | xor) << 1;
        int negated = -xor;
        // doubled is 2·(s | 0x49) and negated is -(s ^ 0x49). The (a & b) + (a | b) identity adds
        // them to s + 73, so lastState 1 yields 74.
        int next = (doubled & negated) + (doubled | negated);
        seedState = next % 128;
        if (next % 2 != 0) {
            int unused = 14 / 0;
        }
        return error;
    }

    /**
     * Case 10 route, reached from getMaxRetryCount().
     */
    private static Object wafConfigurationBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        int common = state & 0x31;
        // (s ^ c) - ~(2·(s & c)) - 1 equals (s ^ c) + 2·(s & c), which is lastState + 49 for c =
        // 0x31.
        int next = ((state | 0x31) & ~common) - ~(common << 1) - 1;
        seedState = next % 128;
        if (next % 2 != 0) {
            int unused = 36 / 0;
        }
        return error;
    }

    /**
     * Case 20 route, reached from isSetTokenCookie(). Unlike the branches that read lastState, it
     * reads seedState and writes lastState. Here that is seedState + 31, so seedState 72 gives
     * lastState 103.
     */
    private static Object applicationUrlBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int next = seedState + 31;
        lastState = next % 128;
        if (next % 2 == 0) {
            int unused = 91 / 0;
        }
        return error;
    }

    /**
     * Case 1 route, reached from builder().
     */
    private static Object valueOfBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        int doubled = (state ^ 5 | state & 5) << 1;
        int negated = -(~state & 5 | state & ~5);
        // ((a | b) << 1) - (a ^ b) equals a + b. With a = 2·(s | 5) and b = -(s ^ 5), that is
        // lastState + 5.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        seedState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Fallback for any sum outside 1..20. isContinueRetryAfterLimitReached() lands here because
     * its two arguments sum to 0.
     */
    private static Object defaultBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = seedState;
        int common = state & 0x25;
        // -(-(x)) is x, so this is (s ^ 0x25) + 2·(s & 0x25), which is seedState + 37, written to
        // lastState.
        int next = ((state | 0x25) & ~common) - ~-(-(common << 1)) - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
            int unused = 50 / 0;
        }
        return error;
    }

    /**
     * Case 18 route, reached from getApplicationIntegrationURL().
     */
    private static Object wafTokenBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        int xor = state & ~0x79 | ~state & 0x79;
        int carry = -(-((state & 0x79) << 1));
        // xor is s ^ 0x79 and carry is 2·(s & 0x79), and combining them gives s + 121. So
        // lastState 10 would give 131, leaving seedState at 3 after % 128.
        int next = ((xor | carry) << 1) - (carry ^ xor);
        seedState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Case 9 route, reached from SDKError().
     */
    private static Object stringBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        // 2·(s | 0x4d) - (s ^ 0x4d) is lastState + 77.
        int next = ((state | 0x4d) << 1) - (state ^ 0x4d);
        seedState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return error;
    }

    /**
     * Case 5 route, reached from getMaxErrorTokenRefreshDelayMSec(). It reads seedState and writes
     * lastState as seedState + 71.
     */
    private static Object valueBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = seedState;
        int next = (state & 0x47) + (state | 0x47);
        lastState = next % 128;
        if (next % 2 == 0) {
            int unused = 60 / 0;
        }
        return error;
    }

    /**
     * Case 7 route, reached from isBackgroundRefreshEnabled().
     */
    private static Object valuesBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = lastState;
        // Reduces to lastState + 21: the xor of s and 0x15, plus twice their and.
        int next = (state & ~0x15 | ~state & 0x15) - ~-(-((state & 0x15) << 1)) - 1;
        seedState = next % 128;
        if (next % 2 != 0) {
            int unused = 43 / 0;
        }
        return error;
    }

    /**
     * Case 13 route, reached from values(). lastState becomes seedState + 105, so seedState 30
     * gives 135 and then lastState 7.
     */
    private static Object tokenCheckBranch(Object[] args) {
        SDKError self = (SDKError) args[0];
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int next = seedState + 105;
        lastState = next % 128;
        if (next % 2 == 0) {
            int unused = 18 / 0;
        }
        return error;
    }

    // Picks the branch from a mix of the two keys and the identity hash
    public static Object findFromException(Object[] args, int key, int salt, int hash) {
        // The switch value comes out as key + salt whatever hash is. The three bracketed terms sum
        // bit by bit to key + salt, so -344·(key + salt) + 345·(key + salt) leaves key + salt. For
        // SDKError(), -2081206048 + 2081206057 = 9.
        int notKey = ~key;
        int notSalt = ~salt;
        int notEither = notKey | notSalt;
        Object obj;
        // The public methods pass pairs summing to 0 and to each of 1..20 exactly once, so every
        // case is reached by one method. Every case other than 8 returns a new
        // com.amazonaws.waf.mobilesdk.a.SDKError, which matches the casts in those methods.
        switch (key * -344 + salt * -344 + (~notEither | ~(notKey | hash)) * 345 + (~(key | notSalt) | ~(notKey | ~hash)) * 345 + ~(notEither | hash) * 345) {
            case 1:
                obj = valueOfBranch(args);
                break;
            case 2: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from findFromException(); lastState becomes seedState + 87.
                int state = seedState;
                int common = state & 0x57;
                int either = state ^ 0x57 | common;
                lastState = (((common | either) << 1) - (either ^ common)) % 128;
                break;
            }
            case 3: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getTokenRefreshDelaySec(). ~sum + 2·sum is sum - 1, so seedState
                // becomes lastState + 103.
                int sum = lastState + 104;
                seedState = (~sum + (sum << 1)) % 128;
                break;
            }
            case 4: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getCookieDomain(); seedState becomes lastState + 85.
                int state = lastState;
                int common = state & 0x55;
                int xor = (state | 0x55) & ~common;
                int carry = -(-(common << 1));
                seedState = ((xor & carry) + (xor | carry)) % 128;
                break;
            }
            case 5:
                obj = valueBranch(args);
                break;
            case 6: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getTokenCookiePath(); seedState becomes lastState + 45.
                int state = lastState;
                int common = state & 0x2d;
                seedState = (((state | 0x2d) & ~common) - ~(common << 1) - 1) % 128;
                break;
            }
            case 7:
                obj = valuesBranch(args);
                break;
            case 8:
                obj = buildCallbackMap(args);
                break;
            case 9:
                obj = stringBranch(args);
                break;
            case 10:
                obj = wafConfigurationBranch(args);
                break;
            case 11: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getMetricName(); lastState becomes seedState + 63.
                int state = seedState;
                int xor = state & ~0x3f | ~state & 0x3f;
                int carry = (state & 0x3f) << 1;
                lastState = ((xor & carry) + (carry | xor)) % 128;
                break;
            }
            case 12: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getValue(); seedState becomes lastState + 125, so 1 gives 126.
                int state = lastState;
                seedState = ((state ^ 0x7d) + ((state & 0x7d) << 1)) % 128;
                break;
            }
            case 13:
                obj = tokenCheckBranch(args);
                break;
            case 14: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from isTokenNullOrEmpty(); (s & 0xf) + (s | 0xf) is lastState + 15.
                int state = lastState;
                seedState = ((state & 0xf) + (state | 0xf)) % 128;
                break;
            }
            case 15: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getApplicationIntegrationURLObject(); seedState becomes lastState +
                // 41.
                int state = lastState;
                int common = state & 0x29;
                int xor = (state | 0x29) & ~common;
                int carry = -(-(common << 1));
                seedState = ((xor & carry) + (xor | carry)) % 128;
                break;
            }
            case 16: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from getDomainName(); 2·(s | 0x71) - (s ^ 0x71) makes seedState
                // lastState + 113.
                int state = lastState;
                int common = state & 0x71;
                seedState = (((state ^ 0x71 | common) << 1) - ((state | 0x71) & ~common)) % 128;
                break;
            }
            case 17: {
                SDKError self = (SDKError) args[0];
                obj = new com.amazonaws.waf.mobilesdk.a.SDKError("");
                // Reached from WAFConfiguration(); seedState becomes lastState + 55.
                int state = lastState;
                int doubled = (state ^ 0x37 | state & 0x37) << 1;
                int negated = -(~state & 0x37 | state & ~0x37);
                seedState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                break;
            }
            case 18:
                obj = wafTokenBranch(args);
                break;
            case 19:
                obj = metricNameBranch(args);
                break;
            case 20:
                obj = applicationUrlBranch(args);
                break;
            default:
                obj = defaultBranch(args);
                break;
        }
        return obj;
    }

    /**
     * Keeps the Context on the instance. The dispatch paths in this class work only with the
     * instance and the static counters.
     */
    public SDKError(Context context) {
        this.context = context;
    }

    /**
     * Wraps this in a one-element args array and passes its identity hash, which the switch sum
     * ignores. The pair sums to 9, so stringBranch runs.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -2081206048, 2081206057, System.identityHashCode(this));
    }

    /**
     * Sums to 17, the inline case that sets seedState to lastState + 55.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -395683353, 395683370, System.identityHashCode(this));
    }

    @Override
    public final Map<com.amazonaws.waf.mobilesdk.a.getValue.values, getValue<com.amazonaws.waf.mobilesdk.a.SDKError>> WAFToken() {
        return (Map) findFromException(new Object[]{this}, -21533502, 21533510, System.identityHashCode(this));
    }

    /**
     * Sums to 18, routing to wafTokenBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURL() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 554290397, -554290379, System.identityHashCode(this));
    }

    /**
     * Sums to 11, the inline case that advances lastState.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getMetricName() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -49540512, 49540523, System.identityHashCode(this));
    }

    /**
     * Sums to 12.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 358486391, -358486379, System.identityHashCode(this));
    }

    /**
     * Sums to 14.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 1388443561, -1388443547, System.identityHashCode(this));
    }

    /**
     * Sums to 19, routing to metricNameBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 1991381883, -1991381864, System.identityHashCode(this));
    }

    /**
     * Sums to 13, routing to tokenCheckBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -1761596114, 1761596127, System.identityHashCode(this));
    }

    /**
     * Sums to 2. This zero-argument method shares its name with the static dispatcher but is a
     * separate overload.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError findFromException() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 383568598, -383568596, System.identityHashCode(this));
    }

    /**
     * Sums to 1, routing to valueOfBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError builder() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 1114109706, -1114109705, System.identityHashCode(this));
    }

    /**
     * Sums to 15.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURLObject() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -567996815, 567996830, System.identityHashCode(this));
    }

    /**
     * Sums to 4.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getCookieDomain() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 624444849, -624444845, System.identityHashCode(this));
    }

    /**
     * Sums to 16.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getDomainName() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -1630598141, 1630598157, System.identityHashCode(this));
    }

    /**
     * Sums to 5, routing to valueBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxErrorTokenRefreshDelayMSec() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -1242810108, 1242810113, System.identityHashCode(this));
    }

    /**
     * Sums to 10, routing to wafConfigurationBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxRetryCount() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 450399579, -450399569, System.identityHashCode(this));
    }

    /**
     * Sums to 6.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenCookiePath() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 1643081237, -1643081231, System.identityHashCode(this));
    }

    /**
     * Sums to 3.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenRefreshDelaySec() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -772694907, 772694910, System.identityHashCode(this));
    }

    /**
     * Sums to 7, routing to valuesBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError isBackgroundRefreshEnabled() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -973079607, 973079614, System.identityHashCode(this));
    }

    /**
     * The two arguments cancel to 0, which matches no case, so defaultBranch runs.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError isContinueRetryAfterLimitReached() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, -562704751, 562704751, System.identityHashCode(this));
    }

    /**
     * Sums to 20, routing to applicationUrlBranch.
     */
    public final com.amazonaws.waf.mobilesdk.a.SDKError isSetTokenCookie() {
        return (com.amazonaws.waf.mobilesdk.a.SDKError) findFromException(new Object[]{this}, 276475847, -276475827, System.identityHashCode(this));
    }
}
