/*
 * Wires strikethrough support into a CommonMark setup. One object acts as the parser extension and
 * as both the HTML and plain-text renderer extensions, and each builder calls the matching extend
 * overload when handed the instance. The parser side adds a delimiter processor that turns
 * matching delimiter runs into strikethrough nodes. The renderer sides add factories that turn
 * those nodes into output, so the same instance has to reach the parser and every renderer in use.
 */
package app.plugins;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.NodeRenderer;
import org.commonmark.renderer.html.HtmlNodeRendererContext;
import org.commonmark.renderer.html.HtmlNodeRendererFactory;
import org.commonmark.renderer.html.HtmlRenderer;
import org.commonmark.renderer.text.TextContentNodeRendererContext;
import org.commonmark.renderer.text.TextContentNodeRendererFactory;
import org.commonmark.renderer.text.TextContentRenderer;

/**
 * Registers the parser part and the renderer factories of this extension.
 */
public class PluginFactory implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension,
        TextContentRenderer.TextContentRendererExtension {

    /**
     * Each call returns a new instance with no state. The return type is the marker Extension
     * interface, so each builder picks out the parser or renderer role by type.
     */
    public static Extension create() {
        return new PluginFactory();
    }

    @Override
    public void extend(Parser.Builder registrar) {
        registrar.customDelimiterProcessor(new org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor());
    }

    @Override
    public void extend(TextContentRenderer.Builder registrar) {
        // Each create(registry) call builds a new StrikethroughTextContentNodeRenderer from the registry it receives.
        registrar.nodeRendererFactory(new TextContentNodeRendererFactory() {
            @Override
            public NodeRenderer create(TextContentNodeRendererContext registry) {
                return new org.commonmark.ext.gfm.strikethrough.internal.StrikethroughTextContentNodeRenderer(registry);
            }
        });
    }

    @Override
    public void extend(HtmlRenderer.Builder registrar) {
        // Likewise, each create(config) call builds a new StrikethroughHtmlNodeRenderer from the config given.
        registrar.nodeRendererFactory(new HtmlNodeRendererFactory() {
            @Override
            public NodeRenderer create(HtmlNodeRendererContext config) {
                return new org.commonmark.ext.gfm.strikethrough.internal.StrikethroughHtmlNodeRenderer(config);
            }
        });
    }
}
