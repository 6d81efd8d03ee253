// Stand-in for Minecraft's command builders.
package net.minecraft.commands;

import com.mojang.brigadier.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, null); }

    /**
     * Takes any Object as the type, where Minecraft requires an ArgumentType.
     */
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Object type) {
        return new ArgumentBuilder<>(name, type);
    }
}
