// Stand-in for the Doodle library's view interface (cn.hzw.doodle IDoodle), under the package name of
// the app's copies (drawing): the copies only pass it around, calling none of its members.
package drawing;

public interface ItemHelper {
}
