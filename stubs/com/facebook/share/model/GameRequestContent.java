// Stand-in for the Facebook SDK's game request content (message, recipients, data).
package com.facebook.share.model;

/**
 * Unlike the SDK class, this stub has no getters, so built content cannot be read back.
 */
public final class GameRequestContent {
    private final String message;
    private final String to;
    private final String data;

    private GameRequestContent(Builder builder) {
        this.message = builder.message;
        this.to = builder.to;
        this.data = builder.data;
    }

    public static class Builder {
        private String message;
        private String to;
        private String data;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Recipient ids, comma separated. */
        public Builder setTo(String to) {
            this.to = to;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
