/*
 * Groups integer codes into two nested holder classes of public static final ints. Being
 * compile-time constants, the values are copied into any class that reads them, so changing one
 * here takes effect there only after those users are recompiled.
 */
package constants;

public final class Constants {
  /**
   * FIRST_C through FIRST_W step by one, from 10128 up to 10148, so a code's offset from FIRST_C
   * is its position in that run.
   */
  public static final class FirstSet {
    public static final int FIRST_A = 10126;
    public static final int FIRST_B = 10126;
    public static final int FIRST_C = 10128;
    public static final int FIRST_D = 10129;
    public static final int FIRST_E = 10130;
    public static final int FIRST_F = 10131;
    public static final int FIRST_G = 10132;
    public static final int FIRST_H = 10133;
    public static final int FIRST_I = 10134;
    public static final int FIRST_J = 10135;
    public static final int FIRST_K = 10136;
    public static final int FIRST_L = 10137;
    public static final int FIRST_M = 10138;
    public static final int FIRST_N = 10139;
    public static final int FIRST_O = 10140;
    public static final int FIRST_P = 10141;
    public static final int FIRST_Q = 10142;
    public static final int FIRST_R = 10143;
    public static final int FIRST_S = 10144;
    public static final int FIRST_T = 10145;
    public static final int FIRST_U = 10146;
    public static final int FIRST_V = 10147;
    public static final int FIRST_W = 10148;
  }

  /**
   * SecondSet repeats the FirstSet numbers letter for letter but stops at SECOND_S (10144), so
   * each SECOND_x equals the FIRST_x of the same letter and the two sets can't be told apart by
   * value.
   */
  public static final class SecondSet {
    public static final int SECOND_A = 10126;
    public static final int SECOND_B = 10126;
    public static final int SECOND_C = 10128;
    public static final int SECOND_D = 10129;
    public static final int SECOND_E = 10130;
    public static final int SECOND_F = 10131;
    public static final int SECOND_G = 10132;
    public static final int SECOND_H = 10133;
    public static final int SECOND_I = 10134;
    public static final int SECOND_J = 10135;
    public static final int SECOND_K = 10136;
    public static final int SECOND_L = 10137;
    public static final int SECOND_M = 10138;
    public static final int SECOND_N = 10139;
    public static final int SECOND_O = 10140;
    public static final int SECOND_P = 10141;
    public static final int SECOND_Q = 10142;
    public static final int SECOND_R = 10143;
    public static final int SECOND_S = 10144;
  }
}
