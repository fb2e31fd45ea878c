/*
 * Holds groups of integer mode and base codes plus a format entry point that passes a pair of
 * codes straight to formatting.Formatter2. ModeCodes and BaseCodes are interfaces used only as
 * constant holders, and ExtraCodes implements BaseCodes so the BASE_ values can also be read
 * through it.
 */
package constants;

public final class Status2 {
  /**
   * NONE is -1, below every code declared in this class, all of which are positive.
   */
  public static final int NONE = -1;

  /**
   * Returns exactly what formatting.Formatter2.format gives for the same two arguments, adding no
   * handling of its own.
   */
  public static String format(
      final int modeCode,
      final int anotherCode
  ) {
    return formatting.Formatter2.format(modeCode, anotherCode);
  }

  public interface Sentinel {
  }

  public interface ModeCodes {
    int MODE_A = 0x0101;
    int MODE_B = 0x0100;
    int MODE_C = 0x0200;
    int MODE_D = 0x0300;
    int MODE_E = 0x0800;
    int MODE_F = 0x0700;
    int MODE_G = 0x0901;
    int MODE_H = 0x0902;
    int MODE_I = 0x0903;
    int MODE_J = 0x0904;
    int MODE_K = 0x0905;
    int MODE_L = 0x0906;
    int MODE_M = 0x0a00;
  }

  public interface BaseCodes {
    int BASE_A = 0x0101;
    int BASE_B = 0x0100;
    int BASE_C = 0x0200;
    int BASE_D = 0x0201;
    int BASE_E = 0x0202;
    int BASE_F = 0x0203;
    int BASE_G = 0x0204;
    int BASE_H = 0x0300;
    int BASE_I = 0x0400;
    int BASE_J = 0x0401;
    int BASE_K = 0x0402;
    int BASE_L = 0x0410;
    int BASE_M = 0x0500;
    int BASE_N = 0x0601;
    int BASE_O = 0x0602;
    int BASE_P = 0x0603;
    int BASE_Q = 0x0700;
    int BASE_R = 0x0800;
    int BASE_S = 0x0900;
    int BASE_T = 0x0901;
    int BASE_U = 0x0902;
    int BASE_V = 0x0903;
    int BASE_W = 0x0a00;
    int BASE_X = 0x0b00;
    int BASE_Y = 0x0b01;
  }

  public static final class ExtraCodes implements BaseCodes {
    public static final int EXTRA_A = 518;
    public static final int EXTRA_B = 519;
    public static final int EXTRA_C = 520;
    public static final int EXTRA_Z = 517;
    /**
     * Each sum is folded at compile time, e.g. EXTRA_D = 60000 + 1441 = 61441, up to EXTRA_K =
     * 61448.
     */
    public static final int EXTRA_D = 60000 + 1441;
    public static final int EXTRA_E = 60000 + 1442;
    public static final int EXTRA_F = 60000 + 1443;
    public static final int EXTRA_G = 60000 + 1444;
    public static final int EXTRA_H = 60000 + 1445;
    public static final int EXTRA_I = 60000 + 1446;
    public static final int EXTRA_J = 60000 + 1447;
    public static final int EXTRA_K = 60000 + 1448;
  }
}
