/*
 * Holds the app's package-scoped C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.galnelor.app.android.soundeffects3;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.galnelor.app.android.soundeffects3.permission.C2D_MESSAGE";
  }
}
