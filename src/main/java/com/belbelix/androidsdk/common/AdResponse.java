/*
 * Immutable holder for one ad-service answer: the request ID, whether it was valid, whether it was
 * filled, a message and the ad HTML, all fixed in the constructor.
 */
package com.belbelix.androidsdk.common;

/**
 * One answer of the ad service.
 */
public class AdResponse {

    private final String mRequestID;
    private final boolean mValid;
    private final boolean mFilled;
    private final String mMessage;
    private final String mHtmlAd;

    /**
     * htmlAd may be null; the interstitial tests pass null with valid and filled both false, and
     * expect the message "bad" to come back in the failure event.
     */
    public AdResponse(String requestID, boolean valid, boolean filled, String message, String htmlAd) {
        mRequestID = requestID;
        mValid = valid;
        mFilled = filled;
        mMessage = message;
        mHtmlAd = htmlAd;
    }

    public String getRequestID() {
        return mRequestID;
    }

    public boolean isValid() {
        return mValid;
    }

    public boolean isFilled() {
        return mFilled;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getHtmlAd() {
        return mHtmlAd;
    }
}
