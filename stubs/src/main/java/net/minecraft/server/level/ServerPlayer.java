// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final RandomSource random = new RandomSource();

    public ServerPlayer(MinecraftServer server, GameProfile profile) { super(profile); this.server = server; }

    public MinecraftServer m_20194_() { return server; }
    public RandomSource m_217043_() { return random; }
    /**
     * Writes "[name] text" to the server output instead of sending it to a client.
     */
    public void m_213846_(Component message) { server.output.add("[" + m_36316_().getName() + "] " + message.getString()); }
}
