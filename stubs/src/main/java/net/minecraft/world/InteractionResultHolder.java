// Stand-in for Minecraft's interaction result; the object it concerns stays with the caller.
package net.minecraft.world;

/** result: SUCCESS, CONSUME, PASS or FAIL. */
public record InteractionResultHolder<T>(String result) {
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? "SUCCESS" : "CONSUME");
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>("FAIL"); }
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>("PASS"); }
}
