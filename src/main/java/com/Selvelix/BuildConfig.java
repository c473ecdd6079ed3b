package com.Selvelix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
