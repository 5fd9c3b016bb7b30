/*
 * Holds a single static int id, value1, inside a nested holder class.
 */
package app.state;

public final class ExtraIds {
  public static final class ExtraIdValues {
    public static int value1 = 2131297267;
  }
}
