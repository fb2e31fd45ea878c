/*
 * Declares two int-to-int mappings and two void methods taking int pairs.
 */
package app.processing;

public interface IntProcessor {

    int computeValue(int input);

    void applyPair(int first, int second);

    void storePair(int n1, int n2);

    int transformValue(int input);
}
