/*
 * Adds nothing to baseutil.Flags; it only names that class in this package.
 */
package common;

public final class FlagList extends baseutil.Flags {}
