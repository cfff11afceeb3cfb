/*
 * Defines four nested message types and their builders: a batch holding three identifying strings,
 * repeated key-value metadata and repeated entries; each entry holds a timestamp, a program, a
 * source and repeated data points; each data point holds a name, a value, a sample size and an
 * enum type. A static initializer builds one shared file descriptor, then the per-message
 * descriptors and accessor tables that every message and builder reads back. Data arrives either
 * through a PARSER, whose stream constructor switches on wire tags and calls nested parsers for
 * repeated messages, or through a Builder, whose setters record presence bits and whose build()
 * rejects messages missing required fields. Builders hand their lists to the built message wrapped
 * as unmodifiable and copy them again before the next change. Serialization writes present fields
 * in field-number order, and serialized size and hash code are cached after their first
 * computation.
 */
package com.amazon.client.metrics.thirdparty.codec;

import com.google.protobuf.G_2;
import com.google.protobuf.H_2;
import com.google.protobuf.J_2;
import com.google.protobuf.M_2;
import com.google.protobuf.N_2;
import com.google.protobuf.P_2;
import com.google.protobuf.Z_2;
import com.google.protobuf.l_2;
import com.google.protobuf.o_2;
import com.google.protobuf.q_2;
import com.google.protobuf.v_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DeviceMetricsMessage {
    /**
     * Not final because it is assigned from inside the assigner callback rather than by the
     * initializer itself; it holds null until that callback's a method runs.
     */
    private static l_2.h_2 fileDescriptor;
    /**
     * Each descriptor and accessor-table pair is fixed once in the static block; the messages read
     * them through getDescriptor() and I(), and the builders through F() and b0().
     */
    private static final l_2.b_2 metricBatchDescriptor;
    private static final v_2.f metricBatchFieldAccessorTable;
    private static final l_2.b_2 metricEntryDescriptor;
    private static final v_2.f metricEntryFieldAccessorTable;
    private static final l_2.b_2 dataPointDescriptor;
    private static final v_2.f dataPointFieldAccessorTable;
    private static final l_2.b_2 keyValueDescriptor;
    private static final v_2.f keyValueFieldAccessorTable;

    // Builds the file descriptor first, then looks up the message descriptors by index.
    static {
        String[] descriptorData = {""};
        // The callback's only work is to store the root it receives into fileDescriptor, and it
        // returns null.
        l_2.h_2.a_2 assigner = new l_2.h_2.a_2() {
            @Override
            public o_2 a(l_2.h_2 root) {
                DeviceMetricsMessage.fileDescriptor = root;
                return null;
            }
        };
        // The descriptor data is passed with an empty array of dependency descriptors. Every
        // lookup below goes through getDescriptor(), which returns what the assigner stored, so
        // these lookups must stay after this call.
        l_2.h_2.A(descriptorData, new l_2.h_2[0], assigner);
        // The indices 0 to 3 pick the batch, entry, data point and key-value types in that order,
        // so they must follow the order of message types in the descriptor data.
        metricBatchDescriptor = (l_2.b_2) getDescriptor().s().get(0);
        // Names are listed in field-number order and match the batch parser's tags:
        // DeviceSerialNumber is field 1 (tag 10), DeviceType field 2 (tag 18), Tag field 3 (tag
        // 26), Metadata field 4 (tag 34) and MetricEntry field 5 (tag 42).
        metricBatchFieldAccessorTable = new v_2.f(metricBatchDescriptor, new String[] { "DeviceSerialNumber", "DeviceType", "Tag", "Metadata", "MetricEntry" });
        metricEntryDescriptor = (l_2.b_2) getDescriptor().s().get(1);
        // Timestamp is field 1, read as a varint under tag 8; Program (tag 18), Source (tag 26)
        // and DataPoint (tag 34) are the length-delimited fields 2, 3 and 4.
        metricEntryFieldAccessorTable = new v_2.f(metricEntryDescriptor, new String[] { "Timestamp", "Program", "Source", "DataPoint" });
        dataPointDescriptor = (l_2.b_2) getDescriptor().s().get(2);
        // Name and Value are length-delimited fields 1 and 2 (tags 10 and 18); SampleSize and Type
        // are varint fields 3 and 4 (tags 24 and 32).
        dataPointFieldAccessorTable = new v_2.f(dataPointDescriptor, new String[] { "Name", "Value", "SampleSize", "Type" });
        keyValueDescriptor = (l_2.b_2) getDescriptor().s().get(3);
        // Key and Value are fields 1 and 2, read by the KeyValue parser under tags 10 and 18.
        keyValueFieldAccessorTable = new v_2.f(keyValueDescriptor, new String[] { "Key", "Value" });
    }

    /**
     * Every nested getDescriptor(), and the DataType enum's descriptor lookup, resolves through
     * the root returned here.
     */
    public static l_2.h_2 getDescriptor() {
        return fileDescriptor;
    }

    /**
     * A pair of strings in which both fields are required: isInitialized and build() fail unless
     * key and value have both been set or read. Batches carry these as their repeated metadata.
     */
    public static final class KeyValue extends v_2 implements J_2 {
        /**
         * Built with the no-arg constructor, so no presence bit is set and isInitialized() reports
         * false. It is returned by getDefaultInstance() and c(), and mergeFrom recognizes it by
         * identity and skips it.
         */
        private static final KeyValue DEFAULT_INSTANCE = new KeyValue();

        /**
         * Each call runs the stream constructor below. The batch parser calls this PARSER through
         * input.t once for every tag-34 record it meets.
         */
        public static final M_2 PARSER = new com.google.protobuf.c_2() {
            @Override
            public DeviceMetricsMessage.KeyValue c(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
                return new DeviceMetricsMessage.KeyValue(input, extensionRegistry);
            }
        };

        /**
         * Presence bits: 0x1 marks the key as set and 0x2 the value. Only the stream constructor
         * and Builder.v() write them.
         */
        private int bitField0_;

        public boolean hasKey() {
            return ((this.bitField0_ & 0x1) == 1);
        }

        /**
         * Holds either a String, which comes from a builder or from an earlier decode, or the raw
         * g_2 bytes read by input.k(). Because the field is volatile, a String written back by
         * getKey becomes visible to other threads that read it.
         */
        private volatile Object key_;

        /**
         * Decodes lazily. A String is returned as is; otherwise the bytes are decoded with bs.E(),
         * and the result replaces the stored bytes only when bs.r() is true. When it is false, the
         * field keeps the bytes and each call decodes them again.
         */
        public String getKey() {
            Object ref = this.key_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.key_ = s;
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        /**
         * Uses the same String-or-bytes scheme as key_, decoded lazily by getValue.
         */
        private volatile Object value_;

        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.value_ = s;
            return s;
        }

        /**
         * Caches the isInitialized result: -1 means not yet checked, 0 means a required field was
         * missing and 1 means complete. Every constructor starts it at -1.
         */
        private byte memoizedIsInitialized;

        /**
         * The fields stay at their Java defaults here and are filled in afterwards by Builder.v(),
         * which assigns key_, value_ and bitField0_ directly.
         */
        private KeyValue(v_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * The stream constructor runs this first through this(), so any field absent from the
         * input keeps these defaults and its presence bit stays clear.
         */
        private KeyValue() {
            this.memoizedIsInitialized = -1;
            this.key_ = "";
            this.value_ = "";
        }

        /**
         * Reads tags until a 0 tag or until Q returns false for an unrecognized tag. Each tag is
         * (field number << 3) | wire type, so 10 = (1 << 3) | 2 is field 1 length-delimited and 18
         * is field 2 length-delimited.
         */
        private KeyValue(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every tag that the switch does not handle, through Q in the default branch;
            // the finished set becomes this.c.
            Z_2.b_2 unknownFields = Z_2.l();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.C();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // When the same field appears twice, the later bytes overwrite the earlier
                        // ones, so the last occurrence wins.
                        case 10: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x1;
                            this.key_ = bs;
                            break;
                        }
                        case 18: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x2;
                            this.value_ = bs;
                            break;
                        }
                        default:
                            if (!Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (y e) {
                // PARSER declares only y, so a y is passed on after e.j(this), and an IOException
                // is first wrapped in a new y.
                throw e.j(this);
            } catch (IOException e) {
                throw (new y(e)).j(this);
            } finally {
                // The finally block runs on success and on failure alike, so this.c is assigned
                // and M() is called even when reading stops on an exception.
                this.c = unknownFields.build();
                M();
            }
        }

        public static final l_2.b_2 getDescriptor() {
            return DeviceMetricsMessage.keyValueDescriptor;
        }

        @Override
        protected v_2.f I() {
            // Binds the shared accessor table to this message class and its Builder; Builder.b0()
            // makes the same call.
            return DeviceMetricsMessage.keyValueFieldAccessorTable.d(KeyValue.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void g(com.google.protobuf.i_2 output) throws com.google.protobuf.i_2.c_2 {
            if ((this.bitField0_ & 0x1) == 1) {
                v_2.R(output, 1, this.key_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                v_2.R(output, 2, this.value_);
            }
            this.c.g(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.b;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += v_2.y(1, this.key_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += v_2.y(2, this.value_);
            }
            size += this.c.getSerializedSize();
            this.b = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof KeyValue)) {
                return super.equals(obj);
            }
            KeyValue other = (KeyValue) obj;

            boolean result = true;
            result = (result && hasKey() == other.hasKey());
            if (hasKey()) {
                result = (result && getKey().equals(other.getKey()));
            }
            result = (result && hasValue() == other.hasValue());
            if (hasValue()) {
                result = (result && getValue().equals(other.getValue()));
            }
            result = (result && this.c.equals(other.c));
            return result;
        }

        @Override
        public int hashCode() {
            if (this.a_5 != 0) return this.a_5;

            int hash = 779 + getDescriptor().hashCode();
            if (hasKey()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getKey().hashCode();
            }
            if (hasValue()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.c.hashCode();
            this.a_5 = hash;
            return hash;
        }

        @Override
        public final Z_2 i() {
            return this.c;
        }

        /**
         * Shares the one default instance; callers that change it through a builder get a new
         * message, not this one.
         */
        public static KeyValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public KeyValue c() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through DEFAULT_INSTANCE.a(), which hands back a fresh, empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.a();
        }

        @Override
        public Builder a() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        public Builder b() {
            return newBuilder();
        }

        @Override
        protected Builder P(v_2.c_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Keeps its own presence bits and field values. Setters mark the bits, v() copies the
         * current state into a new message, and build() additionally rejects an incomplete result.
         */
        public static final class Builder extends v_2.b_2 implements J_2 {
            private int bitField0_;
            /**
             * Holds a String from a setter, or whatever reference mergeFrom copied across, which
             * may still be undecoded bytes from a parsed message.
             */
            private Object key_ = "";
            private Object value_ = "";

            public boolean hasKey() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            /**
             * Rejects null before it touches any state. On success it sets bit 0x1 and calls k0(),
             * the call made after every change in these builders.
             */
            public Builder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.key_ = value;
                k0();
                return this;
            }

            public boolean hasValue() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public Builder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.value_ = value;
                k0();
                return this;
            }

            @Override
            protected v_2.f b0() {
                return DeviceMetricsMessage.keyValueFieldAccessorTable.d(DeviceMetricsMessage.KeyValue.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(v_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.v_2.d);
            }

            @Override
            public l_2.b_2 F() {
                return DeviceMetricsMessage.keyValueDescriptor;
            }

            @Override
            public DeviceMetricsMessage.KeyValue c() {
                return DeviceMetricsMessage.KeyValue.getDefaultInstance();
            }

            @Override
            public DeviceMetricsMessage.KeyValue build() {
                DeviceMetricsMessage.KeyValue result = v();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public DeviceMetricsMessage.KeyValue v() {
                DeviceMetricsMessage.KeyValue result = new DeviceMetricsMessage.KeyValue(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 0x1;
                }
                result.key_ = this.key_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 0x2;
                }
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                j0();
                return result;
            }

            @Override
            public Builder clone() {
                // Delegates to super.V() and narrows the result to this Builder type.
                return (Builder) super.V();
            }

            @Override
            public Builder p(l_2.g_2 field, Object value) {
                return (Builder) super.m0(field, value);
            }

            @Override
            public Builder O(l_2.g_2 field, Object value) {
                return (Builder) super.U(field, value);
            }

            @Override
            public Builder J(G_2 other) {
                if (other instanceof DeviceMetricsMessage.KeyValue) {
                    return mergeFrom((DeviceMetricsMessage.KeyValue) other);
                }
                super.J(other);
                return this;
            }

            /**
             * Fields present in other overwrite the builder's values and absent ones leave them
             * alone. String fields copy the reference, so undecoded bytes can move into the
             * builder unchanged. P(other.c) then merges other's this.c.
             */
            public Builder mergeFrom(DeviceMetricsMessage.KeyValue other) {
                if (other == DeviceMetricsMessage.KeyValue.getDefaultInstance()) return this;
                if (other.hasKey()) {
                    this.bitField0_ |= 0x1;
                    this.key_ = other.key_;
                    k0();
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x2;
                    this.value_ = other.value_;
                    k0();
                }
                P(other.c);
                k0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasKey()) {
                    return false;
                }
                if (!hasValue()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder s0(com.google.protobuf.h_2 input, q_2 extensionRegistry) {
                try {
                    DeviceMetricsMessage.KeyValue parsedMessage = null;
                    try {
                        parsedMessage = (DeviceMetricsMessage.KeyValue) DeviceMetricsMessage.KeyValue.PARSER.c(input, extensionRegistry);
                    } catch (y e) {
                        parsedMessage = (DeviceMetricsMessage.KeyValue) e.a();
                        throw e.l();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public final Builder P(Z_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            @Override
            public final Builder O1(Z_2 unknownFields) {
                return (Builder) super.n0(unknownFields);
            }

            @Override
            public G_2.a_2 z1(G_2 other) {
                return J(other);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is not checked at run time, so the original Throwable propagates
                // unchanged. The RuntimeException return type exists only so callers can write
                // throw sneakyThrow(...).
                throw (T) thrown;
            }
        }
    }

    /**
     * A metric sample made of four required fields. A data point fails isInitialized unless name,
     * value, sample size and a type number that maps to DataType have all been set or read.
     */
    public static final class DataPointMessage extends v_2 implements DataPointMessageOrBuilder {
        /**
         * No presence bit is set here, so this default fails isInitialized, and getType() on it
         * reports COUNTER.
         */
        private static final DataPointMessage DEFAULT_INSTANCE = new DataPointMessage();

        public static final M_2 PARSER = new com.google.protobuf.c_2() {
            @Override
            public DeviceMetricsMessage.DataPointMessage c(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
                return new DeviceMetricsMessage.DataPointMessage(input, extensionRegistry);
            }
        };

        /**
         * Presence bits: 0x1 for name, 0x2 for value, 0x4 for sample size and 0x8 for type.
         */
        private int bitField0_;

        public boolean hasName() {
            return ((this.bitField0_ & 0x1) == 1);
        }

        private volatile Object name_;

        /**
         * Uses the same lazy decode as KeyValue.getKey: the decoded String is cached back into
         * name_ only when bs.r() is true.
         */
        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.name_ = s;
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        private volatile Object value_;

        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.value_ = s;
            return s;
        }

        public boolean hasSampleSize() {
            return ((this.bitField0_ & 0x4) == 4);
        }

        /**
         * A plain int read with input.r() under tag 24. A present value of 0 is only
         * distinguishable from an absent one through hasSampleSize().
         */
        private int sampleSize_;

        @Override
        public int getSampleSize() {
            return this.sampleSize_;
        }

        public boolean hasType() {
            return ((this.bitField0_ & 0x8) == 8);
        }

        /**
         * Stores the enum's number, not the enum itself. The parser stores it only after forNumber
         * accepts it, and the builder stores it from setType.
         */
        private int type_;

        /**
         * Maps the stored number back through valueOf(int) and falls back to COUNTER when the
         * number has no constant. Example: type_ 2 gives DISCRETE. An unset type_ of 0 also gives
         * COUNTER, so only hasType() tells an explicit COUNTER from no type at all.
         */
        public DataType getType() {
            DataType result = DataType.valueOf(this.type_);
            return (result == null) ? DataType.COUNTER : result;
        }

        private byte memoizedIsInitialized;

        private DataPointMessage(v_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DataPointMessage() {
            this.memoizedIsInitialized = -1;
            this.name_ = "";
            this.value_ = "";
            this.sampleSize_ = 0;
            this.type_ = 0;
        }

        /**
         * Follows the same loop as the KeyValue parser and adds two varint cases, tags 24 and 32,
         * which are fields 3 and 4 with wire type 0.
         */
        private DataPointMessage(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            Z_2.b_2 unknownFields = Z_2.l();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.C();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x1;
                            this.name_ = bs;
                            break;
                        }
                        case 18: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x2;
                            this.value_ = bs;
                            break;
                        }
                        // (3 << 3) | 0 = 24, the varint sample size.
                        case 24:
                            this.bitField0_ |= 0x4;
                            this.sampleSize_ = input.r();
                            break;
                        // (4 << 3) | 0 = 32. A number with no DataType constant, for example 5,
                        // makes forNumber return null; the 5 is then kept in unknownFields under
                        // field 4 through U, and bit 0x8 stays clear, so the message fails
                        // isInitialized.
                        case 32: {
                            int rawValue = input.m();
                            DataType value = DataType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.U(4, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x8;
                            this.type_ = rawValue;
                            break;
                        }
                        default:
                            if (!Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (y e) {
                throw e.j(this);
            } catch (IOException e) {
                throw (new y(e)).j(this);
            } finally {
                this.c = unknownFields.build();
                M();
            }
        }

        public static final l_2.b_2 getDescriptor() {
            return DeviceMetricsMessage.dataPointDescriptor;
        }

        /**
         * Each constant is paired with the wire number given to its constructor. The *_VALUE
         * constants repeat those numbers as compile-time ints.
         */
        public enum DataType implements N_2 {
            COUNTER(0),
            TIMER(1),
            DISCRETE(2),
            CLICKSTREAM(3);

            public static final int CLICKSTREAM_VALUE = 3;
            public static final int COUNTER_VALUE = 0;
            public static final int DISCRETE_VALUE = 2;
            public static final int TIMER_VALUE = 1;
            private static final x_2.b_2 internalValueMap = new x_2.b_2() {};
            /**
             * Cached once from values() and indexed by descriptor position in valueOf(desc), so
             * declaration order must match the order of values in the enum descriptor.
             */
            private static final DataType[] VALUES = values();
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static DataType valueOf(int value) {
                return forNumber(value);
            }

            public static DataType forNumber(int value) {
                switch (value) {
                    case 0:
                        return COUNTER;
                    case 1:
                        return TIMER;
                    case 2:
                        return DISCRETE;
                    case 3:
                        return CLICKSTREAM;
                }
                return null;
            }

            public static x_2.b_2 internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Uses ordinal() as the position in the enum descriptor's value list, which relies on
             * declaration order matching descriptor order, just as valueOf(desc) does.
             */
            public final l_2.f getValueDescriptor() {
                return (l_2.f) getDescriptor().v().get(ordinal());
            }

            public final l_2.e getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * The enum type is element 0 of the data point descriptor's v() list.
             */
            public static final l_2.e getDescriptor() {
                return (l_2.e) DeviceMetricsMessage.DataPointMessage.getDescriptor().v().get(0);
            }

            /**
             * Accepts only a value descriptor whose q() is this enum's own descriptor, compared by
             * identity, and throws IllegalArgumentException otherwise. It then returns the
             * constant found at that value's index.
             */
            public static DataType valueOf(l_2.f desc) {
                if (desc.q() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            DataType(int value) {
                this.value = value;
            }
        }

        @Override
        protected v_2.f I() {
            return DeviceMetricsMessage.dataPointFieldAccessorTable.d(DataPointMessage.class, Builder.class);
        }

        /**
         * All four fields must be present, checked in field-number order. The first missing one
         * stores 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasName()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSampleSize()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the sample size as field 3 with output.o0 and the type as field 4 with output.f0,
         * passing its stored number, then writes this.c.
         */
        @Override
        public void g(com.google.protobuf.i_2 output) throws com.google.protobuf.i_2.c_2 {
            if ((this.bitField0_ & 0x1) == 1) {
                v_2.R(output, 1, this.name_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                v_2.R(output, 2, this.value_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                output.o0(3, this.sampleSize_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                output.f0(4, this.type_);
            }
            this.c.g(output);
        }

        /**
         * Sums the same four presence-guarded terms that g writes, using i_2.t for field 3 and
         * i_2.k for field 4, and caches the total in this.b.
         */
        @Override
        public int getSerializedSize() {
            int size = this.b;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += v_2.y(1, this.name_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += v_2.y(2, this.value_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += com.google.protobuf.i_2.t(3, this.sampleSize_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                size += com.google.protobuf.i_2.k(4, this.type_);
            }
            size += this.c.getSerializedSize();
            this.b = size;
            return size;
        }

        /**
         * Type is compared through the raw type_ numbers rather than through getType(), so two
         * messages holding the same number are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataPointMessage)) {
                return super.equals(obj);
            }
            DataPointMessage other = (DataPointMessage) obj;

            boolean result = true;
            result = (result && hasName() == other.hasName());
            if (hasName()) {
                result = (result && getName().equals(other.getName()));
            }
            result = (result && hasValue() == other.hasValue());
            if (hasValue()) {
                result = (result && getValue().equals(other.getValue()));
            }
            result = (result && hasSampleSize() == other.hasSampleSize());
            if (hasSampleSize()) {
                result = (result && getSampleSize() == other
                    .getSampleSize());
            }
            result = (result && hasType() == other.hasType());
            if (hasType()) {
                result = (result && this.type_ == other.type_);
            }
            result = (result && this.c.equals(other.c));
            return result;
        }

        /**
         * Mixes the sample size and the type number in directly as ints, each preceded by its
         * field number 3 or 4.
         */
        @Override
        public int hashCode() {
            if (this.a_5 != 0) return this.a_5;

            int hash = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getName().hashCode();
            }
            if (hasValue()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getValue().hashCode();
            }
            if (hasSampleSize()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + getSampleSize();
            }
            if (hasType()) {
                hash = hash * 37 + 4;
                hash = hash * 53 + this.type_;
            }
            hash = hash * 29 + this.c.hashCode();
            this.a_5 = hash;
            return hash;
        }

        @Override
        public final Z_2 i() {
            return this.c;
        }

        public static DataPointMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public DataPointMessage c() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.a();
        }

        @Override
        public Builder a() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        public Builder b() {
            return newBuilder();
        }

        @Override
        protected Builder P(v_2.c_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Starts with every presence bit clear, with a sampleSize_ of 0 and a type_ of 0.
         */
        public static final class Builder extends v_2.b_2 implements DeviceMetricsMessage.DataPointMessageOrBuilder {
            private int bitField0_;
            private Object name_ = "";
            private Object value_ = "";
            private int sampleSize_;
            private int type_ = 0;

            public boolean hasName() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.name_ = value;
                k0();
                return this;
            }

            public boolean hasValue() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public Builder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.value_ = value;
                k0();
                return this;
            }

            public boolean hasSampleSize() {
                return ((this.bitField0_ & 0x4) == 4);
            }

            @Override
            public int getSampleSize() {
                return this.sampleSize_;
            }

            /**
             * Accepts any int, including zero and negatives, and marks the field present either
             * way.
             */
            public Builder setSampleSize(int value) {
                this.bitField0_ |= 0x4;
                this.sampleSize_ = value;
                k0();
                return this;
            }

            public boolean hasType() {
                return ((this.bitField0_ & 0x8) == 8);
            }

            /**
             * Stores the constant's number, so the built message and its encoded form carry that
             * number. A null type is rejected before any state changes.
             */
            public Builder setType(DeviceMetricsMessage.DataPointMessage.DataType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.type_ = value.getNumber();
                k0();
                return this;
            }

            @Override
            protected v_2.f b0() {
                return DeviceMetricsMessage.dataPointFieldAccessorTable.d(DeviceMetricsMessage.DataPointMessage.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(v_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.v_2.d);
            }

            @Override
            public l_2.b_2 F() {
                return DeviceMetricsMessage.dataPointDescriptor;
            }

            @Override
            public DeviceMetricsMessage.DataPointMessage c() {
                return DeviceMetricsMessage.DataPointMessage.getDefaultInstance();
            }

            @Override
            public DeviceMetricsMessage.DataPointMessage build() {
                DeviceMetricsMessage.DataPointMessage result = v();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public DeviceMetricsMessage.DataPointMessage v() {
                DeviceMetricsMessage.DataPointMessage result = new DeviceMetricsMessage.DataPointMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 0x1;
                }
                result.name_ = this.name_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 0x2;
                }
                result.value_ = this.value_;
                if ((from_bitField0_ & 0x4) == 4) {
                    to_bitField0_ |= 0x4;
                }
                result.sampleSize_ = this.sampleSize_;
                if ((from_bitField0_ & 0x8) == 8) {
                    to_bitField0_ |= 0x8;
                }
                result.type_ = this.type_;
                result.bitField0_ = to_bitField0_;
                j0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.V();
            }

            @Override
            public Builder p(l_2.g_2 field, Object value) {
                return (Builder) super.m0(field, value);
            }

            @Override
            public Builder O(l_2.g_2 field, Object value) {
                return (Builder) super.U(field, value);
            }

            @Override
            public Builder J(G_2 other) {
                if (other instanceof DeviceMetricsMessage.DataPointMessage) {
                    return mergeFrom((DeviceMetricsMessage.DataPointMessage) other);
                }
                super.J(other);
                return this;
            }

            /**
             * Name and value are copied as raw references. Sample size and type go through their
             * setters instead, which also set bits 0x4 and 0x8. Type bit 0x8 is only set on
             * another message for a number that forNumber accepted, so other.getType() returns
             * that stored constant rather than the COUNTER fallback.
             */
            public Builder mergeFrom(DeviceMetricsMessage.DataPointMessage other) {
                if (other == DeviceMetricsMessage.DataPointMessage.getDefaultInstance()) return this;
                if (other.hasName()) {
                    this.bitField0_ |= 0x1;
                    this.name_ = other.name_;
                    k0();
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x2;
                    this.value_ = other.value_;
                    k0();
                }
                if (other.hasSampleSize()) {
                    setSampleSize(other.getSampleSize());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                P(other.c);
                k0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasName()) {
                    return false;
                }
                if (!hasValue()) {
                    return false;
                }
                if (!hasSampleSize()) {
                    return false;
                }
                if (!hasType()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder s0(com.google.protobuf.h_2 input, q_2 extensionRegistry) {
                try {
                    DeviceMetricsMessage.DataPointMessage parsedMessage = null;
                    try {
                        parsedMessage = (DeviceMetricsMessage.DataPointMessage) DeviceMetricsMessage.DataPointMessage.PARSER.c(input, extensionRegistry);
                    } catch (y e) {
                        parsedMessage = (DeviceMetricsMessage.DataPointMessage) e.a();
                        throw e.l();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public final Builder P(Z_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            @Override
            public final Builder O1(Z_2 unknownFields) {
                return (Builder) super.n0(unknownFields);
            }

            @Override
            public G_2.a_2 z1(G_2 other) {
                return J(other);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * The read view shared by DataPointMessage and its Builder; only getSampleSize is declared
     * here.
     */
    public interface DataPointMessageOrBuilder extends J_2 {
        int getSampleSize();
    }

    /**
     * A timestamped group of data points. Timestamp, program and source are required, and every
     * contained data point must itself pass isInitialized.
     */
    public static final class MetricEntryMessage extends v_2 implements MetricEntryMessageOrBuilder {
        private static final MetricEntryMessage DEFAULT_INSTANCE = new MetricEntryMessage();

        public static final M_2 PARSER = new com.google.protobuf.c_2() {
            @Override
            public DeviceMetricsMessage.MetricEntryMessage c(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
                return new DeviceMetricsMessage.MetricEntryMessage(input, extensionRegistry);
            }
        };

        /**
         * Presence bits: 0x1 for timestamp, 0x2 for program and 0x4 for source. The repeated data
         * points have no presence bit and are judged by list size.
         */
        private int bitField0_;

        public boolean hasTimestamp() {
            return ((this.bitField0_ & 0x1) == 1);
        }

        /**
         * A long read with input.s() under varint tag 8; its hash is mixed in through x_2.g.
         */
        private long timestamp_;

        public long getTimestamp() {
            return this.timestamp_;
        }

        public boolean hasProgram() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        private volatile Object program_;

        public String getProgram() {
            Object ref = this.program_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.program_ = s;
            return s;
        }

        public boolean hasSource() {
            return ((this.bitField0_ & 0x4) == 4);
        }

        private volatile Object source_;

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.source_ = s;
            return s;
        }

        @Override
        public int getDataPointCount() {
            return this.dataPoints_.size();
        }

        /**
         * Starts as Collections.emptyList(). After parsing it is an unmodifiable wrapper around
         * the parsed elements, and after a builder-less build it is the builder's list wrapped as
         * unmodifiable. getDataPointsList returns it directly.
         */
        private List dataPoints_;

        public List getDataPointsList() {
            return this.dataPoints_;
        }

        /**
         * Casts because the list is raw. An index outside 0 to size-1 throws from List.get.
         */
        public DeviceMetricsMessage.DataPointMessage getDataPoints(int index) {
            return (DeviceMetricsMessage.DataPointMessage) this.dataPoints_.get(index);
        }

        private byte memoizedIsInitialized;

        private MetricEntryMessage(v_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MetricEntryMessage() {
            this.memoizedIsInitialized = -1;
            this.timestamp_ = 0L;
            this.program_ = "";
            this.source_ = "";
            this.dataPoints_ = Collections.emptyList();
        }

        /**
         * The local mutable_bitField0_ bit 0x8 records whether this parse has created its own
         * ArrayList yet, which keeps the shared empty default from ever being added to.
         */
        private MetricEntryMessage(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            Z_2.b_2 unknownFields = Z_2.l();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.C();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // (1 << 3) | 0 = 8, the varint timestamp.
                        case 8:
                            this.bitField0_ |= 0x1;
                            this.timestamp_ = input.s();
                            break;
                        case 18: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x2;
                            this.program_ = bs;
                            break;
                        }
                        case 26: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x4;
                            this.source_ = bs;
                            break;
                        }
                        // (4 << 3) | 2 = 34. The first occurrence swaps the empty default for a
                        // new ArrayList, and every record is parsed by DataPointMessage.PARSER.
                        // Example: three tag-34 records give one list of three elements in input
                        // order.
                        case 34:
                            if ((mutable_bitField0_ & 0x8) != 8) {
                                this.dataPoints_ = new ArrayList();
                                mutable_bitField0_ |= 0x8;
                            }
                            this.dataPoints_.add(input.t(DeviceMetricsMessage.DataPointMessage.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (y e) {
                throw e.j(this);
            } catch (IOException e) {
                throw (new y(e)).j(this);
            } finally {
                // Only a list created during this parse is wrapped. When no tag 34 appeared, the
                // field keeps the empty default.
                if ((mutable_bitField0_ & 0x8) == 8) {
                    this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                }
                this.c = unknownFields.build();
                M();
            }
        }

        public static final l_2.b_2 getDescriptor() {
            return DeviceMetricsMessage.metricEntryDescriptor;
        }

        @Override
        protected v_2.f I() {
            return DeviceMetricsMessage.metricEntryFieldAccessorTable.d(MetricEntryMessage.class, Builder.class);
        }

        /**
         * Scans the data points after the three required scalars. An empty list passes, but a
         * single incomplete data point stores 0 for the whole entry.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasTimestamp()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasProgram()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSource()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getDataPointCount(); i++) {
                if (!getDataPoints(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes every data point as its own field-4 record in list order, after the three scalars
         * and before this.c.
         */
        @Override
        public void g(com.google.protobuf.i_2 output) throws com.google.protobuf.i_2.c_2 {
            if ((this.bitField0_ & 0x1) == 1) {
                output.q0(1, this.timestamp_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                v_2.R(output, 2, this.program_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                v_2.R(output, 3, this.source_);
            }
            for (int i = 0; i < this.dataPoints_.size(); i++) {
                output.s0(4, (H_2) this.dataPoints_.get(i));
            }
            this.c.g(output);
        }

        /**
         * Adds one i_2.C term for each data point, so a list of n elements costs n separate
         * field-4 records.
         */
        @Override
        public int getSerializedSize() {
            int size = this.b;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += com.google.protobuf.i_2.v(1, this.timestamp_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += v_2.y(2, this.program_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += v_2.y(3, this.source_);
            }
            for (int i = 0; i < this.dataPoints_.size(); i++) {
                size += com.google.protobuf.i_2.C(4, (H_2) this.dataPoints_
                    .get(i));
            }
            size += this.c.getSerializedSize();
            this.b = size;
            return size;
        }

        /**
         * The lists are compared with List.equals, so the same data points in a different order
         * make the entries unequal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MetricEntryMessage)) {
                return super.equals(obj);
            }
            MetricEntryMessage other = (MetricEntryMessage) obj;

            boolean result = true;
            result = (result && hasTimestamp() == other.hasTimestamp());
            if (hasTimestamp()) {
                result = (result && getTimestamp() == other
                    .getTimestamp());
            }
            result = (result && hasProgram() == other.hasProgram());
            if (hasProgram()) {
                result = (result && getProgram().equals(other.getProgram()));
            }
            result = (result && hasSource() == other.hasSource());
            if (hasSource()) {
                result = (result && getSource().equals(other.getSource()));
            }
            result = (result && getDataPointsList()
                .equals(other.getDataPointsList()));
            result = (result && this.c.equals(other.c));
            return result;
        }

        /**
         * The list joins the hash only when it is non-empty. Two empty lists are equal under
         * equals and leave the hash untouched, so equal messages still hash alike.
         */
        @Override
        public int hashCode() {
            if (this.a_5 != 0) return this.a_5;

            int hash = 779 + getDescriptor().hashCode();
            if (hasTimestamp()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + x_2.g(
                    getTimestamp());
            }
            if (hasProgram()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getProgram().hashCode();
            }
            if (hasSource()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + getSource().hashCode();
            }
            if (getDataPointCount() > 0) {
                hash = hash * 37 + 4;
                hash = hash * 53 + getDataPointsList().hashCode();
            }
            hash = hash * 29 + this.c.hashCode();
            this.a_5 = hash;
            return hash;
        }

        @Override
        public final Z_2 i() {
            return this.c;
        }

        public static MetricEntryMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public MetricEntryMessage c() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.a();
        }

        @Override
        public Builder a() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        public Builder b() {
            return newBuilder();
        }

        @Override
        protected Builder P(v_2.c_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Data points live in one of two places. While dataPointsBuilder_ is null, dataPoints_ is
         * the storage and builder bit 0x8 means that list is a private ArrayList safe to change.
         * Once getDataPointsFieldBuilder runs, the list moves into the P_2 and dataPoints_ becomes
         * null.
         */
        public static final class Builder extends v_2.b_2 implements DeviceMetricsMessage.MetricEntryMessageOrBuilder {
            private P_2 dataPointsBuilder_;
            private int bitField0_;
            private long timestamp_;
            private Object program_ = "";
            private Object source_ = "";
            private List dataPoints_ = Collections.emptyList();

            public boolean hasTimestamp() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            /**
             * Accepts any long, including 0, and marks the timestamp present.
             */
            public Builder setTimestamp(long value) {
                this.bitField0_ |= 0x1;
                this.timestamp_ = value;
                k0();
                return this;
            }

            public boolean hasProgram() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public Builder setProgram(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.program_ = value;
                k0();
                return this;
            }

            public boolean hasSource() {
                return ((this.bitField0_ & 0x4) == 4);
            }

            public Builder setSource(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.source_ = value;
                k0();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(v_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Before the first change, copies whatever list is current into a new ArrayList: the
             * empty default, another message's unmodifiable list, or a list already handed to a
             * built message. Example: after build() has cleared bit 0x8, the next addDataPoints
             * copies first, so the built message's list is untouched.
             */
            private void ensureDataPointsIsMutable() {
                if ((this.bitField0_ & 0x8) != 8) {
                    this.dataPoints_ = new ArrayList(this.dataPoints_);
                    this.bitField0_ |= 0x8;
                }
            }

            /**
             * Creates the field builder eagerly only when v_2.d is true; otherwise it is created
             * on demand, when getDataPointsFieldBuilder is first called.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.v_2.d) {
                    getDataPointsFieldBuilder();
                }
            }

            @Override
            public l_2.b_2 F() {
                return DeviceMetricsMessage.metricEntryDescriptor;
            }

            @Override
            public DeviceMetricsMessage.MetricEntryMessage c() {
                return DeviceMetricsMessage.MetricEntryMessage.getDefaultInstance();
            }

            @Override
            public DeviceMetricsMessage.MetricEntryMessage build() {
                DeviceMetricsMessage.MetricEntryMessage result = v();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public DeviceMetricsMessage.MetricEntryMessage v() {
                DeviceMetricsMessage.MetricEntryMessage result = new DeviceMetricsMessage.MetricEntryMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 0x1;
                }
                result.timestamp_ = this.timestamp_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 0x2;
                }
                result.program_ = this.program_;
                if ((from_bitField0_ & 0x4) == 4) {
                    to_bitField0_ |= 0x4;
                }
                result.source_ = this.source_;
                if (this.dataPointsBuilder_ == null) {
                    if ((this.bitField0_ & 0x8) == 8) {
                        this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                        this.bitField0_ &= 0xFFFFFFF7;
                    }
                    result.dataPoints_ = this.dataPoints_;
                } else {
                    result.dataPoints_ = this.dataPointsBuilder_.d();
                }
                result.bitField0_ = to_bitField0_;
                j0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.V();
            }

            @Override
            public Builder p(l_2.g_2 field, Object value) {
                return (Builder) super.m0(field, value);
            }

            @Override
            public Builder O(l_2.g_2 field, Object value) {
                return (Builder) super.U(field, value);
            }

            @Override
            public Builder J(G_2 other) {
                if (other instanceof DeviceMetricsMessage.MetricEntryMessage) {
                    return mergeFrom((DeviceMetricsMessage.MetricEntryMessage) other);
                }
                super.J(other);
                return this;
            }

            /**
             * The timestamp goes through its setter; program and source copy references, which may
             * be undecoded bytes.
             */
            public Builder mergeFrom(DeviceMetricsMessage.MetricEntryMessage other) {
                if (other == DeviceMetricsMessage.MetricEntryMessage.getDefaultInstance()) return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasProgram()) {
                    this.bitField0_ |= 0x2;
                    this.program_ = other.program_;
                    k0();
                }
                if (other.hasSource()) {
                    this.bitField0_ |= 0x4;
                    this.source_ = other.source_;
                    k0();
                }
                // In list mode, an empty builder list simply adopts other's list reference and
                // clears bit 0x8, because that list is not owned and must be copied before any
                // change. Otherwise other's elements are appended after the existing ones.
                // Example: a builder list [a] merged with [b, c] gives [a, b, c].
                if (this.dataPointsBuilder_ == null) {
                    if (!other.dataPoints_.isEmpty()) {
                        if (this.dataPoints_.isEmpty()) {
                            this.dataPoints_ = other.dataPoints_;
                            this.bitField0_ &= 0xFFFFFFF7;
                        } else {
                            ensureDataPointsIsMutable();
                            this.dataPoints_.addAll(other.dataPoints_);
                        }
                        k0();
                    }
                }
                else if (!other.dataPoints_.isEmpty()) {
                    // When dataPointsBuilder_.j() is true, the field builder is discarded through
                    // e(), other's list is adopted as in list mode, and a new field builder is
                    // created only when v_2.d is true. Otherwise other's list is passed to b().
                    if (this.dataPointsBuilder_.j()) {
                        this.dataPointsBuilder_.e();
                        this.dataPointsBuilder_ = null;
                        this.dataPoints_ = other.dataPoints_;
                        this.bitField0_ &= 0xFFFFFFF7;
                        this.dataPointsBuilder_ =
                            com.google.protobuf.v_2.d ? getDataPointsFieldBuilder() : null;
                    } else {
                        this.dataPointsBuilder_.b(other.dataPoints_);
                    }
                }
                P(other.c);
                k0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasTimestamp()) {
                    return false;
                }
                if (!hasProgram()) {
                    return false;
                }
                if (!hasSource()) {
                    return false;
                }
                // Rechecked on every call, as with the other builders, and it also walks each data
                // point through whichever storage mode is active.
                for (int i = 0; i < getDataPointCount(); i++) {
                    if (!getDataPoints(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder s0(com.google.protobuf.h_2 input, q_2 extensionRegistry) {
                try {
                    DeviceMetricsMessage.MetricEntryMessage parsedMessage = null;
                    try {
                        parsedMessage = (DeviceMetricsMessage.MetricEntryMessage) DeviceMetricsMessage.MetricEntryMessage.PARSER.c(input, extensionRegistry);
                    } catch (y e) {
                        parsedMessage = (DeviceMetricsMessage.MetricEntryMessage) e.a();
                        throw e.l();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public int getDataPointCount() {
                // Reads the count from whichever storage is active, since dataPoints_ is null once
                // the field builder exists.
                return (this.dataPointsBuilder_ == null) ? this.dataPoints_.size() : this.dataPointsBuilder_.getCount();
            }

            public DeviceMetricsMessage.DataPointMessage getDataPoints(int index) {
                return (DeviceMetricsMessage.DataPointMessage) ((this.dataPointsBuilder_ == null) ? this.dataPoints_
                    .get(index) : this.dataPointsBuilder_.g(index));
            }

            /**
             * The null check happens only in list mode; in field-builder mode the value goes
             * straight to c(value).
             */
            public Builder addDataPoints(DeviceMetricsMessage.DataPointMessage value) {
                if (this.dataPointsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureDataPointsIsMutable();
                    this.dataPoints_.add(value);
                    k0();
                } else {
                    this.dataPointsBuilder_.c(value);
                }
                return this;
            }

            /**
             * Passes the current list to the P_2, together with whether the builder owns it (bit
             * 0x8), then drops the builder's own reference. From then on any direct use of
             * dataPoints_ would throw NullPointerException, which is why every accessor first
             * checks dataPointsBuilder_.
             */
            private P_2 getDataPointsFieldBuilder() {
                if (this.dataPointsBuilder_ == null) {
                    this.dataPointsBuilder_ = new P_2(this.dataPoints_, ((this.bitField0_ & 0x8) == 8), Z(), g0());
                    this.dataPoints_ = null;
                }
                return this.dataPointsBuilder_;
            }

            @Override
            public final Builder P(Z_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            @Override
            public final Builder O1(Z_2 unknownFields) {
                return (Builder) super.n0(unknownFields);
            }

            @Override
            protected v_2.f b0() {
                return DeviceMetricsMessage.metricEntryFieldAccessorTable.d(DeviceMetricsMessage.MetricEntryMessage.class, Builder.class);
            }

            @Override
            public G_2.a_2 z1(G_2 other) {
                return J(other);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * The read view shared by MetricEntryMessage and its Builder, limited to the data point count.
     */
    public interface MetricEntryMessageOrBuilder extends J_2 {
        int getDataPointCount();
    }

    /**
     * The top-level message. Only the device serial number is required; device type and tag are
     * optional, but every metadata pair and every entry must pass its own isInitialized.
     */
    public static final class MetricBatchMessage extends v_2 implements MetricBatchMessageOrBuilder {
        private static final MetricBatchMessage DEFAULT_INSTANCE = new MetricBatchMessage();

        public static final M_2 PARSER = new com.google.protobuf.c_2() {
            @Override
            public DeviceMetricsMessage.MetricBatchMessage c(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
                return new DeviceMetricsMessage.MetricBatchMessage(input, extensionRegistry);
            }
        };

        /**
         * Presence bits: 0x1 for serial number, 0x2 for device type and 0x4 for tag. The two
         * repeated fields are judged by list size.
         */
        private int bitField0_;

        public boolean hasDeviceSerialNumber() {
            return ((this.bitField0_ & 0x1) == 1);
        }

        private volatile Object deviceSerialNumber_;

        /**
         * Uses the same lazy decode as the other string getters, caching the String only when
         * bs.r() is true.
         */
        public String getDeviceSerialNumber() {
            Object ref = this.deviceSerialNumber_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.deviceSerialNumber_ = s;
            return s;
        }

        public boolean hasDeviceType() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        private volatile Object deviceType_;

        public String getDeviceType() {
            Object ref = this.deviceType_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.deviceType_ = s;
            return s;
        }

        public boolean hasTag() {
            return ((this.bitField0_ & 0x4) == 4);
        }

        private volatile Object tag_;

        public String getTag() {
            Object ref = this.tag_;
            if (ref instanceof String)
                return (String) ref;
            com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
            String s = bs.E();
            if (bs.r())
                this.tag_ = s;
            return s;
        }

        @Override
        public int getMetadataCount() {
            return this.metadata_.size();
        }

        /**
         * Holds KeyValue elements and follows the same empty-default,
         * unmodifiable-after-parse-or-build rules as the entry's data point list.
         */
        private List metadata_;

        public List getMetadataList() {
            return this.metadata_;
        }

        public DeviceMetricsMessage.KeyValue getMetadata(int index) {
            return (DeviceMetricsMessage.KeyValue) this.metadata_.get(index);
        }

        @Override
        public int getMetricEntryCount() {
            return this.metricEntry_.size();
        }

        /**
         * Holds MetricEntryMessage elements under the same list rules as metadata_.
         */
        private List metricEntry_;

        public List getMetricEntryList() {
            return this.metricEntry_;
        }

        public DeviceMetricsMessage.MetricEntryMessage getMetricEntry(int index) {
            return (DeviceMetricsMessage.MetricEntryMessage) this.metricEntry_.get(index);
        }

        private byte memoizedIsInitialized;

        private MetricBatchMessage(v_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MetricBatchMessage() {
            this.memoizedIsInitialized = -1;
            this.deviceSerialNumber_ = "";
            this.deviceType_ = "";
            this.tag_ = "";
            this.metadata_ = Collections.emptyList();
            this.metricEntry_ = Collections.emptyList();
        }

        /**
         * Tracks the two repeated fields with separate local bits, 0x8 for metadata and 0x10 (16)
         * for entries, so each gets its own ArrayList the first time its tag appears.
         */
        private MetricBatchMessage(com.google.protobuf.h_2 input, q_2 extensionRegistry) throws y {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            Z_2.b_2 unknownFields = Z_2.l();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.C();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x1;
                            this.deviceSerialNumber_ = bs;
                            break;
                        }
                        case 18: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x2;
                            this.deviceType_ = bs;
                            break;
                        }
                        case 26: {
                            com.google.protobuf.g_2 bs = input.k();
                            this.bitField0_ |= 0x4;
                            this.tag_ = bs;
                            break;
                        }
                        // (4 << 3) | 2 = 34. Each record is parsed by KeyValue.PARSER.
                        case 34:
                            if ((mutable_bitField0_ & 0x8) != 8) {
                                this.metadata_ = new ArrayList();
                                mutable_bitField0_ |= 0x8;
                            }
                            this.metadata_.add(input.t(DeviceMetricsMessage.KeyValue.PARSER, extensionRegistry));
                            break;
                        // (5 << 3) | 2 = 42. Each record is parsed by MetricEntryMessage.PARSER,
                        // which in turn parses its own data points.
                        case 42:
                            if ((mutable_bitField0_ & 0x10) != 16) {
                                this.metricEntry_ = new ArrayList();
                                mutable_bitField0_ |= 0x10;
                            }
                            this.metricEntry_.add(input.t(DeviceMetricsMessage.MetricEntryMessage.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (y e) {
                throw e.j(this);
            } catch (IOException e) {
                throw (new y(e)).j(this);
            } finally {
                // Each list is wrapped independently, and only if this parse created it.
                if ((mutable_bitField0_ & 0x8) == 8) {
                    this.metadata_ = Collections.unmodifiableList(this.metadata_);
                }
                if ((mutable_bitField0_ & 0x10) == 16) {
                    this.metricEntry_ = Collections.unmodifiableList(this.metricEntry_);
                }
                this.c = unknownFields.build();
                M();
            }
        }

        public static final l_2.b_2 getDescriptor() {
            return DeviceMetricsMessage.metricBatchDescriptor;
        }

        @Override
        protected v_2.f I() {
            return DeviceMetricsMessage.metricBatchFieldAccessorTable.d(MetricBatchMessage.class, Builder.class);
        }

        /**
         * Device type and tag are not checked. Example: a batch with a serial number and one entry
         * lacking its source stores 0, because the entry's own check fails.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasDeviceSerialNumber()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getMetadataCount(); i++) {
                if (!getMetadata(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int j = 0; j < getMetricEntryCount(); j++) {
                if (!getMetricEntry(j).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes all metadata as field 4 and then all entries as field 5. Input that interleaves
         * tags 34 and 42 keeps its order within each field, but is written back grouped by field.
         */
        @Override
        public void g(com.google.protobuf.i_2 output) throws com.google.protobuf.i_2.c_2 {
            if ((this.bitField0_ & 0x1) == 1) {
                v_2.R(output, 1, this.deviceSerialNumber_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                v_2.R(output, 2, this.deviceType_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                v_2.R(output, 3, this.tag_);
            }
            for (int i = 0; i < this.metadata_.size(); i++) {
                output.s0(4, (H_2) this.metadata_.get(i));
            }
            for (int j = 0; j < this.metricEntry_.size(); j++) {
                output.s0(5, (H_2) this.metricEntry_.get(j));
            }
            this.c.g(output);
        }

        /**
         * Uses one i_2.C term per element of each list, on top of the three presence-guarded
         * string fields and this.c.
         */
        @Override
        public int getSerializedSize() {
            int size = this.b;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += v_2.y(1, this.deviceSerialNumber_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += v_2.y(2, this.deviceType_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += v_2.y(3, this.tag_);
            }
            for (int i = 0; i < this.metadata_.size(); i++) {
                size += com.google.protobuf.i_2.C(4, (H_2) this.metadata_
                    .get(i));
            }
            for (int j = 0; j < this.metricEntry_.size(); j++) {
                size += com.google.protobuf.i_2.C(5, (H_2) this.metricEntry_
                    .get(j));
            }
            size += this.c.getSerializedSize();
            this.b = size;
            return size;
        }

        /**
         * Both lists are compared element by element in order, after the three optional string
         * fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MetricBatchMessage)) {
                return super.equals(obj);
            }
            MetricBatchMessage other = (MetricBatchMessage) obj;

            boolean result = true;
            result = (result && hasDeviceSerialNumber() == other
                .hasDeviceSerialNumber());
            if (hasDeviceSerialNumber()) {
                result = (result && getDeviceSerialNumber()
                    .equals(other.getDeviceSerialNumber()));
            }

            result = (result && hasDeviceType() == other.hasDeviceType());
            if (hasDeviceType()) {
                result = (result && getDeviceType().equals(other.getDeviceType()));
            }

            result = (result && hasTag() == other.hasTag());
            if (hasTag()) {
                result = (result && getTag().equals(other.getTag()));
            }
            result = (result && getMetadataList()
                .equals(other.getMetadataList()));
            result = (result && getMetricEntryList()
                .equals(other.getMetricEntryList()));
            result = (result && this.c.equals(other.c));
            return result;
        }

        /**
         * Each list joins the hash only when non-empty, preceded by its field number 4 or 5.
         */
        @Override
        public int hashCode() {
            if (this.a_5 != 0) return this.a_5;

            int hash = 779 + getDescriptor().hashCode();
            if (hasDeviceSerialNumber()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getDeviceSerialNumber().hashCode();
            }
            if (hasDeviceType()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getDeviceType().hashCode();
            }
            if (hasTag()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + getTag().hashCode();
            }
            if (getMetadataCount() > 0) {
                hash = hash * 37 + 4;
                hash = hash * 53 + getMetadataList().hashCode();
            }
            if (getMetricEntryCount() > 0) {
                hash = hash * 37 + 5;
                hash = hash * 53 + getMetricEntryList().hashCode();
            }
            hash = hash * 29 + this.c.hashCode();
            this.a_5 = hash;
            return hash;
        }

        @Override
        public final Z_2 i() {
            return this.c;
        }

        public static MetricBatchMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public MetricBatchMessage c() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.a();
        }

        @Override
        public Builder a() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        @Override
        public Builder b() {
            return newBuilder();
        }

        @Override
        protected Builder P(v_2.c_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Manages two independent list/field-builder pairs. Builder bit 0x8 marks owned metadata
         * and 0x10 marks an owned entry list; bits 0x1 to 0x4 are presence bits, as in the
         * message.
         */
        public static final class Builder extends v_2.b_2 implements DeviceMetricsMessage.MetricBatchMessageOrBuilder {
            private P_2 metadataBuilder_;
            private P_2 metricEntryBuilder_;
            private int bitField0_;
            private Object deviceSerialNumber_ = "";
            private Object deviceType_ = "";
            private Object tag_ = "";
            private List metadata_ = Collections.emptyList();
            private List metricEntry_ = Collections.emptyList();

            public boolean hasDeviceSerialNumber() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            /**
             * Sets the batch's only required scalar. Without it build() throws, whatever else has
             * been set.
             */
            public Builder setDeviceSerialNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.deviceSerialNumber_ = value;
                k0();
                return this;
            }

            public Builder setDeviceType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.deviceType_ = value;
                k0();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(v_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Uses bit 0x10 (16); the copy step mirrors ensureMetadataIsMutable.
             */
            private void ensureMetricEntryIsMutable() {
                if ((this.bitField0_ & 0x10) != 16) {
                    this.metricEntry_ = new ArrayList(this.metricEntry_);
                    this.bitField0_ |= 0x10;
                }
            }

            private void ensureMetadataIsMutable() {
                if ((this.bitField0_ & 0x8) != 8) {
                    this.metadata_ = new ArrayList(this.metadata_);
                    this.bitField0_ |= 0x8;
                }
            }

            /**
             * When v_2.d is true, both field builders are created up front, so both lists move
             * into their P_2 instances at once.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.v_2.d) {
                    getMetadataFieldBuilder();
                    getMetricEntryFieldBuilder();
                }
            }

            @Override
            public l_2.b_2 F() {
                return DeviceMetricsMessage.metricBatchDescriptor;
            }

            @Override
            public DeviceMetricsMessage.MetricBatchMessage c() {
                return DeviceMetricsMessage.MetricBatchMessage.getDefaultInstance();
            }

            @Override
            public DeviceMetricsMessage.MetricBatchMessage build() {
                DeviceMetricsMessage.MetricBatchMessage result = v();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public DeviceMetricsMessage.MetricBatchMessage v() {
                DeviceMetricsMessage.MetricBatchMessage result = new DeviceMetricsMessage.MetricBatchMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 0x1;
                }
                result.deviceSerialNumber_ = this.deviceSerialNumber_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 0x2;
                }
                result.deviceType_ = this.deviceType_;
                if ((from_bitField0_ & 0x4) == 4) {
                    to_bitField0_ |= 0x4;
                }
                result.tag_ = this.tag_;
                if (this.metadataBuilder_ == null) {
                    if ((this.bitField0_ & 0x8) == 8) {
                        this.metadata_ = Collections.unmodifiableList(this.metadata_);
                        this.bitField0_ &= 0xFFFFFFF7;
                    }
                    result.metadata_ = this.metadata_;
                } else {
                    result.metadata_ = this.metadataBuilder_.d();
                }
                if (this.metricEntryBuilder_ == null) {
                    if ((this.bitField0_ & 0x10) == 16) {
                        this.metricEntry_ = Collections.unmodifiableList(this.metricEntry_);
                        this.bitField0_ &= 0xFFFFFFEF;
                    }
                    result.metricEntry_ = this.metricEntry_;
                } else {
                    result.metricEntry_ = this.metricEntryBuilder_.d();
                }
                result.bitField0_ = to_bitField0_;
                j0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.V();
            }

            @Override
            public Builder p(l_2.g_2 field, Object value) {
                return (Builder) super.m0(field, value);
            }

            @Override
            public Builder O(l_2.g_2 field, Object value) {
                return (Builder) super.U(field, value);
            }

            @Override
            public Builder J(G_2 other) {
                if (other instanceof DeviceMetricsMessage.MetricBatchMessage) {
                    return mergeFrom((DeviceMetricsMessage.MetricBatchMessage) other);
                }
                super.J(other);
                return this;
            }

            /**
             * Copies the three strings as references when present, then merges metadata and
             * entries independently, using the same adopt-or-append rules as the entry builder's
             * data points.
             */
            public Builder mergeFrom(DeviceMetricsMessage.MetricBatchMessage other) {
                if (other == DeviceMetricsMessage.MetricBatchMessage.getDefaultInstance()) return this;
                if (other.hasDeviceSerialNumber()) {
                    this.bitField0_ |= 0x1;
                    this.deviceSerialNumber_ = other.deviceSerialNumber_;
                    k0();
                }
                if (other.hasDeviceType()) {
                    this.bitField0_ |= 0x2;
                    this.deviceType_ = other.deviceType_;
                    k0();
                }
                if (other.hasTag()) {
                    this.bitField0_ |= 0x4;
                    this.tag_ = other.tag_;
                    k0();
                }
                // An empty builder list adopts other's metadata list without owning it; a
                // non-empty one is made mutable and then has other's pairs appended.
                if (this.metadataBuilder_ == null) {
                    if (!other.metadata_.isEmpty()) {
                        if (this.metadata_.isEmpty()) {
                            this.metadata_ = other.metadata_;
                            this.bitField0_ &= 0xFFFFFFF7;
                        } else {
                            ensureMetadataIsMutable();
                            this.metadata_.addAll(other.metadata_);
                        }
                        k0();
                    }
                }
                else if (!other.metadata_.isEmpty()) {
                    if (this.metadataBuilder_.j()) {
                        this.metadataBuilder_.e();
                        this.metadataBuilder_ = null;
                        this.metadata_ = other.metadata_;
                        this.bitField0_ &= 0xFFFFFFF7;
                        this.metadataBuilder_ =
                            com.google.protobuf.v_2.d ? getMetadataFieldBuilder() : null;
                    } else {
                        this.metadataBuilder_.b(other.metadata_);
                    }
                }
                // Follows the same rules for entries, using bit 0x10 and the mask 0xFFFFFFEF.
                if (this.metricEntryBuilder_ == null) {
                    if (!other.metricEntry_.isEmpty()) {
                        if (this.metricEntry_.isEmpty()) {
                            this.metricEntry_ = other.metricEntry_;
                            this.bitField0_ &= 0xFFFFFFEF;
                        } else {
                            ensureMetricEntryIsMutable();
                            this.metricEntry_.addAll(other.metricEntry_);
                        }
                        k0();
                    }
                }
                else if (!other.metricEntry_.isEmpty()) {
                    if (this.metricEntryBuilder_.j()) {
                        this.metricEntryBuilder_.e();
                        this.metricEntryBuilder_ = null;
                        this.metricEntry_ = other.metricEntry_;
                        this.bitField0_ &= 0xFFFFFFEF;
                        this.metricEntryBuilder_ =
                            com.google.protobuf.v_2.d ? getMetricEntryFieldBuilder() : null;
                    } else {
                        this.metricEntryBuilder_.b(other.metricEntry_);
                    }
                }
                P(other.c);
                k0();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasDeviceSerialNumber()) {
                    return false;
                }
                for (int i = 0; i < getMetadataCount(); i++) {
                    if (!getMetadata(i).isInitialized()) {
                        return false;
                    }
                }
                for (int j = 0; j < getMetricEntryCount(); j++) {
                    if (!getMetricEntry(j).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder s0(com.google.protobuf.h_2 input, q_2 extensionRegistry) {
                try {
                    DeviceMetricsMessage.MetricBatchMessage parsedMessage = null;
                    try {
                        parsedMessage = (DeviceMetricsMessage.MetricBatchMessage) DeviceMetricsMessage.MetricBatchMessage.PARSER.c(input, extensionRegistry);
                    } catch (y e) {
                        parsedMessage = (DeviceMetricsMessage.MetricBatchMessage) e.a();
                        throw e.l();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public int getMetadataCount() {
                // Reads the count from the P_2 once metadataBuilder_ exists, because metadata_ is
                // null from then on.
                return (this.metadataBuilder_ == null) ? this.metadata_.size() : this.metadataBuilder_.getCount();
            }

            public DeviceMetricsMessage.KeyValue getMetadata(int index) {
                return (DeviceMetricsMessage.KeyValue) ((this.metadataBuilder_ == null) ? this.metadata_
                    .get(index) : this.metadataBuilder_.g(index));
            }

            /**
             * Only list mode rejects null here; field-builder mode passes the value to c(value).
             */
            public Builder addMetadata(DeviceMetricsMessage.KeyValue value) {
                if (this.metadataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetadataIsMutable();
                    this.metadata_.add(value);
                    k0();
                } else {
                    this.metadataBuilder_.c(value);
                }
                return this;
            }

            @Override
            public int getMetricEntryCount() {
                if (this.metricEntryBuilder_ == null) {
                    return this.metricEntry_.size();
                }
                return this.metricEntryBuilder_.getCount();
            }

            /**
             * Reads from the list or from the field builder, depending on which one currently
             * holds the entries.
             */
            public DeviceMetricsMessage.MetricEntryMessage getMetricEntry(int index) {
                if (this.metricEntryBuilder_ == null) {
                    return (DeviceMetricsMessage.MetricEntryMessage) this.metricEntry_.get(index);
                }
                return (DeviceMetricsMessage.MetricEntryMessage) this.metricEntryBuilder_.g(index);
            }

            /**
             * Copies the list before adding if this builder does not own it, so earlier built
             * messages keep their own entries.
             */
            public Builder addMetricEntry(DeviceMetricsMessage.MetricEntryMessage value) {
                if (this.metricEntryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetricEntryIsMutable();
                    this.metricEntry_.add(value);
                    k0();
                } else {
                    this.metricEntryBuilder_.c(value);
                }
                return this;
            }

            /**
             * Hands the current metadata list and its ownership bit to a new P_2 and drops the
             * builder's own reference, so the field builder alone holds the metadata afterwards.
             */
            private P_2 getMetadataFieldBuilder() {
                if (this.metadataBuilder_ == null) {
                    this.metadataBuilder_ = new P_2(this.metadata_, ((this.bitField0_ & 0x8) == 8), Z(), g0());
                    this.metadata_ = null;
                }
                return this.metadataBuilder_;
            }

            /**
             * Does the same for entries with ownership bit 0x10, after which metricEntry_ is null
             * and only the P_2 is read.
             */
            private P_2 getMetricEntryFieldBuilder() {
                if (this.metricEntryBuilder_ == null) {
                    this.metricEntryBuilder_ = new P_2(this.metricEntry_, ((this.bitField0_ & 0x10) == 16), Z(), g0());
                    this.metricEntry_ = null;
                }
                return this.metricEntryBuilder_;
            }

            @Override
            public final Builder P(Z_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            @Override
            public final Builder O1(Z_2 unknownFields) {
                return (Builder) super.n0(unknownFields);
            }

            @Override
            protected v_2.f b0() {
                return DeviceMetricsMessage.metricBatchFieldAccessorTable.d(DeviceMetricsMessage.MetricBatchMessage.class, Builder.class);
            }

            @Override
            public G_2.a_2 z1(G_2 other) {
                return J(other);
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * The read view shared by MetricBatchMessage and its Builder, limited to the two list counts.
     */
    public interface MetricBatchMessageOrBuilder extends J_2 {
        int getMetadataCount();

        int getMetricEntryCount();
    }
}
