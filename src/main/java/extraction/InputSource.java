/*
 * Adds nothing to extractor.InputReader; it only names that type here.
 */
package extraction;

public interface InputSource extends extractor.InputReader {}
