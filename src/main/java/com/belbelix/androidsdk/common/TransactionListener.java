/*
 * Receives the loaded AdResponse, then adWillClose and adHasClosed in that order as a shown ad
 * closes.
 */
package com.belbelix.androidsdk.common;

/**
 * Receives a loaded response and the close flow of a shown ad.
 */
public interface TransactionListener {

    void adHasLoaded(AdResponse response);

    void adWillClose();

    void adHasClosed();
}
