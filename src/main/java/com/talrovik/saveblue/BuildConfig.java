package com.talrovik.saveblue;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
