/*
 * Owner of in-stream rows; the linker tests show awake being called right after a call-to-action
 * click.
 */
package com.belbelix.androidsdk.instream;

import com.belbelix.androidsdk.BelbelixBase;

/**
 * Owner of in-stream ad rows; supplied by the SDK's caller.
 */
public abstract class InstreamController extends BelbelixBase {

    public abstract void awake();
}
