/*
 * Adds nothing to programstream.CodeReader; it only names that class here.
 */
package program;

public final class StartCodes extends programstream.CodeReader {}
