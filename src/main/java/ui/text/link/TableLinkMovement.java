/*
 * MovementMethod that forwards every callback to a wrapped delegate, which defaults to
 * LinkMovementMethod. For touches the delegate does not consume, it adds click handling for links
 * inside Markwon table rows. A table row is drawn as one span holding separate cell layouts, so a
 * normal link lookup on the TextView's text misses links in cells. handleTableClick maps the touch
 * point into the row, then into the cell's own layout, and clicks the first ClickableSpan found
 * there.
 */
package ui.text.link;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.ext.tables.TableRowSpan;

public class TableLinkMovement implements MovementMethod {

    @NonNull
    public static TableLinkMovement create() {
        return new TableLinkMovement(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static TableLinkMovement wrap(@NonNull MovementMethod delegate) {
        return new TableLinkMovement(delegate);
    }

    public final MovementMethod delegate;

    public TableLinkMovement(@NonNull MovementMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return delegate.canSelectArbitrarily();
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        delegate.initialize(widget, text);
    }

    @Override
    public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
        return delegate.onGenericMotionEvent(widget, text, event);
    }

    @Override
    public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
        return delegate.onKeyDown(widget, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(widget, text, keyCode, event);
    }

    @Override
    public void onTakeFocus(TextView widget, Spannable text, int direction) {
        delegate.onTakeFocus(widget, text, direction);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The delegate runs first; table handling is tried only when it returns false.
        return delegate.onTouchEvent(widget, buffer, event) || handleTableClick(widget, buffer, event);
    }

    @Override
    public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
        return delegate.onTrackballEvent(widget, text, event);
    }

    /**
     * Static so it can be used with other movement methods; returns true only when a cell link was
     * clicked.
     */
    public static boolean handleTableClick(
            @NonNull TextView widget,
            @NonNull Spannable buffer,
            @NonNull MotionEvent event
    ) {
        // Only a finger lift counts as a click; down and move events fall through to false.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Subtracting padding and adding scroll turns view coordinates into coordinates within
            // the text layout.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            final Layout layout = widget.getLayout();
            final int line = layout.getLineForVertical(y);
            final int offset = layout.getOffsetForHorizontal(line, x);

            TableRowSpan[] spansFirstPass =
                    buffer.getSpans(offset, offset, TableRowSpan.class);

            // No table row at the touched offset means the touch is not on a table.
            if (spansFirstPass.length == 0) {
                return false;
            }

            // Only the first TableRowSpan at the offset is used.
            final TableRowSpan theTableSpan = spansFirstPass[0];

            // now, we can precisely interact with each cell of the TableRow. To do, we must measure
            // cells within the TableRow (imagine that each cell is TextView)
            final Layout tableCellLayout = theTableSpan.findLayoutForHorizontalOffset(x);
            if (tableCellLayout != null) {

                // The cell's y is measured from the top of the row's line in the outer layout.
                final int tableCellLayoutY = y - layout.getLineTop(line);
                // The modulo assumes equal-width cells; with cellWidth 200 and x 450, the
                // cell-local x is 50, inside the third cell.
                final int tableCellLayoutX = x % theTableSpan.cellWidth();

                final int tableCellLayoutLine = tableCellLayout.getLineForVertical(tableCellLayoutY);
                final int tableCellLayoutOffset = tableCellLayout.getOffsetForHorizontal(tableCellLayoutLine, tableCellLayoutX);

                // The cell layout's text is cast to Spanned to find link spans at the offset.
                final ClickableSpan[] spansSecondPass =
                        ((Spanned) tableCellLayout.getText()).getSpans(
                                tableCellLayoutOffset,
                                tableCellLayoutOffset,
                                ClickableSpan.class
                        );

                // Only the first ClickableSpan at the offset is clicked.
                if (spansSecondPass.length > 0) {
                    spansSecondPass[0].onClick(widget);
                    return true;
                }
            }
        }

        return false;
    }
}
