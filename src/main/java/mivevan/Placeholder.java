/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package mivevan;

public final class Placeholder {
}
