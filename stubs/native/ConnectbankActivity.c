/* Stand-in for the ConnectbankActivity screen's missing native library; like the original, it declares no methods. */
