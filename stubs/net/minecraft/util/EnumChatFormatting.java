// Stand-in for Minecraft 1.6.4: chat colours.
package net.minecraft.util;

public enum EnumChatFormatting
{
    RED
}
