/*
 * Holds five public static int arrays of attribute ids, grouped by name; 16842960 appears in both
 * themeAttrs and paddingAttrs, and sizeAttrs holds a single value.
 */
package app.styleable;

public abstract class StyleableIds {

  public static final int[] themeAttrs = {
    16842960,
    2130968974,
    2130969031,
    2130969042,
    2130969241,
    2130969528,
    2130969529,
    2130969530,
    2130969531,
    2130969532,
    2130969566
  };

  public static final int[] colorAttrs = {
    16842755,
    16843245,
    2130968640,
    2130969484
  };

  public static final int[] shapeAttrs = {
    16844014,
    2130968578,
    2130969415,
    2130969932
  };

  public static final int[] sizeAttrs = {
    2130969650
  };

  public static final int[] paddingAttrs = {
    16842753,
    16842960,
    2130969573
  };
}
