/*
 * Root flatbuffer table for a whole assignment package: session, marketplace and request id
 * strings plus a vector of Assignment tables. To build one, create the child offsets first, then
 * call createAssignments to write the root table in one step. To read, start at
 * getRootAsAssignments, then use getAssignmentCount to bound the indexes passed to getAssignment.
 */
package com.amazon.weblab.mobile.model.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root flatbuffer table holding the session, the marketplace and the weblab assignments.
 */
public final class Assignments extends Table {



    public static void addSession(FlatBufferBuilder builder, int sessionOffset) { builder.addOffset(0, sessionOffset, 0); }
    public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(2, requestIdOffset, 0); }
    public static void addMarketplace(FlatBufferBuilder builder, int marketplaceOffset) { builder.addOffset(1, marketplaceOffset, 0); }
    public static void addAssignments(FlatBufferBuilder builder, int assignmentsOffset) { builder.addOffset(3, assignmentsOffset, 0); }
    public static int createAssignments(FlatBufferBuilder builder,
                                        int sessionOffset,
                                        int marketplaceOffset,
                                        int requestIdOffset,
                                        int assignmentsOffset) {
        // All four child offsets must already exist, because a flatbuffer builder cannot start a
        // string or vector while a table is open.
        builder.startTable(4);
        Assignments.addAssignments(builder, assignmentsOffset);
        Assignments.addRequestId(builder, requestIdOffset);
        Assignments.addMarketplace(builder, marketplaceOffset);
        Assignments.addSession(builder, sessionOffset);
        return Assignments.endAssignments(builder);
    }

    public static int createAssignmentsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // The builder writes back to front, so adding from the last index keeps data[0] first in
        // the finished vector.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int endAssignments(FlatBufferBuilder builder) { return builder.endTable(); }

    public static Assignments getRootAsAssignments(ByteBuffer _bb) { return getRootAsAssignments(_bb, new Assignments()); }
    public static Assignments getRootAsAssignments(ByteBuffer _bb, Assignments obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // Flatbuffers are little-endian, and the shared buffer's byte order is changed in place.
        // The int at the current position is the root table's offset from that position: with
        // position 0 and a stored 12, the table starts at byte 12.
        return obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public Assignments assign(int _i, ByteBuffer _bb) {
        setBuffer(_i, _bb);
        return this;
    }

    public void setBuffer(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
    }

    public String getSession() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getRequestId() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getMarketplace() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * This overload allocates a new Assignment on every call. The other overload reuses the object
     * passed in.
     */
    public Assignment getAssignment(int j) { return getAssignment(new Assignment(), j); }
    public Assignment getAssignment(Assignment obj, int j) {
        int o = __offset(10);
        // Each vector element is a 4-byte offset, so element j sits j × 4 bytes past the start
        // given by __vector, and __indirect follows it to the table. j must lie between 0 and
        // getAssignmentCount() - 1.
        return o != 0 ? obj.assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public int getAssignmentCount() {
        int o = __offset(10);
        return o != 0 ? __vector_len(o) : 0;
    }
}
