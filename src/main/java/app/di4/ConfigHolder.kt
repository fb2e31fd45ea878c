/*
 * Declares an empty class whose companion object is also empty, so it holds no state.
 */
package app.di4

class ConfigHolder {


    companion object {

    }
}
