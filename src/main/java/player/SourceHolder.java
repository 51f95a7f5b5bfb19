/*
 * Adds nothing to sources.MediaHolder; it only names that class here.
 */
package player;

public final class SourceHolder extends sources.MediaHolder {}
