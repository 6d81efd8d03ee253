/*
 * Server-side handlers. At login, a recorded quirk is enforced; otherwise a random quirk is
 * assigned and optionally announced. Every 20th end-phase tick, each online player's live skill is
 * checked against their record. The /randomquirk command, gated by m_6761_(2), offers reroll, set,
 * release, list and reload. Every path goes through QuirkService and UniqueQuirkData, so commands,
 * item use and login share one record per player.
 */
package com.openai.mhcunique;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Optional;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class UniqueQuirkEvents {
    private static int tickCounter = 0;

    private UniqueQuirkEvents() {}

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.m_20194_().execute(() -> {
            UniqueQuirkData data = UniqueQuirkData.get(player.m_20194_());
            if (data.has(player.m_20148_())) {
                QuirkService.enforce(player, data.get(player.m_20148_()));
                return;
            }

            // The record check above has already returned for recorded players, so this always
            // draws a new quirk. The result is null only when the pool is empty.
            String chosen = QuirkService.assignRandom(player, false);
            if (chosen == null) {
                player.m_213846_(Component.m_237113_("No eligible quirks are available in the random quirk pool. Please contact an administrator."));
                return;
            }

            if (UniqueQuirkConfig.DATA.announceAssignmentToPlayer) {
                player.m_213846_(Component.m_237113_("Your quirk has been randomly assigned: ").m_7220_(QuirkService.displayName(chosen)));
            }
        });
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts. When enforceRecordedQuirk is false, the counter does not
        // advance either.
        if (event.phase != TickEvent.Phase.END || !UniqueQuirkConfig.DATA.enforceRecordedQuirk) return;
        // tickCounter is shared static state. It climbs to 20, resets to 0, and only the call that
        // reaches 20 runs the check, so the check fires on every 20th qualifying tick.
        if (++tickCounter < 20) return;
        tickCounter = 0;

        MinecraftServer server = event.getServer();
        UniqueQuirkData data = UniqueQuirkData.get(server);
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            String expected = data.get(player.m_20148_());
            // Players without a record are skipped, and enforce re-applies a quirk only when the
            // live skill differs from the record.
            if (expected != null) QuirkService.enforce(player, expected);
        }
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("randomquirk")
            .requires(s -> s.m_6761_(2))
            .then(Commands.m_82127_("reroll")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .executes(ctx -> {
                        ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                        // Reroll mode excludes the player's current quirk whenever another
                        // eligible one exists.
                        String chosen = QuirkService.assignRandom(player, true);
                        if (chosen == null) {
                            ctx.getSource().m_81352_(Component.m_237113_("No eligible quirks are available."));
                            return 0;
                        }
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Rerolled " + player.m_36316_().getName() + " to ").m_7220_(QuirkService.displayName(chosen)), true);
                        return 1;
                    })))
            .then(Commands.m_82127_("set")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("quirk", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Suggestions list the filtered pool, but StringArgumentType.word()
                            // only accepts unquoted word characters, and assignExact checks the
                            // exact name again.
                            QuirkService.fullPool().forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .executes(ctx -> {
                            ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                            String quirk = StringArgumentType.getString(ctx, "quirk");
                            // Blacklisted names fail here too, because assignExact checks
                            // membership in fullPool, which already drops them.
                            if (!QuirkService.assignExact(player, quirk)) {
                                ctx.getSource().m_81352_(Component.m_237113_("Unknown or blacklisted quirk."));
                                return 0;
                            }
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Assigned " + quirk + " to " + player.m_36316_().getName()), true);
                            return 1;
                        }))))
            .then(Commands.m_82127_("release")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .executes(ctx -> {
                        ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                        // This removes only the record; the MHC skill already on the player is
                        // left as it is. Since no record remains, the tick check skips the player,
                        // and their next login draws a fresh random quirk.
                        String old = UniqueQuirkData.get(player.m_20194_()).release(player.m_20148_());
                        if (old == null) {
                            ctx.getSource().m_81352_(Component.m_237113_("That player has no recorded assignment."));
                            return 0;
                        }
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Released " + old + " from " + player.m_36316_().getName()), true);
                        return 1;
                    })))
            .then(Commands.m_82127_("list")
                .executes(ctx -> {
                    UniqueQuirkData data = UniqueQuirkData.get(ctx.getSource().m_81377_());
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Recorded player assignments: " + data.assignments().size()
                            + " (eligible quirk pool: " + QuirkService.fullPool().size() + ")"), false);
                    data.assignments().forEach((uuid, quirk) -> {
                        // When the profile lookup comes back empty, the UUID string is shown
                        // instead of a name.
                        Optional<GameProfile> profile = ctx.getSource().m_81377_().m_129927_().m_11002_(uuid);
                        String name = profile.map(GameProfile::getName).orElse(uuid.toString());
                        ctx.getSource().m_288197_(() -> Component.m_237113_(name + " -> " + quirk), false);
                    });
                    // The command returns the number of records, so zero records yields 0.
                    return data.assignments().size();
                }))
            .then(Commands.m_82127_("reload")
                .executes(ctx -> {
                    // Only the JSON settings are read again; recorded assignments and quirks
                    // already applied stay as they are. load throws if the file cannot be read or
                    // parsed.
                    UniqueQuirkConfig.load();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Reloaded mhc-unique-quirks.json"), true);
                    return 1;
                }))
        );
    }
}
