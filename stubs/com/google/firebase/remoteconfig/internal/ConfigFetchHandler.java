// Stand-in for Remote Config's fetch handler: its fetch response type.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    public static class FetchResponse {
    }
}
