/*
 * Checks that MarkdownPreviewNormalizer.normalize closes the markers a partial answer left open,
 * closing the innermost one first, and drops an opener that has no text after it.
 */
package app.markdown

import org.junit.Assert.assertEquals
import org.junit.Test

/** AI agent chat: a half-streamed answer is shown with its open markdown closed. */
class MarkdownPreviewNormalizerTest {

    @Test
    fun openEmphasisCodeAndLinksAreClosed() {
        assertEquals("Eat **more**", MarkdownPreviewNormalizer.normalize("Eat **more"))
        assertEquals("```kotlin\nval x = 1\n```", MarkdownPreviewNormalizer.normalize("```kotlin\nval x = 1"))
        assertEquals("see [plan](http://a)", MarkdownPreviewNormalizer.normalize("see [plan](http://a"))
    }

    @Test
    fun anOpenCodeSpanOrFenceIsClosedBeforeTheEmphasisOrLinkTextAroundIt() {
        // The backtick opened last closes first: the backtick closes before the **, and the
        // backtick closes before the ].
        assertEquals("Eat **more `code`**", MarkdownPreviewNormalizer.normalize("Eat **more `code"))
        assertEquals("see [plan `x`]", MarkdownPreviewNormalizer.normalize("see [plan `x"))
        // The closed fence is followed by a newline, so the closing ** sits on its own line after
        // it.
        assertEquals("Eat **more\n```\nval x\n```\n**", MarkdownPreviewNormalizer.normalize("Eat **more\n```\nval x"))
    }

    @Test
    fun aDanglingOpeningMarkerIsDropped() {
        // The space before the dropped ** is kept.
        assertEquals("Eat ", MarkdownPreviewNormalizer.normalize("Eat **"))
    }

    @Test
    fun nothingIsEmpty() {
        // A null input gives an empty string, not null.
        assertEquals("", MarkdownPreviewNormalizer.normalize(null))
    }
}
