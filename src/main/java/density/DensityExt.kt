package density

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, with the system display metrics (no context needed). */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
