package com.DradeTor.PrincessMakeupSalonandSpa;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
