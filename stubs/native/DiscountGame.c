/* Stand-in for the DiscountGame screen's missing native library; like the original, it declares no methods. */
