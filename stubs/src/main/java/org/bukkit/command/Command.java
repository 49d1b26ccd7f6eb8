// Stand-in for the Bukkit server API: a command that an executor is handed.
package org.bukkit.command;

/**
 * Empty here; Bukkit's Command carries a name and usage.
 */
public abstract class Command {
}
