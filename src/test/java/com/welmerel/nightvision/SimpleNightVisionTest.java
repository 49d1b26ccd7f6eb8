/*
 * Drives the plug-in end to end: each run starts a Server stub in this JVM, types lines into it,
 * stops it and returns what was printed to standard output, which the tests check line by line.
 * Chat shows as "[Name] text" and console output bare. The Server constructor points Bukkit at
 * itself, so after a run nightVision still reads that run's players. Runs within one test share a
 * data folder and so its config.yml.
 */
package com.welmerel.nightvision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Each test starts the plug-in from target/classes in the host example and types lines into it. */
class SimpleNightVisionTest {

    private static final String PREFIX = "§8[§bSimpleNightVision§8] ";
    private static final String NOT_ONLINE = "[Steve] " + PREFIX + "§cThat player is not online.";

    /**
     * JUnit makes a new instance for each test, and nanoTime gives each a fresh folder, so no test
     * starts with a config.yml left by another.
     */
    private final Path plugins = Path.of("target/plugins" + System.nanoTime());

    /**
     * Output is captured only while run executes; the finally block restores the console even when
     * run throws.
     */
    private static List<String> printed(Executable run) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            run.execute();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** The lines printed from the start, with these plug-ins enabled, to the stop. */
    private List<String> run(String enabled, String... lines) throws Throwable {
        return printed(() -> {
            // Each start needs plugin.yml and config.yml in target/classes, so the main resources
            // must be built first.
            Server server = new Server(Path.of("target/classes").toFile(), plugins.toFile(), enabled.split(" "));
            for (String line : lines) {
                server.run(line);
            }
            // Stop is always sent last, so onDisable's line closes every output.
            server.run("stop");
        });
    }

    /** The lines between the start and stop lines. */
    private static List<String> between(List<String> out) {
        // The first two lines are the enable line and the vanish detection line, and the last is
        // the disable line; run("") prints only these three, leaving an empty list.
        return out.subList(2, out.size() - 1);
    }

    /**
     * A name that never joined the last run gives null here and so a NullPointerException.
     */
    private static boolean nightVision(String name) {
        return Bukkit.getPlayerExact(name).hasPotionEffect(PotionEffectType.NIGHT_VISION);
    }

    @Test
    void enableWritesConfigAndTellsWhetherVanishIsThere() throws Throwable {
        assertEquals(List.of("[SimpleNightVision] SimpleNightVision v1.0 has been enabled!",
                "[SimpleNightVision] SuperVanish has not been detected!",
                "[SimpleNightVision] SimpleNightVision v1.0 has been disabled!"), run(""));
        assertTrue(Files.exists(plugins.resolve("SimpleNightVision/config.yml")));
        // The second run reuses this test's folder, whose config.yml the first run wrote.
        assertEquals("[SimpleNightVision] SuperVanish has been detected!", run("SuperVanish").get(1));
    }

    @Test
    void helpIsColouredForPlayersAndPlainForTheConsole() throws Throwable {
        // The console's HELP in capitals must give the same help; each block is eight lines, so
        // the console's lines sit eight after Steve's.
        List<String> out = run("", "join Steve", "Steve simplenightvision help", "console simplenightvision HELP");
        assertEquals("[Steve] §aSimpleNightVision Help:", out.get(3));
        assertEquals("[Steve] Usage: /simplenightvision [help]", out.get(9));
        assertEquals("SimpleNightVision Help:", out.get(11));
        assertEquals("Usage: /simplenightvision [help]", out.get(17));
    }

    @Test
    void infoScreenIsCentredForPlayersAndPaddedForTheConsole() throws Throwable {
        List<String> out = run("", "join Steve", "Steve simplenightvision", "Steve simplenightvision info",
                "console simplenightvision");
        assertEquals("[Steve]                              §aSimpleNightVision", out.get(3));
        assertEquals("[Steve]    §cInvalid Usage!§7 Use §a/simplenightvision help§7 For More Help!", out.get(6));
        // A bare command and "info" must give the same seven lines.
        assertEquals(out.subList(2, 9), out.subList(9, 16));
        assertEquals("                              SimpleNightVision           ", out.get(17));
    }

    @Test
    void centringSkipsColourCodesAndWidensBoldText() throws Throwable {
        // A Player needs no Server to print, so this test calls the centring directly.
        Player steve = new Player("Steve", Set.of());
        List<String> out = printed(() -> {
            // Spaces are added in 4 px steps while padding plus half the text width is under 154:
            // for 60 px that stops at 92, giving 24 spaces, for 70 px at 80, giving 21; §r after
            // §l ends bold, so it pads like plain text.
            for (String code : new String[] {"", "§a", "§l", "§l§r"}) {
                CenteredMessage.sendCenteredMessage(steve, code + "W".repeat(20));
            }
        });
        // 20 W of 5 px, plus 1 px each or 2 px while bold: 120 or 140 px, padded up to 154 - 60 or 154 - 70
        assertEquals(List.of(24, 24, 21, 24),
                out.stream().map(line -> line.replaceAll("^\\[Steve] ( *).*", "$1").length()).toList());
    }

    @Test
    void nightVisionTogglesTheSendersOwn() throws Throwable {
        // Refusing Alex adds no effect, and the console's refusal returns false, so the stub also
        // prints the usage line from plugin.yml.
        List<String> out = run("", "join Steve snv.use", "join Alex", "Steve nightvision", "Steve nightvision",
                "Alex nightvision", "console nightvision");
        assertEquals(List.of("[Steve] " + PREFIX + "§aNight vision enabled.", "[Steve] " + PREFIX + "§cNight vision disabled.",
                "[Alex] §cYou do not have permission to do that.", PREFIX + "§cOnly players can use this command.",
                "Usage: /nightvision [player]"), between(out));
        assertFalse(nightVision("Alex"));
    }

    @Test
    void nightVisionTogglesAnotherPlayerWithOrWithoutAVanishPlugin() throws Throwable {
        for (String enabled : new String[] {"", "SuperVanish"}) {
            // Nobody is hidden here, so output must not change with SuperVanish enabled.
            List<String> out = run(enabled, "join Steve snv.use.others", "join Alex", "Steve nightvision Alex",
                    "Steve nightvision Alex", "Steve nightvision Nobody", "Alex nightvision Steve");
            assertEquals(List.of("[Steve] " + PREFIX + "§aNight vision enabled for Alex.", "[Alex] §aNight vision enabled.",
                    "[Steve] " + PREFIX + "§cNight vision disabled for Alex.", "[Alex] §cNight vision disabled.",
                    NOT_ONLINE, "[Alex] §cYou do not have permission to do that."),
                    between(out));
        }
    }

    @Test
    void vanishedPlayersAreNotOnlineOnlyWithAVanishPlugin() throws Throwable {
        // Joins and vanish print nothing, so index 2 is the reply to Steve.
        String[] lines = {"join Steve snv.use.others", "join Alex", "vanish Alex", "Steve nightvision Alex"};
        assertEquals(NOT_ONLINE, run("SuperVanish", lines).get(2));
        assertFalse(nightVision("Alex"));
        assertEquals(NOT_ONLINE, run("PremiumVanish", lines).get(2));
        // Alex is hidden in this run too; only the missing vanish plug-in lets the toggle through.
        run("", lines);
        assertTrue(nightVision("Alex"));
    }

    @Test
    void settingsEditedInTheDataFolderApplyAtTheNextStart() throws Throwable {
        run("");
        Path config = plugins.resolve("SimpleNightVision/config.yml");
        // The file is changed only after the first run wrote it, and the edited "&e" code must
        // come out as "§e".
        Files.writeString(config, Files.readString(config).replace("&aNight vision enabled.", "&eOn!")
                .replace("SuperVanish: true", "SuperVanish: false"));
        List<String> out = run("SuperVanish", "join Steve snv.use.others", "join Alex", "vanish Alex",
                "Steve nightvision Alex");
        // SuperVanish is enabled, yet with the setting off the hidden Alex is found and gets the
        // edited message.
        assertEquals("[Alex] §eOn!", out.get(3));
    }
}
