// Stand-in for the Bukkit server API: a plug-in's settings read from YAML, each key falling back on
// the plug-in's own defaults.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    private Object get(String path) {
        // Dotted paths are not followed into sections here, unlike Bukkit.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public static class Options {

        /** Whether saving writes the defaults into the file: this host never saves settings. */
        public boolean copyDefaults() {
            return false;
        }
    }
}
