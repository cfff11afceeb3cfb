/*
 * Defines two callbacks, one for text match responses and one for image match responses, both
 * taking the same mutable holder. The holder carries the response text, its ServerResponse.Type, a
 * round-trip time and an id, which code fills through setters before invoking a callback.
 */
package com.valrorel.android.engine.library.impl.servermatch;

import com.a9.vs.mobile.library.impl.jni.ServerResponse;

public interface HttpManagerInterface {

    /**
     * Setters do no validation, so any field never set stays null, or 0.0 for the time.
     */
    class FlowServerResponse {
        private String mResponse;
        private ServerResponse.Type mResponseType;
        /**
         * Stored in seconds as a double, so fractions of a second are kept.
         */
        private double mRoundTripTimeInSeconds;
        private String mId;

        public String getResponse() {
            return mResponse;
        }

        public void setResponse(String mResponse) {
            this.mResponse = mResponse;
        }

        public ServerResponse.Type getResponseType() {
            return mResponseType;
        }

        public void setResponseType(ServerResponse.Type mResponseType) {
            this.mResponseType = mResponseType;
        }

        public double getRoundTripTimeInSeconds() {
            return mRoundTripTimeInSeconds;
        }

        public void setRoundTripTimeInSeconds(double mRoundTripTimeInSeconds) {
            this.mRoundTripTimeInSeconds = mRoundTripTimeInSeconds;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }
    }
    /**
     * Text and image results arrive through separate methods, so the response type alone does not
     * tell them apart.
     */
    void didReceiveTextMatchResponse(FlowServerResponse response);
    void didReceiveImageMatchResponse(FlowServerResponse response);
}
