/*
 * A BaseVideoHolder subclass that adds no fields, view lookups or binding of its own.
 */
package app.community.moment

import android.view.View

class EmptyViewHolder(view: View): BaseVideoHolder(view) {

}
