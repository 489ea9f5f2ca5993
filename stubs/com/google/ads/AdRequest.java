/*
 * Stand-in for the ad service's request: the ad service can't be had here, so it carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
