// Stand-in for Minecraft's command source; its feedback goes to the server's output.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer m_81377_, int permissionLevel) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * The Error prefix is stub-only; Minecraft sends the text in red.
     */
    public void m_81352_(Component message) { m_81377_.output.add("Error: " + message.getString()); }
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { m_81377_.output.add(message.get().getString()); }
}
