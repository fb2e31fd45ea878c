package logging;

/** The app log under its other name; see Logger. */
public class AppLogger extends Logger {
}
