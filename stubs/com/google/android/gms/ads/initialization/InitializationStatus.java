// Stand-in for the ad service's InitializationStatus (not served): the app reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
