package com.talsanix.OH_Dialer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
