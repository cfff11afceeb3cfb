package app.payload;

import com.google.firebase.messaging.F_2;

/**
 * Holds an optional {@link Payload} and can encode itself to bytes.
 */
public final class Message {
    /**
     * Shared instance built with no payload, so getPayload() returns null.
     */
    private static final Message EMPTY = builder().build();

    public static Builder builder() {
        return new Builder();
    }

    private final Payload payload;

    Message(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    public byte[] toBytes() {
        return F_2.a(this);
    }

    public static final class Builder {
        Builder() {}

        /**
         * Left null unless setPayload is called; build() accepts that and passes it through
         * unchanged.
         */
        private Payload payload = null;

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Constructs a message with the provided content.
         */
        public Message build() {
            return new Message(payload);
        }
    }
}
