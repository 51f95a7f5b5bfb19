/*
 * Names checks.Require in this package, adding no members of its own.
 */
package validation;

public final class Verify extends checks.Require {}
