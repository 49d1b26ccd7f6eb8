/*
 * Toggles the night vision potion effect for the sending player, or for a named online player when
 * an argument is given, gated by the snv.use and snv.use.others permissions. Message texts are
 * read from the plugin's in-memory config on each call, with & turned into the § color marker.
 * When the SuperVanish option is true and a vanish plugin is enabled, targets the sender can't see
 * are reported as not online. Console senders only get an error line.
 */
package com.welmerel.nightvision;

import de.myzelyam.api.vanish.VanishAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVisionCommand implements CommandExecutor {

    Main main;
    public NightVisionCommand(Main main) {
        this.main = main;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Prefix and ErrorConsoleCommand are read before the sender check because the console
        // branch needs them too; each key must exist, since replace is called on the returned
        // string.
        String config_Prefix = main.getConfig().getString("Prefix");
        config_Prefix = config_Prefix.replace("&", "§");
        String config_Error_Console_Command = main.getConfig().getString("ErrorConsoleCommand");
        config_Error_Console_Command = config_Error_Console_Command.replace("&", "§");
        // getBoolean yields false for a missing key, which turns the vanish check below off.
        Boolean config_Connect_SuperVanish = main.getConfig().getBoolean("SuperVanish");


        if (sender instanceof Player) {

            // Player-only texts are read inside this branch; NoPermission is later sent without
            // the prefix, unlike the other messages.
            String config_Enabled = main.getConfig().getString("Enabled");
            config_Enabled = config_Enabled.replace("&", "§");
            String config_Disabled = main.getConfig().getString("Disabled");
            config_Disabled = config_Disabled.replace("&", "§");
            String config_No_Permission = main.getConfig().getString("NoPermission");
            config_No_Permission = config_No_Permission.replace("&", "§");

            Player player = (Player) sender;

            // No arguments toggles the sender's own effect; with one or more arguments only
            // args[0] is used as the target name and the rest are ignored.
            if (args.length == 0) {

                if (player.hasPermission("snv.use")) {


                    // The toggle keys off the presence of any night vision effect, so an effect
                    // from another source, such as a drunk potion, is removed too.
                    if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {

                        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        player.sendMessage(config_Prefix + config_Disabled);

                    } else {

                        // Duration Integer.MAX_VALUE ticks, 2147483647 / 20 ≈ 107 million seconds
                        // or about 3.4 years, so it acts as permanent; the other values are
                        // amplifier 5, ambient true and particles false, in the constructor's
                        // order.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 5, true, false));
                        player.sendMessage(config_Prefix + config_Enabled);

                    }


                } else {

                    player.sendMessage(config_No_Permission);

                }

            } else {

                if (player.hasPermission("snv.use.others")) {

                    // getPlayerExact returns null when no online player has that name; both
                    // branches below treat null as not online.
                    Player user = Bukkit.getPlayerExact(args[0]);
                    String config_Enabled_Others = main.getConfig().getString("EnabledOthers");
                    config_Enabled_Others = config_Enabled_Others.replace("&", "§");
                    // %player% takes the name as typed in args[0], not the name of the matched
                    // player.
                    config_Enabled_Others = config_Enabled_Others.replace("%player%", args[0]);
                    String config_Disabled_Others = main.getConfig().getString("DisabledOthers");
                    config_Disabled_Others = config_Disabled_Others.replace("&", "§");
                    config_Disabled_Others = config_Disabled_Others.replace("%player%", args[0]);

                    // With vanish support on, players the sender can't see are treated as offline
                    if (config_Connect_SuperVanish.equals(true) && (Bukkit.getPluginManager().isPluginEnabled("SuperVanish") || Bukkit.getPluginManager().isPluginEnabled("PremiumVanish"))) {

                        // user != null is checked first so canSee is never called with a null
                        // target.
                        if (user != null && VanishAPI.canSee(player, user)) {
                            if (user.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {

                                user.removePotionEffect(PotionEffectType.NIGHT_VISION);
                                player.sendMessage(config_Prefix + config_Disabled_Others);
                                // The target receives the plain Enabled or Disabled text without
                                // the prefix, while the sender gets the Others variant with it.
                                user.sendMessage(config_Disabled);

                            } else {

                                user.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 5, true, false));
                                player.sendMessage(config_Prefix + config_Enabled_Others);
                                user.sendMessage(config_Enabled);

                            }

                        } else {
                            String config_Not_Online = main.getConfig().getString("NotOnline");
                            config_Not_Online = config_Not_Online.replace("&", "§");
                            player.sendMessage(config_Prefix + config_Not_Online);

                        }

                    } else {

                        // Same toggle without the visibility check, used when the option is off or
                        // no vanish plugin is enabled.
                        if (user != null) {
                            if (user.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {

                                user.removePotionEffect(PotionEffectType.NIGHT_VISION);
                                player.sendMessage(config_Prefix + config_Disabled_Others);
                                user.sendMessage(config_Disabled);

                            } else {

                                user.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 5, true, false));
                                player.sendMessage(config_Prefix + config_Enabled_Others);
                                user.sendMessage(config_Enabled);

                            }

                        } else {
                            String config_Not_Online = main.getConfig().getString("NotOnline");
                            config_Not_Online = config_Not_Online.replace("&", "§");
                            player.sendMessage(config_Prefix + config_Not_Online);

                        }

                    }


                } else {

                    player.sendMessage(config_No_Permission);

                }


            }


        } else {

            // Console only gets this line; returning false makes Bukkit also send the command's
            // usage text.
            System.out.println(config_Prefix + config_Error_Console_Command);
            return false;

        }
        // Every player path returns true, so Bukkit adds no usage text after the messages above.
        return true;
    }


}
