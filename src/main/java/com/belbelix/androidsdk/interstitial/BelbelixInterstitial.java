/*
 * Manages one interstitial ad: it starts an AdLoadTask, receives the result in adHasLoaded, and
 * shows the HTML ad in an InterstitialWebView placed over the Activity's content. status only lets
 * a load start from READY, and showImmediately decides whether a loaded ad appears at once or is
 * stored in mPreLoadedResponse for a later showAd. The close and redirect paths remove and destroy
 * the web view and end in resetControllerState, which returns the controller to READY. Every event
 * goes to the base class and, if one is set, to the app's listener.
 */
package com.belbelix.androidsdk.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.belbelix.androidsdk.Belbelix;
import com.belbelix.androidsdk.BelbelixBase;
import com.belbelix.androidsdk.BelbelixInterstitialListener;
import com.belbelix.androidsdk.common.AdListenerEvents;
import com.belbelix.androidsdk.common.AdLoadTask;
import com.belbelix.androidsdk.common.AdResponse;
import com.belbelix.androidsdk.common.ControllerStatus;
import com.belbelix.androidsdk.common.TransactionListener;
import com.belbelix.androidsdk.custom.CustomAdItem;
import com.belbelix.androidsdk.debug.AvocarotLogger;
import com.belbelix.androidsdk.utils.Utils;

public class BelbelixInterstitial  extends BelbelixBase implements TransactionListener
{

    /**
     * Only READY starts a load; LOADING lasts until adHasLoaded finishes or resetControllerState
     * runs.
     */
    private ControllerStatus status= ControllerStatus.READY;
    /**
     * Defaults to this object; adWillClose reaches adHasClosed through it.
     */
    private TransactionListener mTransactionListener = this;
    private BelbelixInterstitialListener mEventListener;

    private InterstitialWebView mAdView=null;
    /**
     * A non-null value means showAd can display the ad without a new request.
     */
    private AdResponse mPreLoadedResponse=null;

    /**
     * Set by showAd; it tells adHasLoaded to display the ad as soon as it arrives instead of
     * storing it.
     */
    private boolean showImmediately =false;


    public TransactionListener getTransactionListener() {
        return mTransactionListener;
    }

    public void loadAdForPlacement(String placementID) {
        // A public load passes preloaded=true, while showAd's own load passes false.
        internalLoadAdForPlacement(placementID,true);
    }

    public void setAdListener( BelbelixInterstitialListener listener ) {
        mEventListener = listener;
    }

    private void internalLoadAdForPlacement( String placementID,boolean preloaded) {


        // When the SDK check fails, the call returns without logging or changing status.
        if (!Belbelix.sdkIsOk(this))
            return;

        try {

            switch (status) {
                case READY: {
                    // status changes before the task starts, so a second call made during loading
                    // reaches the default branch and is ignored.
                    status = ControllerStatus.LOADING;
                    AdLoadTask currentLoadTask = new AdLoadTask(preloaded, 1,this);
                    currentLoadTask.execute(placementID);
                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR,  null, "Could not process internal loading for ad: " + e.toString(), null);
        }
    }

    /**
     * READY with nothing stored loads and then shows; READY with a stored response shows at once.
     * LOADING keeps the Activity and sets the flag, so the ad shows there once it arrives.
     */
    public void showAd(Activity ref,String placementID) {

        if (!Belbelix.sdkIsOk(this)) return;

        try {

            // Statuses other than READY and LOADING have no case and do nothing.
            switch (status) {

                case READY: {
                    Utils.setActivity(ref);
                    if (mPreLoadedResponse==null)
                    {
                        showImmediately = true;
                        internalLoadAdForPlacement(placementID,false);
                    }
                    else
                    {
                        internalShowAd();
                    }
                    break;
                }
                case LOADING: {
                    Utils.setActivity(ref);
                    showImmediately = true;
                    break;
                }
            }
        }
        catch (Exception e) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, null,
                    "Could not process internal displaying of ad: " + e.toString(), null);
        }
    }

    /**
     * Requires an Activity from showAd. adWillAppear fires before the web view is added over
     * android.R.id.content, and adDidAppear fires after. Returns whether the ad is shown.
     */
    private boolean internalShowAd()
    {
        // Without an Activity from showAd there is no place to add the view, so the ad is reported
        // as not shown.
        if (Utils.getActivity()==null) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, null,
                    "Could not show Ad because no Activity was set", null);
            return false;
        }

        try {

            Activity ref= Utils.getActivity().get();
            sendToAdListener(AdListenerEvents.adWillAppear, null, null, null);

            mAdView= new InterstitialWebView(ref,this);
            // A null stored response throws here, and the catch turns that into a false return.
            mAdView.loadHtmlAd(mPreLoadedResponse.getHtmlAd());

            ViewGroup topView = (ViewGroup)ref.findViewById(android.R.id.content);
            // Adding to android.R.id.content puts the web view last among the content's children,
            // above the app's own views.
            topView.addView(mAdView);

            sendToAdListener(AdListenerEvents.adDidAppear, null, null, null);
            return true;

        } catch (Exception e) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, null,
                    "Could not show Ad in WebView:" + e.toString(), null);
            return false;
        }
    }


    @Override
    public void sendToAdListener(AdListenerEvents event, String message, Exception exception, CustomAdItem customAdItem) {

        // The base class is notified first, even when no app listener is set.
        super.sendToAdListener(event,message,exception,customAdItem);

        if (mEventListener ==null) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.INFO, null, "Please set an Belbelix Listener to receive event details.", null);
            return;
        }

        try {
            switch (event)
            {
                case adWillAppear:
                    mEventListener.adWillAppear();
                    break;
                case adDidAppear:
                    mEventListener.adDidAppear();
                    break;
                case adWillDisappear:
                    mEventListener.adWillDisappear();
                    break;
                case adDidDisappear:
                    mEventListener.adDidDisappear();
                    break;
                case adDidLoad:
                    mEventListener.adDidLoad();
                    break;
                case adDidFailToLoad:
                    // A failure without an exception, or a not-loaded event without a message, is
                    // not forwarded to the listener.
                    if (exception != null) mEventListener.adDidFailToLoad(exception);
                    break;
                case adDidNotLoad:
                    if (message != null) mEventListener.adDidNotLoad( message);
                    break;
                case userWillLeaveApp:
                    mEventListener.userWillLeaveApp();
                    break;
            }
        }
        catch (Exception e) {
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.WARN, null,
                    "Could not set event to Belbelix Listener: " + e.toString(), null);
        }
    }

    /**
     * An invalid bid reports adDidFailToLoad, a valid but unfilled bid reports adDidNotLoad with
     * its message, and both cases reset the controller.
     */
    public void adHasLoaded(AdResponse bid)
    {

        String requestId =bid.getRequestID();

        if (bid.isValid())
        {
            if (bid.isFilled())
            {

                // When showing immediately, adWillAppear and adDidAppear reach the listener before
                // adDidLoad, and status is not set back to READY here. An ad that can't be shown
                // is reported as a failure and resets the state instead.
                if (showImmediately) {
                    mPreLoadedResponse =bid;
                    if (internalShowAd()) {
                        sendToAdListener( AdListenerEvents.adDidLoad,null,null,null);
                    }
                    else {
                        sendToAdListener(AdListenerEvents.adDidFailToLoad, null, new Exception("Could not show Ad"), null);
                        resetControllerState();
                    }
                }
                else {
                    // Preloading stores the response and returns to READY, so the next showAd
                    // displays it without loading.
                    mPreLoadedResponse =bid;
                    sendToAdListener( AdListenerEvents.adDidLoad,null,null,null);
                    status = ControllerStatus.READY;
                }
            }
            else {
                sendToAdListener( AdListenerEvents.adDidNotLoad,bid.getMessage(),null,null);
                AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.INFO, requestId, "Could not fetch a Native Ad: " + bid.getMessage(), null);
                resetControllerState();
            }
        }
        else {
            sendToAdListener(AdListenerEvents.adDidFailToLoad, null, new Exception(bid.getMessage()), null);
            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.INFO, requestId, "Could not validate a Native Ad: " + bid.getMessage(), null);
            resetControllerState();
        }
    }

     /**
      * The view is removed before adWillDisappear fires; a null mAdView or a view with no parent
      * throws, only a warning is logged, and adHasClosed is skipped.
      */
     public void adWillClose()
    {
        try {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            sendToAdListener(AdListenerEvents.adWillDisappear, null, null, null);
            mTransactionListener.adHasClosed();
        } catch (Exception e) { AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.WARN, null, "Could not close Ad: " + e.toString(), null);
        }
    }

     /**
      * If destroy throws, resetControllerState is skipped and status keeps its value.
      */
     public void adHasClosed()
    {
        try {
            sendToAdListener(AdListenerEvents.adDidDisappear, null, null, null);
            mAdView.destroy();
            resetControllerState();
        } catch (Exception e) { AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.WARN, null, "Could not destroy Ad View: " + e.toString(), null);
        }
    }

    /**
     * The steps run in order: event, remove, destroy, browser, reset; an exception at any step
     * skips the rest, including the state reset.
     */
    public void willRedirectOutsideApp(String url)
    {
        try {
            sendToAdListener(AdListenerEvents.userWillLeaveApp,null,null,null);
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            mAdView.destroy();
            Utils.redirectToBrowser(url);
            resetControllerState();
        } catch (Exception e) { AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.WARN, null, "Could not redirect outside app: " + e.toString(), null);
        }
    }

    /**
     * Only drops references and flags; it neither detaches nor destroys a web view that is still
     * attached.
     */
    public void resetControllerState()
    {
        mPreLoadedResponse =null;
        mAdView=null;
        showImmediately =false;
        status= ControllerStatus.READY;
    }

}
