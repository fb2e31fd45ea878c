/*
 * Groups four empty static nested classes under one outer class.
 */
package common;

public class Containers {
    public static class Config {
    }

    public static class Options {
    }

    public static class Result2 {
    }

    public static class Payload {
    }
}
