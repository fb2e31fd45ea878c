package config;

/**
 * Seconds left on the SMS-code resend countdown, shared by the add-member presenter (which counts
 * it down) and the bind window (which shows it). 60 means no countdown is running.
 */
public class CountdownConfig {

    public static int countdownSeconds = 60;
}
