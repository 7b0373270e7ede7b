// Stand-in for the ad SDK, which no registry here serves: it lets the app run and serves no ad.
package com.google.ads.mediation.admob;

/**
 * Names the network that a request's extras are meant for.
 */
public class AdMobAdapter {
}
