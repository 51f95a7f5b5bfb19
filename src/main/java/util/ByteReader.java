/*
 * Names baseutil.ByteScanner in this package, adding no members of its own.
 */
package util;

public final class ByteReader extends baseutil.ByteScanner {}
