package model;

/** A data source that an app.callbacks.DataSource2 gives under a key. */
public interface Source {
}
