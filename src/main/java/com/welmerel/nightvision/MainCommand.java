/*
 * Handles the info command. With the single argument help it lists the plugin's commands; with no
 * argument or any other argument it shows an info screen that ends in an invalid-usage hint. Each
 * screen exists twice: colored chat lines for a Player sender, and plain text printed to standard
 * output for any other sender, such as the server console.
 */
package com.welmerel.nightvision;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

    Main main;

    public MainCommand(Main main) {
        this.main = main;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        // The catch only covers the index error from args[0]; an unknown first argument reaches
        // the identical screen through the else branch instead, so the two copies must be edited
        // together.
        try {
            // Without arguments args[0] throws and the info screen is shown by the catch below
            if (args[0].equalsIgnoreCase("help")) {

                // Player senders get lines with ChatColor codes; anything else, for example the
                // console, gets the same text printed to standard output.
                if (sender instanceof Player) {


                    Player player = (Player) sender;

                    player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");
                    player.sendMessage(ChatColor.GREEN + "SimpleNightVision Help:");
                    player.sendMessage(ChatColor.GRAY + "<> = Required, [] = Optional");
                    player.sendMessage(ChatColor.GOLD + "1. " + ChatColor.AQUA + "/nightvision" + ChatColor.GOLD + " - " + ChatColor.GRAY + "Enables/Disables your Night Vision mode.");
                    player.sendMessage(ChatColor.GOLD + "2. " + ChatColor.AQUA + "/nightvision <PlayerName>" + ChatColor.GOLD + " - " + ChatColor.GRAY + "Enables/Disables Other player's Night Vision mode.");
                    player.sendMessage(ChatColor.GOLD + "3. " + ChatColor.AQUA + "/simplenightvision [help]" + ChatColor.GOLD + " - " + ChatColor.GRAY + "Shows information about the plugin. If you add 'help' it shows this menu.");

                    player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");


                } else {

                    // Console copy of the help list without color codes; keep its wording in step
                    // with the chat version above.
                    System.out.println("---------------------------------------------------");
                    System.out.println("SimpleNightVision Help:");
                    System.out.println("<> = Required, [] = Optional");
                    System.out.println("1. /nightvision - Enables/Disables your Night Vision mode.");
                    System.out.println("2. /nightvision <PlayerName> - Enables/Disables Other player's Night Vision mode.");
                    System.out.println("3. /simplenightvision [help] - Shows information about the plugin. If you add 'help' it shows this menu.");

                    System.out.println("---------------------------------------------------");


                }


            } else {

                // Reached for any first argument other than help, compared ignoring case, so
                // "HELP" lists the commands while "info" lands here.
                if (sender instanceof Player) {


                    Player player = (Player) sender;


                    player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");
                    // The title and tag lines go through CenteredMessage.sendCenteredMessage,
                    // while the border lines are sent unchanged with player.sendMessage.
                    CenteredMessage.sendCenteredMessage(player, ChatColor.GREEN + "SimpleNightVision");
                    CenteredMessage.sendCenteredMessage(player, ChatColor.GRAY + "A Simple Night Vision Plugin.");
                    CenteredMessage.sendCenteredMessage(player, ChatColor.AQUA + "Made By: NightOwlDev");
                    CenteredMessage.sendCenteredMessage(player, ChatColor.RED + "Invalid Usage!" + ChatColor.GRAY + " Use " + ChatColor.GREEN + "/simplenightvision help" + ChatColor.GRAY + " For More Help!");


                    player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");


                } else {

                    System.out.println("---------------------------------------------------");
                    // The console copy is padded by hand with leading spaces instead of using the
                    // centering helper.
                    System.out.println("                              SimpleNightVision           ");
                    System.out.println("                        A Simple Night Vision Plugin.                 ");
                    System.out.println("                         Made By: NightOwlDev                     ");
                    System.out.println("      Invalid Usage! Use /simplenightvision help For More Help!");
                    System.out.println("---------------------------------------------------");


                }


            }
        } catch (ArrayIndexOutOfBoundsException exception) {

            // Same screen as the else branch above, here for the case where no argument was given.
            if (sender instanceof Player) {


                Player player = (Player) sender;


                player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");
                CenteredMessage.sendCenteredMessage(player, ChatColor.GREEN + "SimpleNightVision");
                CenteredMessage.sendCenteredMessage(player, ChatColor.GRAY + "A Simple Night Vision Plugin.");
                CenteredMessage.sendCenteredMessage(player, ChatColor.AQUA + "Made By: NightOwlDev");
                CenteredMessage.sendCenteredMessage(player, ChatColor.RED + "Invalid Usage!" + ChatColor.GRAY + " Use " + ChatColor.GREEN + "/simplenightvision help" + ChatColor.GRAY + " For More Help!");


                player.sendMessage(ChatColor.DARK_AQUA + "---------------------------------------------------");


            } else {

                System.out.println("---------------------------------------------------");
                System.out.println("                              SimpleNightVision           ");
                System.out.println("                        A Simple Night Vision Plugin.                 ");
                System.out.println("                         Made By: NightOwlDev                     ");
                System.out.println("      Invalid Usage! Use /simplenightvision help For More Help!");
                System.out.println("---------------------------------------------------");


            }

        }


        // Every path ends here returning false; Bukkit then also sends the command's usage text
        // from the plugin description, if one is set.
        return false;
    }


}
