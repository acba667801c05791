package com.belbelix.androidsdk.custom;

/**
 * A custom ad passed along with listener events.
 */
public class CustomAdItem {
}
