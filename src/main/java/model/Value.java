package model;

/** A value that app.callbacks hands to a DataCallback and through a Transformer2. */
public interface Value {
}
