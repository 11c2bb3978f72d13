/*
 * Holds three raw integer resource identifiers in mutable static fields.
 */
package com.norletra.mathsncertsolution;

public final class ResourceIds {

  public static int firstStringRes = 2131951644;

  public static int secondStringRes = 2131951663;

  public static int thirdStringRes = 2131951818;
}
