/*
 * A callback that takes two strings and returns one; MapSdkConfig holds the shared instance.
 */
package map.config;

public interface ValueCombiner {

    String combine(String part1, String part2);

}
