package com.valdefen.fire.attack.screen.lock.pstr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
