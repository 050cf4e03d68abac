// Stand-in for Minecraft 1.6.4: a chat line, its colour and its text.
package net.minecraft.util;

public class ChatMessageComponent
{
    private EnumChatFormatting _color;
    private final StringBuilder _text = new StringBuilder();

    public ChatMessageComponent func_111059_a(EnumChatFormatting color)
    {
        _color = color;
        return this;
    }

    public ChatMessageComponent func_111079_a(String text)
    {
        _text.append(text);
        return this;
    }

    public EnumChatFormatting getColor()
    {
        return _color;
    }

    @Override
    public String toString()
    {
        return _text.toString();
    }
}
