package com.evsabex.BoxCricket;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
