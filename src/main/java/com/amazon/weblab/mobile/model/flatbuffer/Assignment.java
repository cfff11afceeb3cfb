/*
 * Reads one weblab assignment table from a flatbuffer and provides static helpers to write one. A
 * writer creates the string offsets first, then calls startAssignment, the add methods and
 * endAssignment. A reader positions an instance with assign. Each getter then finds its field
 * through the table's vtable and returns a default when the field is absent.
 */
package com.amazon.weblab.mobile.model.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Flatbuffer table holding the assignment of one weblab.
 */
public final class Assignment extends Table {

    /**
     * The first argument of each add call is the field slot. A slot's vtable offset is 4 + 2 ×
     * slot, so slot 3 here is read back at offset 10 by getDateModified.
     */
    public static void addDateModified(FlatBufferBuilder builder, long dateModified) { builder.addLong(3, dateModified, 0); }
    public static void addCanTrigger(FlatBufferBuilder builder, boolean canTrigger) { builder.addBoolean(5, canTrigger, false); }
    public static void addLocked(FlatBufferBuilder builder, boolean locked) { builder.addBoolean(7, locked, false); }
    public static void addWeblab(FlatBufferBuilder builder, int weblabOffset) { builder.addOffset(0, weblabOffset, 0); }
    public static void addFlag(FlatBufferBuilder builder, boolean flag) { builder.addBoolean(6, flag, false); }
    public static void addTreatment(FlatBufferBuilder builder, int treatmentOffset) { builder.addOffset(1, treatmentOffset, 0); }
    public static void addVersion(FlatBufferBuilder builder, int versionOffset) { builder.addOffset(2, versionOffset, 0); }
    public static int endAssignment(FlatBufferBuilder builder) { return builder.endTable(); }
    /**
     * Reserves eight slots, 0 through 7, which covers slot 7 used by addLocked.
     */
    public static void startAssignment(FlatBufferBuilder builder) { builder.startTable(8); }

    public Assignment assign(int _i, ByteBuffer _bb) {
        setBuffer(_i, _bb);
        return this;
    }

    public void setBuffer(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
    }

    public long getDateModified() {
        int o = __offset(10);
        // __offset returns 0 when the field was not written, so a missing value reads as 0 instead
        // of failing.
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public boolean canTrigger() {
        int o = __offset(14);
        return o != 0 && 0 != bb.get(o + bb_pos);
    }

    public long getSuggestedExpiration() {
        int o = __offset(12);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public boolean isLocked() {
        int o = __offset(18);
        return o != 0 && 0 != bb.get(o + bb_pos);
    }

    public String getWeblab() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getTreatment() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getVersion() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
