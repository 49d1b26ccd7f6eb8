// Stand-in for the Bukkit server API: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage line, as a server does. */
    public void execute(CommandSender sender, String label, String[] args) {
        // No permission check here, unlike Bukkit.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
