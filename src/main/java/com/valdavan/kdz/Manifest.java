/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.valdavan.kdz;

public final class Manifest {
  public static final class permission {
    public static final String kdz = "getui.permission.GetuiService.com.valdavan.kdz";
  }
}
