/*
 * Drives the mod end to end through the stub server's text lines (join, give, use, tick and
 * console commands) and compares the chat and feedback lines that Main.run collects. One server
 * and one temporary world are shared by all tests, built once after the config file is deleted.
 * After each test the config is reset to a fresh Data and saved, and the quirk list is put back,
 * so a shrunk pool or a blacklist does not leak into the next test. Each test joins its own player
 * name, since players and their capability data outlive a test.
 */
package com.openai.mhcunique;

import static org.junit.jupiter.api.Assertions.*;

import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UniqueQuirksTest {
    static final Path CONFIG = Path.of("config/mhc-unique-quirks.json");
    /**
     * Keeps the original quirk list so restore can put it back after tests swap SkillMath.KOSEI.
     */
    static final List<String> QUIRKS = SkillMath.KOSEI;
    static Path world;
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        // The mod must be loaded before the server is built, because the server's constructor
        // posts RegisterCommandsEvent and a listener added later would miss it.
        Main.loadMod();
        server = new MinecraftServer(world = Files.createTempDirectory("world"));
    }

    @AfterEach
    void restore() {
        UniqueQuirkConfig.DATA = new UniqueQuirkConfig.Data();
        UniqueQuirkConfig.save();
        SkillMath.KOSEI = QUIRKS;
    }

    static List<String> run(String line) { return Main.run(server, line); }

    /**
     * Joins, then forces the quirk with the set command so the record is known rather than random;
     * the join's announcement is returned by run and dropped.
     */
    static ServerPlayer join(String name, String quirk) {
        run("join " + name);
        run("randomquirk set " + name + " " + quirk);
        return server.m_6846_().m_11255_(name);
    }

    /**
     * The recorded quirk id for the player's UUID, or null once released.
     */
    static String record(ServerPlayer player) { return UniqueQuirkData.get(server).get(player.m_20148_()); }

    static CapabilityRegistry.Data mhc(ServerPlayer player) { return CapabilityRegistry.data(player); }

    @Test
    void startWritesDefaultConfigAndRegistersTheItem() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"enforceRecordedQuirk\": true"));
        assertEquals(16, ModItems.QUIRK_REROLL.get().m_41459_());
    }

    @Test
    void firstLoginAssignsAndAnnouncesThenLaterLoginsOnlyEnforce() {
        String said = run("join First").get(0);
        ServerPlayer player = server.m_6846_().m_11255_("First");
        assertEquals("[First] Your quirk has been randomly assigned: " + QuirkService.displayName(record(player)).getString(), said);
        // Clearing the skill and rejoining must print nothing yet restore it; the synced skill
        // drops the _villain suffix, so a record of nagant_villain expects nagant.
        mhc(player).skill = "none";
        assertEquals(List.of(), run("join First"));
        assertEquals(record(player).replace("_villain", ""), mhc(player).syncedSkill);
    }

    @Test
    void enforcementPutsBackAChangedSkillUnlessTurnedOff() {
        ServerPlayer player = join("Enforced", "hardening");
        mhc(player).skill = "tail";
        UniqueQuirkConfig.DATA.enforceRecordedQuirk = false;
        run("tick 20");
        assertEquals("tail", mhc(player).skill);
        UniqueQuirkConfig.DATA.enforceRecordedQuirk = true;
        run("tick 20");
        assertEquals("hardening", mhc(player).skill);
    }

    @Test
    void rerollItemRerollsToAnotherQuirkAndIsUsedUpOnTheServerUnlessInstabuild() {
        ServerPlayer player = join("User", "tail");
        run("give User");
        // With only two quirks in the pool, rerolling away from tail can only land on hardening,
        // which makes the result fixed.
        SkillMath.KOSEI = List.of("tail", "hardening");
        assertEquals(List.of("[User] Your quirk has been rerolled to: Hardening [hardening]", "CONSUME, 15 left in hand"), run("use User"));
        // With instabuild on, the reroll still happens but the stack stays at 15; index 1 skips
        // the reroll message.
        player.m_150110_().f_35937_ = true;
        assertEquals("CONSUME, 15 left in hand", run("use User").get(1));
        assertEquals("SUCCESS", ModItems.QUIRK_REROLL.get().m_7203_(new Level(true, null), player, InteractionHand.MAIN_HAND).result());
        // Still tail: the second server-side use rerolled hardening back to tail, and the
        // client-side call changed nothing.
        assertEquals("tail", record(player));
        List<Component> tooltip = new ArrayList<>();
        ModItems.QUIRK_REROLL.get().m_7373_(null, null, tooltip, null);
        // The stub Item adds no tooltip lines, so both lines come from the reroll item.
        assertEquals(2, tooltip.size());
    }

    @Test
    void rerollCommandTakesNoItem() {
        ServerPlayer player = join("Rolled", "tail");
        run("give Rolled");
        SkillMath.KOSEI = List.of("tail", "hardening");
        assertEquals(List.of("Rerolled Rolled to Hardening [hardening]"), run("randomquirk reroll Rolled"));
        assertEquals(16, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void setTakesOnlyExactPoolNamesAndSuggestsThem() throws CommandSyntaxException {
        join("Chosen", "hardening");
        UniqueQuirkConfig.DATA.blacklist.add("tail");
        // Nagant fails because names must match exactly, and tail fails because it is blacklisted.
        for (String quirk : List.of("Nagant", "tail")) assertEquals(List.of("Error: Unknown or blacklisted quirk."), run("randomquirk set Chosen " + quirk));
        assertEquals(List.of("nagant", "nagant_villain"),
                server.getDispatcher().getCompletionSuggestions("randomquirk set Chosen na", new CommandSourceStack(server, 4)));
    }

    @Test
    void releaseDropsOnlyTheRecord() {
        ServerPlayer player = join("Freed", "hardening");
        assertEquals(List.of("Released hardening from Freed"), run("randomquirk release Freed"));
        assertNull(record(player));
        assertEquals(List.of("Error: That player has no recorded assignment."), run("randomquirk release Freed"));
    }

    @Test
    void listShowsEachRecordByNameOrUuidToLevelTwo() {
        join("Listed", "tail");
        UUID stranger = UUID.randomUUID();
        // This UUID never joined, so no profile gives it a name and the list shows the UUID.
        UniqueQuirkData.get(server).assign(stranger, "hardening");
        List<String> said = run("randomquirk list");
        // The header counts every line after it; the pool of 5 is the six default ids minus
        // random.
        assertEquals("Recorded player assignments: " + (said.size() - 1) + " (eligible quirk pool: 5)", said.get(0));
        assertTrue(said.containsAll(List.of("Listed -> tail", stranger + " -> hardening")));
        // A level-1 source fails the command's requirement, so the dispatcher throws instead of
        // printing.
        assertThrows(CommandSyntaxException.class, () -> server.getDispatcher().execute("randomquirk list", new CommandSourceStack(server, 1)));
    }

    @Test
    void reloadReadsTheFileAndFailsOnABadOne() throws Exception {
        Files.writeString(CONFIG, "{\"announceAssignmentToPlayer\": false}");
        assertEquals(List.of("Reloaded mhc-unique-quirks.json"), run("randomquirk reload"));
        assertEquals(List.of(), run("join Quiet"));
        Files.writeString(CONFIG, "{\"blacklist\": 5}");
        assertTrue(run("randomquirk reload").get(0).startsWith("Error: Could not load"));
    }

    @Test
    void recordsSurviveSaveAndLoad() {
        ServerPlayer player = join("Saved", "warp_gate");
        server.save();
        // A new server on the same world folder must read the saved records back.
        server = new MinecraftServer(world);
        assertEquals("warp_gate", record(player));
    }

    @Test
    void nagantVillainIsNagantWithAirwalkAndLeftAloneOnceApplied() {
        ServerPlayer player = join("Villain", "nagant_villain");
        assertEquals("nagant_villain", record(player));
        assertEquals("nagant", mhc(player).syncedSkill);
        assertEquals("[airwalk]", mhc(player).allForOne.keySet().toString());
        // Once nagant_villain is applied, ticks leave its cooldowns alone, so 100 survives.
        mhc(player).coolDowns[1] = 100;
        run("tick 20");
        assertEquals(100, mhc(player).coolDowns[1]);
        // tail has no display name in the quirk table, so the id itself is shown.
        assertEquals("tail", QuirkService.displayName("tail").getString());
    }

    @Test
    void poolDropsDuplicatesRandomAndBlacklistedAndMayBeEmpty() {
        // Pool rule traced: the second a, Random and the blacklisted b are dropped, matching
        // case-insensitively, which leaves a and c.
        SkillMath.KOSEI = List.of("a", "a", "Random", "b", "c");
        UniqueQuirkConfig.DATA.blacklist = List.of("B");
        assertEquals(List.of("a", "c"), QuirkService.fullPool());
        join("Rich", "a");
        run("give Rich");
        // Only random is left, which the pool drops, so the pool is empty.
        SkillMath.KOSEI = List.of("random");
        assertTrue(run("join Poor").get(0).startsWith("[Poor] No eligible quirks"));
        assertEquals(List.of("[Rich] No eligible quirks are available for rerolling.", "FAIL, 16 left in hand"), run("use Rich"));
        assertEquals(List.of("Error: No eligible quirks are available."), run("randomquirk reroll Rich"));
    }
}
