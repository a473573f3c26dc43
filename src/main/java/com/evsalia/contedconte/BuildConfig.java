package com.evsalia.contedconte;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
