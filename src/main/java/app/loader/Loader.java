/*
 * Declares two no-argument hooks, load and initData, for implementors.
 */
package app.loader;

public interface Loader {

    void load();

    void initData();

}
