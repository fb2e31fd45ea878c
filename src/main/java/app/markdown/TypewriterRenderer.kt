/*
 * Turns markdown into styled text with one shared Markwon. It is built on the first render and
 * maps commonmark node types to this package's span factories, plus link movement. The
 * RecyclerView overload gives the list a one-row adapter whose row feeds its text view back to the
 * TextView overload, so both paths share the same Markwon and factories.
 */
package app.markdown

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.aiagent.R
import app.markdown.factory.BlockQuoteFactory
import app.markdown.factory.CodeBlockFactory
import app.markdown.factory.HardBreakFactory
import app.markdown.factory.HeadingFactory
import app.markdown.factory.ImageFactory
import app.markdown.factory.LinkFactory
import app.markdown.factory.ListItemFactory
import app.markdown.factory.ParagraphFactory
import app.markdown.factory.ThematicBreakFactory
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import org.commonmark.node.BlockQuote
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Paragraph
import org.commonmark.node.ThematicBreak
import ui.markdown.link.LinkMovementPlugin

/**
 * Renders an AI chat answer's markdown into a TextView with the chat's own span factories; the
 * Markwon instance is built once, on the first render.
 */
object TypewriterRenderer {

    /**
     * Null until the first render. Every later call reuses it, so the factories chosen here hold
     * for the rest of the process.
     */
    private var markwon: Markwon? = null

    fun render(textView: TextView, markdown: String) {
        markwon(textView).setMarkdown(textView, markdown)
    }

    /** An answer laid out as a list (item_chat_normal_text_message): one entry holding the whole text. */
    fun render(list: RecyclerView, markdown: String) {
        // An existing layout manager is kept; one is set only when the list has none.
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        // Each call installs a new adapter, so rendering the same list again replaces the old
        // text.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_chat_normal_table_entry_text, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                render(holder.itemView.findViewById<TextView>(R.id.id_chat_typer_text_view), markdown)
        }
    }

    /**
     * Builds from the application context so the cached instance holds no activity. The also block
     * stores the new instance so the next call skips the build.
     */
    private fun markwon(textView: TextView): Markwon = markwon ?: Markwon.builder(textView.context.applicationContext)
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // Each setFactory replaces Markwon's span factory for that node class with the
                // chat's own factory.
                builder.setFactory(Heading::class.java, HeadingFactory())
                    .setFactory(Paragraph::class.java, ParagraphFactory())
                    .setFactory(ListItem::class.java, ListItemFactory())
                    .setFactory(Link::class.java, LinkFactory())
                    .setFactory(Image::class.java, ImageFactory())
                    .setFactory(BlockQuote::class.java, BlockQuoteFactory())
                    .setFactory(FencedCodeBlock::class.java, CodeBlockFactory())
                    .setFactory(HardLineBreak::class.java, HardBreakFactory())
                    .setFactory(ThematicBreak::class.java, ThematicBreakFactory())
            }
        })
        .usePlugin(LinkMovementPlugin.createDefault())
        .build()
        .also { markwon = it }
}
