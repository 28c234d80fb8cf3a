/*
 * Declares one call that renders a text node into a given render context.
 */
package app.text.render;

import document.TextNode;
import rendering.RenderContext;

public interface ComponentRenderer {
    void render(TextNode node, RenderContext renderContext);
} // ComponentRenderer
