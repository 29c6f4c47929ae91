/** Stand-in for a component configuration. */
package config;

public final class Configuration {}
