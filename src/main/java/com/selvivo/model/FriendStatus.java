/*
 * Maps the relationship between a person and the user to an integer code from 1 to 7, marking
 * which states belong to a member. fromCode turns a code back into its constant through a lookup
 * table indexed by code.
 */
package com.selvivo.model;

public enum FriendStatus {

    SELF(1, true),
    FRIEND(2, true),
    FRIEND_REQUEST_PENDING(3, true),
    MEMBER_NOT_FRIEND(4, true),
    NOT_A_MEMBER(5, false),
    NOT_A_MEMBER_INVITED(6, false),
    NOT_A_MEMBER_INVITED_BY_OTHER(7, false);

    private final int code;
    private final boolean isMember;

    private FriendStatus(int code, boolean isMember) {
        this.code = code;
        this.isMember = isMember;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isMember() {
        return this.isMember;
    }

    public static FriendStatus fromCode(int code) {
        // Slot 0 of the table is never filled, so 0, negative codes and anything from 8 up give
        // null.
        if (code < 1 || code >= BY_CODE.length) {
            return null;
        }
        return BY_CODE[code];
    }

    /**
     * Sized to the constant count plus one, 8 here, so each code from 1 to 7 can be used directly
     * as an index.
     */
    private static final FriendStatus[] BY_CODE = new FriendStatus[FriendStatus.values().length + 1];
    static {
        for (FriendStatus friendStatus : FriendStatus.values()) {
            BY_CODE[friendStatus.code] = friendStatus;
        }
    }

}
