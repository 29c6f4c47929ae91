/** Stand-in for a qualified component key: a type and a qualifier name. */
package components;

public record ServiceKey(Class<?> type, String name) {
}
