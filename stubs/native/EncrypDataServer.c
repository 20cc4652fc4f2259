/* Stand-in for the EncrypDataServer screen's missing native library; like the original, it declares no methods. */
