package logging;

/** The debug log under its other name; see Logger. */
public class DebugLogger extends Logger {
}
