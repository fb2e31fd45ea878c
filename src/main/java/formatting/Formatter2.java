package formatting;

import java.util.Locale;

/**
 * Formats a pair of status codes (constants.Status2) for display and logs, in the four-digit hex
 * form the codes are written in, e.g. format(0x0300, 0x0201) gives "0x0300/0x0201".
 */
public final class Formatter2 {
  private Formatter2() {
  }

  public static String format(final int modeCode, final int anotherCode) {
    return String.format(Locale.US, "0x%04x/0x%04x", modeCode, anotherCode);
  }
}
