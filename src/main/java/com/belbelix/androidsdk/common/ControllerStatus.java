/*
 * A controller is either READY or LOADING; there is no separate failed or shown state.
 */
package com.belbelix.androidsdk.common;

/**
 * Load state of a controller.
 */
public enum ControllerStatus {
    READY,
    LOADING
}
