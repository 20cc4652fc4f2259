// Stand-in for the Mobile Ads SDK's initialisation status: no ad adapters, so nothing to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
