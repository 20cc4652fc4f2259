// Stand-in for a shrunk Remote Config class (the fetch handler): its fetch response type and its int table k.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static int[] k = new int[0];

    public static class a_2 {
    }
}
