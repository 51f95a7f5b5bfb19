/*
 * Names baseutil.ArrayUtil in this package, adding no members of its own.
 */
package util;

public final class CommonUtil extends baseutil.ArrayUtil {}
