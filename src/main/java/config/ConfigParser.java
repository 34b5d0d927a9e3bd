/*
 * Contract for turning a JSON string into an untyped List.
 */
package config;

import java.util.List;

public interface ConfigParser {
    List parse(String json);
}
