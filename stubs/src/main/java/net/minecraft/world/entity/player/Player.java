// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private ItemStack mainHand;

    public Player(GameProfile profile) { this.profile = profile; }

    public GameProfile m_36316_() { return profile; }
    public UUID m_20148_() { return profile.getId(); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Returns null before anything is given, where Minecraft gives an empty stack.
     */
    public ItemStack m_21120_(InteractionHand hand) { return mainHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
