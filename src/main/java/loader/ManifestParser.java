/*
 * loadManifest reads a manifest from a DataReader at a Uri and may throw IOException.
 */
package loader;

import android.net.Uri;

import java.io.IOException;

import datasource.DataReader;

public interface ManifestParser {
    Object loadManifest(Uri manifestUri, DataReader dataSource) throws IOException;
}
