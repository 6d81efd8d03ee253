// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final StringBuilder text;

    private Component(String text) { this.text = new StringBuilder(text); }

    public static Component m_237113_(String text) { return new Component(text); }

    /** No colours: there is no renderer. */
    public Component m_130940_(ChatFormatting format) { return this; }

    /**
     * Copies the sibling's text now, where Minecraft's append keeps the sibling object.
     */
    public Component m_7220_(Component sibling) {
        text.append(sibling.getString());
        return this;
    }

    public String getString() { return text.toString(); }
}
