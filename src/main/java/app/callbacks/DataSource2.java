/*
 * Declares a source that lists SequenceComparator items and looks up Sources by key.
 */
package app.callbacks;

import model.Source;

import app.text.SequenceComparator;

import java.util.List;

public interface DataSource2 {
    List<SequenceComparator> getItems();

    Source getSource(final String key);
}
