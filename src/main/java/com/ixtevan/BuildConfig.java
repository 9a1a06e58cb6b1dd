package com.ixtevan;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
