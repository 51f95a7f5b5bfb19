/*
 * Two ways to get a ManifestParser: createCopy, or copyWithOptions given a MainPlaylist and a
 * MediaPlaylist.
 */
package playlist;

import loader.ManifestParser;

public interface ParserFactory {
    ManifestParser createCopy();

    ManifestParser copyWithOptions(MainPlaylist parserParams, MediaPlaylist subtitleParserFactory);
}
