/* Stand-in for the HandlePremiumGame screen's missing native library; like the original, it declares no methods. */
