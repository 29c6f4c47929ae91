/** Stand-in for Kotlin's lambda base class, built with the function's arity. */
package app.lambdas;

public abstract class ArityLambda {
    protected ArityLambda(int arity) {
    }
}
