// Stand-in for Minecraft's profile cache: the profiles of players who have joined, by UUID.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;

public class GameProfileCache extends HashMap<UUID, GameProfile> {
    public Optional<GameProfile> m_11002_(UUID id) { return Optional.ofNullable(get(id)); }
}
