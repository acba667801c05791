package com.belbelix.androidsdk.common;

import android.net.Uri;
import android.os.AsyncTask;

import java.util.UUID;

/**
 * Stand-in for the ad service, which can't be had here: builds the response from the placement.
 */
public class AdLoadTask extends AsyncTask<String, Void, AdResponse> {

    private final TransactionListener mListener;

    public AdLoadTask(boolean preloaded, int adCount, TransactionListener listener) {
        mListener = listener;
    }

    @Override
    protected AdResponse doInBackground(String... params) {
        String placementID = params[0];
        String requestID = UUID.randomUUID().toString();
        if (placementID == null || placementID.isEmpty()) {
            return new AdResponse(requestID, true, false, "No ad for an empty placement", null);
        }
        String html = "<html><body>"
                + "<a href=\"belbelix://close\">Close</a>"
                + "<a href=\"https://ads.belbelix.example/click?placement=" + Uri.encode(placementID) + "\">Open</a>"
                + "</body></html>";
        return new AdResponse(requestID, true, true, null, html);
    }

    @Override
    protected void onPostExecute(AdResponse response) {
        mListener.adHasLoaded(response);
    }
}
