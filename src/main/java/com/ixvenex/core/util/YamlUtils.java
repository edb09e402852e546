package com.ixvenex.core.util;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * YAML reading.
 */
public class YamlUtils {

    /**
     * The node at a dotted path of the document ("ixvenex.trace" is key trace under key ixvenex),
     * or null when a part of the path is missing.
     */
    public static Object getNodeAs(InputStream inputStream, String path) {
        Object node = new Yaml().load(inputStream);
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }
}
