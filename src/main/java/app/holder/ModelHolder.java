/*
 * Outer class that only namespaces four nested static classes, none of which has members.
 */
package app.holder;

// Empty nested marker classes.
public class ModelHolder {

    public static class ConfigHolder {

    }

    public static class ValueHolder {

    }

    public static class StateHolder {

    }

    public static class EventHolder {

    }
}
