/*
 * A Markwon plugin that decides which movement method a TextView gets when markdown is rendered
 * into it. configure marks the movement method as explicit on the required CorePlugin, so the core
 * plugin leaves it to this one. beforeSetText then applies the held method, which may be null to
 * clear it.
 */
package ui.markdown.link;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonPlugin;

public class LinkMovementPlugin extends io.noties.markwon.AbstractMarkwonPlugin {

    @Nullable
    public final MovementMethod movementMethod;

    public LinkMovementPlugin(@Nullable MovementMethod movementMethod) {
        this.movementMethod = movementMethod;
    }

    @Deprecated
    @NonNull
    public static LinkMovementPlugin createLinkMovement() {
        return create(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static LinkMovementPlugin create(@NonNull MovementMethod movementMethod) {
        return new LinkMovementPlugin(movementMethod);
    }

    @NonNull
    public static LinkMovementPlugin createDefault() {
        // Uses the shared LinkMovementMethod instance, the same one createLinkMovement returns.
        return create(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static LinkMovementPlugin createNone() {
        // The plugin holds null, so beforeSetText() removes any movement method the TextView already has.
        return new LinkMovementPlugin(null);
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry builder) {
        builder.require(io.noties.markwon.core.CorePlugin.class)
                .hasExplicitMovementMethod(true);
    }

    @Override
    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
        final MovementMethod movementMethod = textView.getMovementMethod();
        final MovementMethod myMovementMethod = this.movementMethod;
        // Compared by identity, so the setter is called only when the method differs and repeated
        // renders with the same method skip it.
        if (movementMethod != myMovementMethod) {
            textView.setMovementMethod(myMovementMethod);
        }
    }
}
