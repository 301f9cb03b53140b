package com.dranozo.endlesscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranozo.endlesscore.TestAddon.TestAddonProvider;
import com.dranozo.endlesscore.managers.AttributeManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in server, beside the tests' add-on (TestAddon), through console
 * actions.
 */
class EndlessCoreTest {
    /** Cancels the core provider's 0.1 Precision, so no hit is critical. */
    private static final Map<String, Double> NO_CRITS = Map.of("Precision", -0.1);

    @TempDir
    File pluginsFolder;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(pluginsFolder);
    }

    private String run(String... lines) {
        int from = server.getOutput().size();
        for (String line : lines) server.execute(line);
        List<String> output = server.getOutput();
        return String.join("\n", output.subList(from, output.size())) + "\n";
    }

    private static void assertShows(String output, String... lines) {
        for (String line : lines) assertTrue(output.contains(line + "\n"), "missing «" + line + "» in:\n" + output);
    }

    private static void provide(Map<String, Double> values) {
        EndlessCore.getInstance().getAttributeManager().registerProvider(new TestAddonProvider(values));
    }

    @Test
    void enablingSetsExecutorsAndTheProviderCheckNamesTheProviderRegisteredOnInitialization() {
        assertNotNull(EndlessCore.getInstance().getCommand("profile").getExecutor());
        assertNotNull(EndlessCore.getInstance().getCommand("getattributesummary").getExecutor());
        assertFalse(run("tick 19").contains("Provider detected"));
        assertShows(run("tick"), "[EndlessCore] Provider detected: EndlessCoreModifierProvider",
                "[EndlessCore] Provider detected: TestAddonProvider");
    }

    @Test
    void joinSetsAttributesFromTheSummedProvidersAndFiresAChangeEventPerKeyWithItsTotal() {
        String output = run("join Steve", "attributes Steve");
        assertShows(output, "[EndlessCore] Endless Legends not detected.",
                "GENERIC_MAX_HEALTH 30.0", "GENERIC_KNOCKBACK_RESISTANCE 0.5", "GENERIC_MOVEMENT_SPEED 0.2",
                "GENERIC_ATTACK_SPEED 5.0");
        Map.of("Life_Force", 30.0, "Strength", 10.0, "Toughness", 2.0, "Knockback_Resistance", 0.5, "Attack_Speed",
                5.0, "Movement_Speed", 0.2, "Precision", 0.1, "Ferocity", 0.5).forEach((key, total) ->
                assertShows(output, "[TestAddon] AttributeChangeEvent for Steve: " + key + " " + total));
    }

    static class EndlessLegendsModifierProvider extends TestAddonProvider {
        EndlessLegendsModifierProvider() {
            super(Map.of());
        }
    }

    @Test
    void endlessLegendsIsDetectedByItsProviderClassName() {
        EndlessCore.getInstance().getAttributeManager().registerProvider(new EndlessLegendsModifierProvider());
        assertFalse(run("join Steve").contains("Endless Legends not detected."));
    }

    @Test
    void respawnCallsEachRegisteredRespawnHandler() {
        assertShows(run("join Steve", "respawn Steve"), "[Server] - TestAddon", "[to Steve] TestAddon handled your respawn");
    }

    @Test
    void deathIsRefiredAsPlayerDeathCoreEvent() {
        assertShows(run("join Steve", "die Steve"), "[TestAddon] PlayerDeathCoreEvent for Steve");
    }

    @Test
    void strengthIsScaledByTheWeaponsConfiguredValueAndTheCooldown() {
        provide(NO_CRITS);
        run("join Steve");
        Map<String, String> expected = Map.of("IRON_SWORD", "15.0", "IRON_AXE", "15.0", "TRIDENT", "15.0",
                "BOW", "13.0", "STICK", "6.0");
        expected.forEach((material, damage) ->
                assertShows(run("hold Steve " + material, "hit Steve Zed 5", "tick"), "final damage: " + damage));
        assertShows(run("hold Steve BOW", "shoot Steve Zed 5", "tick"), "final damage: 13.0");
        assertShows(run("hold Steve IRON_SWORD", "cooldown Steve 0.5", "hit Steve Zed 5"), "final damage: 10.0");
    }

    @Test
    void criticalHitAddsFerocityPlaysTheSoundAndShowsARedHologram() {
        provide(Map.of("Precision", 1.0, "Ferocity", 0.5));
        assertShows(run("join Steve", "hit Steve Zed 5"), "[sound to Steve] ITEM_TRIDENT_RETURN",
                "[armor stand shown] §c§l\uD83D\uDCA512 (invisible marker)", "final damage: 12.0");
    }

    @Test
    void damageTakenIsCutByToughness() {
        provide(NO_CRITS);
        provide(Map.of("Toughness", 28.0));
        assertShows(run("join Steve", "join Alex", "hit Steve Alex 9"), "final damage: 7.0");
    }

    @Test
    void toughnessCurveHasThreePhasesAndACap() {
        AttributeManager attributeManager = EndlessCore.getInstance().getAttributeManager();
        assertEquals(30.0, attributeManager.calculateDamageReduction(30));
        assertEquals(51.25, attributeManager.calculateDamageReduction(60));
        assertEquals(63.25, attributeManager.calculateDamageReduction(100));
        assertEquals(85.0, attributeManager.calculateDamageReduction(400));
    }

    @Test
    void onlyTheFirstAdjustmentForAPlayerAppliesWithinATick() {
        provide(NO_CRITS);
        run("join Steve", "hold Steve IRON_SWORD");
        assertShows(run("hit Steve Zed 5"), "final damage: 15.0");
        assertShows(run("hit Steve Zed 5"), "final damage: 5.0");
        assertShows(run("tick", "hit Steve Zed 5"), "final damage: 15.0");
    }

    @Test
    void damageHologramIsRemovedAfter40Ticks() {
        provide(NO_CRITS);
        assertShows(run("join Steve", "hit Steve Zed 3.6"), "[armor stand shown] §f5 (invisible marker)");
        assertFalse(run("tick 39").contains("removed"));
        assertShows(run("tick"), "[armor stand removed] §f5 (invisible marker)");
    }

    @Test
    void editedConfigChangesTheNextStartAndRemovedKeysFallBack() throws Exception {
        server.stop();
        File config = new File(pluginsFolder, "EndlessCore/config.yml");
        assertTrue(Files.readString(config.toPath()).contains("weapon-strength-value-bow: 0.8"));
        Files.writeString(config.toPath(), "weapon-strength-value-melee: 2.0\ndamage-hologram-enabled: false\n");
        start();
        provide(NO_CRITS);
        String output = run("join Steve", "hold Steve IRON_SWORD", "hit Steve Zed 5", "tick", "hold Steve BOW",
                "hit Steve Zed 5");
        assertShows(output, "final damage: 25.0", "final damage: 13.0");
        assertFalse(output.contains("armor stand"));
    }

    @Test
    void profileShowsOneItemPerAttributeWithItsValues() {
        assertShows(run("join Steve", "cmd Steve profile"), "[Steve opens] Steve's Profile",
                "  0: Life_Force [Life_Force: 30.0]", "  1: Strength [Strength: 10.0]",
                "  2: Tenacity [Toughness: 2.0, Knockback_Resistance: 0.5]",
                "  3: Haste [Attack_Speed: 5.0, Movement_Speed: 0.2]", "  4: Precision [Precision: 0.1]",
                "  5: Ferocity [Ferocity: 0.5]");
    }

    @Test
    void clicksAreCancelledOnlyInTheProfile() {
        assertShows(run("join Steve", "click Steve 0"), "click cancelled: false");
        assertShows(run("cmd Steve profile", "click Steve 0"), "click cancelled: true");
    }

    @Test
    void disablingClosesOpenProfiles() {
        String output = run("join Steve", "join Alex", "cmd Steve profile", "stop");
        assertShows(output, "[Steve closes] Steve's Profile");
        assertFalse(output.contains("Alex closes"));
    }

    @Test
    void summaryHasOneLinePerAttributeWithTheSummedValues() {
        provide(Map.of("Toughness", 3.0));
        assertShows(run("join Steve", "cmd Steve getattributesummary"), """
                [to Steve] Attribute summary:
                [to Steve] Life_Force: Life_Force 30.0
                [to Steve] Strength: Strength 10.0
                [to Steve] Tenacity: Toughness 5.0, Knockback_Resistance 0.5
                [to Steve] Haste: Attack_Speed 5.0, Movement_Speed 0.2
                [to Steve] Precision: Precision 0.1
                [to Steve] Ferocity: Ferocity 0.5""");
    }

    @Test
    void commandsFromTheConsoleAnswerThatOnlyPlayersCanUseThem() {
        for (String command : List.of("profile", "getattributesummary")) {
            assertShows(run("console " + command), "[to CONSOLE] Only players can use this command.");
        }
    }
}
