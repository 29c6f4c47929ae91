/** Stand-in for a one-input transformation. */
package transform;

public interface Transformer {
    Object transform(Object input);
}
