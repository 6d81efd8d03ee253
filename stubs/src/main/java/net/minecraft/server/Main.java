// Stand-in for the dedicated server's start: loads the mod, runs lines from standard input.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.openai.mhcunique.MHCUniqueQuirks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static void main(String[] args) {
        loadMod();
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            System.out.println("> " + line);
            run(server, line).forEach(System.out::println);
        }
        server.save();
    }

    /** Once per JVM: the buses are static. */
    public static void loadMod() {
        new MHCUniqueQuirks();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /** Runs one line: join, give, use, tick or a console command. */
    public static List<String> run(MinecraftServer server, String line) {
        String[] words = line.trim().split(" +");
        ServerPlayer player = words.length > 1 ? server.m_6846_().m_11255_(words[1]) : null;
        var reroll = ForgeRegistries.ITEMS.get("mhcuniquequirks:quirk_reroll");
        try {
            switch (words[0]) {
                case "join" -> {
                    if (player == null) {
                        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes());
                        player = new ServerPlayer(server, new GameProfile(id, words[1]));
                        server.m_6846_().m_11314_().add(player);
                        server.m_129927_().put(player.m_20148_(), player.m_36316_());
                    }
                    // Posts the login event directly, skipping Minecraft's connection and
                    // player-loading steps.
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                    server.tick();
                }
                case "give" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(reroll, reroll.m_41459_()));
                case "use" -> {
                    ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                    server.output.add(stack.m_41720_().m_7203_(server.m_129783_(), player, InteractionHand.MAIN_HAND).result()
                            + ", " + stack.m_41613_() + " left in hand");
                }
                case "tick" -> {
                    // Runs the requested ticks back to back, where Minecraft's loop spaces ticks
                    // fifty milliseconds apart.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
                }
                default -> server.getDispatcher().execute(line, new CommandSourceStack(server, 4));
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            server.output.add("Error: " + e.getMessage());
        }
        List<String> output = server.output;
        server.output = new ArrayList<>();
        return output;
    }
}
