/*
 * Item whose use rerolls the player's recorded quirk through QuirkService on the ServerPlayer
 * branch. It takes one from the stack only when a new quirk was actually chosen, and its tooltip
 * states that rule.
 */
package com.openai.mhcunique;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class QuirkRerollItem extends Item {
    public QuirkRerollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When level.f_46443_ is set, the method returns before any quirk logic runs, so
        // assignment and stack changes happen only on the branches below.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (player instanceof ServerPlayer serverPlayer) {
            String chosen = QuirkService.assignRandom(serverPlayer, true);
            // A null result means the player had no server or the pool was empty. In that case
            // nothing is recorded, the stack is left untouched, and the use fails.
            if (chosen == null) {
                serverPlayer.m_213846_(Component.m_237113_("No eligible quirks are available for rerolling.")
                        .m_130940_(ChatFormatting.RED));
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!serverPlayer.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            serverPlayer.m_213846_(Component.m_237113_("Your quirk has been rerolled to: ").m_7220_(QuirkService.displayName(chosen)));
            return InteractionResultHolder.m_19092_(stack, false);
        }
        // This is reached only for a non-ServerPlayer on this side, and the stack is returned
        // unchanged.
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Right-click to reroll your assigned quirk.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Consumed on successful use.").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
