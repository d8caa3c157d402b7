/*
 * Holds the name of the app's custom cloud-to-device message permission.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.valdefen.fire.attack.screen.lock.pstr.permission.C2D_MESSAGE";
  }
}
