// Stand-in for the Doodle library's item listener (cn.hzw.doodle IDoodleItemListener), under the
// package name of the app's copies (drawing): the copies only add and remove it, calling none of its
// members.
package drawing;

public interface ItemListener {
}
