/*
 * Holds a protobuf-lite message whose one known field, number 1, is a repeated list of Requirement
 * messages; any other fields are kept as raw bytes. The private stream constructor, reached
 * through PARSER, reads records until the end of input. Builder assembles instances by merging
 * other lists or parsed streams, then hands its list over in buildPartial. A message's list is
 * unmodifiable once parsed or built, so Builder copies a list it received before adding to it.
 */
package app.requirement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequirementList extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite implements kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
    /**
     * Each parse builds a fresh instance through the stream constructor. Being partial, it runs no
     * initialization check.
     */
    public static kotlin.reflect.jvm.internal.impl.protobuf.Parser PARSER = new kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser() {
        @Override // kotlin.reflect.jvm.internal.impl.protobuf.Parser
        public RequirementList parsePartialFrom(kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input, kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry) throws kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException {
            return new RequirementList(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance. Its list is set by the static block below, because this constructor
     * skips initFields. Builder.mergeFrom recognizes it by identity and treats merging it as a
     * no-op.
     */
    private static final RequirementList DEFAULT_INSTANCE = new RequirementList(true);
    private byte memoizedIsInitialized = -1;
    /**
     * Cached byte count, -1 until getSerializedSize runs. Caching works because the fields stay
     * fixed once the instance is returned.
     */
    private int memoizedSerializedSize = -1;
    private List requirements;
    private final kotlin.reflect.jvm.internal.impl.protobuf.ByteString unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Used by buildPartial. The caller must assign requirements afterwards, since this constructor
     * leaves it null.
     */
    private RequirementList(kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private RequirementList(boolean noInit) {
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.ByteString.EMPTY;
    }

    public static RequirementList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void initFields() {
        this.requirements = Collections.emptyList();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder toBuilderFrom(RequirementList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private RequirementList(kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input, kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry) throws kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException {
        initFields();
        kotlin.reflect.jvm.internal.impl.protobuf.ByteString.Output unknownFieldsBuilder = kotlin.reflect.jvm.internal.impl.protobuf.ByteString.newOutput();
        // Unknown fields are re-encoded into unknownFieldsBuilder so that writeTo can write them
        // back unchanged.
        kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream output = kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        // Bit 1 records that requirements has been replaced by a private ArrayList. Until then the
        // field holds the shared empty list, which must not be added to.
        int mutableBitField = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Any
                        // other tag is copied as an unknown field, and a false return from
                        // parseUnknownField ends the loop.
                        if (tag != 10) {
                            if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if (mutableBitField != 1) {
                                this.requirements = new ArrayList();
                                mutableBitField = 1;
                            }
                            this.requirements.add(input.readMessage(Requirement.PARSER, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException e) {
                    // Attaching this half-built message lets Builder.mergeFrom keep whatever was
                    // read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // The error path finishes the object the same way as the normal path below: it
                // freezes the list and captures the unknown bytes before rethrowing. This keeps
                // the unfinished message consistent.
                if (mutableBitField == 1) {
                    this.requirements = Collections.unmodifiableList(this.requirements);
                }
                try {
                    output.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldsBuilder.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if (mutableBitField == 1) {
            this.requirements = Collections.unmodifiableList(this.requirements);
        }
        try {
            output.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldsBuilder.toByteString();
        }
        makeExtensionsImmutable();
    }

    public int getRequirementCount() {
        return this.requirements.size();
    }

    public List getRequirementList() {
        return this.requirements;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Example: one Requirement whose own size is 5 adds 7 bytes, made up of 1 for tag 10, 1
        // for the length 5 and 5 for the body. The unknownFields bytes are added once at the end.
        for (int i = 0; i < this.requirements.size(); i++) {
            size2 += kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream.computeMessageSize(1, (kotlin.reflect.jvm.internal.impl.protobuf.MessageLite) this.requirements.get(i));
        }
        int size3 = size2 + this.unknownFields.size();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder
    public final boolean isInitialized() {
        byte What = this.memoizedIsInitialized;
        if (What == 1) {
            return true;
        }
        if (What == 0) {
            return false;
        }
        // Nothing is checked here, so the first call caches 1 and every later call returns true
        // from the cache.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
    public Builder toBuilder() {
        return toBuilderFrom(this);
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
    public void writeTo(kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream output) throws IOException {
        // Called for its side effect of filling the memoized sizes before the nested messages are
        // written.
        getSerializedSize();
        for (int i = 0; i < this.requirements.size(); i++) {
            output.writeMessage(1, (kotlin.reflect.jvm.internal.impl.protobuf.MessageLite) this.requirements.get(i));
        }
        // Unknown field bytes are appended after all requirement records, so their original
        // position relative to field 1 is not kept.
        output.writeRawBytes(this.unknownFields);
    }

    public static final class Builder extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder implements kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {
        /**
         * Bit 1 set means requirements is an ArrayList this builder owns and may add to. Bit 1
         * clear means the list may be shared: either the empty list or another message's list.
         */
        private int bitField;
        private List requirements = Collections.emptyList();

        private Builder() {
            initFields();
        }

        private void initFields() {
        }

        private static Builder create() {
            return new Builder();
        }

        private void ensureRequirementsMutable() {
            if ((this.bitField & 1) != 1) {
                this.requirements = new ArrayList(this.requirements);
                this.bitField |= 1;
            }
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder, kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite.Builder
        public Builder clone() {
            // buildPartial freezes this builder's list, so the clone starts by sharing it and
            // copies it on its first edit.
            return create().mergeFrom(buildPartial());
        }

        public Builder mergeFrom(RequirementList other) {
            if (other == RequirementList.getDefaultInstance()) {
                return this;
            }
            // An empty builder list simply adopts the other message's unmodifiable list and clears
            // bit 1, avoiding a copy. Otherwise the list is made private and the other message's
            // entries are appended, so merging [a] into [b] gives [b, a].
            if (!other.requirements.isEmpty()) {
                if (this.requirements.isEmpty()) {
                    this.requirements = other.requirements;
                    this.bitField &= -2;
                } else {
                    ensureRequirementsMutable();
                    this.requirements.addAll(other.requirements);
                }
            }
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder
        public kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder mergeFrom(kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite message) {
            return mergeFrom((RequirementList) message);
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
        public Builder mergeFrom(kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input, kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry) throws kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException {
            RequirementList parsedMessage = null;
            try {
                try {
                    RequirementList parsedMessage2 = (RequirementList) RequirementList.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException e) {
                    // On a parse failure, the partly read message is merged in the Throwable
                    // handler below before the exception propagates. Records read before the error
                    // are therefore kept.
                    parsedMessage = (RequirementList) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
        public RequirementList build() {
            RequirementList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        public RequirementList buildPartial() {
            RequirementList result = new RequirementList(this);
            // Freezing the list and clearing bit 1 lets the new message share it. A later edit to
            // this builder then copies the list first instead of changing the built message.
            if ((this.bitField & 1) == 1) {
                this.requirements = Collections.unmodifiableList(this.requirements);
                this.bitField &= -2;
            }
            result.requirements = this.requirements;
            return result;
        }
    }
}
