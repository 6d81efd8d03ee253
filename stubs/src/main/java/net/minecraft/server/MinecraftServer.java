// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Level overworld;
    private final PlayerList playerList = new PlayerList();
    private final GameProfileCache profileCache = new GameProfileCache();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    /** What players were sent and commands answered, until taken. */
    public List<String> output = new ArrayList<>();

    public MinecraftServer(Path world) {
        overworld = new Level(false, new DimensionDataStorage(world.resolve("data")));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public Level m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
    public GameProfileCache m_129927_() { return profileCache; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public void execute(Runnable task) { tasks.add(task); }
    /**
     * Saves only the overworld's data storage, far less than Minecraft's save.
     */
    public void save() { overworld.m_8895_().save(); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        // START and END are posted back to back, whereas Minecraft ticks worlds and players
        // between them.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
    }
}
