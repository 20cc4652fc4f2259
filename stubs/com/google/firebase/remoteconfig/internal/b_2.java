// Stand-in for a shrunk Remote Config class (the config container; TaskDispatcher only casts to it).
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}
