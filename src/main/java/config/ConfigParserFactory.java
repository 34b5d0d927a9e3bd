/*
 * Creates the ConfigParser that matches ConfigParserType.getDefaultParser, choosing among the
 * Gson, Jackson, JSON and JSON Simple implementations, and logs the chosen type at debug level.
 * Each call builds a new parser instance.
 */
package config;

import config.parser.GsonConfigParser;
import config.parser.JacksonConfigParser;
import config.parser.JsonConfigParser;
import config.parser.JsonSimpleConfigParser;
import config.type.ConfigParserType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ConfigParserFactory {
    private static final Logger logger = LoggerFactory.getLogger(ConfigParserFactory.class);

    public static ConfigParser create() {
        ConfigParserType it = ConfigParserType.getDefaultParser();
        ConfigParser parser = null;
        switch (it) {
            case GSON_CONFIG_PARSER:
                parser = new GsonConfigParser();
                break;
            case JACKSON_CONFIG_PARSER:
                parser = new JacksonConfigParser();
                break;
            case JSON_CONFIG_PARSER:
                parser = new JsonConfigParser();
                break;
            case JSON_SIMPLE_CONFIG_PARSER:
                parser = new JsonSimpleConfigParser();
                break;
            // Any type outside the four listed cases leaves the result null, and it is returned as
            // is.
            default:
                parser = null;
                break;
        }
        // Logged after the switch, so the type is reported even when no parser was built.
        logger.debug("Using " + it.toString() + " parser");
        return parser;
    }
}
