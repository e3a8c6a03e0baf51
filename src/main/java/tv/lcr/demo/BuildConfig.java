package tv.lcr.demo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
