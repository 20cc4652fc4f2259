// Stand-in for Remote Config's config container (TaskDispatcher only casts to it).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
