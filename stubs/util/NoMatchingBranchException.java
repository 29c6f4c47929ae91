/** Stand-in for the exception a switch over a closed type throws when no branch matches. */
package util;

public class NoMatchingBranchException extends RuntimeException {
}
