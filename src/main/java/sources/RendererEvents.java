/*
 * Marker interface adding nothing to RendererListener's callbacks.
 */
package sources;

public interface RendererEvents extends player.RendererListener {}
